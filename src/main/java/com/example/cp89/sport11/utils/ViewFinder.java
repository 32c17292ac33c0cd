/*
 * Caches child view lookups per parent. A SparseArray stored in the parent's tag maps ids to the
 * views found, so a found view is looked up with findViewById only once.
 */
package com.example.cp89.sport11.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    public static <T extends View> T findView(View view, int id) {
        // The tag is taken over for this cache; a tag of another type makes this cast throw.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (null == holder) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View childView = holder.get(id);
        if (null == childView) {
            childView = view.findViewById(id);
            // A null result is stored too, but the check above treats it as a miss, so that id is
            // searched again on the next call.
            holder.put(id, childView);
        }
        return (T) childView;
    }
}
