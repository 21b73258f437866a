/* Stand-in for Fragmentation's swipe-back (me.yokeyword.fragmentation.SwipeBackLayout): a FrameLayout
   around a fragment's view or an activity's decor content that can be dragged from its left edge
   (support ViewDragHelper); dragged far enough it pops the fragment or finishes the activity. While
   a fragment is dragged, the fragment it was started from shows beneath it. */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private static final float FINISH_FRACTION = 0.4f;
    private static final float FLING_VELOCITY = 2000f;

    private final ViewDragHelper mDragHelper;
    private View mContentView;
    private FragmentActivity mActivity;
    private SupportFragment mFragment;
    private View mPreView;
    private boolean mEnable = true;
    private boolean mFinished;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void attachToActivity(FragmentActivity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    public void attachToFragment(SupportFragment fragment, View view) {
        mFragment = fragment;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        setLayoutParams(params != null ? params
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContentView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The view of the fragment this one was started from (hidden under it), if any.
     */
    private View findPreView() {
        if (mFragment == null || mFragment.getFragmentManager() == null || mFragment.getArguments() == null) {
            return null;
        }
        Fragment pre = mFragment.getFragmentManager().findFragmentByTag(
                mFragment.getArguments().getString(FragmentStack.ARG_FROM));
        return pre != null ? pre.getView() : null;
    }

    private void onSwipedOut() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mFragment != null) {
            mFragment.pop();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mEnable && mContentView != null) {
                mDragHelper.captureChildView(mContentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child == mContentView ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                // The view beneath is only made visible and stays in place, and no edge shadow or
                // scrim is drawn. Fragmentation's layout also slides it by a parallax offset and
                // draws both.
                mPreView = findPreView();
                if (mPreView != null) {
                    mPreView.setVisibility(VISIBLE);
                }
            } else if (state == ViewDragHelper.STATE_IDLE && mContentView != null) {
                if (mContentView.getLeft() >= mContentView.getWidth() && mContentView.getWidth() > 0) {
                    onSwipedOut();
                } else if (mPreView != null) {
                    // back in place: the fragment below stays hidden
                    mPreView.setVisibility(GONE);
                }
                mPreView = null;
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            boolean out = releasedChild.getLeft() > width * FINISH_FRACTION || xvel > FLING_VELOCITY;
            mDragHelper.settleCapturedViewAt(out ? width : 0, 0);
            invalidate();
        }
    }
}
