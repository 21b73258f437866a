/*
 * A ListView that keeps one OnScrollChangeListener reference behind a getter and setter. All its
 * constructors end in the three-argument super constructor.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class YXScrollChangeListView extends ListView {

    /**
     * Null until setmOnScrollChangeListener is called. Each call replaces the earlier listener.
     */
    private OnScrollChangeListener mOnScrollListener;

    public YXScrollChangeListView(Context context) {
        this(context, null);
    }

    public YXScrollChangeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXScrollChangeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollChangeListener getmOnScrollChangeListener() {
        return mOnScrollListener;
    }

    public void setmOnScrollChangeListener(OnScrollChangeListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }
}
