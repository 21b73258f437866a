/*
 * Holds one shop coupon offered to the user and builds it from JSON. fill copies each known key
 * into the matching field only when that key is present. Absent keys leave the string fields null
 * and shopId at 0. fillList applies fill to each element of an array. Amounts, the spend threshold
 * and the validity times are kept as the strings received, with no parsing.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;
import java.util.ArrayList;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 可领取优惠券推送实体
 */

public class PushShopCouponBean implements Serializable {


    private String rule; //使用规则
    private String couponId; //优惠券id
    private String endTime; //有效结束时间
    private String leafletQuota; //优惠券面额
    private String satisfyMoney;  //满..元可用
    private int shopId; //商家id
    private String shopName; //店铺名称
    private String startTime; //有效开始时间

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return this.couponId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setLeafletQuota(String leafletQuota) {
        this.leafletQuota = leafletQuota;
    }

    public String getLeafletQuota() {
        return this.leafletQuota;
    }

    public void setSatisfyMoney(String satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public String getSatisfyMoney() {
        return this.satisfyMoney;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    /**
     * Each key is checked with has before it is read, so the key check alone decides whether a
     * setter runs. couponId, satisfyMoney, startTime and rule go through optString, endTime,
     * leafletQuota and shopName through getString, and shopId through getInt.
     */
    public static PushShopCouponBean fill(BaseJSONObject object) {

        PushShopCouponBean bean = new PushShopCouponBean();

        if (object.has("couponId")) {
            bean.setCouponId(object.optString("couponId"));
        }
        if (object.has("endTime")) {
            bean.setEndTime(object.getString("endTime"));
        }
        if (object.has("leafletQuota")) {
            bean.setLeafletQuota(object.getString("leafletQuota"));
        }

        if (object.has("satisfyMoney")) {
            bean.setSatisfyMoney(object.optString("satisfyMoney"));
        }

        // shopId is the only numeric field here; when the key is missing it stays 0, the same
        // value a bean would hold for a real id of 0.
        if (object.has("shopId")) {
            bean.setShopId(object.getInt("shopId"));
        }
        if (object.has("shopName")) {
            bean.setShopName(object.getString("shopName"));
        }
        if (object.has("startTime")) {
            bean.setStartTime(object.optString("startTime"));
        }
        if (object.has("rule")) {
            bean.setRule(object.optString("rule"));
        }
        return bean;
    }


    /**
     * Returns null, not an empty list, for a null or zero-length array, so callers must check for
     * null. Otherwise the list holds one bean per element in array order; a three-element array
     * yields three beans.
     */
    public static ArrayList<PushShopCouponBean> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        ArrayList<PushShopCouponBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }

}
