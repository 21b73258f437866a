/*
 * Pairs each message-center category with a string name and a numeric code. The codes don't follow
 * declaration order: SYSTEM is declared last but is 30, while COUPON is 40. So ordinal() cannot
 * stand in for getType().
 */
package tsou.uxuan.user.common;

public enum  MessageCenterTypeEnum {
    MESSAGE_CENTER_TYPE_IM("IM_MESSAGE",10),
    MESSAGE_CENTER_TYPE_ORDER("ORDER_MESSAGE",20),
    MESSAGE_CENTER_TYPE_COUPON("COUPON_MESSAGE",40),
    MESSAGE_CENTER_TYPE_SYSTEM("SYSTEM_MESSAGE",30);

    private String strType;
    private int type;
    MessageCenterTypeEnum(String strType,int type){
        this.strType = strType;
        this.type = type;
    }

    public String getStrType() {
        return strType;
    }
    public int getType() {
        return type;
    }
}
