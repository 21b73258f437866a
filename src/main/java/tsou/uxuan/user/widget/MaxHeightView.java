/*
 * Caps a rounded linear layout's height at a fraction of the screen height, optionally tightened
 * further by an explicit maximum from XML. The XML constructor reads the attributes first, then
 * init() folds the ratio and the explicit height into the single cap in mMaxHeight, and onMeasure
 * clamps every incoming height spec against that cap before the parent measures.
 */
package tsou.uxuan.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.flyco.roundview.RoundLinearLayout;

import tsou.uxuan.user.R;

/**
 * 设置View的最大高度
 *
 */
public class MaxHeightView extends RoundLinearLayout {
    /**
     * Default fraction of the screen height used as the cap when no max_ratio attribute is given.
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    private static final float DEFAULT_MAX_HEIGHT = 0.0f;

    /**
     * Both fields hold raw attribute values only until init() runs; after that mMaxHeight is the
     * final cap in pixels.
     */
    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(Context context) {
        super(context);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }


    /**
     * Reads only the attributes actually present in XML, so an absent one keeps its default;
     * max_height comes back as pixels because getDimension converts units.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxHeightView_max_ratio) {
                mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);

            } else if (attr == R.styleable.MaxHeightView_max_height) {
                mMaxHeight = a.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        a.recycle();
    }

    /**
     * A zero or negative max_height counts as unset, so the ratio alone decides; otherwise the
     * smaller of the two wins, e.g. a 2000px screen with ratio 0.6 and max_height 1500px gives
     * min(1500, 1200) = 1200. The screen height is read only here, from the constructors.
     */
    private void init() {
        if(mMaxHeight <= 0.0f) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());

        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The float cap is truncated by the int casts below, so a cap of 1200.9 clamps to 1200.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if(mode == MeasureSpec.EXACTLY) {
            if(!(height <= mMaxHeight)) {
                height = (int) mMaxHeight;
            }
        }

        // With no parent limit the cap itself becomes the available size, and the mode is switched
        // so the next check and the final spec treat it as a ceiling.
        if(mode == MeasureSpec.UNSPECIFIED) {
            height = (int) mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        if(mode == MeasureSpec.AT_MOST) {
            if(!(height <= mMaxHeight)) {
                height = (int) mMaxHeight;
            }
        }

        // UNSPECIFIED becomes AT_MOST the cap; otherwise the mode is kept as given, so an EXACTLY
        // spec stays exact at the clamped size and AT_MOST becomes at most the cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    @SuppressWarnings("deprecation")
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
