/*
 * Holds one city in the service city filter: its code, name, firstSpell value, open flag and area
 * code. Its name serves as the string content for display. fill reads the JSON keys cityCode,
 * cityName, firstSpell and isOpen. areaCode is not read there and changes only through
 * setAreaCode.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 服务城市的筛选
 */

public class SelectCityArrayListBean implements IStringContent {

    /**
     * 城市Code
     */
    private String cityCode;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 是否开通，10-代表开通
     */
    private int isOpen;

    /**
     * 编码
     */
    private String areaCode;

    private String firstSpell;


    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Turns the stored int into a boolean where only 10 counts as open, so 1 and 0 both give
     * false. A missing isOpen key leaves 0, which reads as not open.
     */
    public boolean getIsOpen() {
        return isOpen == 10 ? true : false;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public static SelectCityArrayListBean fill(BaseJSONObject object) {

        SelectCityArrayListBean bean = new SelectCityArrayListBean();
        if (object.has("cityCode")) {
            bean.setCityCode(object.getString("cityCode"));
        }
        if (object.has("cityName")) {
            bean.setCityName(object.getString("cityName"));
        }
        if (object.has("firstSpell")) {
            bean.setFirstSpell(object.getString("firstSpell"));
        }
        if (object.has("isOpen")) {
            bean.setIsOpen(object.getInt("isOpen"));
        }
        return bean;
    }

    /**
     * Returns null for a null or empty array; otherwise one bean per element, in array order.
     */
    public static List<SelectCityArrayListBean> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        List<SelectCityArrayListBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Returns cityName, which is null when the JSON had no cityName key.
     */
    @Override
    public String getContent() {
        return cityName;
    }
}
