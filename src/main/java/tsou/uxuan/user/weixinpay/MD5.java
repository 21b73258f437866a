/*
 * Static wrapper that passes the byte buffer straight to MD5Util.getMessageDigest and returns its
 * string.
 */
package tsou.uxuan.user.weixinpay;

import tsou.uxuan.user.util.MD5Util;

/**
 * 微信支付签名用的 MD5（小写十六进制）
 */
public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        return MD5Util.getMessageDigest(buffer);
    }
}
