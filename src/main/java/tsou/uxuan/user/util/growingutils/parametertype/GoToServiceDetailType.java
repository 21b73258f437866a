/*
 * Entry points into the service detail page. gotoServiceDetailType sends the chosen string as
 * service_interType under page_service_interTpye.
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 *
 *   跳转至服务详情的入口事件
 */

public enum GoToServiceDetailType {
        HOME("home"),               // 首页__点击
        TYPELIST("typeList"),       // 分类列表__点击
        COLLECT("collect"),         // 收藏__点击
        SERVICE("service"),         // 点击 服务详情推荐的其他服务
        SHOP("shop"),               // 点击商家底部服务
        SEARCH("search"),           // 搜索页
        ORDERDETAIL("orderDetail"), // 订单详情
        H5("h5");

    /**
     * Reported value, e.g. ORDERDETAIL gives "orderDetail".
     */
    private  String type ;
     GoToServiceDetailType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
