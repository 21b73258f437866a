package tsou.uxuan.user.util.growingutils;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.util.growingutils.parametertype.ClickServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.ClickShopDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.DxDownOrderClickType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GrowingIoOrderPayWay;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;
import tsou.uxuan.user.util.growingutils.parametertype.HomeTabType;
import tsou.uxuan.user.util.growingutils.parametertype.MineClickType;

/**
 * 潜客数据分析接口
 */

public interface ITrackEvent {

    /**
     * 首页行业的点击埋点
     */
    public void clickHomeTrade(String channelId);


    /**
     * 点击tab
     */
    public void  clickHomeTabType(HomeTabType homeTabType);




    /**
     * 首页部分的点击埋点
     */
    public void clickHomeClickType(HomeClickType clickType);

    /**
     * 首页的滑动服务
     */
    public void touchHomePageServiceToBottom();

    /**
     * 首页的滑动商家
     */
    public void touchHomePageShopToBottom();


    /***
     * 点击我页面的埋点
     * @param type
     */
    public void clickTabMineType(MineClickType type);

    /***
     * 点击服务详情的埋点
     * @param type
     */
    public void clickServiceDetailPageType(ClickServiceDetailType type);

    /**
     * 跳转到服务详情的入口
     * @param type
     */
    public void gotoServiceDetailType(GoToServiceDetailType type);

    /**
     * 点击商家详情的埋点
     * @param type
     */
    public void clickShopDetailPageType(ClickShopDetailType type);

    /**
     *  跳转到商家详情的入口
     * @param type
     */
    public void gotoShopDetailType(GoToShopDetailType type);

    /**
     * 同城下单详情界面的按钮点击的集合
     * @param type
     */
    public void clickDxDownOrderDetailPageType(DxDownOrderClickType type);

    /**
     * 提交同城订单结果的解析 (当天日订单额)
     * @param servTypeEnum
     * @param shopTypeEnum
     * @param serviceCategory
     * @param serviceTname
     * @param orderType
     * @param payWay
     * @param orderMoney
     * @param orderTime
     */
    public void downOrderParameterAnalyze(ServTypeEnum servTypeEnum,ShopTypeEnum shopTypeEnum,String serviceCategory,
                                          String serviceTname,String orderType,GrowingIoOrderPayWay payWay,String orderMoney,String orderTime);

    /**
     * 在线支付成功
     */
    public void clickPayOrderPaySubmit();
}
