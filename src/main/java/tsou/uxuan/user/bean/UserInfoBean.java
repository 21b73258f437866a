/*
 * Holds one user's profile fields as plain strings, and fill builds an instance from a JSON
 * object. Each field stays null unless fill or a setter assigns it, and there are no defaults or
 * validation.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 个人资料（app/user/2.0/getUserInfo 的 userInfo）.
 */
public class UserInfoBean {

    // 头像
    private String head_img;
    // 昵称
    private String name;
    // 性别
    private String sex;
    // 绑定手机
    private String phone;
    // 个性签名
    private String autograph;
    // 登录账号
    private String username;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 没有 userInfo 时返回 null.
     */
    public static UserInfoBean fill(BaseJSONObject jsonObject) {
        // A null object is the only input that yields null. An object with none of the six keys
        // still produces a bean, with every field null.
        if (jsonObject == null) {
            return null;
        }
        UserInfoBean bean = new UserInfoBean();
        // Each key is copied only when present. An absent key therefore leaves the field null
        // rather than taking whatever optString would return for a missing key.
        if (jsonObject.has("head_img")) {
            bean.setHead_img(jsonObject.optString("head_img"));
        }
        if (jsonObject.has("name")) {
            bean.setName(jsonObject.optString("name"));
        }
        if (jsonObject.has("sex")) {
            bean.setSex(jsonObject.optString("sex"));
        }
        if (jsonObject.has("phone")) {
            bean.setPhone(jsonObject.optString("phone"));
        }
        if (jsonObject.has("autograph")) {
            bean.setAutograph(jsonObject.optString("autograph"));
        }
        if (jsonObject.has("username")) {
            bean.setUsername(jsonObject.optString("username"));
        }
        // A returned bean never carries values from a previous user, since a fresh instance is
        // filled on every call.
        return bean;
    }
}
