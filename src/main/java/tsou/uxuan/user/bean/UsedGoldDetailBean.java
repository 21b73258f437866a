/*
 * Holds one gold-coin record read from a server JSON object, with amounts as ints and the two
 * times kept as the strings received. The static fill creates a blank instance and copies each key
 * only when it is present. A missing key therefore leaves its field at 0 or null.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class UsedGoldDetailBean {
    private int arriveAtCash;//到账金币
    private String endTime;//过期时间
    private int exchange;//兑现金币
    private int integralNumber;//积分总数
    private String sysGetDate;//获取时间

    public void setArriveAtCash(int arriveAtCash) {
        this.arriveAtCash = arriveAtCash;
    }

    public int getArriveAtCash() {
        return arriveAtCash;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public int getExchange() {
        return exchange;
    }

    public void setIntegralNumber(int integralNumber) {
        this.integralNumber = integralNumber;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public void setSysGetDate(String sysGetDate) {
        this.sysGetDate = sysGetDate;
    }

    public String getSysGetDate() {
        return sysGetDate;
    }


    /**
     * Each has check runs before its opt read, so a key absent from the object keeps the Java
     * default instead of whatever opt would supply. A null object fails with a
     * NullPointerException at the first has call.
     */
    public static UsedGoldDetailBean fill(BaseJSONObject object) {
        UsedGoldDetailBean bean = new UsedGoldDetailBean();
        if (object.has("arriveAtCash")) {
            bean.setArriveAtCash(object.optInt("arriveAtCash"));
        }
        if (object.has("endTime")) {
            bean.setEndTime(object.optString("endTime"));
        }
        if (object.has("exchange")) {
            bean.setExchange(object.optInt("exchange"));
        }
        if (object.has("integralNumber")) {
            bean.setIntegralNumber(object.optInt("integralNumber"));
        }
        if (object.has("sysGetDate")) {
            bean.setSysGetDate(object.optString("sysGetDate"));
        }
        return bean;
    }


}
