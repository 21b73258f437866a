/*
 * Holds the order section of an order detail, either parsed from JSON by fill or built directly by
 * the five-argument constructor. It covers amounts, status, timers, refund and reminder flags, and
 * order type. Most numeric flags are kept as raw ints, and their getters turn them into booleans
 * or an enum, so each getter decides which single value counts as true. Amounts stay as server
 * strings and are not parsed or checked here.
 */
package tsou.uxuan.user.bean.order;

import android.text.TextUtils;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 订单信息
 */
public class OrderDetailOrderInfo {
    // 订单实际金额
    private String finalMoney;
    // 减免优惠
    private String minusMoney;
    // 订单编号
    private String orderNumber;
    // 订单状态，可能值：10（已下单），20（已到店），30（已完成），40（待付款），50（已评价），60（已关闭）"
    private int orderStatus;
    // 订单状态文本
    private String orderStatusStr;
    // 商品原价
    private String totalMoney;
    // 快递默认 0 ； 1 :有快递
    private int displayExpress;
    //积分抵
    private String minusIntegral;
    //剩余时间
    private long remainTime;
    //是否申请平台介入: 0默认，可申请   1：不可申请
    private int isApplyPlatRefund;
    //商家同意退款：10同意退款  20：不同意退款
    private int refundeAgree;
    //是否是可催单 0默认 ，可以点击催单， 1已点击，显示取消催单 2 显示已催单
    private int isCanReminder;
    //1、等待手工服务商接单， 2、提醒服务商， 3、订单超时，取消订单， 4、继续等待服务商接单  以手工服务商提交时间后推5分钟为界限提示，点击后修改状态或跳转
    private int isTip;
    //服务id
    private String servId;
    //安装信息id
    private String standId;
    //商家剩余处理时间
    private long remainShopTime;
    //商家给出的拒绝退款理由
    private String refundedRemark;
    //评价文案
    private String evaluateButtonText;
    //3000模块id
    private String servprojId;
    //优惠红包
    private String minusShop;
    //平台优惠券
    private String minusPlatform;

    /**
     * 是否是需求单
     */
    private boolean isQuote;

    private String orderTime; // 下单时间
    private int orderType; // 下单类型：10普通下单，20需求单


    /**
     * Used by fill; every field starts at its Java default and is set only for keys present in the
     * JSON.
     */
    public OrderDetailOrderInfo() {
    }

    /**
     * Builds a partial record from known values; fields it does not take, such as amounts and
     * status, stay at their defaults. This is the only place isQuote is set, because fill never
     * reads it.
     */
    public OrderDetailOrderInfo(String orderNumber, String orderStatusStr, long remainTime, int orderType, boolean isQuote) {
        this.orderNumber = orderNumber;
        this.orderType = orderType;
        this.remainTime = remainTime;
        this.orderStatusStr = orderStatusStr;
        this.isQuote = isQuote;
    }

    public boolean isQuote() {
        return isQuote;
    }

    /**
     * True for any orderType other than 10. So 20 is a demand order, and so is 0, which is what a
     * missing orderType key leaves.
     */
    public boolean isDemandOrder() {
        return orderType != 10;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setMinusMoney(String minusMoney) {
        this.minusMoney = minusMoney;
    }

    public String getMinusMoney() {
        return minusMoney;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Status is stored as the raw int and converted on each call through
     * OrderStatusEnum.getOrderStatusEnum, so unknown codes are handled by that lookup.
     */
    public OrderStatusEnum getOrderStatus() {
        return OrderStatusEnum.getOrderStatusEnum(orderStatus);
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setDisplayExpress(int displayExpress) {
        this.displayExpress = displayExpress;
    }

    /**
     * Only 1 means express is shown; 0 or a missing key gives false.
     */
    public boolean getDisplayExpress() {
        return displayExpress == 1;
    }

    public String getMinusIntegral() {
        return minusIntegral;
    }

    public void setMinusIntegral(String minusIntegral) {
        this.minusIntegral = minusIntegral;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getMinusPlatform() {
        return minusPlatform;
    }

    public void setMinusPlatform(String minusPlatform) {
        this.minusPlatform = minusPlatform;
    }

    public String getMinusShop() {
        return minusShop;
    }

    public void setMinusShop(String minusShop) {
        this.minusShop = minusShop;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * True only when the stored value is 1.
     */
    public boolean isApplyPlatRefund() {
        return isApplyPlatRefund == 1;
    }

    public void setIsApplyPlatRefund(int isApplyPlatRefund) {
        this.isApplyPlatRefund = isApplyPlatRefund;
    }

    public String getServId() {
        return servId;
    }

    public void setServId(String servId) {
        this.servId = servId;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }

    public long getRemainShopTime() {
        return remainShopTime;
    }

    public void setRemainShopTime(long remainShopTime) {
        this.remainShopTime = remainShopTime;
    }

    public String getRefundedRemark() {
        return refundedRemark;
    }

    public void setRefundedRemark(String refundedRemark) {
        this.refundedRemark = refundedRemark;
    }

    /**
     * True only for 10; 20, a missing key (0) or any other value gives false.
     */
    public boolean getRefundeAgreeShop() {
        return refundeAgree == 10;
    }

    public void setRefundeAgree(int refundeAgree) {
        this.refundeAgree = refundeAgree;
    }

    public String getEvaluateButtonText() {
        // TextUtils.isEmpty treats null and "" alike, so missing or blank text falls back to the
        // fixed label 评价.
        if(TextUtils.isEmpty(evaluateButtonText)){
            return "评价";
        }
        return evaluateButtonText;
    }

    public void setEvaluateButtonText(String evaluateButtonText) {
        this.evaluateButtonText = evaluateButtonText;
    }

    public String getServprojId() {
        return servprojId;
    }

    public void setServprojId(String servprojId) {
        this.servprojId = servprojId;
    }

    /**
     * isCanReminder is a three-state code read by two getters. A value of 1 makes this one true, 2
     * makes getIsCanRemindered true, and 0 leaves both false.
     */
    public boolean getIsCanReminder() {
        return isCanReminder==1;
    }

    public boolean getIsCanRemindered() {
        return isCanReminder==2;
    }

    /**
     * Only 1 reads as true. The other documented codes 2 to 4, and 0, all give false, so callers
     * cannot tell them apart through this getter.
     */
    public boolean getIsTip() {
        return isTip==1;
    }

    public void setIsTip(int isTip){
        this.isTip = isTip;
    }

    public void setIsCanReminder(int isCanReminder) {
        this.isCanReminder = isCanReminder;
    }

    /**
     * Copies each key only when present, reading numbers with optInt or optLong and text with
     * optString. isQuote is not among the keys, so every bean built here reports false for
     * isQuote.
     */
    public static OrderDetailOrderInfo fill(BaseJSONObject json) {
        OrderDetailOrderInfo data = new OrderDetailOrderInfo();
        if(json.has("finalMoney")){
            data.setFinalMoney(json.optString("finalMoney"));
        }
        if(json.has("minusMoney")){
            data.setMinusMoney(json.optString("minusMoney"));
        }
        if(json.has("orderNumber")){
            data.setOrderNumber(json.optString("orderNumber"));
        }
        if(json.has("orderStatus")){
            data.setOrderStatus(json.optInt("orderStatus"));
        }
        if(json.has("orderStatusStr")){
            data.setOrderStatusStr(json.optString("orderStatusStr"));
        }
        if(json.has("totalMoney")){
            data.setTotalMoney(json.optString("totalMoney"));
        }
        // remainTime and remainShopTime are read as longs here, so no string parsing or fallback
        // is involved when they are read later.
        if(json.has("remainTime")) {
            data.setRemainTime(json.optLong("remainTime"));
        }
        if(json.has("remainShopTime")){
            data.setRemainShopTime(json.optLong("remainShopTime"));
        }
        if(json.has("minusShop")) {
            data.setMinusShop(json.optString("minusShop"));
        }
        if(json.has("minusPlatform")) {
            data.setMinusPlatform(json.optString("minusPlatform"));
        }
        if(json.has("minusIntegral")) {
            data.setMinusIntegral(json.optString("minusIntegral"));
        }
        if(json.has("orderTime")) {
            data.setOrderTime(json.optString("orderTime"));
        }
        if(json.has("displayExpress")) {
            data.setDisplayExpress(json.optInt("displayExpress"));
        }
        if(json.has("orderType")) {
            data.setOrderType(json.optInt("orderType"));
        }
        if(json.has("isApplyPlatRefund")){
            data.setIsApplyPlatRefund(json.optInt("isApplyPlatRefund"));
        }
        if(json.has("refundeAgree")){
            data.setRefundeAgree(json.optInt("refundeAgree"));
        }
        if(json.has("isCanReminder")){
            data.setIsCanReminder(json.optInt("isCanReminder"));
        }
        if(json.has("isTip")){
            data.setIsTip(json.optInt("isTip"));
        }
        if(json.has("servId")){
            data.setServId(json.optString("servId"));
        }
        if(json.has("standId")){
            data.setStandId(json.optString("standId"));
        }
        if(json.has("refundedRemark")){
            data.setRefundedRemark(json.optString("refundedRemark"));
        }
        if(json.has("evaluateButtonText")){
            data.setEvaluateButtonText(json.optString("evaluateButtonText"));
        }
        if(json.has("servprojId")){
            data.setServprojId(json.optString("servprojId"));
        }
        return data;
    }
}
