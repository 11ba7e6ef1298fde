// Stand-in for mediarouter-v7's MediaRouteActionProvider (not on Maven Central): no route is found, so its item is hidden.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {
    private MediaRouteSelector selector;

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }

    /** A cast button with no route to offer is not shown. */
    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public View onCreateActionView() {
        // A plain View here; the library builds a MediaRouteButton bound to the route selector.
        return new View(getContext());
    }
}
