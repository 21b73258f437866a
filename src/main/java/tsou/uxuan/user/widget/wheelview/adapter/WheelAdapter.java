package tsou.uxuan.user.widget.wheelview.adapter;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {

    int getItemsCount();

    /**
     * 下标越界时返回空值而不抛异常
     */
    Object getItem(int index);
}
