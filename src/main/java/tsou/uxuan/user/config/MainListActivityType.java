/*
 * Lists the kinds of list screen, each carrying a fixed Chinese title read through getTitleName,
 * and converts a stored constant name back into its constant.
 */
package tsou.uxuan.user.config;

import android.text.TextUtils;

public enum  MainListActivityType {
    TYPE_TRADE_SERVERPRJ("预约"),
    TYPE_SERVERDETAIL_ALL_COMMENT("全部评论"),
    TYPE_SYSTEM_HUANJING("环境设置"),
    TYPE_SHOP_ALL_SERVER_LIST("全部服务"),
    TYPE_CONSUMPTION_FUND("消费金明细"),
    TYPE_ACCOUNT_WITHDRAWAL("提现记录"),
    TYPE_SHOPDETAIL_ALL_COMMENT("全部评论"),
    TYPE_DOWNORDER_SELECT_COUPON("优惠信息"),
    TYPE_QUALIFICATION_INFO("资质许可"),
    TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS("位置选择"),
    TYPE_RECOMMENTSHOP_MORE("附近商家"),
    TYPE_INTEGRAL_RECORD_INFO("金币记录");

    /**
     * Compares typeName with each constant's name(), not its title, so the two "全部评论" entries
     * still resolve apart. For example, "TYPE_CONSUMPTION_FUND" gives that constant, while null,
     * "", or an unknown or differently cased name gives TYPE_TRADE_SERVERPRJ.
     */
    public static MainListActivityType conversionType(String typeName) {
        MainListActivityType type = MainListActivityType.TYPE_TRADE_SERVERPRJ;
        for (MainListActivityType item : MainListActivityType.values()) {
            if (TextUtils.equals(typeName, item.name())) {
                type = item;
            }
        }

        return type;
    }

    private String titleName;

    MainListActivityType(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

}
