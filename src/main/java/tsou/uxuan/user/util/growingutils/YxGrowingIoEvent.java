/*
 * Sends the app's behaviour-tracking events to the GrowingIO SDK through one shared, eagerly
 * created instance. Each ITrackEvent method first clears the shared parameters map. It then fills
 * the map with the key and value named by a GrowingTrackEventEnum constant, or with fixed order_
 * keys for order submission. Finally it wraps the map in a JSONObject and passes it, with the
 * event id, to trackEvent. Because the map is cleared first, each event carries only the keys its
 * own method sets. setUserId and clearUserId attach the user id on the GrowingIO side or remove
 * it.
 */
package tsou.uxuan.user.util.growingutils;

import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.util.Utils;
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
 * GrowingIO 统计的封装通用类
 */

public class YxGrowingIoEvent implements ITrackEvent {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same parameters map.
     */
    private static YxGrowingIoEvent instance  = new YxGrowingIoEvent();

    /**
     * Scratch map reused by every event method; its contents belong to one event only, from the
     * clear() at the start of a method to the trackEvent call at its end.
     */
    private Map parameters = new HashMap();

    /**
     * 常规埋点
     */
    private void trackEvent(String eventId ,JSONObject jsonObject){
        // Every event passes through here: the id and the JSON attributes go to the GrowingIO SDK
        // singleton in one call.
        GrowingIO.getInstance().track(eventId,jsonObject);
    }


    public static YxGrowingIoEvent  getInstance(){
        return instance;

    }

    @Override
    public void clickHomeClickType(HomeClickType clickType) {

        parameters.clear();
        // clickType must not be null, since getType() is called on it directly; e.g.
        // HomeClickType.SEARCH sends click_home_clickTpye with home_clickType = "search".
        parameters.put(GrowingTrackEventEnum.CLICK_HOME_CLICKTYPE.getParameterName(),clickType.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_HOME_CLICKTYPE.getEventId(),new JSONObject(parameters));

    }

    @Override
    public void clickHomeTrade(String channelId) {
        parameters.clear();

        L.i("首页行业点击 = "+channelId);
        parameters.put(GrowingTrackEventEnum.CLICK_HOME_TRADE.getParameterName(),channelId);
        trackEvent(GrowingTrackEventEnum.CLICK_HOME_TRADE.getEventId(),new JSONObject(parameters));

    }

    @Override
    public void touchHomePageServiceToBottom() {
        parameters.clear();
        // No attributes are set, so the event goes out with an empty JSON object, in line with
        // this event's empty parameter name.
        trackEvent(GrowingTrackEventEnum.TOUCH_HOME_PAGE_SERVICE.getEventId(),new JSONObject(parameters));


    }

    @Override
    public void touchHomePageShopToBottom() {
        parameters.clear();
        trackEvent(GrowingTrackEventEnum.TOUCH_HOME_PAGE_SHOP.getEventId(),new JSONObject(parameters));

    }

    @Override
    public void clickTabMineType(MineClickType type) {
        parameters.clear();
        parameters.put(GrowingTrackEventEnum.CLICK_MINE_PAGE.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_MINE_PAGE.getEventId(),new JSONObject(parameters));
    }

    @Override
    public void clickServiceDetailPageType(ClickServiceDetailType type) {

        parameters.clear();
        parameters.put(GrowingTrackEventEnum.CLICK_SERVICEDETAIL.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_SERVICEDETAIL.getEventId(),new JSONObject(parameters));

    }

    @Override
    public void gotoServiceDetailType(GoToServiceDetailType type) {

        parameters.clear();
        parameters.put(GrowingTrackEventEnum.GOTO_SERVICEDETAIL_ENTRANCE.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.GOTO_SERVICEDETAIL_ENTRANCE.getEventId(),new JSONObject(parameters));
    }

    @Override
    public void clickShopDetailPageType(ClickShopDetailType type) {
        parameters.clear();
        parameters.put(GrowingTrackEventEnum.CLICK_SHOPDETAIL.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_SHOPDETAIL.getEventId(),new JSONObject(parameters));
    }

    @Override
    public void gotoShopDetailType(GoToShopDetailType type) {
        parameters.clear();
        parameters.put(GrowingTrackEventEnum.GOTO_SHOPDETAIL_ENTRANCE.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.GOTO_SHOPDETAIL_ENTRANCE.getEventId(),new JSONObject(parameters));
    }

    @Override
    public void clickDxDownOrderDetailPageType(DxDownOrderClickType type) {
        parameters.clear();
        parameters.put(GrowingTrackEventEnum.CLICK_DXDOWN_ORDERDETAIL.getParameterName(),type.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_DXDOWN_ORDERDETAIL.getEventId(),new JSONObject(parameters));

    }

    /**
     * @param servTypeEnum    接受类型 ,送货到家 ,上门服务,到店服务
     * @param shopTypeEnum    商家类型: 个人, 企业, 品牌
     * @param serviceCategory 服务类类型 (考发夹，烫发 etc)
     * @param serviceTname    服务时间
     * @param orderType   配送方式
     * @param payWay      支付方式
     * @param orderMoney  日订单额
     * @param orderTime   下单时间
     */

    @Override
    public void downOrderParameterAnalyze(ServTypeEnum servTypeEnum, ShopTypeEnum shopTypeEnum,
                                          String serviceCategory, String serviceTname, String orderType, GrowingIoOrderPayWay payWay,
                                          String orderMoney, String orderTime) {
        // Unlike the single-value events, this payload uses literal order_ keys rather than the
        // enum's parameter name.
        parameters.clear();


        // A null service type leaves order_serviceType out of the payload entirely; a constant not
        // matched by the three cases below does the same.
        if (servTypeEnum != null) {
            switch (servTypeEnum){

                case PEISONG:
                    parameters.put("order_serviceType","delivery");
                    break;
                case GOHOME:
                    parameters.put("order_serviceType","home");
                    break;
                case GOSHOP:
                    parameters.put("order_serviceType","store");
                    break;

            }
        }

        // Same rule for the shop type: null or an unmatched constant means no order_shopType key.
        // For example, COMPANY gives "company" and BRAND gives "ka".
        if (shopTypeEnum != null) {
            switch (shopTypeEnum){

                case PERSONAGE:
                    parameters.put("order_shopType","person");
                    break;


                case COMPANY:
                    parameters.put("order_shopType","company");
                      break;

                case BRAND:
                    parameters.put("order_shopType","ka");
                    break;

            }
        }
          // These strings are put without checks, so whatever the caller passes, null included,
          // goes into the map as is.
          parameters.put("order_serviceCategory",serviceCategory);
          parameters.put("order_serviceTime",serviceTname);
          parameters.put("order_orderType",orderType);
        // order_payType is always present: a null payWay is reported as "unknown", otherwise its
        // type string is used, e.g. ALIPAY gives "alipay".
        if(payWay !=null) {
            parameters.put("order_payType", payWay.getType());
        }else {
            parameters.put("order_payType", "unknown");
        }
          parameters.put("order_orderMoney",orderMoney);
          parameters.put("order_orderTime",orderTime);

        // Example: GOHOME, BRAND and WEPAY yield order_serviceType = home, order_shopType = ka and
        // order_payType = wepay, alongside the five string fields.
        trackEvent(GrowingTrackEventEnum.CLICK_DXDOWN_ORDERSUBMIT.getEventId(),new JSONObject(parameters));

    }

    @Override
    public void clickPayOrderPaySubmit() {
        parameters.clear();
        trackEvent(GrowingTrackEventEnum.CLICK_CONFIRM_PAYORDER.getEventId(),new JSONObject(parameters));
    }

    @Override
    public void clickHomeTabType(HomeTabType homeTabType) {
        parameters.clear();
        // homeTabType must not be null; e.g. MINE sends click_tabType with tab_tabType = "mine".
        parameters.put(GrowingTrackEventEnum.CLICK_HOME_TAB.getParameterName(),homeTabType.getType());
        trackEvent(GrowingTrackEventEnum.CLICK_HOME_TAB.getEventId(),new JSONObject(parameters));

    }


    public void setUserId(){
        // Takes the id from Utils at the moment of the call; a later change there is not picked up
        // until this method runs again.
        GrowingIO.getInstance().setUserId(Utils.getUserId());
    }

    public void clearUserId(){

        // Removes the user id from GrowingIO so later events are no longer tied to it.
        GrowingIO.getInstance().clearUserId();

    }




}
