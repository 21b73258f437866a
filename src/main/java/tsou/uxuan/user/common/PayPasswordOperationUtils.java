/*
 * Checks a payment password against the server and reports the result through
 * `OnVerificationPayPasswordListener`. The password is encrypted with `Utils.getAES128String`
 * before sending, and the listener gets true on success, false on error, along with the plain
 * password it was given.
 */
package tsou.uxuan.user.common;

import android.app.Activity;

import java.util.WeakHashMap;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.fragment.dialog.OnVerificationPayPasswordListener;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.CustomDialog;

public class PayPasswordOperationUtils {
    /**
     * One static map is shared by every call and holds only the encrypted password for the request
     * in flight.
     */
    private static WeakHashMap mRequestParams = new WeakHashMap();

    /**
     * 校验支付密码
     *
     * @param activity
     * @param isShowProgress
     * @param password
     * @param onVerificationPayPasswordListener
     */
    public static void verificationPayPassword(final Activity activity, final boolean isShowProgress,
                                               final String password,
                                               final OnVerificationPayPasswordListener onVerificationPayPasswordListener) {
        // Cleared before each call so only this call's password is sent.
        mRequestParams.clear();
        mRequestParams.put("payPassword", Utils.getAES128String(password));
        // The progress dialog is shown only on request, but both callbacks hide it regardless.
        if (isShowProgress)
            CustomDialog.showProgress(activity);
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/PayPassword/chackPayPassword",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        CustomDialog.hideProgress();
                        if (onVerificationPayPasswordListener != null) {
                            // The listener gets back the same unencrypted password that was passed
                            // in, not the encrypted form.
                            onVerificationPayPasswordListener.onVerificationCallBack(true,password);
                        }
                    }

                    @Override
                    public void onError(int code, Request request) {
                        CustomDialog.hideProgress();
                        if (onVerificationPayPasswordListener != null) {
                            onVerificationPayPasswordListener.onVerificationCallBack(false,password);
                        }
                    }
                }, mRequestParams);
    }
}
