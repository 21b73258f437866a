/* Stand-in for iFlytek speech (com.iflytek.cloud.SpeechUtility): no speech engine here; creating the
   utility does nothing more. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
