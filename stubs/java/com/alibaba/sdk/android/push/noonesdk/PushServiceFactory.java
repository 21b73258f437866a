/* Stand-in for Aliyun push (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory): gives the one
   CloudPushService. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService sService = new CloudPushService();

    /**
     * Does nothing in this stub, unlike Aliyun push, which sets up its push channel here.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return sService;
    }
}
