/*
 * Shows a single transparent, centred progress dialog through the static methods showProgress and
 * hideProgress. One instance is kept in a static field and is replaced only when a different
 * context is passed. showProgress shows it when it is not already showing; hideProgress dismisses
 * it and restores back-key cancelling. The view is inflated in onCreate, which Dialog runs on
 * first show, and the show and dismiss callbacks reapply ImmersionBar on the owning activity.
 */
package tsou.uxuan.user.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.barlibrary.ImmersionBar;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;

/**
 * 给用户看的进度弹框
 *
 */
public class CustomDialog extends Dialog implements DialogInterface.OnShowListener,DialogInterface.OnDismissListener {
    /**
     * Context the cached mDialog was built with; it is compared by reference to decide whether to
     * build a new instance.
     */
    private static Context mActivity;
    private static CustomDialog mDialog;
    private TextView textview;
    private Context mContext;

    private CustomDialog(Context context) {
        this(context, R.style.dialog);
    }

    private CustomDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customdialog);
        textview = (TextView)this.findViewById(R.id.textView1);
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // A dim amount of zero leaves the screen behind undimmed, and with the transparent
        // background only the layout's own content is visible.
        localLayoutParams.dimAmount = 0.0F;
        localWindow.setAttributes(localLayoutParams);
        localWindow.setBackgroundDrawable(new ColorDrawable(this.mContext.getResources().getColor(android.R.color.transparent)));
        localWindow.setGravity(Gravity.CENTER);
        // Registered here so that this instance receives both its own show and dismiss callbacks.
        setOnShowListener(this);
        setOnDismissListener(this);
    }


    public void setShowText(String paramString) {
        // textview is assigned in onCreate, so calls made before the first show are ignored.
        // showProgress calls this method before show(), so text passed on the first showing of a
        // new instance is not applied.
        if (textview == null) {
            return;
        }
        textview.setVisibility(View.VISIBLE);
        textview.setText(paramString);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Only an Activity context can reinitialise ImmersionBar; any other context skips it.
        if(mContext instanceof Activity){
            L.i("弹框显示");
            ImmersionBar.with((Activity)mContext).init();
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mContext instanceof Activity){
            ImmersionBar.with((Activity)mContext).init();
        }
    }

    public static void showProgress(Context context) {
        showProgress(context, "");
    }

    public static void showProgress(Context context, String str) {
        try {
            if (mDialog == null || mActivity != context) {
                mActivity = context;
                mDialog = new CustomDialog(context);
            }
            mDialog.setCanceledOnTouchOutside(false);
            // When the dialog is already showing, new text is not applied and show is not
            // repeated.
            if (!mDialog.isShowing()) {
                if (!TextUtils.isEmpty(str)) {
                    mDialog.setShowText(str);
                }
                mDialog.show();
                VdsAgent.showDialog(mDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     隐藏进度框
    */
    public static void hideProgress() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                // Restores default key handling after hiding; call setOnKeyCancle(false) before a
                // show to block the back key.
                setOnKeyCancle(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 设置按键是否可用  true 可用  false 不可用
     */
    public static void setOnKeyCancle(final boolean cancle) {
        if (mDialog != null) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Returning true consumes the key, so back cannot cancel the dialog; returning
                    // false passes the key to default handling.
                    return !cancle;
                }
            });
        }
    }
}
