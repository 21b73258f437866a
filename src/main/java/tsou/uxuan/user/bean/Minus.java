/*
 * Models one discount activity parsed from server JSON: minimum spend, amount taken off, store
 * quota and remaining count, description, and validity window. fill reads each key only if it is
 * present, and fillList maps an array to a list of these objects in order. Money and time values
 * stay strings exactly as sent; only the two quantity counts are ints.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 减
 */

public class Minus {

    /**
     * Exposed through getId and setId rather than a couponId-named accessor, and filled from the
     * couponId key.
     */
    String couponId;//	代金劵活动id	string
    String activity_title ;//	代金活动标题
    String minimum_money;//	最低消费金额
    int store_amount	 ;//门店发放数量
    String minus_money;//	减钱数
    int remainder_amount ;//	门店剩余数
    String activity_intro;//	活动介绍
    String start_time;//	活动开始时间
    String end_time;//	活动结束时间

    /**
     * Returns couponId; the class has no separate id field.
     */
    public String getId() {
        return couponId;
    }

    public void setId(String id) {
        this.couponId = id;
    }

    public int getStore_amount() {
        return store_amount;
    }

    public void setStore_amount(int store_amount) {
        this.store_amount = store_amount;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getMinimum_money() {
        return minimum_money;
    }

    public void setMinimum_money(String minimum_money) {
        this.minimum_money = minimum_money;
    }

    public String getMinus_money() {
        return minus_money;
    }

    public void setMinus_money(String minus_money) {
        this.minus_money = minus_money;
    }

    public int getRemainder_amount() {
        return remainder_amount;
    }

    public void setRemainder_amount(int remainder_amount) {
        this.remainder_amount = remainder_amount;
    }

    public String getActivity_intro() {
        return activity_intro;
    }

    public void setActivity_intro(String activity_intro) {
        this.activity_intro = activity_intro;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Builds one activity from a JSON object, which must be non-null; absent keys leave the field
     * null or 0. couponId, minimum_money and minus_money are read with optString, store_amount and
     * remainder_amount with getInt, and the remaining text keys with getString.
     */
    public static Minus fill(BaseJSONObject jsonObject) {
        Minus mineCollectServerBean = new Minus();

        if (jsonObject.has("couponId")) {
            mineCollectServerBean.setId(jsonObject.optString("couponId"));
        }

        if (jsonObject.has("activity_title")) {

            mineCollectServerBean.setActivity_title(jsonObject.getString("activity_title"));
        }

        if (jsonObject.has("minimum_money")) {
            mineCollectServerBean.setMinimum_money(jsonObject.optString("minimum_money"));
        }

        // Store quota and remaining count are independent ints; nothing here checks that
        // remainder_amount stays within store_amount.
        if (jsonObject.has("store_amount")) {
            mineCollectServerBean.setStore_amount(jsonObject.getInt("store_amount"));

        }


        if (jsonObject.has("minus_money")) {
            mineCollectServerBean.setMinus_money(jsonObject.optString("minus_money"));
        }

        if (jsonObject.has("remainder_amount")) {
            mineCollectServerBean.setRemainder_amount(jsonObject.getInt("remainder_amount"));
        }

        if (jsonObject.has("activity_intro")) {
            mineCollectServerBean.setActivity_intro(jsonObject.getString("activity_intro"));
        }

        if (jsonObject.has("start_time")) {
            mineCollectServerBean.setStart_time(jsonObject.getString("start_time"));
        }

        if (jsonObject.has("end_time")) {
            mineCollectServerBean.setEnd_time(jsonObject.getString("end_time"));
        }

        return mineCollectServerBean;

    }


    public static List<Minus> fillList(BaseJSONArray jsonArray) {
        // Null or zero-length input gives null, so callers must treat an empty result as null.
        if (jsonArray == null || 0 == jsonArray.length()) {
            return null;
        }

        List<Minus> beens = new ArrayList<Minus>();

        // Parsed in array order, one Minus per element.
        for (int index = 0; index < jsonArray.length(); ++index) {
            beens.add(Minus.fill(jsonArray.getJSONObject(index)));
        }

        return beens;

    }


}
