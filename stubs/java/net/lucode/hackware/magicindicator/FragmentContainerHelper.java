// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.FragmentContainerHelper
// (drives the attached MagicIndicators from handlePageSelected calls when no ViewPager is used).
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex = -1;

    public FragmentContainerHelper() {
    }

    /** An indicator attached after a selection shows that selection at once. */
    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
        if (mLastSelectedIndex >= 0) {
            magicIndicator.onPageSelected(mLastSelectedIndex);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
        }
    }
}
