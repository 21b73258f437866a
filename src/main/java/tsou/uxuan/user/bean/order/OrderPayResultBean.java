/*
 * Holds the fields of an order payment result (order id and number, discountyType and discountyId,
 * pay way, several amounts, wallet use, order time, result and status), filled from a
 * BaseJSONObject by fill. fill checks each key with has and copies it through the matching setter
 * using a typed getter. Missing keys keep Java defaults: null for strings, 0 for ints and 0.0 for
 * doubles. No getter here converts anything: int flags and codes come back as raw ints, and the
 * order time comes back as the string received.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class OrderPayResultBean {

    /**
     * Numeric id read with getInt, while orderNumber is kept as a string.
     */
    private	 int 		 orderId;
    private  String 	 orderNumber;
    private  String 	 discountyType;
    private  String 	 discountyId;
    private	 int 		 payWay;
    /**
     * Money fields use two types. minusMoney, totalMoney and payMoney stay strings as received,
     * while walletMoney, finalMoney and consumerMoney are doubles read with getDouble, so
     * combining values across the two groups needs parsing first.
     */
    private  String 	 minusMoney;
    private  double 	 walletMoney;
    /**
     * Raw int with no boolean getter; getIsUseWallet returns the code unchanged, so callers must
     * compare it themselves.
     */
    private  int 		 isUseWallet;
    private  String 	 totalMoney;
    private  double 	 finalMoney;
    private  String 	 payMoney;
    private  double 	 consumerMoney;
    private  String 	 orderTime;
    /**
     * payResult and payStatus are separate int codes, both returned unmapped and both 0 when
     * absent, so a 0 from either getter cannot be told apart from a missing key.
     */
    private  int 		 payResult;
    private  int 		 payStatus;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setDiscountyType(String discountyType) {
        this.discountyType = discountyType;
    }

    public String getDiscountyType() {
        return discountyType;
    }

    public void setDiscountyId(String discountyId) {
        this.discountyId = discountyId;
    }

    public String getDiscountyId() {
        return discountyId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setMinusMoney(String minusMoney) {
        this.minusMoney = minusMoney;
    }

    public String getMinusMoney() {
        return minusMoney;
    }

    public void setWalletMoney(double walletMoney) {
        this.walletMoney = walletMoney;
    }

    public double getWalletMoney() {
        return walletMoney;
    }

    public void setIsUseWallet(int isUseWallet) {
        this.isUseWallet = isUseWallet;
    }

    public int getIsUseWallet() {
        return isUseWallet;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setConsumerMoney(double consumerMoney) {
        this.consumerMoney = consumerMoney;
    }

    public double getConsumerMoney() {
        return consumerMoney;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * obj must be non-null. Each has check guards one key, so a response holding only orderNumber
     * gives a bean whose other fields are null, 0 or 0.0.
     */
    public static OrderPayResultBean fill(BaseJSONObject obj){
        OrderPayResultBean orderPayResultBean = new OrderPayResultBean();

        if (obj.has("orderId")){
            orderPayResultBean.setOrderId(obj.getInt("orderId"));
        }
        if (obj.has("orderNumber")){
            orderPayResultBean.setOrderNumber(obj.getString("orderNumber"));
        }
        if (obj.has("discountyType")){
            orderPayResultBean.setDiscountyType(obj.getString("discountyType"));
        }
        if (obj.has("discountyId")){
            orderPayResultBean.setDiscountyId(obj.getString("discountyId"));
        }
        if (obj.has("payWay")){
            orderPayResultBean.setPayWay(obj.getInt("payWay"));
        }
        if (obj.has("minusMoney")){
            orderPayResultBean.setMinusMoney(obj.getString("minusMoney"));
        }
        // walletMoney, finalMoney and consumerMoney go through getDouble, while the other money
        // keys go through getString.
        if (obj.has("walletMoney")){
            orderPayResultBean.setWalletMoney(obj.getDouble("walletMoney"));
        }
        if (obj.has("isUseWallet")){
            orderPayResultBean.setIsUseWallet(obj.getInt("isUseWallet"));
        }
        if (obj.has("totalMoney")){
            orderPayResultBean.setTotalMoney(obj.getString("totalMoney"));
        }
        if (obj.has("finalMoney")){
            orderPayResultBean.setFinalMoney(obj.getDouble("finalMoney"));
        }
        if (obj.has("payMoney")){
            orderPayResultBean.setPayMoney(obj.getString("payMoney"));
        }
        if (obj.has("consumerMoney")){
            orderPayResultBean.setConsumerMoney(obj.getDouble("consumerMoney"));
        }
        if (obj.has("orderTime")){
            orderPayResultBean.setOrderTime(obj.getString("orderTime"));
        }
        // Both result codes are read with getInt and stored without any mapping to names or
        // booleans.
        if (obj.has("payResult")){
            orderPayResultBean.setPayResult(obj.getInt("payResult"));
        }
        if (obj.has("payStatus")){
            orderPayResultBean.setPayStatus(obj.getInt("payStatus"));
        }

        return orderPayResultBean;
    }
}
