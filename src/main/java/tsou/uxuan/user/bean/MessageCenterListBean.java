/*
 * Represents one row of a message center list: its category, unread count, an extra parameter,
 * logo, title, description, last message time, a shop flag and a shop id. Callers can create a row
 * for a known category through the public constructor. fill builds rows from server JSON, and
 * fillList does so for a whole array. The JSON type text is compared with the strings of four
 * MessageCenterTypeEnum values to pick the category.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.common.MessageCenterTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class MessageCenterListBean {
    private MessageCenterTypeEnum type;
    private int unReadMessageCount;
    private String extParams;  //优惠券id
    private String logoUrl;
    private String title;
    private String des;
    private long lastMessageTime;
    private boolean isHasShopInfo;
    private String shopId;

    public MessageCenterTypeEnum getType() {
        return type;
    }

    public void setType(MessageCenterTypeEnum type) {
        this.type = type;
    }
    /**
     * Builds a row directly for a given category; every other field starts at null, 0 or false
     * until set.
     */
    public MessageCenterListBean(MessageCenterTypeEnum type){
        this.type = type;
    }
    /**
     * Private so that only fill can create a row without a type; such a row's type stays null
     * unless the JSON's type text matches.
     */
    private MessageCenterListBean(){

    }
    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getExtParams() {
        return extParams;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public boolean isHasShopInfo() {
        return isHasShopInfo;
    }

    public void setHasShopInfo(boolean hasShopInfo) {
        isHasShopInfo = hasShopInfo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public static MessageCenterListBean fill(BaseJSONObject jsonObject){
        MessageCenterListBean bean = new MessageCenterListBean();

        if(jsonObject.has("content")){
            // 消息内容
            bean.setDes(jsonObject.optString("content"));
        }

        if(jsonObject.has("extParams")){
            // 优惠券Id
            bean.setExtParams(jsonObject.optString("extParams"));
        }
        if(jsonObject.has("icon")){
            bean.setLogoUrl(jsonObject.optString("icon"));
        }
        // optLong keeps the full long range of the server timestamp; with no time key,
        // lastMessageTime stays 0.
        if(jsonObject.has("time")){
            // 消息时间
            bean.setLastMessageTime(jsonObject.optLong("time"));
        }
        if(jsonObject.has("title")){
            // 标题
            bean.setTitle(jsonObject.optString("title"));
        }
        if(jsonObject.has("type")){
            // 消息类型
            String typeStr =jsonObject.optString("type");
            // Compares against each enum constant's string form; TextUtils.equals accepts null on
            // either side. If typeStr equals MESSAGE_CENTER_TYPE_ORDER.getStrType(), the row
            // becomes ORDER, while a string matching none of the four leaves type null.
            if(TextUtils.equals(typeStr,MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_COUPON.getStrType())){
                bean.setType(MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_COUPON);
            }else if(TextUtils.equals(typeStr,MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_ORDER.getStrType())){
                bean.setType(MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_ORDER);
            }else if(TextUtils.equals(typeStr,MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_SYSTEM.getStrType())){
                bean.setType(MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_SYSTEM);
            }else if(TextUtils.equals(typeStr,MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_IM.getStrType())){
                bean.setType(MessageCenterTypeEnum.MESSAGE_CENTER_TYPE_IM);
            }

        }
        // Set for every parsed row whatever the JSON holds; shopId is not read from JSON here and
        // stays null.
        bean.setHasShopInfo(true);
        return bean;
    }

    public static List<MessageCenterListBean> fillList(BaseJSONArray array){
        // Unlike MessageBean.fillList, a null or empty array gives an empty list, so callers can
        // iterate without a null check.
        if(array == null || array.length() == 0)return new ArrayList<>();
        List<MessageCenterListBean> list = new ArrayList<>();
        for(int i = 0;i < array.length();i ++){
            list.add(MessageCenterListBean.fill(array.getJSONObject(i)));
        }
        return list;
    }

}
