/*
 * Names the X-Ca headers that carry signing data, including the signature and the list of signed
 * headers, which HttpHeader does not define.
 */
package tsou.uxuan.user.sign.constant;

public class SystemHeader {
    // header {prefix} constant
    public static final String X_CA_NONCE = "X-Ca-Nonce";
    public static final String X_CA_KEY = "X-Ca-Key";
    public static final String X_CA_TIMESTAMP = "X-Ca-Timestamp";
    public static final String X_CA_SIGNATURE = "X-Ca-Signature";
    public static final String X_CA_SIGNATURE_HEADERS = "X-Ca-Signature-Headers";
}
