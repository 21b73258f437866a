/*
 * Entry points into the shop detail page. gotoShopDetailType reports the chosen string as
 * shop_interType, so a new entry point needs a constant here with its own string.
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 *   跳转进商家详情的入口
 */

public enum GoToShopDetailType {
        HOME("home"),                   // 首页
        ORDERDETAIL("orderDetail"),     // 点击订单详情
        KALIST("kaList"),               // 点击品牌列表
        KADETAIL("kaDetail"),           // 点击品牌详情
        TYPELIST("typeList"),           // 点击分类列表
        COLLECT("collect"),             // 点击收藏列表
        SERVICE("service"),             // 点击服务底部商家列表-推荐商家
        COUPON("coupon"),               // 点击优惠券列表
        ARTICLE("article"),             // 点击文章列表
        SHOP("shop"),                   // 点击商家详情推荐列表
        SEARCH("search"),               // 点击搜索页列表商家
        MAP("map"),                     // 点击地图上商家结果
        CHAT("chat"),                   // 点击消息中商家回话
        H5("h5");                       // 点击h5进入商家详情
    /**
     * Returned unchanged by getType, e.g. KALIST reports "kaList" and H5 reports "h5".
     */
    private String type;
    GoToShopDetailType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
