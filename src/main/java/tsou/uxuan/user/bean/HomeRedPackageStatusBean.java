/*
 * Carries the home red-package flag and its page link, read from a BaseJSONObject by fill. Absent
 * keys leave isOpen at 0 and linkUrl null.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class HomeRedPackageStatusBean {
    /**
     * isOpen            int    是否显示：10显示
     * linkUrl            string    红包页面的链接地址
     */

    private int isOpen;
    private String linkUrl;

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * 是否有红包
     */
    public boolean getIsOpen(){
        // Only the raw value 10 counts as open, so 0 from a missing key, or any other code, gives
        // false.
        return isOpen == 10;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public static HomeRedPackageStatusBean fill(BaseJSONObject json) {
        HomeRedPackageStatusBean rpStatus = new HomeRedPackageStatusBean();
        if (json.has("isOpen")) {
            rpStatus.setIsOpen(json.optInt("isOpen"));
        }
        if (json.has("linkUrl")) {
            rpStatus.setLinkUrl(json.optString("linkUrl"));
        }
        return rpStatus;
    }
}
