/* Stand-in for Aliyun push (com.alibaba.sdk.android.push.CloudPushService): no push server here.
   Registering and binding an account answer success; nothing is ever pushed by itself (a test delivers
   a message through the app's MessageReceiver). */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    // the device id this stand-in reports
    private static final String DEVICE_ID = "stubpushdevice0000000000000001";

    private String mAccount;

    /**
     * This stub succeeds at once with a fixed id, whereas Aliyun push registers with its server
     * and can call onFailed.
     */
    public void register(Context context, CommonCallback callback) {
        if (callback != null) {
            callback.onSuccess(DEVICE_ID);
        }
    }

    public String getDeviceId() {
        return DEVICE_ID;
    }

    public void bindAccount(String account, CommonCallback callback) {
        mAccount = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        mAccount = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
