/*
 * Holds one new-user coupon parsed from server JSON; it implements Serializable, so instances can
 * go wherever Java serialization is required. fill copies each present key through its setter, and
 * fillList returns a concrete ArrayList of these beans in array order. All six values, money
 * amounts included, are stored as strings.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;
import java.util.ArrayList;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class NewUserRedpackageBean implements Serializable {

    /*
     couponMoney	double	优惠卷钱数
    couponName	String	优惠劵名称
     couponRuleMark String    优惠券规则
     endTime	String	结束时间
    limitMoney	Integer	最低消费
    startTime	String	开始时间
     * */

    /**
     * 优惠卷钱数
     */
    private String couponMoney;

    /**
     * 优惠劵名称
     */
    private String couponName;

    /**
     * 优惠券规则
     */
    private String couponRuleMark;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 最低消费
     */
    private String limitMoney;

    /**
     * 开始时间
     */
    private String startTime;

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }


    /**
     * jsonObject must be non-null; keys that are not present leave their fields null.
     */
    public static NewUserRedpackageBean fill(BaseJSONObject jsonObject) {
        NewUserRedpackageBean redpackageBean = new NewUserRedpackageBean();

        if (jsonObject.has("couponMoney")) {

            // The money amount is read with getString and stored in string form, not as a number.
            redpackageBean.setCouponMoney(jsonObject.getString("couponMoney"));
        }

        if (jsonObject.has("couponName")) {
            redpackageBean.setCouponName(jsonObject.getString("couponName"));
        }

        if (jsonObject.has("couponRuleMark")) {
            redpackageBean.setCouponRuleMark(jsonObject.getString("couponRuleMark"));
        }

        if (jsonObject.has("endTime")) {
            redpackageBean.setEndTime(jsonObject.getString("endTime"));
        }

        if (jsonObject.has("limitMoney")) {
            // limitMoney is read with optString while the other five keys use getString, so the
            // minimum spend is kept as a string.
            redpackageBean.setLimitMoney(jsonObject.optString("limitMoney"));
        }

        if (jsonObject.has("startTime")) {
            redpackageBean.setStartTime(jsonObject.getString("startTime"));
        }


        return redpackageBean;

    }

    public static ArrayList<NewUserRedpackageBean> fillList(BaseJSONArray jsonArray) {
        // A null or zero-length array yields null instead of an empty ArrayList.
        if (jsonArray == null || 0 == jsonArray.length()) {
            return null;
        }

        ArrayList<NewUserRedpackageBean> beens = new ArrayList<NewUserRedpackageBean>();

        for (int index = 0; index < jsonArray.length(); ++index) {
            // One bean per element, keeping array order.
            beens.add(NewUserRedpackageBean.fill(jsonArray.getJSONObject(index)));
        }

        return beens;

    }

}
