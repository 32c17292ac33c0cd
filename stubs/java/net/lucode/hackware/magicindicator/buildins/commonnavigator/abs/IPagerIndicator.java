// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
// (the mark CommonNavigator draws at the selected title: it is given that title's bounds).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onTitleBounds(int left, int top, int right, int bottom);
}
