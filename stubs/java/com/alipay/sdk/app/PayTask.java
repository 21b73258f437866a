/* Stand-in for Alipay (com.alipay.sdk.app.PayTask): no Alipay here, so a payment answers unpaid: the
   user cancelled (resultStatus 6001). Only a test's own call to setNextResultStatus (e.g. "9000", paid)
   changes the answer, for the next payment only. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String sNextResultStatus;

    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    /**
     * Called off the main thread; answers "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo) {
        // orderInfo is ignored in this stub, whereas Alipay's PayTask pays that order and answers
        // with its real outcome.
        String status;
        synchronized (PayTask.class) {
            status = sNextResultStatus != null ? sNextResultStatus : CANCELLED;
            sNextResultStatus = null;
        }
        String memo = CANCELLED.equals(status) ? "用户取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
