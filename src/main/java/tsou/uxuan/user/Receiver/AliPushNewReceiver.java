/*
 * Receives push SDK callbacks and turns them into app events sent through EventBusUtil. A
 * pass-through message's JSON content becomes a PushMessageBaseBean sent as event 8. A displayed
 * notification's extras map is copied into a YxNotificationBean sent as event 9. An opened
 * notification either brings up the main activity when the app is in the background, or sends
 * event 16 carrying the "c" field of its JSON extras. Parse failures are caught and printed, so a
 * malformed payload sends no event.
 */
package tsou.uxuan.user.Receiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import tsou.uxuan.user.bean.PushMessageBaseBean;
import tsou.uxuan.user.bean.YxNotificationBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;

/**
 * 阿里云推送 消息接收栏
 */
public class AliPushNewReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        super.onMessage(context, message);
        L.i(message.getContent());
        L.i("YOU选用户版收到透传消息");
        String content = message.getContent();
        // An empty or null content string is skipped, so no event 8 goes out for it.
        if (!TextUtils.isEmpty(content)) {
            try {
                // A malformed JSON body throws here and is caught below, so the event is only
                // built from content that parsed.
                PushMessageBaseBean bean = PushMessageBaseBean.fill(new BaseJSONObject(content));
                Event event = new Event(8, bean);
                EventBusUtil.sendEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        super.onNotification(context, s, s1, map);
        YxNotificationBean notification = new YxNotificationBean();
        L.i("YOU选用户版收到通知");
        // Each field is read by key from the notification extras; a key the sender left out gives
        // a null field rather than an error.
        notification.setTypes(map.get("types"));
        notification.setTime(map.get("time"));
        notification.setTitle(map.get("title"));
        notification.setC(map.get("c"));
        notification.setMessageNumber(map.get("messageNumber"));
        Event event = new Event(9, notification);
        EventBusUtil.sendEvent(event);
    }


    @Override
    protected void onNotificationOpened(Context context, String arg1, String arg2, String arg3) {
        super.onNotificationOpened(context, arg1, arg2, arg3);
        L.i("YOU选用户版 用户打开通知");
        L.i("arg1 = " + arg1);
        L.i("arg2 = " + arg2);
        L.i("arg3 = " + arg3);
        try {
            // arg3 is treated as the JSON extras of the notification; if it fails to parse,
            // neither branch below runs.
            BaseJSONObject baseJSONObject = new BaseJSONObject(arg3);
            String c = baseJSONObject.optString("c");
            // In the background the "c" value is discarded and only the main activity is opened;
            // in the foreground event 16 hands "c" to whatever screen is listening.
            if (Utils.isBackground(context)) {
                IntentUtils.gotoMainActivity(context);
            } else {
                // 点击通知开跳转
                Event event = new Event(16, c);
                EventBusUtil.sendEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        super.onNotificationRemoved(context, messageId);
    }
}
