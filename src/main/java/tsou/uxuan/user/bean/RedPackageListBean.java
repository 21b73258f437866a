/*
 * Holds one coupon or cash voucher entry from a list response. It carries the trade category,
 * status, area codes, validity times, amount, usage limit and whether a claim code is needed. fill
 * reads each key only when it is present, and fillList maps a JSON array to beans one element at a
 * time. isOpen is never read from JSON; it only records the expanded or collapsed state that
 * callers set.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class RedPackageListBean extends BaseBean<List<RedPackageListBean>> {


    /**
     * 优惠劵使用限制（现金劵是否有使用限制）
     * 0-无限制
     * 1-限制金额
     */
    private int useLimitType;

    /**
     * getAreaCodeStr/setAreaCodeStr and getString/setString read and write the same areaCodeStr
     * field.
     */
    public List<String> getAreaCodeStr() {
        return areaCodeStr;
    }

    public void setAreaCodeStr(List<String> areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    private boolean isOpen;   //自定义,展开和关闭,不是服务器返回字段

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * 服务类目
     */
    private int tradeId;

    private int status;
    /**
     * Stays null when the JSON has no areaCodeStr key. It becomes a list, possibly an empty one,
     * whenever the key is present.
     */
    private List<String> areaCodeStr;

    private String tradeName;
    /**
     * 有效结束时间
     */
    private String endTime;
    /**
     * couponId and id come from separate JSON keys and are stored in separate ints, so one cannot
     * stand in for the other.
     */
    private int couponId;
    /**
     * 有效开始时间
     */
    private String startTime;
    private int id;

    public void setUseLimitType(int useLimitType) {
        this.useLimitType = useLimitType;
    }

    public int getUseLimitType() {
        return useLimitType;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public int getTradeId() {
        return tradeId;
    }

    /**
     * These accessors read and write the status field under the M-prefixed names. fill calls
     * setMStatus to apply the status value.
     */
    public void setMStatus(int status) {
        this.status = status;
    }

    public int getMStatus() {
        return status;
    }

    public void setString(List<String> areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public List<String> getString() {
        return areaCodeStr;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getDescribes() {
        return describes;
    }


    /**
     * 优惠券使用说明
     */
    private String describes;
    /**
     * 现金券金额
     */
    private String money;

    /**
     * The cash amount is kept as the text received, while useLimitMoney is an int.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    /**
     * 优惠券使用限制的金额（可用于使用金额限制）
     */
    private int useLimitMoney;

    /**
     * Stored from JSON regardless of useLimitType; nothing here ties the two, so a limit amount
     * can be present alongside type 0.
     */
    public void setUseLimitMoney(int useLimitMoney) {
        this.useLimitMoney = useLimitMoney;
    }

    public int getUseLimitMoney() {
        return useLimitMoney;
    }


    /**
     * 优惠劵标题
     */
    private String titles;

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getTitles() {
        return titles;
    }


    /**
     * 是否需要领取码
     * 0-不需要
     * 1-需要
     */
    private int isCode;

    public void setIsCode(int isCode) {
        this.isCode = isCode;
    }

    public int getIsCode() {
        return isCode;
    }

    /**
     * A missing key leaves its field at its default: null for text, 0 for numbers. Numeric keys go
     * through getInt and text keys through getString.
     */
    public static RedPackageListBean fill(BaseJSONObject object) {

        RedPackageListBean bean = new RedPackageListBean();

        if (object.has("useLimitType")) {

            bean.setUseLimitType(object.getInt("useLimitType"));
        }
        if (object.has("tradeId")) {

            bean.setTradeId(object.getInt("tradeId"));
        }
        if (object.has("status")) {

            bean.setMStatus(object.getInt("status"));
        }
        // A present key with a null or empty array still sets an empty list. An array ["a", "b"]
        // gives the list [a, b], in the same order.
        if (object.has("areaCodeStr")) {
            BaseJSONArray obj = object.optBaseJSONArray("areaCodeStr");
            List<String> areaCodeStr = new ArrayList<>();
            if (obj != null && obj.length() > 0) {
                for (int i = 0; i < obj.length(); i++) {
                    areaCodeStr.add(obj.getString(i));
                }
            }
            bean.setString(areaCodeStr);
        }

        if (object.has("tradeName")) {

            bean.setTradeName(object.getString("tradeName"));
        }
        if (object.has("endTime")) {

            bean.setEndTime(object.getString("endTime"));
        }
        if (object.has("couponId")) {

            bean.setCouponId(object.getInt("couponId"));
        }
        if (object.has("startTime")) {

            bean.setStartTime(object.getString("startTime"));
        }
        if (object.has("id")) {

            bean.setId(object.getInt("id"));
        }
        if (object.has("describes")) {

            bean.setDescribes(object.getString("describes"));
        }

        if (object.has("money")) {

            bean.setMoney(object.getString("money"));
        }
        if (object.has("useLimitMoney")) {

            bean.setUseLimitMoney(object.getInt("useLimitMoney"));
        }
        if (object.has("titles")) {

            bean.setTitles(object.getString("titles"));
        }
        if (object.has("isCode")) {

            bean.setIsCode(object.getInt("isCode"));
        }
        return bean;
    }

    /**
     * Returns null for a null or empty array instead of an empty list; otherwise one bean per
     * element, in array order.
     */
    public static List<RedPackageListBean> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        List<RedPackageListBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }
}
