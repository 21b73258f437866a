/*
 * Holds the values from a WeChat Pay order response that are needed to start payment, all kept as
 * strings read by Gson. The class stores them as received and decrypts nothing itself.
 */
package tsou.uxuan.user.bean;

/**
 * 微信支付下单结果（pay/weixin/appPaySubmit），由 Gson 解析，字段名即 JSON 键名；
 * appid、partnerid、key 为加密串，使用前 decryptAES.
 */
public class YXWeiXPayHttpResultBean extends BaseBean<YXWeiXPayHttpResultBean> {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a Java keyword and cannot be used as a field name.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String key;

    /**
     * Returned exactly as stored, so callers get the still-encrypted text and must decrypt it
     * before building the payment request.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * Kept as a string, so no numeric parsing or range check happens here.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
