/* Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView showing the whole image (fit centre, no zoom) that reports single taps to its OnViewTapListener and long presses as long clicks. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnViewTapListener mOnViewTapListener;
    private final GestureDetector mGestureDetector;
    private float mTapX;
    private float mTapY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mTapX = e.getX();
                mTapY = e.getY();
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /** A click (a confirmed single tap, or a click from code) is a view tap. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mOnViewTapListener != null) {
            mOnViewTapListener.onViewTap(this, mTapX, mTapY);
            handled = true;
        }
        mTapX = 0;
        mTapY = 0;
        return handled;
    }
}
