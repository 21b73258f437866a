/*
 * Holds one splash-screen advertisement. fill copies the server's fields from a JSON object, and
 * fillList applies it to each element of an array. funcType, the local cache path and the load
 * flag are left at null or false by fill and change only through their setters. Implementing
 * Serializable lets a whole bean be stored or passed as one object.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class SplashAdBean implements Serializable {
    /**
     * Taken from the JSON key id by fill; it stays 0 when that key is absent.
     */
    private int id;
    // 图片标题
    private String imgTitle;
    // 图片路径
    private String imgPathUrl;
    // 链接地址
    private String imgPageUrl;
    // 页面状态
    private int pageStatus;
    // 应用类型
    private int appType;
    // 显示时间
    private int showTime;

    // 功能类型
    private String funcType;
    // 图片本地缓存路径
    private String localImgPath;
    // 本地缓存加载成功标识符
    private boolean imgLoadSuccess;

    /**
     * Null for every bean produced by fill, because no JSON key maps to it; it holds a value only
     * after setLocalImgPath is called.
     */
    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getImgTitle() {
        return this.imgTitle;
    }

    public void setImgPathUrl(String imgPathUrl) {
        this.imgPathUrl = imgPathUrl;
    }

    public String getImgPathUrl() {
        return this.imgPathUrl;
    }

    public void setImgPageUrl(String imgPageUrl) {
        this.imgPageUrl = imgPageUrl;
    }

    public String getImgPageUrl() {
        return this.imgPageUrl;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public int getPageStatus() {
        return this.pageStatus;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getAppType() {
        return this.appType;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getShowTime() {
        return this.showTime;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public String getFuncType() {
        return this.funcType;
    }



    /**
     * False for every bean from fill or fillList, since fill never touches it; only
     * setImgLoadSuccess changes it.
     */
    public boolean isImgLoadSuccess() {
        return imgLoadSuccess;
    }

    public void setImgLoadSuccess(boolean imgLoadSuccess) {
        this.imgLoadSuccess = imgLoadSuccess;
    }

    /**
     * Absent keys leave their fields at 0 or null, so a missing showTime reads back as 0 and a
     * missing imgPathUrl as null. Numeric keys go through getInt and text keys through getString.
     */
    public static SplashAdBean fill(BaseJSONObject jsonObj) {
        SplashAdBean splashAdBean = new SplashAdBean();
        if (jsonObj.has("id")) {
            splashAdBean.setId(jsonObj.getInt("id"));
        }
        if (jsonObj.has("imgTitle")) {
            splashAdBean.setImgTitle(jsonObj.getString("imgTitle"));
        }
        if (jsonObj.has("imgPathUrl")) {
            splashAdBean.setImgPathUrl(jsonObj.getString("imgPathUrl"));
        }
        if (jsonObj.has("imgPageUrl")) {
            splashAdBean.setImgPageUrl(jsonObj.getString("imgPageUrl"));
        }
        if (jsonObj.has("pageStatus")) {
            splashAdBean.setPageStatus(jsonObj.getInt("pageStatus"));
        }
        if (jsonObj.has("appType")) {
            splashAdBean.setAppType(jsonObj.getInt("appType"));
        }
        if (jsonObj.has("showTime")) {
            splashAdBean.setShowTime(jsonObj.getInt("showTime"));
        }
        return splashAdBean;
    }

    /**
     * bean list转换
     */
    public static List<SplashAdBean> fillList(BaseJSONArray jsonArray) {
        // Null or zero-length input gives null instead of an empty list, so code iterating the
        // result must check it first.
        if (null != jsonArray && jsonArray.length() != 0) {
            List<SplashAdBean> splashAdBeans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                BaseJSONObject jsonObj = jsonArray.getJSONObject(i);
                splashAdBeans.add(SplashAdBean.fill(jsonObj));
            }
            return splashAdBeans;
        }
        return null;
    }

}
