/*
 * Base for dialog fragments. The style is applied in onCreate from getDialogTheme, and each
 * onStart sizes and places the window according to the same theme, so a subclass changes both by
 * overriding getDialogTheme alone.
 */
package tsou.uxuan.user.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import tsou.uxuan.user.R;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.util.dialog.CustomDialog;

/**
 * 弹框 Fragment 的基类：主题由子类的 getDialogTheme 决定，窗口大小在 onStart 时由 onMeasureSize 设置。
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate. STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog and its window exists, and it repeats on
        // every start.
        onMeasureSize();
    }

    /**
     * 弹框主题，默认居中弹出
     */
    @StyleRes
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle;
    }

    /**
     * 设置窗口大小：右侧滑入的铺满全屏，底部弹出的贴底，其余宽度铺满、高度包裹内容
     */
    protected void onMeasureSize() {
        // getDialog is null when the fragment is not shown as a dialog, and the window can be null
        // before the dialog is set up; in either case nothing is sized.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        int theme = getDialogTheme();
        // Themes are compared by resource id, so a subclass theme that only inherits from a
        // bottom-sheet style still gets full width, content height and no bottom gravity.
        if (theme == R.style.FragmentDialogStyle_rightSheet) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (theme == R.style.FragmentDialogStyle_BottomSheet
                    || theme == R.style.FragmentDialogStyle_BottomSheet_AlwaysVisibleKeyboard) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * EventBus 事件，需要的子类自己注册 EventBus 并加 @Subscribe 重写
     */
    public void onEventBusCome(Event event) {
    }

    public void showProgress() {
        CustomDialog.showProgress(getActivity());
    }

    public void hideProgress() {
        CustomDialog.hideProgress();
    }
}
