/* Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): the platforms' app keys. No platform
   client here, so the keys are not used. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
