/*
 * A contract whose calls depend on order. setContainer comes first; then prepare drops the old
 * portal and setPortal shows a new one, after which getKeyReceiver and getKeyHandler can deliver
 * key presses. The remaining calls react to pauses, system UI changes and a finished external
 * player.
 */
package com.telvovia.stbemu.app.modules;

import android.widget.FrameLayout;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.input.remote.keys.StbKey;
import com.telvovia.stbemu.portal.PortalView;

/**
 * Joins the main screen's player container, the portal view and the keys sent to the portal.
 */
public interface PlayerController {

    void setContainer(FrameLayout container);

    /** Clears the container of the previous portal. */
    void prepare();

    /** Attaches the portal view to the container and loads it. */
    void setPortal(PortalView portal);

    void pause();

    void onSystemUiVisibilityChanged();

    void onExternalPlayerFinished();

    void showKeyboard();

    /** The portal's key input; empty until a portal is set. */
    Optional<KeyReceiver> getKeyReceiver();

    /** The same key input, for set-top box buttons. */
    Optional<KeyReceiver> getKeyHandler();

    interface KeyReceiver {
        void sendKey(int keyCode);

        void sendKey(StbKey key);
    }
}
