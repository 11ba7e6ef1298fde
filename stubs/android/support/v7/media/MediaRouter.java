// Stand-in for mediarouter-v7's MediaRouter (not on Maven Central): finds no routes, so no callback is called.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 1 << 2;

    private static final MediaRouter INSTANCE = new MediaRouter();

    public static MediaRouter getInstance(Context context) {
        // The context is ignored here; the library throws IllegalArgumentException when it is
        // null.
        return INSTANCE;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
    }

    public void removeCallback(Callback callback) {
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }

    public static class RouteInfo {
        private final Bundle extras;

        // Public here (package-private in the library) so a route can be made with its extras.
        public RouteInfo(Bundle extras) {
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
