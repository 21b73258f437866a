/*
 * A ListView that ignores the height its parent offers and measures all of its rows, so it takes
 * its full content height inside a scrolling parent.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class YXNoScrollListView extends ListView {

    public YXNoScrollListView(Context context){
        super(context);
    }

    public YXNoScrollListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写onMeasure方法, 来对外提供MeasureSpec.AT_MOST值
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // The new spec uses Integer.MAX_VALUE >> 2, the largest size a MeasureSpec's size bits can
        // hold. The list therefore reports the combined height of its rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
