/*
 * Builds the signature headers for one gateway request. encryption makes a GMT date, a random
 * nonce and a millisecond timestamp. It joins the fixed header values, the sorted X-Ca- headers
 * and the resource from buildResource into one string, and signs that string with sign. The same
 * constants and the same sorted map feed both the signed string and the returned headers, so what
 * the server recomputes matches what is sent. The nonce and timestamp are new on every call, so
 * one set of headers belongs to one request.
 */
package tsou.uxuan.user.sign.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;

import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.sign.constant.HttpHeader;
import tsou.uxuan.user.sign.constant.SystemHeader;

/**
 * 网关签名：生成请求需要带的 X-Ca- 签名头
 * <p>
 * 签名串 = Method\nAccept\nContent-MD5\nContent-Type\nDate\n参与签名的X-Ca-头(key:value\n, 按名排序)Path?排序后的参数,
 * 签名 = Base64(HmacSHA256(secret, 签名串))
 */
public class SignUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 应用的 Key
     */
    private static final String APP_KEY = StaticConstant.COMMON_KEY;
    /**
     * 应用的密钥
     */
    private static final String APP_SECRET = "YOUR_CA_APP_SECRET";

    private static final String ACCEPT = "application/json";
    /**
     * 表单提交的 Content-Type（与 okhttp FormBody 一致），表单请求不带 Content-MD5
     */
    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * 生成签名请求头
     *
     * @param method 请求方法，如 POST
     * @param form   表单参数（参与签名）
     * @param path   请求路径，如 /app/user/login
     */
    public static Headers encryption(String method, Map<String, String> form, String path) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads. Locale.US keeps the day and month names in English whatever
        // the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = dateFormat.format(new Date());

        // 参与签名的头，按名字排序
        TreeMap<String, String> signHeaders = new TreeMap<>();
        signHeaders.put(SystemHeader.X_CA_KEY, APP_KEY);
        signHeaders.put(SystemHeader.X_CA_NONCE, UUID.randomUUID().toString());
        signHeaders.put(SystemHeader.X_CA_TIMESTAMP, String.valueOf(System.currentTimeMillis()));

        StringBuilder toSign = new StringBuilder();
        // method must not be null; it is upper-cased so post and POST sign the same way.
        toSign.append(method.toUpperCase()).append("\n");
        toSign.append(ACCEPT).append("\n");
        // The empty line stands for Content-MD5 and keeps the later fields in their fixed
        // positions.
        toSign.append("").append("\n");
        toSign.append(CONTENT_TYPE_FORM).append("\n");
        toSign.append(date).append("\n");
        StringBuilder headerNames = new StringBuilder();
        // TreeMap iteration gives the names in sorted order, and X-Ca-Signature-Headers lists them
        // comma-separated in that same order.
        for (Map.Entry<String, String> entry : signHeaders.entrySet()) {
            toSign.append(entry.getKey()).append(":").append(entry.getValue()).append("\n");
            if (headerNames.length() > 0) {
                headerNames.append(",");
            }
            headerNames.append(entry.getKey());
        }
        toSign.append(buildResource(path, form));

        Headers.Builder builder = new Headers.Builder();
        builder.add(HttpHeader.HTTP_HEADER_ACCEPT, ACCEPT);
        builder.add(HttpHeader.HTTP_HEADER_CONTENT_TYPE, CONTENT_TYPE_FORM);
        builder.add(HttpHeader.HTTP_HEADER_DATE, date);
        for (Map.Entry<String, String> entry : signHeaders.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        builder.add(SystemHeader.X_CA_SIGNATURE_HEADERS, headerNames.toString());
        builder.add(SystemHeader.X_CA_SIGNATURE, sign(toSign.toString()));
        return builder.build();
    }

    /**
     * Path?key1=value1&key2 ，参数按名字排序，空值只写名字
     */
    private static String buildResource(String path, Map<String, String> form) {
        // With path /app/user/login and form {b=2, a=1, c=""} the result is
        // /app/user/login?a=1&b=2&c. Values are not URL-encoded, and a null or empty form adds no
        // question mark.
        StringBuilder sb = new StringBuilder();
        sb.append(path == null ? "" : path);
        if (form != null && !form.isEmpty()) {
            TreeMap<String, String> sorted = new TreeMap<>(form);
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                if (query.length() > 0) {
                    query.append("&");
                }
                query.append(entry.getKey());
                if (entry.getValue() != null && entry.getValue().length() > 0) {
                    query.append("=").append(entry.getValue());
                }
            }
            sb.append("?").append(query);
        }
        return sb.toString();
    }

    private static String sign(String stringToSign) {
        try {
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            hmacSha256.init(new SecretKeySpec(APP_SECRET.getBytes(UTF_8), "HmacSHA256"));
            byte[] result = hmacSha256.doFinal(stringToSign.getBytes(UTF_8));
            // NO_WRAP keeps the Base64 text on one line so it can serve as a header value.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
