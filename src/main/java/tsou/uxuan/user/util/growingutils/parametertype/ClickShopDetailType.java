/*
 * Lists the actions on the shop detail page. clickShopDetailPageType sends the chosen constant's
 * string as the shop_clickType value, e.g. ALLSERVICES reports "allServices".
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 *
 *   点击商家详情的埋点
 */

public enum ClickShopDetailType {
    BACK("back"),                   // 返回
    COLLECT("collect"),             // 收藏店铺
    UNCOLLECT("uncollect"),                  // 取消收藏
    SHARE("share"),                 // 分享
    BANNER("banner"),               // 点击banner
    LOGO("logo"),                   // 点击店铺logo
    KA("ka"),                       // 点击品牌
    SALE("sale"),                   // 参加活动
    COMMENT("comment"),             // 点击评论
    SERVICE("service"),             // 点击服务
    ALLSERVICES("allServices"),     // 点击查看店铺服务
    SHOP("shop"),                   // 点击推荐商家
    ADDRESS("address"),             // 点击地址
    PHONE("phone"),                 // 点击电话
    CHAT("chat"),                   // 点击微信二维码
    DETAILPIC("detailPic"),         // 点击详情图
    VR("vr"),                       // 点击vr
    QUALIFICATION("qualification"), // 点击店铺资质
    ALLSHOPS("allShops");           // 点击查看更多商家
    /**
     * Reported value. Some strings keep camel case (allServices, detailPic, allShops), so they
     * differ from the constant name in more than letter case.
     */
    private String type ;
    ClickShopDetailType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }
}
