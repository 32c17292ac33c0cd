// Stand-in for MagicIndicator net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
// (a title view of CommonNavigator, told when it is selected or deselected).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
