/* Stand-in for ImmersionBar (com.gyf.barlibrary): status bar set-up on an activity's (or a dialog fragment's) window:
 * the content is laid out under a coloured status bar, dark status bar icons on light colours, views moved below the
 * bar, the soft input mode, and a keyboard listener driven by a global layout listener. One instance per activity or
 * fragment keeps its settings until destroy(), so a later with(...).init() applies them again. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Object, ImmersionBar> sBars = new WeakHashMap<>();
    /** views already moved below the status bar by titleBarMarginTop */
    private static final Map<View, Boolean> sMarginViews = new WeakHashMap<>();

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mStatusBarColor = Color.TRANSPARENT;
    private float mStatusBarAlpha;
    private boolean mAutoDarkMode;
    private float mAutoDarkModeAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private int mKeyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private OnKeyboardListener mOnKeyboardListener;
    private View mTitleBarMarginTopView;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;
    private View mKeyboardRoot;

    private ImmersionBar(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = sBars.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity, null);
            sBars.put(activity, bar);
        }
        return bar;
    }

    /** A DialogFragment works on its dialog's window; other fragments on their activity's. */
    public static ImmersionBar with(Fragment fragment) {
        ImmersionBar bar = sBars.get(fragment);
        if (bar == null) {
            bar = new ImmersionBar(fragment.getActivity(), fragment);
            sBars.put(fragment, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        return statusBarColorInt(ContextCompat.getColor(mActivity, statusBarColor));
    }

    public ImmersionBar statusBarColorInt(@ColorInt int statusBarColor) {
        mStatusBarColor = statusBarColor;
        return this;
    }

    /** How far (0..1) the status bar colour is darkened towards black. */
    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        mStatusBarAlpha = statusBarAlpha;
        return this;
    }

    /**
     * On a light status bar colour use dark icons; where the system has none, darken the bar by
     * statusAlpha instead.
     */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean isEnable, float statusAlpha) {
        mAutoDarkMode = isEnable;
        mAutoDarkModeAlpha = statusAlpha;
        return this;
    }

    /** true: the content is padded below the status bar instead of lying under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int keyboardMode) {
        mKeyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        mOnKeyboardListener = onKeyboardListener;
        return this;
    }

    /** Moves the view (a title bar) down by the status bar's height, once. */
    public ImmersionBar titleBarMarginTop(View view) {
        mTitleBarMarginTopView = view;
        return this;
    }

    private Window getWindow() {
        if (mFragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) mFragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                return dialog.getWindow();
            }
        }
        return mActivity == null ? null : mActivity.getWindow();
    }

    private int getStatusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        float alpha = mStatusBarAlpha;
        if (mAutoDarkMode && ColorUtils.calculateLuminance(mStatusBarColor | 0xFF000000) > 0.5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                alpha = mAutoDarkModeAlpha;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, alpha));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        decorView.setSystemUiVisibility(uiFlags);

        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            if (mFitsSystemWindows && root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
            root.requestApplyInsets();
        }

        if (mTitleBarMarginTopView != null && !sMarginViews.containsKey(mTitleBarMarginTopView)
                && mTitleBarMarginTopView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleBarMarginTopView.getLayoutParams();
            lp.topMargin += getStatusBarHeight();
            mTitleBarMarginTopView.setLayoutParams(lp);
            sMarginViews.put(mTitleBarMarginTopView, Boolean.TRUE);
        }

        if (mKeyboardEnable) {
            window.setSoftInputMode(mKeyboardMode);
            if (mKeyboardLayoutListener == null) {
                addKeyboardListener(decorView);
            }
        }
    }

    private void addKeyboardListener(final View decorView) {
        mKeyboardRoot = decorView;
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mPopup;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight = decorView.getHeight() - rect.bottom;
                // anything taller than a fifth of the window is a keyboard, not a navigation bar
                boolean popup = keyboardHeight > decorView.getHeight() / 5;
                if (popup != mPopup) {
                    mPopup = popup;
                    if (mOnKeyboardListener != null) {
                        mOnKeyboardListener.onKeyboardChange(popup, popup ? keyboardHeight : 0);
                    }
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    /** Forgets this activity's (fragment's) settings and stops the keyboard listener. */
    public void destroy() {
        if (mKeyboardRoot != null && mKeyboardLayoutListener != null) {
            mKeyboardRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        mKeyboardLayoutListener = null;
        mKeyboardRoot = null;
        sBars.remove(mFragment != null ? mFragment : mActivity);
    }
}
