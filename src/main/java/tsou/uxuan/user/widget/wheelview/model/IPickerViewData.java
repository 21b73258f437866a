/*
 * Contract for objects a picker wheel can show, reduced to one text accessor.
 */
package tsou.uxuan.user.widget.wheelview.model;

/**
 * 滚轮上显示的数据：getPickerViewText 为显示的文字
 */
public interface IPickerViewData {
    String getPickerViewText();
}
