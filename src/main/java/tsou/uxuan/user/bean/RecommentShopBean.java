/*
 * Holds a recommended shop's id, name, head image and service type codes, filled from JSON by fill
 * and fillList. Service types arrive as one comma-separated string under the servType key.
 * getServerTypeList turns that string into an integer list on demand, splitting it through
 * getServTypesByString.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 商家实体
 */

public class RecommentShopBean implements Serializable {


    private String shopId;

    /**
     * Falls back to "0" when the id is null, empty or the literal text "null", so callers always
     * get a non-empty string.
     */
    public String getShopId() {
        if ("null".equals(shopId) || TextUtils.isEmpty(shopId)) {
            return "0";
        }
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
    }

    private String shopName;

    private String shopTypes;

    private String image;

    /**
     * The head image is kept in the image field, which fill sets from the JSON key image.
     */
    public String getShopHead() {
        return image;
    }

    public void setShopHead(String image) {
        this.image = image;
    }

    private List<Integer> mServerTypeList = new ArrayList<>();

    /**
     * Rebuilds the same list object on every call, clearing it first, so a list returned earlier
     * changes too. Entries that Integer.valueOf cannot parse are dropped silently; "3,a, 5" gives
     * [3], because "a" is not a number and " 5" has a leading space.
     */
    public List<Integer> getServerTypeList() {
        if (mServerTypeList == null) {
            mServerTypeList = new ArrayList<>();
        }
        mServerTypeList.clear();
        if (getServTypesByString() != null) {
            for (String id : getServTypesByString()) {
                try {
                    mServerTypeList.add(Integer.valueOf(id));
                } catch (Exception e) {
                }
            }
        }
        return mServerTypeList;
    }

    /**
     * Returns null rather than an empty array when shopTypes is null or empty; "2,7" splits into
     * {"2", "7"}.
     */
    public String[] getServTypesByString() {
        if (!TextUtils.isEmpty(getShopTypes())) {
            return getShopTypes().split(",");
        }
        return null;
    }

    public static RecommentShopBean fill(BaseJSONObject object) {

        RecommentShopBean bean = new RecommentShopBean();

        if (object.has("image")) {
            bean.setShopHead(object.getString("image"));
        }
        if (object.has("shopId")) {
            bean.setShopId(object.optString("shopId"));
        }
        if (object.has("servType")) {
            bean.setShopTypes(object.optString("servType"));
        }
        if (object.has("shopName")) {
            bean.setShopName(object.optString("shopName"));
        }
        return bean;
    }

    /**
     * Returns null for a null or empty array; otherwise one bean per element, in array order.
     */
    public static List<RecommentShopBean> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        List<RecommentShopBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }


}
