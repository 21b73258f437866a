/*
 * Holds one coupon's details parsed from JSON by fill, which sets each field only when its key is
 * present. Times and money amounts are kept as strings and only restrictNumber is an int.
 * serverName is filled from the key "rule", so the field name and the JSON key differ.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 优惠券详情
 */
public class PrivilegeDetailsBean {

    private String couponId;

    private String startTime;// 开始时间 时间戳

    private String endTime;// 结束时间 时间戳

    /**
     * Left at 0 when the key is absent.
     */
    private int restrictNumber;// 限用数量

    private String shopName;// 商铺名称

    private String leafletQuota;// 优惠券额度

    private String satisfyMoney;// 满足额度金额，0为无条件限制

    private String serverName;// 使用条件说明文案

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setRestrictNumber(int restrictNumber) {
        this.restrictNumber = restrictNumber;
    }

    public int getRestrictNumber() {
        return restrictNumber;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setLeafletQuota(String leafletQuota) {
        this.leafletQuota = leafletQuota;
    }

    public String getLeafletQuota() {
        return leafletQuota;
    }

    public void setSatisfyMoney(String satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public String getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }


    /**
     * Despite the parameter name, this takes a JSON object, not an array. startTime and endTime
     * use optString, while couponId, shopName, leafletQuota, satisfyMoney and rule use getString.
     * A missing key leaves the field null, or 0 for restrictNumber.
     */
    public static PrivilegeDetailsBean fill(BaseJSONObject ja) {
        PrivilegeDetailsBean bean = new PrivilegeDetailsBean();

        if (ja.has("couponId")) {
            bean.setCouponId(ja.getString("couponId"));
        }

        if (ja.has("startTime")) {
            bean.setStartTime(ja.optString("startTime"));
        }

        if (ja.has("endTime")) {
            bean.setEndTime(ja.optString("endTime"));
        }

        if (ja.has("restrictNumber")) {
            bean.setRestrictNumber(ja.getInt("restrictNumber"));
        }

        if (ja.has("shopName")) {
            bean.setShopName(ja.getString("shopName"));
        }

        if (ja.has("leafletQuota")) {
            bean.setLeafletQuota(ja.getString("leafletQuota"));
        }

        if (ja.has("satisfyMoney")) {
            bean.setSatisfyMoney(ja.getString("satisfyMoney"));
        }

        // The "rule" key fills serverName, so a search for "serverName" in the JSON finds nothing.
        if (ja.has("rule")) {
            bean.setServerName(ja.getString("rule"));
        }


        return bean;
    }
}
