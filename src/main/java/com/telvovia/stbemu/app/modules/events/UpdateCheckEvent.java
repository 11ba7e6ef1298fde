package com.telvovia.stbemu.app.modules.events;

import com.telvovia.stbemu.player.api.ScheduleController;

/**
 * Emitted when an update check has ended; the updates it found are in the store.
 */
public final class UpdateCheckEvent implements ScheduleController.PlaybackEvents {
}
