package tsou.uxuan.user.widget.wheelview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import tsou.uxuan.user.widget.wheelview.adapter.WheelAdapter;
import tsou.uxuan.user.widget.wheelview.listener.OnItemSelectedListener;
import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

/**
 * 滚轮选择器：竖向排列的条目，中间两条线之间的为选中项。可拖动、快速滑动或点击某一项，
 * 停下后对齐到最近的条目并回调 OnItemSelectedListener；setCurrentItem 不回调
 */
public class WheelView extends View {

    /**
     * 可见条目数（奇数）
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * 条目高度 = 文字高度 * LINE_SPACING
     */
    private static final float LINE_SPACING = 2.2f;
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int SETTLE_DURATION = 200;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * 是否循环滚动
     */
    private boolean isLoop = true;
    private String label;
    /**
     * 停下时选中的下标
     */
    private int selectedItem;
    /**
     * 滚动的距离，停下时 = selectedItem * itemHeight
     */
    private int totalScrollY;
    private int itemHeight;
    /**
     * 正在由手势、惯性或对齐动画滚动
     */
    private boolean isScrolling;
    private boolean isDragging;
    private float downY;
    private float lastY;

    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paintCenterText.setColor(Color.parseColor("#2a2a2a"));
        paintOuterText.setColor(Color.parseColor("#a8a8a8"));
        paintIndicator.setColor(Color.parseColor("#d5d5d5"));
        paintIndicator.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
        setTextSize(DEFAULT_TEXT_SIZE);
    }

    /**
     * @param size 文字大小（sp）
     */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenterText.setTextSize(px);
        paintOuterText.setTextSize(px);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        itemHeight = Math.max(1, (int) ((fm.descent - fm.ascent) * LINE_SPACING));
        totalScrollY = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * 选中项文字右侧显示的单位，如“时”
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScroll();
        selectedItem = clampIndex(selectedItem);
        totalScrollY = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * 直接选中某一项，不回调监听
     */
    public final void setCurrentItem(int currentItem) {
        stopScroll();
        selectedItem = clampIndex(currentItem);
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    public final int getCurrentItem() {
        return clampIndex(selectedItem);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    /**
     * 循环时把任意下标换算到 0..count-1
     */
    private int normalizeIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            maxTextWidth = Math.max(maxTextWidth, paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        if (label != null) {
            maxTextWidth += (paintCenterText.measureText(label) + itemHeight / 4) * 2;
        }
        int width = (int) maxTextWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 选中区域的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintIndicator);

        int count = getItemsCount();
        if (count > 0) {
            int first = (int) Math.floor((float) totalScrollY / itemHeight);
            int offset = totalScrollY - first * itemHeight;
            int half = VISIBLE_ITEMS / 2 + 1;
            Paint.FontMetrics fm = paintCenterText.getFontMetrics();
            for (int i = -half; i <= half; i++) {
                int index = first + i;
                if (isLoop) {
                    index = normalizeIndex(index);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float itemCenter = centerY + i * itemHeight - offset;
                float distance = Math.abs(itemCenter - centerY);
                Paint paint = distance < itemHeight / 2f ? paintCenterText : paintOuterText;
                // 离中间越远越淡
                paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (itemHeight * (half + 0.5f)))));
                String text = getContentText(adapter.getItem(index));
                float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
                canvas.drawText(text, centerX - paint.measureText(text) / 2, baseline, paint);
            }
            paintCenterText.setAlpha(255);
            paintOuterText.setAlpha(255);
        }
        if (label != null) {
            String centerText = count > 0 ? getContentText(adapter.getItem(getCurrentItem())) : "";
            float x = centerX + paintCenterText.measureText(centerText) / 2 + itemHeight / 4f;
            canvas.drawText(label, x, centerY - (paintCenterText.getFontMetrics().ascent + paintCenterText.getFontMetrics().descent) / 2, paintCenterText);
        }
    }

    private int minScrollY() {
        return isLoop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScrollY() {
        return isLoop ? Integer.MAX_VALUE / 2 : Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    private int clampScroll(int scrollY) {
        return Math.max(minScrollY(), Math.min(scrollY, maxScrollY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                isScrolling = false;
                isDragging = false;
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                    isScrolling = true;
                }
                if (isDragging) {
                    totalScrollY = clampScroll(totalScrollY - (int) (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scroller.fling(0, totalScrollY, 0, -velocityY, 0, 0, minScrollY(), maxScrollY());
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // 点击：滚到被点的那一项
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int target = clampScroll(Math.round((float) totalScrollY / itemHeight + steps) * itemHeight);
                    isScrolling = true;
                    scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, SETTLE_DURATION);
                    postInvalidateOnAnimation();
                }
                isDragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    settle();
                }
                isDragging = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 对齐到最近的条目
     */
    private void settle() {
        int target = clampScroll(Math.round((float) totalScrollY / itemHeight) * itemHeight);
        if (target == totalScrollY) {
            onScrollFinished();
            return;
        }
        isScrolling = true;
        scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!isScrolling || isDragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void onScrollFinished() {
        isScrolling = false;
        selectedItem = normalizeIndex(Math.round((float) totalScrollY / itemHeight));
        totalScrollY = selectedItem * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    private void stopScroll() {
        scroller.forceFinished(true);
        isScrolling = false;
        isDragging = false;
    }
}
