/* Stand-in for Umeng share (com.umeng.socialize.UMShareConfig): sign-in options, kept but unused (no
   platform client here). */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
