/*
 * Holds an invited user's name, phone and avatar URL. fill copies each of the three keys only when
 * present, leaving the others null, and fillList turns an array into a list.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 我邀请的用户：昵称、手机号和头像.
 */
public class UserInfo {

    private String name;
    private String phone;
    private String headUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public static UserInfo fill(BaseJSONObject jsonObject) {
        UserInfo userInfo = new UserInfo();
        if (jsonObject.has("name")) {
            userInfo.setName(jsonObject.optString("name"));
        }
        if (jsonObject.has("phone")) {
            userInfo.setPhone(jsonObject.optString("phone"));
        }
        if (jsonObject.has("headUrl")) {
            userInfo.setHeadUrl(jsonObject.optString("headUrl"));
        }
        return userInfo;
    }

    public static List<UserInfo> fillList(BaseJSONArray jsonArray) {
        // Null and empty arrays both give null rather than an empty list, so callers have to treat
        // null as an empty invite list.
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<UserInfo> list = new ArrayList<>();
        // Produces one bean per element, in array order; an element with none of the keys still
        // yields a bean whose three fields are null.
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(fill(jsonArray.getJSONObject(i)));
        }
        return list;
    }
}
