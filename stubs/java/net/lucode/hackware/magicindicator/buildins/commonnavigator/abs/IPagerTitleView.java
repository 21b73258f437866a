/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title in a CommonNavigator, told about selection and scrolling. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The title at index became the selected one. */
    void onSelected(int index, int totalCount);

    /** The title at index is no longer selected. */
    void onDeselected(int index, int totalCount);

    /** While scrolling: how far (0..1) the page at index has been left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling: how far (0..1) the page at index has come in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
