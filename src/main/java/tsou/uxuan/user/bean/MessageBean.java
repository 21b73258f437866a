/*
 * Models one message group with its flag, icon, name, id, unread count and an extra description,
 * parsed from server JSON. fillList maps an array element by element through fill. getContent
 * exposes the group name as the bean's IStringContent text.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class MessageBean implements IStringContent {
    private String groupFlag;
    private String groupIcon;
    private String groupName;
    private int id;
    private int unreadCount;
    //附加描述
    private String describe;


    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public String getGroupFlag() {
        return groupFlag;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Only keys present in the JSON are copied; a missing id or unreadCount stays 0 and missing
     * text fields stay null.
     */
    public static MessageBean fill(BaseJSONObject json){
        MessageBean bean = new MessageBean();
        if(json.has("groupFlag")){
            bean.setGroupFlag(json.getString("groupFlag"));
        }
        if(json.has("groupIcon")){
            bean.setGroupIcon(json.getString("groupIcon"));
        }
        if(json.has("groupName")){
            bean.setGroupName(json.getString("groupName"));
        }
        if(json.has("id")){
            bean.setId(json.getInt("id"));
        }
        if(json.has("unreadCount")){
            bean.setUnreadCount(json.getInt("unreadCount"));
        }
        if(json.has("describe")){
            bean.setDescribe(json.getString("describe"));
        }

        return bean;
    }

    public static List<MessageBean> fillList(BaseJSONArray array){
        // A null or empty array yields null rather than an empty list, so callers must check for
        // null.
        if(array == null || array.length() == 0) return null;
        List<MessageBean> list = new ArrayList<>();
        for(int i = 0;i < array.length();i ++){
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * The content text is the group name itself, so setGroupName also changes what getContent
     * returns.
     */
    @Override
    public String getContent() {
        return groupName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
