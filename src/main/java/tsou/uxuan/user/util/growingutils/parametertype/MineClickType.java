/*
 * Clicks on the personal page. clickTabMineType sends the chosen string as mine_clickType under
 * click_mine_clickTpye.
 */
package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 我页面的点击事件
 */

public enum MineClickType {
    SETTING("setting"),              // 点击设置
    INFO("info"),                    // 点击个人资料
    WALLET("wallet"),                // 点击钱包
    COUPON("coupon"),                // 点击优惠券
    COIN("coin"),                    // 点击积分
    COLLECTION("collection"),        // 点击我的收藏
    INVITEUSER("inviteuser"),        // 点击邀请好友
    INVITEBUSS("invitebuss"),        // 点击邀请商家
    MESSAGE("message"),              // 点击消息通知
    RESERVATION("reservation"),      // 点击我的预约
    ADDRESS("address"),              // 点击收货地址
    PARTNER_RECRUIT("partnerRecruit"),  //  招募新合伙人
    HELP("help"),                    // 点击帮助
    FEEDBACK("feedback");

    /**
     * Reported value. PARTNER_RECRUIT is the one constant whose string uses camel case
     * ("partnerRecruit") rather than the lowercased name.
     */
    private String type ;

    MineClickType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
