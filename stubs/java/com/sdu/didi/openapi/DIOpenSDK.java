/* Stand-in for the Didi open SDK (com.sdu.didi.openapi.DIOpenSDK): no Didi here; every call does
   nothing. */
package com.sdu.didi.openapi;

import android.content.Context;

import java.util.HashMap;

public class DIOpenSDK {

    public enum MapLocationType {
        BAIDU,
        GAODE,
        TENCENT
    }

    public static void setMapSdkType(MapLocationType type) {
    }

    public static void registerApp(Context context, String appId, String appSecret) {
    }

    public static void showDDPage(Context context, HashMap<String, String> params) {
    }
}
