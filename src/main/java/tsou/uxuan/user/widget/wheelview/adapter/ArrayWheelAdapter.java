package tsou.uxuan.user.widget.wheelview.adapter;

import java.util.ArrayList;

/**
 * 列表数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private ArrayList<T> items;
    /**
     * 构造时的条目数，之后往列表里加的数据不显示
     */
    private int length;

    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return Math.min(length, items.size());
    }
}
