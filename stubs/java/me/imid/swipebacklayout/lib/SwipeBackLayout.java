// Stands in for SwipeBackLayout (me.imid.swipebacklayout.lib): a plain FrameLayout; the
// swipe-to-close gesture is not provided, so its settings have no effect.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
    }

    public void setEnableGesture(boolean enable) {
    }
}
