/*
 * Holds one coupon as parsed from server JSON, together with the server's system time. fill builds
 * an instance from one object and fillList applies it across an array in order; absent keys leave
 * fields at null or 0. Money and time values are stored as strings, so server formatting such as
 * 10000.0000 is kept as sent. A second constructor creates an instance with only couponType set.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 通用的类型
 */

public class MyPreferentialInfoBean {

	/**
	 * 系统时间
	 * 
	 */
	private String sysTime;
	
    private String couponEndTime;
    private String couponMoney;
    private String couponName;
    private String couponRuleMark;
    private String couponStartTime;
    private int couponStatus;
    private int couponType;
    private int id;
    private String limitMoney;
    
    
    /**
     * The constructor fill uses; all fields start at null or 0.
     */
    public MyPreferentialInfoBean(){};
    
    /**
     * Sets only couponType and leaves every other field null or 0; fill never calls this
     * constructor.
     */
    public MyPreferentialInfoBean(int couponType){
        this.couponType=couponType;
    };

    /**
	 * @return the sysTime
	 */
	public String getSysTime() {
		return sysTime;
	}

	/**
	 * @param sysTime the sysTime to set
	 */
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

    public void setId(int id) {
        this.id = id;
    }

	public int getId() {
        return id;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

	public String getLimitMoney() {
        return limitMoney;
    }

//	couponEndTime:2017-03-03 00:00:00
//	couponMoney	:10000.0000
//	couponName	:代金券名称
//	couponRuleMark	:代金券规则
//	couponStartTime	:2016-03-03 00:00:00
//	couponStatus	:优惠券使用状态0未使用1已使用
//	couponType	:优惠券类型
//	id	:1
//	limitMoney	:最少消费
    public static MyPreferentialInfoBean fill(BaseJSONObject jsonObject) {
    	// jsonObject must be non-null, since has() is called on it directly.
    	MyPreferentialInfoBean myPreferentialInfoBean = new MyPreferentialInfoBean();

        if (jsonObject.has("couponEndTime")) {
            // Times, money values and sysTime are read with optString; couponName and
            // couponRuleMark with getString; and status, type and id with getInt.
            myPreferentialInfoBean.setCouponEndTime(jsonObject.optString("couponEndTime"));
        }

        if (jsonObject.has("couponMoney")) {
            myPreferentialInfoBean.setCouponMoney(jsonObject.optString("couponMoney"));
        }

        if (jsonObject.has("couponName")) {
            myPreferentialInfoBean.setCouponName(jsonObject.getString("couponName"));
        }

        if (jsonObject.has("couponRuleMark")) {
            myPreferentialInfoBean.setCouponRuleMark(jsonObject.getString("couponRuleMark"));
        }

        if (jsonObject.has("couponStartTime")) {
            myPreferentialInfoBean.setCouponStartTime(jsonObject.optString("couponStartTime"));
        }

        if (jsonObject.has("couponStatus")) {
            myPreferentialInfoBean.setCouponStatus(jsonObject.getInt("couponStatus"));
        }

        if (jsonObject.has("couponType")) {
        	myPreferentialInfoBean.setCouponType(jsonObject.getInt("couponType"));
        }
        if (jsonObject.has("id")) {
        	myPreferentialInfoBean.setId(jsonObject.getInt("id"));
        }
        if (jsonObject.has("limitMoney")) {
        	myPreferentialInfoBean.setLimitMoney(jsonObject.optString("limitMoney"));
        }
        if (jsonObject.has("sysTime")) {
        	myPreferentialInfoBean.setSysTime(jsonObject.optString("sysTime"));
        }
        return myPreferentialInfoBean;

    }


    public static List<MyPreferentialInfoBean> fillList(BaseJSONArray jsonArray) {
        // Null or empty input returns null rather than an empty list.
        if (jsonArray == null || 0 == jsonArray.length()) {
            return null;
        }

        List<MyPreferentialInfoBean> beens = new ArrayList<>();

        for (int index = 0; index < jsonArray.length(); ++index) {
            // One bean per element, in array order.
            beens.add(MyPreferentialInfoBean.fill(jsonArray.getJSONObject(index)));
        }
     
        return beens;


    }

}
