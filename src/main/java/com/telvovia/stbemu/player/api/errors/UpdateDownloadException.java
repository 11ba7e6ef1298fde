package com.telvovia.stbemu.player.api.errors;

import com.telvovia.stbemu.app.modules.errors.UpdateInstallException;

/**
 * The update cannot be downloaded: there is no temp dir for it.
 */
public class UpdateDownloadException extends UpdateInstallException {
}
