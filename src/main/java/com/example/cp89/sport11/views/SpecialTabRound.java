package com.example.cp89.sport11.views;

import android.content.Context;

/**
 * The middle bottom tab: like SpecialTab, with a larger icon on a circle.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, true);
    }
}
