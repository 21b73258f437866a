/*
 * Callback contract for list sheets: it receives the tapped row's constant, or a cancel notice
 * when the cancel row closes the sheet.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

/**
 * 底部dialog的事件监听
 */
public interface OnBottomSheetItemListener<T extends IStringContent>{
    /**
     * 底部条目消息事件
     * @param chooseItems
     */
    void onBottomChooseItemClick(T chooseItems);
    /**
     * Called only when the sheet is cancelled, not after a row tap.
     */
    void onBottomChooseCancel();

}
