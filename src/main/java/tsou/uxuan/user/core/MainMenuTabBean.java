/*
 * Holds one tab's display name, which getName and setName read and write through titleStr.
 */
package tsou.uxuan.user.core;

public class MainMenuTabBean {

    private String titleStr;

    public String getName() {
        return titleStr;
    }

    public void setName(String titleStr) {
        this.titleStr = titleStr;
    }

}
