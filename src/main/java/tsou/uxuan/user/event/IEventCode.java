/*
 * Gathers the integer codes that tell events apart, plus a set of request codes for activity
 * results. Each code must stay distinct, and the codes are not declared in numeric order.
 */
package tsou.uxuan.user.event;

public interface IEventCode {

    /**
     * Before adding a code, check the whole list: 4, 10 to 15 and 20 are unused, while 5 and 17
     * sit out of order further down.
     */
    int EVENT_CODE_MAIN_BACK = 1;

    int EVENT_CODE_CHANGE_RESULT = 2;

    int EVENT_CODE_MAIN_CURRENT = 3;

    //Activity onActivityResult 会抛Event出来
    int EVENT_CODE_FRAGMENT_ACTIVITY_FOR_RESULT = 6;

    int EVENT_CODE_SHARE_SUCCESS = 7;

    int EVENT_CODE_PUSH_MESSAGE = 8;

    int EVENT_CODE_PUSH_NOTIFICATION = 9;

    /**
     * 消息推送 打开通知栏
     */
    int EVENT_CODE_PUSH_OPEN_NOTIFICATION = 16;

    /**
     * 前后台切换时
     */
    int EVENT_CODE_APP_ON_FOREGROUND = 18;

    /**
     * 401 事件
     */
    int EVENT_CODE_ERROR_401 = 19;

    /**
     * 通知切换区域了
     */
    int EVENT_CODE_HOME_AREA_CHANGE = 17;


    /**
     * 刷新订单消息
     */
    int EVENT_CODE_REFRESH_ORDER_MESSAGE = 22;


    /**
     * 刷新 APP的 Message count
     */
    int EVENT_CODE_REFRESH_APP_MESSAGECOUNT = 23;


    /**
     * 微信支付结果
     */
    int EVENT_CODE_WX_PAYRESULT = 21;

    /**
     * 添加售卖绑定物品成功
     */
    int EVENT_CODE_ADDARTICLESHOP_SUCCESS = 5;

    /**
     * Ten request codes, 101 to 110 in declaration order; getCode gives the number to pass with a
     * request.
     */
    public enum ActivityResultEventRequestCode {
        ACTIVITY_EVENT_REQUEST_CODE_1(101),
        ACTIVITY_EVENT_REQUEST_CODE_2(102),
        ACTIVITY_EVENT_REQUEST_CODE_3(103),
        ACTIVITY_EVENT_REQUEST_CODE_4(104),
        ACTIVITY_EVENT_REQUEST_CODE_5(105),
        ACTIVITY_EVENT_REQUEST_CODE_6(106),
        ACTIVITY_EVENT_REQUEST_CODE_7(107),
        ACTIVITY_EVENT_REQUEST_CODE_8(108),
        ACTIVITY_EVENT_REQUEST_CODE_9(109),
        ACTIVITY_EVENT_REQUEST_CODE_10(110),;

        int code;

        ActivityResultEventRequestCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

    }

}
