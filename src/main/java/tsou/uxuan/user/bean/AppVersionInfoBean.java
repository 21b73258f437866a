/*
 * Carries one app version record parsed from a JSON object. The static fill method is the only
 * code here that reads JSON: it builds an empty bean and copies each key it finds through the
 * matching setter, so the getters return whatever that call stored. Nothing is validated or
 * converted beyond the numeric readers used for id, versionNum, appSize and isforceUpgrade.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class AppVersionInfoBean {


    /**
     * id : 5
     * appName : yimaim
     * appMdf : android
     * type : patch
     * versionName : 1.3.0
     * upgradeDetail : 更新说明示例-1：xxxxx;
     * 更新说明示例-2：yyyy;
     * 更新说明示例-3：zzzz
     * patchNumber : yimaim-0.1.0.apk,yimaim-0.1.2.apk
     */

    private int id;
    private String appName;
    private String appMdf;
    private String type;
    private String downurl;
    private int versionNum;
    private String versionName;
    private String upgradeDetail;
    private double appSize;
    /**
     * isforceUpgrade is kept as a raw int; this class never turns it into a boolean, so callers
     * compare the number themselves.
     */
    private int isforceUpgrade;
    /**
     * patchNumber holds the whole comma-separated value as one string; nothing here splits it into
     * separate file names.
     */
    private String patchNumber;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppMdf(String appMdf) {
        this.appMdf = appMdf;
    }

    public String getAppMdf() {
        return appMdf;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setUpgradeDetail(String upgradeDetail) {
        this.upgradeDetail = upgradeDetail;
    }

    public String getUpgradeDetail() {
        return upgradeDetail;
    }

    public void setAppSize(double appSize) {
        this.appSize = appSize;
    }

    public double getAppSize() {
        return appSize;
    }

    public void setIsforceUpgrade(int isforceUpgrade) {
        this.isforceUpgrade = isforceUpgrade;
    }

    public int getIsforceUpgrade() {
        return isforceUpgrade;
    }

    public void setPatchNumber(String patchNumber) {
        this.patchNumber = patchNumber;
    }

    public String getPatchNumber() {
        return patchNumber;
    }

    /**
     * Each key is tested with has before it is read, so a missing key leaves its field at the Java
     * default: 0 for id, versionNum and isforceUpgrade, 0.0 for appSize, and null for the strings.
     * A null object throws NullPointerException at the first has call.
     */
    public static AppVersionInfoBean fill(BaseJSONObject object) {
        AppVersionInfoBean bean = new AppVersionInfoBean();
        if (object.has("id"))
            bean.setId(object.optInt("id"));
        if (object.has("appName"))
            bean.setAppName(object.optString("appName"));
        if (object.has("appMdf"))
            bean.setAppMdf(object.optString("appMdf"));
        if (object.has("type"))
            bean.setType(object.optString("type"));
        if (object.has("downurl"))
            bean.setDownurl(object.optString("downurl"));
        if (object.has("versionNum"))
            bean.setVersionNum(object.optInt("versionNum"));
        if (object.has("versionName"))
            bean.setVersionName(object.optString("versionName"));
        if (object.has("upgradeDetail"))
            bean.setUpgradeDetail(object.optString("upgradeDetail"));
        if (object.has("appSize"))
            bean.setAppSize(object.optDouble("appSize"));
        if (object.has("isforceUpgrade"))
            bean.setIsforceUpgrade(object.optInt("isforceUpgrade"));
        if (object.has("patchNumber"))
            bean.setPatchNumber(object.optString("patchNumber"));
        // Every call returns a new bean; an empty JSON object yields a bean holding only defaults.
        return bean;
    }
}
