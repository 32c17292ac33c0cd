// Stands in for Evernote android-state's StateSaver (com.evernote.android.state).
// The served build needs AndroidX, and the code has no @State fields, so there is nothing to save
// or restore: both calls do nothing.
package com.evernote.android.state;

import android.os.Bundle;

public class StateSaver {

    public static void saveInstanceState(Object target, Bundle state) {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
    }
}
