/*
 * Pairs a position index with a display name for a wheel picker. getPickerViewText returns the
 * name, so the name is the text the picker shows.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

/**
 * 滑动选择器对象
 */

public class PickerViewData implements IPickerViewData {

    private int position;

    private String name;

    public PickerViewData(int position, String name) {
        this.position = position;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }


}
