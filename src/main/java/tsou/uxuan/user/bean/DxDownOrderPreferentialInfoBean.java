/*
 * Models one coupon entry for a multi-type list, parsed from JSON by fill and gathered into lists
 * by fillList. The row kind is the multiType given to the constructor and returned by getItemType;
 * fill always uses 1, so other kinds come only from direct construction. Money values and times
 * stay strings, and the money and id getters replace null or empty values with defaults so display
 * code never receives null from them. The equals overload decides whether two entries are the same
 * by comparing row kind and id.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 优惠券/礼券
 * "data": [
 * {
 * "couponEndTime": "2017-06-06 00:00:00",
 * "couponMoney": "100",
 * "couponName": "有赞优惠券",
 * "couponRuleMark": "",
 * "couponStartTime": "2017-06-06 00:00:00",
 * "couponStatus": 1,
 * "couponType": 1,
 * "id": "2105453741473690701",
 * "limitMoney": "50"
 * }
 * ]
 */
public class DxDownOrderPreferentialInfoBean implements MultiItemEntity {
    /**
     * couponEndTime : 2017-06-30 00:00:00
     * couponMoney : 20.0
     * couponName : 五元周卡-抵用券
     * couponRuleMark :
     * couponStartTime : 2017-06-01 00:00:00
     * couponStatus : 1
     * couponType : 1
     * id : 2611624627507700209
     * limitMoney : 150.0
     */

    public DxDownOrderPreferentialInfoBean(int multiType) {
        this.multiType = multiType;
    }

    private String couponEndTime;
    private String couponMoney;
    private String couponName;
    private String couponRuleMark;
    private String couponStartTime;
    private int couponStatus;
    private int couponType;
    private String id;
    private String limitMoney;
    private String sysTime;
    /**
     * multiType has no setter; it is fixed by the constructor and is the only source of the item
     * type.
     */
    private int multiType;

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponMoney() {
        // Returns "0" when couponMoney is null or empty, for example when fill found no
        // couponMoney key; otherwise it returns the string as stored, such as "100" or "20.0".
        return TextUtils.isEmpty(couponMoney) ? "0" : couponMoney;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponRuleMark(String couponRuleMark) {
        this.couponRuleMark = couponRuleMark;
    }

    public String getCouponRuleMark() {
        return couponRuleMark;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        // An absent or empty id reads as "" rather than null, so the result can be concatenated or
        // compared without a null check.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getLimitMoney() {
        // Uses the same default as getCouponMoney: a null or empty limitMoney reads as "0".
        return TextUtils.isEmpty(limitMoney) ? "0" : limitMoney;
    }

    /**
     * Each key is copied only when has finds it. couponName, couponRuleMark, couponStatus and
     * couponType use getString or getInt after that check; the rest use optString.
     */
    public static DxDownOrderPreferentialInfoBean fill(BaseJSONObject object) {
        DxDownOrderPreferentialInfoBean dxDownOrderPreferentialInfoBean = new DxDownOrderPreferentialInfoBean(1);
        if (object.has("couponEndTime"))
            dxDownOrderPreferentialInfoBean.setCouponEndTime(object.optString("couponEndTime"));
        if (object.has("couponMoney"))
            dxDownOrderPreferentialInfoBean.setCouponMoney(object.optString("couponMoney"));
        if (object.has("couponName"))
            dxDownOrderPreferentialInfoBean.setCouponName(object.getString("couponName"));
        if (object.has("couponRuleMark"))
            dxDownOrderPreferentialInfoBean.setCouponRuleMark(object.getString("couponRuleMark"));
        if (object.has("couponStartTime"))
            dxDownOrderPreferentialInfoBean.setCouponStartTime(object.optString("couponStartTime"));
        if (object.has("couponStatus"))
            dxDownOrderPreferentialInfoBean.setCouponStatus(object.getInt("couponStatus"));
        if (object.has("couponType"))
            dxDownOrderPreferentialInfoBean.setCouponType(object.getInt("couponType"));
        if (object.has("id"))
            dxDownOrderPreferentialInfoBean.setId(object.optString("id"));
        if (object.has("limitMoney"))
            dxDownOrderPreferentialInfoBean.setLimitMoney(object.optString("limitMoney"));
        if (object.has("sysTime"))
            dxDownOrderPreferentialInfoBean.setSysTime(object.optString("sysTime"));
        return dxDownOrderPreferentialInfoBean;
    }

    public static List<DxDownOrderPreferentialInfoBean> fillList(BaseJSONArray array) {
        // A null or empty array returns null rather than an empty list.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<DxDownOrderPreferentialInfoBean> dxDownOrderPreferentialInfoBeanList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            DxDownOrderPreferentialInfoBean dxDownOrderPreferentialInfoBean = fill(array.getJSONObject(i));
            dxDownOrderPreferentialInfoBeanList.add(dxDownOrderPreferentialInfoBean);
        }
        return dxDownOrderPreferentialInfoBeanList;
    }

    /**
     * This overloads rather than overrides Object.equals, so it runs only where the argument's
     * declared type is this class; code that calls equals(Object), such as List.contains, compares
     * identity instead. Entries match when multiType and id agree, and two null ids count as
     * equal: two fill results with id "7" match, but the same id with multiType 2 does not.
     */
    public boolean equals(DxDownOrderPreferentialInfoBean target) {
        if (this == target)
            return true;
        if (target == null)
            return false;
        return this.multiType == target.multiType && TextUtils.equals(id, target.id);
    }

    @Override
    public int getItemType() {
        return multiType;
    }
}
