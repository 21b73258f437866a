/*
 * Holds one third-party account link record for a user, parsed from JSON by fill and fillList.
 * isBind is not read from JSON. It stays false after fill and becomes true only through setBind or
 * RefreshBean. RefreshBean also copies another bean's data fields into this one.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class OtherAcountBindBean extends BaseBean<List<OtherAcountBindBean>> {

    /**
     * Defaults to false and is not touched by fill.
     */
    private boolean isBind;
    private int id;
    private int user_id;
    private int user_three_id;
    private int three_type;
    /**
     * Filled from the JSON key "name", not from a key of this field's own name.
     */
    private String threeNickName;

    public int getUser_three_id() {
        return user_three_id;
    }

    public void setUser_three_id(int user_three_id) {
        this.user_three_id = user_three_id;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThree_type() {
        return three_type;
    }

    public void setThree_type(int three_type) {
        this.three_type = three_type;
    }

    public String getThreeNickName() {
        return threeNickName;
    }

    public void setThreeNickName(String threeNickName) {
        this.threeNickName = threeNickName;
    }

    /**
     * Sets isBind to true and overwrites the five data fields with those of the argument, which
     * must not be null. The argument's own isBind is never read.
     */
    public void RefreshBean(OtherAcountBindBean mOtherAcountBindBean) {
        setBind(true);
        setThree_type(mOtherAcountBindBean.getThree_type());
        setId(mOtherAcountBindBean.getId());
        setUser_id(mOtherAcountBindBean.getUser_id());
        setUser_three_id(mOtherAcountBindBean.getUser_three_id());
        setThreeNickName(mOtherAcountBindBean.getThreeNickName());
    }

    public static OtherAcountBindBean fill(BaseJSONObject json) {
        OtherAcountBindBean data = new OtherAcountBindBean();

        if (json.has("id")) {
            data.setId(json.getInt("id"));
        }

        if (json.has("user_id")) {
            data.setUser_id(json.getInt("user_id"));
        }

        if (json.has("user_three_id")) {
            data.setUser_three_id(json.getInt("user_three_id"));
        }

        if (json.has("three_type")) {
            data.setThree_type(json.getInt("three_type"));
        }

        if (json.has("name")) {
            data.setThreeNickName(json.optString("name"));
        }
        return data;
    }

    /**
     * Gives null for a null or empty array. Otherwise it returns one bean per element, keeping the
     * order.
     */
    public static List<OtherAcountBindBean> fillList(BaseJSONArray json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        List<OtherAcountBindBean> result = new ArrayList<OtherAcountBindBean>();
        for (int i = 0; i < json.length(); i++) {
            result.add(fill(json.getJSONObject(i)));
        }
        return result;
    }
}
