/*
 * Lists the actions a user can take on the service detail page. clickServiceDetailPageType sends
 * the chosen constant's string as the service_clickType value, e.g. SHARE reports "share".
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
*   点击服务详情的埋点
*/

public enum  ClickServiceDetailType {
    BACK("back"),                           // 返回
    COLLECT("collect"),                     // 收藏
    UNCOLLECT("uncollect"),                 // 取消收藏
    SHARE("share"),                         // 分享
    BANNER("banner"),                       // 点击banner
    SALE("sale"),                           // 参加活动
    COMMENT("comment"),                     // 点击用户评论
    SHOP("shop"),                           // 点击商家
    ADDRESS("address"),                     // 查看商家位置
    PHONE("phone"),                         // 拨打商家电话
    CHAT("chat"),                           // 联系客服
    REPORT("report"),                       // 添加预约
    DETAIL_PIC("detail_pic"),               // 点击详情图查看
    SHOP_OTHER("shop_other"),               // 点击同店其他服务
    RECOMEND_SERVICE("recomend_service"),   // 点击推荐服务
    VIEW_MORE("view_more");                 // 点击更多服务

    /**
     * Reported value. Multi-word strings here use underscores (detail_pic, shop_other, view_more),
     * whereas the shop page enum uses camel case, so match this style when adding constants.
     */
    private String type;
    ClickServiceDetailType(String type) {
        this.type = type;
    }
    public String getType(){
        return this.type;
    }
}
