/*
 * Reports named user actions to Umeng analytics, each event key read from a string resource. Every
 * public method builds a map and passes it to onEvent. onEvent logs the key; when the map has
 * entries, it adds the app's UMENG_CHANNEL meta-data value and sends the map, and otherwise it
 * sends a bare event. andOrderSubmit is the only method that fills its map, so only order
 * submission carries attributes and the channel.
 */
package tsou.uxuan.user.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import tsou.uxuan.user.R;
import tsou.uxuan.user.okhttp.L;

public class UmengStatisticsUtils {
    /**
     * This is the manifest meta-data name read for the channel value.
     */
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";

    /**
     * 只上报 OrderType，其余参数不使用
     *
     * @param context
     * @param OrderType
     * @param shoper
     * @param uuid
     * @param discount_price
     */
    public static void andOrderSubmit(Context context, String OrderType,
                                      String shoper, String uuid, String discount_price) {
        HashMap<String, String> map = new HashMap<>();
        // Even a null OrderType counts as an entry, so this event always takes the map path in
        // onEvent.
        map.put("OrderType", OrderType);

        onEvent(context, context.getString(R.string.And_order_submitOrder), map);
    }

    /**
     * 注册成功
     *
     * @param context
     */
    public static void andUserNewRegister(Context context) {
        // The map stays empty, so onEvent sends the bare event with no channel attribute.
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_user_newRegister), map);
    }

    /**
     * 订单付款
     *
     * @param context
     */
    public static void andOrderPayorder(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_order_payOrder), map);
    }

    /**
     * 订单完成
     *
     * @param context
     */
    public static void andOrderCompleteOrder(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_order_completeOrder), map);
    }

    /**
     * 订单评价完成
     *
     * @param context
     */
    public static void andOrderCompleteEvaluation(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_order_completeEvaluation), map);
    }

    /**
     * 申请退款
     *
     * @param context
     */
    public static void andOrderSubmitRefund(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_order_submitRefund), map);
    }

    /**
     * 去社区详情页
     *
     * @param context
     */
    public static void andCommunityGoArticleDetail(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_community_goArticleDetail), map);
    }

    /**
     * 在社区去店铺详情
     *
     * @param context
     */
    public static void andCommunityGoArticleDetailGoShop(Context context) {
        HashMap<String, String> map = new HashMap<>();
        onEvent(context, context.getString(R.string.And_community_goArticleDetail_goShop), map);
    }


    /**
     * The channel is put into the caller's own map, but only when it already has entries:
     * {"OrderType": "x"} is sent with two entries, and an empty or null map is sent as a plain
     * event.
     */
    private static void onEvent(Context context, String umeng_statistics_key, Map map) {
        L.i("umeng_statistics_key = " + umeng_statistics_key);
        if (map != null && map.size() > 0) {
            map.put("statistics_channel", AppVersionUtil.getApplicationMetaData(UMENG_CHANNEL));
            MobclickAgent.onEvent(context, umeng_statistics_key, map);
        } else {
            MobclickAgent.onEvent(context, umeng_statistics_key);
        }
    }
}
