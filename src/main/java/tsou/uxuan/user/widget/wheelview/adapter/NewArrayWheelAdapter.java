package tsou.uxuan.user.widget.wheelview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据的滚轮适配器，数据可用 setItems 替换
 */
public class NewArrayWheelAdapter<T> implements WheelAdapter {

    private List<T> items;

    public NewArrayWheelAdapter(List<T> items) {
        setItems(items);
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
