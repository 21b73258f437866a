package tsou.uxuan.user.widget.wheelview.adapter;

/**
 * 数字滚轮：第 i 项的值为 (minValue + i) * much，如 (0, 5, 10) 显示 0,10,...,50
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;
    /**
     * 每项的倍数
     */
    private int mMuch;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, 1);
    }

    public NumericWheelAdapter(int minValue, int maxValue, int much) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.mMuch = much;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return (minValue + index) * mMuch;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    /**
     * 改变起始值（条目数随之变化）
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getmMuch() {
        return mMuch;
    }
}
