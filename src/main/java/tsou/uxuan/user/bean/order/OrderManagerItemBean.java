/*
 * Holds one row of an order list: times, money, shop, status, title, picture and several 0/1
 * flags. fill builds one row from a BaseJSONObject and fillList builds many in bulk. Every key is
 * read with the opt getters after a has check, so missing keys leave null strings, 0 ints and a
 * null orderStatus. Several getters reshape stored values on each read: int flags become booleans,
 * the remaining time is parsed to a Long with a fallback, bespeakTime is formatted through
 * DateUtil, the shop type label is derived from shopType, and empty evaluate text falls back to a
 * default label.
 */
package tsou.uxuan.user.bean.order;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * orderStatus is held as an OrderStatusEnum converted once in fill, while servType and shopType
 * are kept as int codes and converted on every getter call.
 */
public class OrderManagerItemBean {

    /** 下单时间 * */
    private String orderTime;
    /** 支付金额 * */
    private String finalMoney;
    /** 数量 * */
    private String amount;
    /** shopId * */
    private String shopId;
    /** 剩余时间 * */
    private String orderRemainTime;
    /** 订单号 * */
    private String orderNumber;
    /** 状态 */
    private OrderStatusEnum orderStatus;
    /** 状态字段 */
    private String orderStatusStr;
    /** 订单标题 * */
    private String orderTitle;
    /** 商城名称 * */
    private String shopName;
    /** 预约时间 * */
    private String bespeakTime;
    /** 订单图片 **/
    private String orderPic;
    /** 商城类型 **/
    private int shopType;
    /** 商城类型 **/
    private String shopTypeStr;
    /** 支付状态 **/
    private int payStatus;
    /** 订单类型 **/
    private int servType;
    /** 是否快速服务 **/
    private int isQuickServer;
    /** ID**/
    private String servId;
    /**是否催单  1是可以 0 否*/
	private int isCanReminder;
	/**评论按钮文本*/
	private String evaluateButtonText;
	
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setOrderRemainTime(String orderRemainTime) {
        this.orderRemainTime = orderRemainTime;
    }

    /**
     * Returns Long.valueOf of the stored text, so "90" gives 90. When the text is null or not a
     * whole number, such as "1.5", the exception is caught and 1000 is returned, so callers never
     * get null.
     */
    public Long getOrderRemainTime() {
        try {
            return Long.valueOf(orderRemainTime);
        } catch (Exception e) {
            return 1000l;
        }
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderStatus(OrderStatusEnum orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderStatusEnum getOrderStatus() {
        return orderStatus;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopTypeStr(String shopTypeStr) {
        this.shopTypeStr = shopTypeStr;
    }

    /**
     * Builds the label from the int shopType through getShopTypEnum and then getShopTypeStr in
     * YXStringUtils; the result depends only on shopType.
     */
    public String getShopTypeStr() {
        return YXStringUtils.getShopTypeStr(YXStringUtils.getShopTypEnum(shopType));
    }

    /**
     * True only when the stored flag is exactly 1; getPayStatus and getIsCanReminder follow the
     * same rule.
     */
    public boolean getIsQuickServer() {
        return isQuickServer == 1;
    }

    public void setIsQuickServer(int isQuickServer) {
        this.isQuickServer = isQuickServer;
    }

    /**
     * The raw bespeakTime string is kept and passed to DateUtil's String overload on every read.
     */
    public String getBespeakTime() {
        return DateUtil.formatTimeStampToString(bespeakTime);
    }

    public void setBespeakTime(String bespeakTime) {
        this.bespeakTime = bespeakTime;
    }

    public boolean getPayStatus() {
        return payStatus == 1;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getServId() {
        return servId;
    }

    public void setServId(String servId) {
        this.servId = servId;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an absent key and an empty value both show the
     * default evaluate label.
     */
    public String getEvaluateButtonText() {
        return TextUtils.isEmpty(evaluateButtonText)?"立即评价":evaluateButtonText;
    }

    public void setEvaluateButtonText(String evaluateButtonText) {
        this.evaluateButtonText = evaluateButtonText;
    }

    /**
     * Converts the int code through YXStringUtils.getServTypEnum on each call; setServType stores
     * the raw code.
     */
    public ServTypeEnum getServType() {
        return YXStringUtils.getServTypEnum(servType);
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    public boolean getIsCanReminder() {
        return isCanReminder == 1;
    }

    public void setIsCanReminder(int isCanReminder) {
        this.isCanReminder = isCanReminder;
    }

    /**
     * jsonObject must be non-null. The key remainTime fills the orderRemainTime field, the only
     * key whose name differs from its field. orderStatus is converted once here through
     * OrderStatusEnum.getOrderStatusEnum, so a missing key leaves getOrderStatus returning null.
     */
    public static OrderManagerItemBean fill(BaseJSONObject jsonObject) {
        OrderManagerItemBean bean = new OrderManagerItemBean();
        if (jsonObject.has("orderTime")) {
            bean.setOrderTime(jsonObject.optString("orderTime"));
        }
        if (jsonObject.has("finalMoney")) {
            bean.setFinalMoney(jsonObject.optString("finalMoney"));
        }
        if (jsonObject.has("isQuickServer")) {
            bean.setIsQuickServer(jsonObject.optInt("isQuickServer"));
        }
        if (jsonObject.has("amount")) {
            bean.setAmount(jsonObject.optString("amount"));
        }
        if (jsonObject.has("shopId")) {
            bean.setShopId(jsonObject.optString("shopId"));
        }
        // Stored as text and parsed only in getOrderRemainTime, where an unparsable value becomes
        // 1000.
        if (jsonObject.has("remainTime")) {
            bean.setOrderRemainTime(jsonObject.optString("remainTime"));
        }
        if (jsonObject.has("orderNumber")) {
            bean.setOrderNumber(jsonObject.optString("orderNumber"));
        }
        if (jsonObject.has("orderStatus")) {
            bean.setOrderStatus(OrderStatusEnum.getOrderStatusEnum(jsonObject.optInt("orderStatus")));
        }
        if (jsonObject.has("orderTitle")) {
            bean.setOrderTitle(jsonObject.optString("orderTitle"));
        }
        if (jsonObject.has("shopName")) {
            bean.setShopName(jsonObject.optString("shopName"));
        }
        if (jsonObject.has("orderStatusStr")) {
            bean.setOrderStatusStr(jsonObject.optString("orderStatusStr"));
        }
        if (jsonObject.has("orderPic")) {
            bean.setOrderPic(jsonObject.optString("orderPic"));
        }
        if (jsonObject.has("shopType")) {
            bean.setShopType(jsonObject.optInt("shopType"));
        }
        if (jsonObject.has("payStatus")) {
            bean.setPayStatus(jsonObject.optInt("payStatus"));
        }
        if (jsonObject.has("servType")) {
            bean.setServType(jsonObject.optInt("servType"));
        }
        if (jsonObject.has("isCanReminder")) {
            bean.setIsCanReminder(jsonObject.optInt("isCanReminder"));
        }
        if (jsonObject.has("shopTypeStr")) {
            bean.setShopTypeStr(jsonObject.optString("shopTypeStr"));
        }
        if (jsonObject.has("bespeakTime")) {
            bean.setBespeakTime(jsonObject.optString("bespeakTime"));
        }
        if (jsonObject.has("servId")) {
            bean.setServId(jsonObject.optString("servId"));
        }
        if (jsonObject.has("evaluateButtonText")){
        	bean.setEvaluateButtonText(jsonObject.optString("evaluateButtonText"));
        }
        return bean;
    }

    /**
     * Returns null rather than an empty list for a null or empty array. Otherwise it returns one
     * bean per element in index order, so two objects give a two-element ArrayList.
     */
    public static List<OrderManagerItemBean> fillList(BaseJSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }

        List<OrderManagerItemBean> list = new ArrayList<OrderManagerItemBean>();
        for (int i = 0; i < jsonArray.length(); i++) {
            BaseJSONObject jsonObject = jsonArray.getJSONObject(i);
            list.add(OrderManagerItemBean.fill(jsonObject));
        }
        return list;
    }
}
