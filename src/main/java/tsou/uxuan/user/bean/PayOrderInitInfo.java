/*
 * Carries the data a payment screen needs for one order. Amounts are mostly strings, 0/1 flags are
 * ints exposed as booleans, and times are longs. fill builds an instance from JSON and sets only
 * the keys that are present. The Parcelable members let the object move between Android
 * components, so the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Some getters derive values rather than return raw fields: a money bucket label, checks for
 * orderType 20 or fundStatus 2, and enum lookups for servType and shopType.
 */
package tsou.uxuan.user.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 订单支付数据
 */

public class PayOrderInitInfo implements Parcelable {
    private String demandId;// 需求单id
    private String orderId;// 订单id
    /**
     * Filled from the JSON key "orderTimeUnix", not "orderTime".
     */
    private long orderTime;// 下单时间
    private int orderType;// 订单类型 （20:需求单）
    private int isSetPayPassword;// 是否设置支付密码1是0否
    private String usableMoney;// 可用余额
    private String servName;// 服务名称
    private long bespeakTime;// 预约时间
    private String consumerMoney;// 消费者可用余额
    /**
     * Unlike most amounts here, this and paymentMoney are ints, read with getInt.
     */
    private int orderMinusMoney;
    private String orderNumber;// 订单号
    private String orderTotalMoney;// 支付金额
    private int paymentMoney;
    private String orderFinalMoney;// 需求单需支付金额
    private int fundStatus;// 2:需求单去定金
    private String freezeStr;// 需求单需冻结文案
    private long remainTime;// 剩余订单支付时间
    private String tradeName;//服务大类名字
    private int servType;//服务大类id
    private int shopType;//服务二级分类id
    private int isHasConsumerAccount;
    private String consumerUsableMoney;//用户支付用服务券类型的余额
    private int isQuickServer;//是否是商家抢单的服务；1-是，0-不是

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public boolean getIsDemandOrder() {
        return orderType == 20;
    }

    public int getOrderType() {
        return orderType;
    }

    // 需求单为 "0"，其余为 "1"
    public String getGrowingIoOrderType() {
        // The default label sits with case 10, so every orderType other than 20 gives "1", for
        // example 0 or 30.
        switch (orderType) {
            default:
            case 10:
                return "1";
            case 20:
                return "0";
        }
    }

    /**
     * Parses getOrderFinalMoney, which turns empty or "null" into "0". Each bucket's upper bound
     * is inclusive. So 1000 gives "500-1000" and 1000.01 gives "1000+". 150 gives "50-200", 80
     * gives "50-100", and 50 or any negative amount gives "0-50".
     */
    public String getGrowingIoOrderMoney() {
        try {
            BigDecimal b1 = new BigDecimal(getOrderFinalMoney());
            BigDecimal b2 = new BigDecimal(50);
            BigDecimal b3 = new BigDecimal(100);
            BigDecimal b4 = new BigDecimal(200);
            BigDecimal b5 = new BigDecimal(500);
            BigDecimal b6 = new BigDecimal(1000);


            if (b1.compareTo(b6) > 0) {
                return "1000+";
            } else if (b1.compareTo(b6) <= 0 && b1.compareTo(b5) > 0) {
                return "500-1000";
            } else if (b1.compareTo(b5) <= 0 && b1.compareTo(b4) > 0) {
                return "200-500";
            } else if (b1.compareTo(b4) <= 0 && b1.compareTo(b3) > 0) {
                return "50-200";
            } else if (b1.compareTo(b3) <= 0 && b1.compareTo(b2) > 0) {
                return "50-100";
            } else {
                return "0-50";
            }

        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Passes the raw orderTime, filled from orderTimeUnix, to DateUtil.
     */
    public String getOrderTimeHour() {
        return DateUtil.getHour(orderTime);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getFreezeStr() {
        return freezeStr;
    }

    public void setFreezeStr(String freezeStr) {
        this.freezeStr = freezeStr;
    }

    /**
     * Returns a boolean although the field and setter are int. It is true only when fundStatus is
     * 2.
     */
    public boolean getFundStatus() {
        return fundStatus == 2;
    }

    public void setFundStatus(int fundStatus) {
        this.fundStatus = fundStatus;
    }

    public void setConsumerMoney(String consumerMoney) {
        this.consumerMoney = consumerMoney;
    }

    public String getConsumerMoney() {
        return consumerMoney;
    }

    public void setOrderMinusMoney(int orderMinusMoney) {
        this.orderMinusMoney = orderMinusMoney;
    }

    public int getOrderMinusMoney() {
        return orderMinusMoney;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setPaymentMoney(int paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public int getPaymentMoney() {
        return paymentMoney;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns "0" for null, empty or the literal text "null", so callers such as
     * getGrowingIoOrderMoney get a parseable value. Any other text is returned unchanged.
     */
    public String getOrderFinalMoney() {
        return TextUtils.isEmpty(orderFinalMoney) || "null".equals(orderFinalMoney) ? "0" : orderFinalMoney;
    }

    public void setOrderFinalMoney(String orderFinalMoney) {
        this.orderFinalMoney = orderFinalMoney;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setIsSetPayPassword(int isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    /**
     * True only when the stored int is 1. The default of 0 means no pay password is set.
     */
    public boolean getIsSetPayPassword() {
        return isSetPayPassword == 1;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public String getServName() {
        return servName;
    }

    public void setServName(String servName) {
        this.servName = servName;
    }

    public long getBespeakTime() {
        return bespeakTime;
    }

    public void setBespeakTime(long bespeakTime) {
        this.bespeakTime = bespeakTime;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * Stores the raw int id but returns an enum looked up through YXStringUtils. The setter still
     * takes the int.
     */
    public ServTypeEnum getServType() {
        return YXStringUtils.getServTypEnum(servType);
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    /**
     * Same pattern as getServType, using the shop type lookup in YXStringUtils.
     */
    public ShopTypeEnum getShopType() {
        return YXStringUtils.getShopTypEnum(shopType);
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    /**
     * True only for 1, so a missing key reads as false.
     */
    public boolean getIsHasConsumerAccount() {
        return isHasConsumerAccount == 1;
    }

    public void setIsHasConsumerAccount(int isHasConsumerAccount) {
        this.isHasConsumerAccount = isHasConsumerAccount;
    }

    public String getConsumerUsableMoney() {
        return consumerUsableMoney;
    }

    public void setConsumerUsableMoney(String consumerUsableMoney) {
        this.consumerUsableMoney = consumerUsableMoney;
    }

    /**
     * True only for 1, so a missing key reads as false.
     */
    public boolean isQuickServer() {
        return isQuickServer == 1;
    }

    public void setIsQuickServer(int isQuickServer) {
        this.isQuickServer = isQuickServer;
    }

    /**
     * Most strings are read with optString. freezeStr, orderFinalMoney and tradeName use
     * getString, and isSetPayPassword, orderMinusMoney and paymentMoney use getInt. A missing
     * orderFinalMoney later reads as "0" through its getter.
     */
    public static PayOrderInitInfo fill(BaseJSONObject object) {
        PayOrderInitInfo data = new PayOrderInitInfo();
        if (object.has("isSetPayPassword")) {
            data.setIsSetPayPassword(object.getInt("isSetPayPassword"));
        }

        if (object.has("usableMoney")) {
            data.setUsableMoney(object.optString("usableMoney"));
        }

        if (object.has("servName")) {
            data.setServName(object.optString("servName"));
        }

        if (object.has("consumerMoney")) {
            data.setConsumerMoney(object.optString("consumerMoney"));
        }

        if (object.has("orderMinusMoney")) {
            data.setOrderMinusMoney(object.getInt("orderMinusMoney"));
        }

        if (object.has("orderNumber")) {
            data.setOrderNumber(object.optString("orderNumber"));
        }

        if (object.has("consumerUsableMoney")) {
            data.setConsumerUsableMoney(object.optString("consumerUsableMoney"));
        }


        if (object.has("orderTotalMoney")) {
            data.setOrderTotalMoney(object.optString("orderTotalMoney"));
        }

        if (object.has("paymentMoney")) {
            data.setPaymentMoney(object.getInt("paymentMoney"));
        }

        if (object.has("orderTimeUnix")) {
            data.setOrderTime(object.optLong("orderTimeUnix"));
        }

        if (object.has("orderId")) {
            data.setOrderId(object.optString("orderId"));
        }

        if (object.has("demandId")) {
            data.setDemandId(object.optString("demandId"));
        }

        if (object.has("freezeStr")) {
            data.setFreezeStr(object.getString("freezeStr"));
        }

        if (object.has("orderFinalMoney")) {
            data.setOrderFinalMoney(object.getString("orderFinalMoney"));
        }

        if (object.has("fundStatus")) {
            data.setFundStatus(object.optInt("fundStatus"));
        }

        if (object.has("orderType")) {
            data.setOrderType(object.optInt("orderType"));
        }

        if (object.has("remainTime")) {
            data.setRemainTime(object.optLong("remainTime"));
        }

        if (object.has("servType")) {
            data.setServType(object.optInt("servType"));
        }

        if (object.has("shopType")) {
            data.setShopType(object.optInt("shopType"));
        }

        if (object.has("isHasConsumerAccount")) {
            data.setIsHasConsumerAccount(object.optInt("isHasConsumerAccount"));
        }

        if (object.has("bespeakTime")) {
            data.setBespeakTime(object.optLong("bespeakTime"));
        }

        if (object.has("tradeName")) {
            data.setTradeName(object.getString("tradeName"));
        }

        if (object.has("isQuickServer")) {
            data.setIsQuickServer(object.optInt("isQuickServer"));
        }

        return data;
    }

    /**
     * Used by fill. Every field starts as null or 0 until a matching key sets it.
     */
    public PayOrderInitInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. isHasConsumerAccount,
     * consumerUsableMoney and isQuickServer are read last, after shopType.
     */
    protected PayOrderInitInfo(Parcel in) {
        // Strings written as null with writeString come back as null from readString, so fields
        // that were never set survive the round trip unchanged.
        isSetPayPassword = in.readInt();
        usableMoney = in.readString();
        servName = in.readString();
        consumerMoney = in.readString();
        orderMinusMoney = in.readInt();
        orderNumber = in.readString();
        orderTotalMoney = in.readString();
        paymentMoney = in.readInt();
        orderTime = in.readLong();
        demandId = in.readString();
        orderFinalMoney = in.readString();
        orderType = in.readInt();
        orderId = in.readString();
        freezeStr = in.readString();
        fundStatus = in.readInt();
        remainTime = in.readLong();
        bespeakTime = in.readLong();
        tradeName = in.readString();
        servType = in.readInt();
        shopType = in.readInt();
        isHasConsumerAccount = in.readInt();
        consumerUsableMoney = in.readString();
        isQuickServer = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout. A new field must be appended here and at the same
        // position in the Parcel constructor, or every later field is read from the wrong offset.
        dest.writeInt(isSetPayPassword);
        dest.writeString(usableMoney);
        dest.writeString(servName);
        dest.writeString(consumerMoney);
        dest.writeInt(orderMinusMoney);
        dest.writeString(orderNumber);
        dest.writeString(orderTotalMoney);
        dest.writeInt(paymentMoney);
        dest.writeLong(orderTime);
        dest.writeString(demandId);
        dest.writeString(orderFinalMoney);
        dest.writeInt(orderType);
        dest.writeString(orderId);
        dest.writeString(freezeStr);
        dest.writeInt(fundStatus);
        dest.writeLong(remainTime);
        dest.writeLong(bespeakTime);
        dest.writeString(tradeName);
        dest.writeInt(servType);
        dest.writeInt(shopType);
        dest.writeInt(isHasConsumerAccount);
        dest.writeString(consumerUsableMoney);
        dest.writeInt(isQuickServer);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty array.
     */
    public static final Creator<PayOrderInitInfo> CREATOR = new Creator<PayOrderInitInfo>() {
        @Override
        public PayOrderInitInfo createFromParcel(Parcel in) {
            return new PayOrderInitInfo(in);
        }

        @Override
        public PayOrderInitInfo[] newArray(int size) {
            return new PayOrderInitInfo[size];
        }
    };

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
