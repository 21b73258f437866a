/*
 * Collects the string keys that code uses to store and look up values in key-value extras. Fields
 * of an interface are implicitly public static final, so every reference shares one compile-time
 * constant. A value is only found if the reader uses exactly the string the writer used, so
 * callers should name the constant rather than retype its text, and changing a value changes every
 * user of the constant together. Each constant here has a different value, so any mix of them can
 * sit in one bundle without one entry overwriting another, and a new key should keep that
 * property.
 */
package tsou.uxuan.user.config;

public interface IntentExtra {

    String MINIPROGRAMOLDWEBPAGEURL = "MiniProgramOldWebPageUrl";
    String MINIPROGRAMORIGINALID = "MiniProgramOriginalId";
    String MINIPROGRAMPATH = "MiniProgramPath";
    String MINIPROGRAMTITLE = "MiniProgramTitle";
    String MINIPROGRAMIMAGEURL = "MiniProgramImageUrl";
    String MINIPROGRAMDES = "MiniProgramDes";

    String PAGE_URL = "ExtraPageURL";
    String WEB_URL = "ExtraWebUrl";

    String API_DATA_TAGID = "TAGID";
    String API_DATA_SPLASH_AD = "SPLASH_AD";
    /**
     * Keys are compared as exact strings, so the lowercase "hasscreen" and the uppercase "TAGID"
     * and "SPLASH_AD" beside it must be written in exactly that case.
     */
    String API_DATA_HASSCREEN = "hasscreen";
    String API_DATA_SERVER_TYPE = "servertype";             // 获取服务项目的服务类型

    String API_DATA_SORT_TYPE = "sortType";

    String PAYORDERINITINFO = "PayOrderInitInfo";           // 下单的基本信息
    String BRANDID = "brandId";                             // 品牌ID
    String SERVERID = "serverId";                           // 服务ID
    String COUPONTYPE = "couponType";                       // 优惠类型
    String AREACODE = "areacode";                           // 区域码
    String VILLAGENAME = "villageName";                     // 区域名称
    String CITYCODE = "citycode";                           // 城市码
    String CITYNAME = "cityname";                           // 城市名
    String SHOPID = "shopId";                               // 商家id
    String ARTIFICER_ID = "artificerId";                    // 技师id

    String SERVERPROJECT_ID = "serverProjectId";               // 服务项目 id
    /**
     * The stored text is "servprojname" and is not built from the constant name, so always refer
     * to the constant.
     */
    String SERVERPROJECT_NAME = "servprojname";                 // 服务名称

    String REDPACKAGEID = "ExtraRedPackageId";              // 红包id
    String SHOPCOUPONID = "ExtraShopCouponId";
    String BUNDLE = "Bundle";

    /**
     * 文章看详情的主键id标记
     */
    String ID = "ExtraID";
    String INDEX = "INDEX";
    String TITLE = "ExtraTitle";
    /**
     * 文章标题
     */
    String ARTICLE_TITLE = "ExtraShareTitle";

    /**
     * 游卡券的类型id标记
     */
    String TYPE_ID = "ExtraTypeID";

    String MESSAGE_LIST_MSGGROUP = "msgGroup";

    /**
     * A string key, unrelated to the int StaticConstant.IMAGE_SIZE (6) that shares its name.
     */
    String IMAGE_SIZE = "IMAGE_SIZE";

    String INT_VALUE = "int_value";

    /**
     * 位置为int
     */
    String POSITION = "ExtraPosition";
    String TYPE = "type";

    /**
     * 页面标题栏是否可用
     */
    String TITLE_BAR_ABLE = "ExtraTitleBarAble";
    /**
     * 页面标题栏是否带搜索
     */
    String TITLE_BAR_HAS_SEARCH_EX = "ExtraTitleBarAble_has_srarchex";

    /**
     * 页面是否有返回键
     */
    String HAS_BACK = "ExtraHasBack";
    /**
     * 页面右标题是否可用
     */
    String HAS_RIGHT = "ExtraHasRight";

    /**
     * 传输提交的数据实例
     */
    String TRANSFERCACHE_SERVER_PRICE_DATA = "SERVER_PRICE_DATA";
    String TRANSFERCACHE_SELECT_GOLD_DATA = "SELECT_GOLD_DATA";
    String TRANSFERCACHE_SINGLE_EDITTEXT_DATA = "SINGLE_EDITTEXT_DATA";
    /**
     * Its value "SELECT_COUPON_DATA" does not echo the constant name, so writer and reader both
     * have to go through this constant to match.
     */
    String TRANSFERCACHE_SELECT_REDPACKAGE_DATA = "SELECT_COUPON_DATA";
    String TRANSFERCACHE_SELECT_SHOPCOUPON_DATA = "SELECT_SHOPCOUPON_DATA";
    String TRANSFERCACHE_SERVER_DETAIL_DATA = "SERVER_DETAIL_DATA";

    String UNIT_ID = "UNIT_ID";

    /**
     * 内容实体标记
     */
    String CONTENT_BEAN = "ExtraContentBean";
    String CONTENT_LENGTH = "ContentLength";

    String UID = "Uid";

    String DEMANDNOTICEID = "ExtraDemandNoticeId";

    String PAY_FEE = "ExtraPayFee";
    
    /**
     * 当前经度
     */
    String LNG = "lng";

    /**
     * 当前纬度
     */
    String LAT = "lat";

    /**
     * 内容提示
     */
    String CONTENT_HINT = "ContentHint";

    String INTENT_LSIT = "intent_list";

    String BOOLEAN = "BOOLEAN";

    /**
     * A second generic flag key, distinct from BOOLEAN, so one bundle can carry two independent
     * booleans.
     */
    String BOOLEAN1 = "BOOLEAN1";

    String EXTRA = "Extra";

    String CONTENT = "CONTENT";

    String TRADE_ID = "tradeId";
    String TRADE_NAME = "tradeName";

    String ARTICLE_CONTENT = "ARTICLE_CONTENT";

    String ARTICLE_HOME_IMAGE = "ARTICLE_HOME_IMAGE";

    String IS_EDIT_ADDRESS = "IS_EDIT_ADDRESS";
    String DATA = "DATA";
    String IS_MY_MARKER = "IS_MY_MARKER";
    String IS_MY_ADDRESS_MANAGER = "IS_MY_ADDRESS_MANAGER";
    String ORDERNUMBER = "orderNumber";
}
