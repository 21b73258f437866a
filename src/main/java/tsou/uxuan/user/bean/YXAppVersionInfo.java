/*
 * Describes an app version entry built from a JSON object by the static fill, which copies each of
 * its ten keys only when has finds it. Absent int keys stay 0 and absent string keys stay null, so
 * a caller comparing versionNum or checking isforceUpgrade reads 0 for a missing value. Every
 * field also has a public setter, so values set by fill can be overwritten later.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class YXAppVersionInfo {

    private int id;
    private String appName;
    private String appMdf;
    private String type;
    private String downurl;
    /**
     * The integer version, kept separate from the display string in versionName; fill reads it
     * with getInt.
     */
    private int versionNum;
    private String versionName;
    /**
     * Held as a string, unlike versionNum, and filled only from its own key.
     */
    private String patchNumber;
    private int appSize;
    /**
     * Stored as an int flag, not a boolean; no helper here turns it into true or false, so callers
     * interpret its values.
     */
    private int isforceUpgrade;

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

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public int getAppSize() {
        return appSize;
    }

    public void setIsforceUpgrade(int isforceUpgrade) {
        this.isforceUpgrade = isforceUpgrade;
    }

    public int getIsforceUpgrade() {
        return isforceUpgrade;
    }

    public String getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(String patchNumber) {
        this.patchNumber = patchNumber;
    }

    /**
     * Example: {"versionNum":12,"versionName":"1.2"} yields versionNum 12, versionName "1.2",
     * appSize 0, isforceUpgrade 0 and a null downurl. A null object throws at the first has call.
     */
    public static YXAppVersionInfo fill(BaseJSONObject object) {
        YXAppVersionInfo bean = new YXAppVersionInfo();
        if (object.has("id")) {
            bean.setId(object.getInt("id"));
        }
        if (object.has("appName")) {
            bean.setAppName(object.getString("appName"));
        }
        if (object.has("appMdf")) {
            bean.setAppMdf(object.getString("appMdf"));
        }
        if (object.has("type")) {
            bean.setType(object.getString("type"));
        }
        if (object.has("downurl")) {
            bean.setDownurl(object.getString("downurl"));
        }
        if (object.has("versionNum")) {
            bean.setVersionNum(object.getInt("versionNum"));
        }
        if (object.has("versionName")) {
            bean.setVersionName(object.getString("versionName"));
        }
        if (object.has("patchNumber")) {
            bean.setPatchNumber(object.getString("patchNumber"));
        }
        if (object.has("appSize")) {
            bean.setAppSize(object.getInt("appSize"));
        }
        if (object.has("isforceUpgrade")) {
            bean.setIsforceUpgrade(object.getInt("isforceUpgrade"));
        }
        return bean;
    }
}
