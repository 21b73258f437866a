/*
 * Shows a dialog, set up so the soft keyboard can appear, where the user types a pay password, and
 * reports the outcome to a listener. showDialog keeps one static dialog and one static listener.
 * The outsideCancel value takes effect only when no cached dialog exists, and onDestroyView clears
 * both statics so the next show starts fresh. When the password grid is full, the entry is checked
 * through PayPasswordOperationUtils, the listener gets the result, the grid is cleared, and the
 * dialog closes only on success; the back image reports a failed check with an empty code and
 * closes.
 */
package tsou.uxuan.user.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.R;
import tsou.uxuan.user.common.PayPasswordOperationUtils;
import tsou.uxuan.user.widget.gridpasswordview.GridPasswordView;

/**
 * 验证支付密码
 */

public class VerificationPayPasswordDialog extends BaseFragmentDialog {
    /**
     * Read from the arguments in initView; decides whether outside taps, taps on the root view and
     * the back key may close the dialog.
     */
    private boolean mOutsideCancel;
    @BindView(R.id.verificationPayPassDialog_img_back)
    ImageView verificationPayPassDialogImgBack;
    @BindView(R.id.verificationPayPassDialog_gridView)
    GridPasswordView verificationPayPassDialogGridView;
    Unbinder unbinder;
    private static VerificationPayPasswordDialog instance;
    /**
     * Static, so it outlives the dialog's view; it is replaced on each showDialog and set to null
     * in onDestroyView.
     */
    private static OnVerificationPayPasswordListener mOnVerificationPayPasswordListener;

    /**
     * Stores outsideCancel under BOOLEAN so that initView can read it; getArguments is therefore
     * never null for dialogs made here.
     */
    private static VerificationPayPasswordDialog newInstance(boolean outsideCancel) {
        VerificationPayPasswordDialog instance = new VerificationPayPasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("BOOLEAN", outsideCancel);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onMeasureSize() {
        try {
            if (getView() != null) {
                // Taps on the root view close the dialog only when outside cancel is allowed.
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (mOutsideCancel) {
                            dismiss();
                        }
                    }
                });
            }
            getDialog().setCanceledOnTouchOutside(mOutsideCancel);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return !mOutsideCancel;
                    } else {
                        return false;
                    }
                }
            });
            //设置宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is set to the display width in pixels and the height to fill; for example,
            // a screen 1080 pixels wide gives a dialog 1080 pixels wide.
            getDialog().getWindow().setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            //清除 FLAG_ALT_FOCUSABLE_IM，使软键盘可以弹出
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams
                    .FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_paypass, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Relies on the arguments set by newInstance; a dialog created another way would have none
        // to read here.
        mOutsideCancel = getArguments().getBoolean("BOOLEAN");

        verificationPayPassDialogGridView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

            }

            /**
             * 最大长度回调
             *
             * @param psw 密码
             */
            @Override
            public void onMaxLength(final String psw) {
                // Verification runs only once the grid reaches its maximum length, not on each
                // change.
                PayPasswordOperationUtils.verificationPayPassword(getActivity(), false, psw, new OnVerificationPayPasswordListener() {
                    @Override
                    public void onVerificationCallBack(boolean isSucceed, String orderPayMerchantPayCode) {
                        if (mOnVerificationPayPasswordListener != null) {
                            mOnVerificationPayPasswordListener.onVerificationCallBack(isSucceed, orderPayMerchantPayCode);
                        }
                        // Cleared after both success and failure, so after a wrong password the
                        // user can type again in the same dialog.
                        verificationPayPassDialogGridView.clearPassword();
                        // Only success closes the dialog; after a failure the listener has been
                        // told and the dialog stays open.
                        if (isSucceed) {
                            dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Removes any fragment tagged with this class's name and shows the cached dialog in the same
     * transaction. The listener is replaced on every call, but outsideCancel is used only when a
     * new dialog is created, so while a cached one exists the earlier value stays.
     */
    public static void showDialog(FragmentActivity activity, boolean outsideCancel, OnVerificationPayPasswordListener onVerificationPayPasswordListener) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(VerificationPayPasswordDialog.class.getName());
        if (prev != null) {
            beginTransaction.remove(prev);
        }
        if (instance == null) {
            instance = newInstance(outsideCancel);
        }
        mOnVerificationPayPasswordListener = onVerificationPayPasswordListener;
        String name = VerificationPayPasswordDialog.class.getName();
        VdsAgent.showDialogFragment(instance, beginTransaction, name, instance.show(beginTransaction, name));
    }

    @OnClick({R.id.verificationPayPassDialog_img_back})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.verificationPayPassDialog_img_back:
                // The listener is told the check failed, with an empty code, before the dialog
                // closes.
                if (mOnVerificationPayPasswordListener != null) {
                    mOnVerificationPayPasswordListener.onVerificationCallBack(false, "");
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing both statics makes the next showDialog build a new dialog with its own
        // outsideCancel, and drops the old listener.
        instance = null;
        mOnVerificationPayPasswordListener = null;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle_BottomSheet_AlwaysVisibleKeyboard;
    }
}
