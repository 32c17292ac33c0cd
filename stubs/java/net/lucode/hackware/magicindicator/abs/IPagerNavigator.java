// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.abs.IPagerNavigator
// (what a MagicIndicator shows: it is told which page is selected).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
