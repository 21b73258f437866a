/*
 * Click values for the settings page, each a lowercase string returned by getType.
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 人员中心   设置   页面的点击
 */

public enum SettingClickType {
    SHARE("share"),
    ABOUT("about"),
    VERSION("version"),
    CACHE("cache");
    private String type;

    SettingClickType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
