/*
 * Subclasses AppCompatSeekBar with constructors only; each one chains to the three-argument form
 * with null attributes and zero default style.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class ScrollSeekBar extends AppCompatSeekBar {
    public ScrollSeekBar(Context context) {
        this(context,null);
    }

    public ScrollSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ScrollSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
