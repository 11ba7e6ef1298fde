/*
 * Routes everything through the current portal's WebView. setPortal adds that WebView to the
 * container and loads the portal with the component given to inject, prepare removes it again, and
 * key receivers dispatch key presses straight into it. setContainer must come before prepare,
 * setPortal and onSystemUiVisibilityChanged, which use the container unchecked. setPortal passes
 * load whatever component inject last stored.
 */
package com.telvovia.stbemu.app.modules;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.input.remote.keys.StbKey;
import com.telvovia.stbemu.player.api.PlayerComponent;
import com.telvovia.stbemu.portal.PortalView;
import com.telvovia.stbemu.portal.injection.DaggerPortalComponent;

public final class PlayerControllerImpl implements PlayerController, PlayerComponent {
    private FrameLayout container;
    private PortalView portal;
    private DaggerPortalComponent portalComponent;

    /** Takes the component built for the portal that is loaded next. */
    public final void inject(DaggerPortalComponent portalComponent) {
        this.portalComponent = portalComponent;
    }

    @Override
    public final void setContainer(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void prepare() {
        // Only the WebView is removed. The portal field still refers to the old portal until
        // setPortal replaces it, so pause and key input still reach the old WebView in between.
        if (portal != null) {
            container.removeView(portal.webView);
        }
    }

    @Override
    public final void setPortal(PortalView portal) {
        this.portal = portal;
        container.addView(portal.webView);
        portal.load(portalComponent);
    }

    @Override
    public final void pause() {
        if (portal != null) {
            portal.webView.onPause();
        }
    }

    @Override
    public final void onSystemUiVisibilityChanged() {
        container.requestLayout();
    }

    @Override
    public final void onExternalPlayerFinished() {
        if (portal != null) {
            portal.webView.requestFocus();
        }
    }

    @Override
    public final void showKeyboard() {
        if (portal != null) {
            InputMethodManager keyboard = (InputMethodManager) portal.webView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the soft keyboard open until it is explicitly hidden.
            keyboard.showSoftInput(portal.webView, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public final Optional<KeyReceiver> getKeyReceiver() {
        if (portal == null) {
            return Optional.empty();
        }
        // The WebView is captured when the receiver is made, so a receiver obtained earlier keeps
        // sending keys to the old WebView after setPortal swaps portals.
        WebView webView = portal.webView;
        return Optional.ofNullable(new KeyReceiver() {
            @Override
            public void sendKey(int keyCode) {
                // One key press is an ACTION_DOWN event followed by an ACTION_UP event with the
                // same code, both dispatched synchronously.
                webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            }

            @Override
            public void sendKey(StbKey key) {
                // The StbKey is mapped through portalComponent's keyMapping when the key is sent,
                // not when the receiver was made.
                sendKey(portalComponent.keyMapping().getKeyCode(key));
            }
        });
    }

    @Override
    public final Optional<KeyReceiver> getKeyHandler() {
        return getKeyReceiver();
    }
}
