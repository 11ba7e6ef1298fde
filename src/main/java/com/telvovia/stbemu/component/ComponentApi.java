/*
 * Package-private set of four injection entry points, one per target type: session, UI state,
 * firmware request and app event. Each takes an existing instance to fill in.
 */
package com.telvovia.stbemu.component;

import com.telvovia.stbemu.app.AppEvent;
import com.telvovia.stbemu.app.UiState;
import com.telvovia.stbemu.emulator.SessionHost;
import com.telvovia.stbemu.emulator.firmware.base.FirmwareRequest;

/**
 * Member injection for the four types AppComponent serves.
 */
interface ComponentApi {
  void setSession(SessionHost session);

  void setUiState(UiState uiState);

  void setRequest(FirmwareRequest request);

  void setEvent(AppEvent event);
}
