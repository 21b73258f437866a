/*
 * Models a single message with its id, text fields, times, group, title icon and an attached
 * payload, parsed from server JSON by fill, or by fillList for an array. The attached payload
 * arrives as a string holding JSON. fill strips backslashes from it and parses it into a nested
 * MsgAttached with color, code, oid and did. A payload that fails to parse is printed and skipped,
 * so the message is still returned with msgAttached left null. Creation and send times are kept as
 * strings exactly as received.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class MessageListBean {

    private int id;
    /**
     * Null when the JSON has no msgAttached key or when its string could not be parsed.
     */
    private MsgAttached msgAttached;
    private String msgContent;
    private String msgCreateTime;
    private String msgDesc;
    private String msgGroup;
    private String msgSendTime;
    private String msgTitle;
    private String msgTitleIcon;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMsgAttached(MsgAttached msgAttached) {
        this.msgAttached = msgAttached;
    }

    public MsgAttached getMsgAttached() {
        return msgAttached;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public void setMsgGroup(String msgGroup) {
        this.msgGroup = msgGroup;
    }

    public String getMsgGroup() {
        return msgGroup;
    }

    public void setMsgSendTime(String msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public String getMsgSendTime() {
        return msgSendTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitleIcon(String msgTitleIcon) {
        this.msgTitleIcon = msgTitleIcon;
    }

    public String getMsgTitleIcon() {
        return msgTitleIcon;
    }

    public static MessageListBean fill(BaseJSONObject jsonObject){
        MessageListBean bean = new MessageListBean();
        if(jsonObject.has("id")){
            bean.setId(jsonObject.getInt("id"));
        }
        if(jsonObject.has("msgAttached")){
            // Removing every backslash turns an escaped string such as {\"oid\":12,\"did\":3} into
            // {"oid":12,"did":3}, which then parses to oid 12 and did 3.
            try {
                // msgAttached arrives as an escaped JSON string
                bean.setMsgAttached(MsgAttached.fill(new BaseJSONObject(jsonObject.optString("msgAttached").replace("\\", ""))));
            } catch (JSONException e) {
                // A parse failure only prints the stack trace; the method goes on to the remaining
                // keys, so the other fields are still filled.
                e.printStackTrace();
            }
        }
        if(jsonObject.has("msgContent")){
            bean.setMsgContent(jsonObject.getString("msgContent"));
        }
        if(jsonObject.has("msgCreateTime")){
            bean.setMsgCreateTime(jsonObject.getString("msgCreateTime"));
        }
        if(jsonObject.has("msgDesc")){
            bean.setMsgDesc(jsonObject.getString("msgDesc"));
        }
        if(jsonObject.has("msgGroup")){
            bean.setMsgGroup(jsonObject.getString("msgGroup"));
        }
        if(jsonObject.has("msgSendTime")){
            bean.setMsgSendTime(jsonObject.getString("msgSendTime"));
        }
        if(jsonObject.has("msgTitle")){
            bean.setMsgTitle(jsonObject.getString("msgTitle"));
        }
        if(jsonObject.has("msgTitleIcon")){
            bean.setMsgTitleIcon(jsonObject.getString("msgTitleIcon"));
        }
        return bean;
    }

    public static List<MessageListBean> fillList(BaseJSONArray jsonArray){
        // A null or empty array gives null rather than an empty list.
        if(jsonArray == null || jsonArray.length() == 0) return null;
        List<MessageListBean> list = new ArrayList<>();
        for(int i = 0;i <jsonArray.length();i ++){
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }
    /**
     * Parsed from the message's attached JSON; any key it lacks stays 0, or null for code.
     */
    public static class MsgAttached{

        private int color;
        private String code;
        private int oid;
        private int did;

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getOid() {
            return oid;
        }


        /**
         * Reads color, oid and did as integers and code as text, each only when its key is
         * present.
         */
        public static MsgAttached fill(BaseJSONObject jsonObject){
            MsgAttached msgAttached = new MsgAttached();
            if(jsonObject.has("color")){
                msgAttached.setColor(jsonObject.getInt("color"));
            }
            if(jsonObject.has("code")){
                msgAttached.setCode(jsonObject.getString("code"));
            }
            if(jsonObject.has("oid")){
                msgAttached.setOid(jsonObject.getInt("oid"));
            }
            if(jsonObject.has("did")){
                msgAttached.setDid(jsonObject.getInt("did"));
            }
            return msgAttached;
        }

    }
}
