/*
 * Bottom tab clicks. clickHomeTabType sends the chosen string as tab_tabType, e.g. ORDER reports
 * "order".
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 潜客首页tab bar的点击埋点
 */

public enum HomeTabType {
    HOME("home"),
    LOOK("look"),
    RESERVE("reserve"),
    ORDER("order"),
    MINE("mine");
    private String type;

    HomeTabType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
