/*
 * Keeps the app's badge counters up to date by fetching them from the server and storing each one
 * on an `AppMessageCountEnum` constant. `getAppMessageCount` loads the message-center counts and
 * `getOrderMessageCount` loads the order counts; each posts an event once its values are stored.
 * `updateAppMessageCount` sends one constant's local count to the server as a signed change, then
 * calls `getAppMessageCount` again so every local value is replaced by the server's.
 */
package tsou.uxuan.user.common;

import io.rong.imlib.RongIMClient;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

import static tsou.uxuan.user.common.AppMessageCountEnum.*;

public class MessageCountOperationUtils {

    /**
     * Asynchronous and returns nothing: callers read the results from the enum constants once
     * event 23 arrives. The IM unread counter is taken from `RongIMClient` on every successful
     * response, not from the server body.
     */
    public static void getAppMessageCount() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/msg/msgCenter/searchMessageNumInfo",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // A null body skips all server counters but still refreshes the IM count
                        // and still posts the event.
                        if (response != null) {
                            // Each counter is written only when its key is in the body, so a key
                            // the server leaves out keeps its previous value rather than being
                            // reset.
                            if (response.has(MESSAGE_TOTAL_COUNT.getKey()))
                                MESSAGE_TOTAL_COUNT.setMessageCount(response.optInt(MESSAGE_TOTAL_COUNT.getKey()));
                            if (response.has(MESSAGE_MAIN_HOME.getKey()))
                                MESSAGE_MAIN_HOME.setMessageCount(response.optInt(MESSAGE_MAIN_HOME.getKey()));
                            if (response.has(MESSAGE_MAIN_COMMUNITY.getKey()))
                                MESSAGE_MAIN_COMMUNITY.setMessageCount(response.optInt(MESSAGE_MAIN_COMMUNITY.getKey()));
                            if (response.has(MESSAGE_MAIN_COMMUNITY_ARTICLE.getKey()))
                                MESSAGE_MAIN_COMMUNITY_ARTICLE.setMessageCount(response.optInt(MESSAGE_MAIN_COMMUNITY_ARTICLE.getKey()));
                            if (response.has(MESSAGE_MAIN_COMMUNITY_NEIGHBOR.getKey()))
                                MESSAGE_MAIN_COMMUNITY_NEIGHBOR.setMessageCount(response.optInt(MESSAGE_MAIN_COMMUNITY_NEIGHBOR.getKey()));
                            if (response.has(MESSAGE_MAIN_ORDER.getKey()))
                                MESSAGE_MAIN_ORDER.setMessageCount(response.optInt(MESSAGE_MAIN_ORDER.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE.getKey()))
                                MESSAGE_MAIN_MINE.setMessageCount(response.optInt(MESSAGE_MAIN_MINE.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_WALLET.getKey()))
                                MESSAGE_MAIN_MINE_WALLET.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_WALLET.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_COUPON.getKey()))
                                MESSAGE_MAIN_MINE_COUPON.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_COUPON.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_FEEDBACK.getKey()))
                                MESSAGE_MAIN_MINE_FEEDBACK.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_FEEDBACK.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_MESSAGE.getKey()))
                                MESSAGE_MAIN_MINE_MESSAGE.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_MESSAGE.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_MESSAGE_ORDER.getKey()))
                                MESSAGE_MAIN_MINE_MESSAGE_ORDER.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_MESSAGE_ORDER.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_MESSAGE_SYSTEM.getKey()))
                                MESSAGE_MAIN_MINE_MESSAGE_SYSTEM.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_MESSAGE_SYSTEM.getKey()));
                            if (response.has(MESSAGE_MAIN_MINE_MESSAGE_COUPON.getKey()))
                                MESSAGE_MAIN_MINE_MESSAGE_COUPON.setMessageCount(response.optInt(MESSAGE_MAIN_MINE_MESSAGE_COUPON.getKey()));
                        }
                        // 融云未读数由 IM 本地记录
                        MESSAGE_MAIN_MINE_MESSAGE_IM.setMessageCount(RongIMClient.getInstance().getTotalUnreadCount());
                        // Posted only after all counters, including the IM one, are written, so
                        // subscribers read a complete set.
                        EventBusUtil.sendEvent(new Event<>(23));
                    }

                    // Failures are ignored: no counter changes and no event is posted.
                    @Override
                    public void onError(int code, Request request) {
                    }
                });
    }


    /**
     * 更新服务端的全局消息计数
     *
     * @param enumIndex
     * @param increase
     */
    public static void updateAppMessageCount(AppMessageCountEnum enumIndex, boolean increase) {
        // A null constant returns before any request is made, so no server call happens.
        if (enumIndex == null) {
            return;
        }
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/msg/msgCenter/updateMessageAllNum",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // The server's reply body is not read; a full reload through
                        // `getAppMessageCount` overwrites every local counter with the server's
                        // values.
                        getAppMessageCount();
                    }

                    @Override
                    public void onError(int code, Request request) {
                    }
                },
                new OkHttpClientManager.Param("messageCode", enumIndex.getKey()),
                new OkHttpClientManager.Param("numberCount", (increase ? "+" : "-") + enumIndex.getMessageCount()));
    }

    /**
     * 获取订单角标
     */
    public static void getOrderMessageCount() {

        // Unlike `getAppMessageCount`, these eight counters are set with no `has()` check and no
        // null check on the response, so each one is overwritten by whatever `optInt` yields for
        // its field.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/v3.6.0/getUserOrderRedCount", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onResponse(BaseJSONObject response) {
                MESSAGE_ORDER_BESPEAK_CLOSE.setMessageCount(response.optInt("bespeakCloseNumber"));
                MESSAGE_ORDER_BESPEAK_TOTAL.setMessageCount(response.optInt("bespeakNumber"));
                MESSAGE_ORDER_BESPEAK_OFFER.setMessageCount(response.optInt("bespeakOfferNumber"));
                MESSAGE_ORDER_BESPEAK_WAIT.setMessageCount(response.optInt("bespeakWaitNumber"));
                MESSAGE_ORDER_ORDER_TOTAL.setMessageCount(response.optInt("orderNumber"));
                MESSAGE_ORDER_ORDER_WAITING_PAY.setMessageCount(response.optInt("orderPayWaitNumber"));
                MESSAGE_ORDER_ORDER_RUNNING.setMessageCount(response.optInt("orderRunningNumber"));
                MESSAGE_ORDER_ORDER_COMPLETE.setMessageCount(response.optInt("ordreCompleteNumber"));
                // Posted after all eight order counters are stored; errors post nothing.
                EventBusUtil.sendEvent(new Event<>(22));
            }

            @Override
            public void onError(int code, Request request) {
            }
        });
    }
}
