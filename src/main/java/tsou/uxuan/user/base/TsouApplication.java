/*
 * Runs once per process when Android creates the application. It publishes the instance, opens
 * Realm and loads the saved login into StaticConstant.UserLoginBean, then sets up Rong IM, Alibaba
 * cloud push and the Baidu map SDK, and hands the remaining work to InitializeService. getUserinfo
 * returns that shared login field, and bindRongYunToken does nothing unless a user is logged in. A
 * lifecycle callback counts started activities and posts event 18 with the login flag each time
 * the count rises to 1.
 */
package tsou.uxuan.user.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.socialize.PlatformConfig;

import io.realm.Realm;
import io.rong.imkit.RongIM;

import okhttp3.Request;

import tsou.uxuan.user.BuildConfig;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.common.InitializeService;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.rongim.RongYunContext;
import tsou.uxuan.user.rongim.custom.ServCustomizeMessage;
import tsou.uxuan.user.util.Utils;

/**
 * 应用入口：保存实例，恢复登录信息，初始化融云、推送和定位，其余初始化交给 InitializeService。
 */
public class TsouApplication extends Application {

    /**
     * Static so that code without a Context can reach the application; it is null until onCreate
     * assigns it.
     */
    private static TsouApplication mInstance;

    /**
     * 处于前台的 Activity 数量，从 0 变 1 时算回到前台
     */
    private int mStartedActivityCount = 0;

    public static TsouApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 最先赋值，后面的初始化都会用到
        mInstance = this;

        // 数据库
        Realm.init(this);
        // 恢复上次登录的用户
        StaticConstant.UserLoginBean = ApplicationRealmHelper.getInstance().queryLoginBean();

        // 融云：注册自定义消息后再设置各个监听
        RongIM.init(this);
        RongIM.registerMessageType(ServCustomizeMessage.class);
        RongYunContext.init(this);

        // 阿里推送
        initCloudChannel();

        // 百度地图、定位
        SDKInitializer.initialize(this);
        // BD09LL selects Baidu's own latitude/longitude system for the map SDK, so coordinates
        // handed to it are expected in that system, not raw WGS84 GPS values.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // 前后台切换
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());

        // 其余耗时的初始化放到服务里
        InitializeService.start(this);
    }

    /**
     * 当前登录用户，未登录为 null
     */
    public LoginBean getUserinfo() {
        // Returns the shared field itself, not a copy, so every other reader sees any change made
        // to the returned bean.
        return StaticConstant.UserLoginBean;
    }

    /**
     * 初始化阿里云推送
     */
    private void initCloudChannel() {
        // PushServiceFactory.init has to run before getCloudPushService is used, which is why
        // these two calls come in this order.
        PushServiceFactory.init(this);
        // Registration is asynchronous and both callbacks only log the outcome; nothing else in
        // startup waits for it.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                L.i("------阿里推送注册成功-------" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                L.i(s + "------阿里推送注册失败-------" + s1);
            }
        });
    }

    /**
     * 获取融云 token 并连接，未登录不请求
     */
    public void bindRongYunToken() {
        // With this guard, callers can invoke the method at any time, for example right after
        // login, and it does nothing while logged out.
        if (!Utils.isLogin()) {
            return;
        }
        OkHttpClientManager.getInstance(this).postAsyn("app/im/appUserIm/getUserToken", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request request) {
                L.i("获取融云 token 失败");
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                String token = response.optString("token");
                // A missing or empty token returns here before anything is saved or connected.
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                // The token is saved under "RongYunToken" before connecting, so the stored value
                // is the latest one issued even if the connect callback later reports failure.
                Utils.savePreferenceData("RongYunToken", token);
                // The connection result goes to the shared callback held by RongYunContext, so
                // connection handling stays in one place.
                RongIM.connect(token, RongYunContext.getInstance().getConnectCallback());
            }
        });
    }

    /**
     * 初始化友盟分享各平台
     */
    public void initUmengShare() {
        // This only registers app ids and keys with the share library, and it has to run before
        // any share UI opens. onCreate does not call it; callers elsewhere invoke it.
        PlatformConfig.setWeixin(BuildConfig.UMENG_SHARE_WX_ID, BuildConfig.UMENG_SHARE_WX_KEY);
        PlatformConfig.setQQZone(BuildConfig.UMENG_SHARE_QQ_ID, BuildConfig.UMENG_SHARE_QQ_KEY);
        PlatformConfig.setSinaWeibo(BuildConfig.UMENG_SHARE_SINA_ID, BuildConfig.UMENG_SHARE_SINA_KEY, BuildConfig.UMENG_SHARE_SINA_CALLBACK_URL);
    }

    /**
     * 初始化表情工具：表情的判断和转码由 Utils 按字符处理，不需要预先加载表情表
     */
    public void InitEmojiUtils() {
        L.i("InitEmojiUtils");
    }

    /**
     * 应用从后台回到前台时发送事件 18，携带当前是否登录
     */
    private class AppActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The next activity's onStart runs before the previous one's onStop, so switching
            // screens moves the count 1→2→1 and never passes this check again; only a return from
            // the background, where the count was 0, reaches 1 here.
            mStartedActivityCount++;
            if (mStartedActivityCount == 1) {
                // The event carries the value of Utils.isLogin() at the moment of return, so
                // subscribers see the current login state.
                EventBusUtil.sendEvent(new Event<>(18, Utils.isLogin()));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pairs with onActivityStarted. When every activity has stopped the count is back at
            // 0, which lets the next start count as a return to the foreground.
            mStartedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
