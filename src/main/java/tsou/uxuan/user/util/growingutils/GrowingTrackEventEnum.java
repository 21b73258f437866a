/*
 * Maps each tracked user action to the event id sent to GrowingIO and the name of the one
 * attribute key that carries its value. YxGrowingIoEvent reads both through the getters when it
 * builds a payload. An empty parameter name marks an event sent with no attributes.
 * CLICK_DXDOWN_ORDERSUBMIT also has an empty name because its payload is built from fixed keys
 * instead.
 */
package tsou.uxuan.user.util.growingutils;

/**
 * 行为分析埋点管理类
 */

public enum GrowingTrackEventEnum {
    // 首页
    CLICK_HOME_TRADE("click_home_channelTpye", "home_channelType"),  // 首页行业点击
    CLICK_HOME_CLICKTYPE("click_home_clickTpye", "home_clickType"),  // 首页页面点击统计
    TOUCH_HOME_PAGE_SERVICE("page_home_service", ""),  // 首页向下滑动常用服务
    TOUCH_HOME_PAGE_SHOP("page_home_shop", ""),        // 首页向下滑动常用商家

    CLICK_MINE_PAGE("click_mine_clickTpye", "mine_clickType"),         // 点击我的页面

    CLICK_SERVICEDETAIL("click_service_clickTpye", "service_clickType"),   // 点击服务详情
    GOTO_SERVICEDETAIL_ENTRANCE("page_service_interTpye", "service_interType"), // 跳转服务详情的入口

    CLICK_SHOPDETAIL("click_shop_clickTpye", "shop_clickType"),         // 点击商家详情
    GOTO_SHOPDETAIL_ENTRANCE("page_shop_interTpye", "shop_interType"),  // 跳转商家详情的入口

    CLICK_DXDOWN_ORDERDETAIL("click_order_clickTpye", "order_clickType"),    // 点击同城订单详情按钮集合
    CLICK_DXDOWN_ORDERSUBMIT("click_order_orderValue", ""),                  // 提交同城订单 (当天日订单额)

    CLICK_CONFIRM_PAYORDER("page_serviceDetail", ""),                   // 在线支付成功




    CLICK_HOME_TAB("click_tabType","tab_tabType");                               // 首页tab点击事件
    /**
     * Passed as the first argument of the GrowingIO track call.
     */
    private String eventId;
    /**
     * Key under which the click or entry type string is stored; empty when the event carries no
     * single value.
     */
    private String parameterName;

    GrowingTrackEventEnum(String id, String name) {
        this.eventId = id;
        this.parameterName = name;
    }

    public String getEventId() {
        return eventId;
    }

    public String getParameterName() {
        return parameterName;
    }
}
