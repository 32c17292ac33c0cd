// Stands in for SwipeBackLayout's SwipeBackActivityHelper (me.imid.swipebacklayout.lib.app): makes
// the layout and leaves the activity's window as it is.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivityHelper {

    private final SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onActivityCreate() {
    }

    public void onPostCreate() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
