package tsou.uxuan.user.util.growingutils.parametertype;

/**
 * 首页的点击埋点
 */

public enum HomeClickType {
    /**
     * Each string is the value of home_clickType. Values are all lowercase.
     */
    LOCATE("locate"),       // 点击地址
    SEARCH("search"),       // 点击搜索框
    MESSAGE("message"),     // 点击消息
    BANNER("banner"),       // 点击banner
    CHANNEL("channel"),     // 点击channel
    EVENT("event"),         // 点击大的活动
    KADETAIL("kadetail"),   // 点击品牌详情
    MOREKA("moreka"),       // 点击更多品牌 (品牌列表)


    /**
     * The values from TOPIC onward belong to the same-city order section of the home page.
     */
    TOPIC("topic"),               // 同城下单 点击 专区
    SERVICE("service"),           //同城下单 点击  优质服务
    MERCHANTS("merchants"),       // 同城下单 点击 热点商家
    ALLSERVICES("allservices"),  // 同城下单 点击 查看更多服务
    ALLMERCHANTS("allmerchants"); // 同城下单 点击 查看更多商家


    private String type ;

    HomeClickType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
