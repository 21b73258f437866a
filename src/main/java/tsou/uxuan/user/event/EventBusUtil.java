/*
 * Routes subscriber registration, removal and event posting through the default EventBus, guarding
 * register and unregister so that repeated calls do nothing.
 */
package tsou.uxuan.user.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销和发送
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so this check turns a repeated
        // register into a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivers the event to every subscriber whose method accepts Event, on the thread each
     * subscriber's ThreadMode selects.
     */
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
