/*
 * Performs one-time app startup work on an IntentService worker thread. start() sends an intent
 * carrying ACTION_INIT. onHandleIntent then calls initAppForMainProcess, which configures logging
 * and the speech SDK and triggers the application's share and emoji setup. On Android N and later
 * it also installs a new VM policy.
 */
package tsou.uxuan.user.common;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import butterknife.ButterKnife;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.L;

public class InitializeService extends IntentService {

    // action
    private static final String ACTION_INIT = "initApplication";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Uses startService with an explicit class Intent. IntentService queues each intent and stops
     * itself once its queue is empty.
     */
    public static void start(Context context) { // 包含初始化所有app信息
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent); // 这里使用 startService 而不是 startIntentService
    }

    /**
     * A null intent or any other action is ignored, so the init work runs only for intents built
     * by start().
     */
    @Override
    protected void onHandleIntent(Intent intent) { // it call inside Thread
        L.i("initializeService -------------------------------------------"+
                "intent != null--------------------------------"+(intent != null));
        if (intent != null) {
            final String action = intent.getAction();
            L.i("initializeService -------------------------------------------ACTION_INIT.equals(action)--------------------------------"+ ACTION_INIT.equals(action));
            if (ACTION_INIT.equals(action)) {
                initAppForMainProcess();
            }

        }
    }
    /**
     * 如果是主进程需要初始化的内容
     */
    public void initAppForMainProcess() {
        // 设置ButterKnife 依赖注入框架是否打印日志
        ButterKnife.setDebug(false);
        // 设置语音appid
        SpeechUtility.createUtility(TsouApplication.getInstance(), "appid=YOUR_IFLYTEK_APP_ID");
        // 关闭语音SDK日志
        Setting.setShowLog(false);
        // 设置 Logger 日志打印
        Logger.init(this.getPackageName())              // 默认PRETTYLOGGER或使用自定义策略
                .methodCount(3)    // 可选的，要显示的方法行的数量。默认2
                .logLevel(LogLevel.NONE)  // 可选的，是否隐藏堆栈日志信息。默认显示
                .methodOffset(2);

        // 初始化友盟分享
        TsouApplication.getInstance().initUmengShare();
        // 初始化表情工具类
        TsouApplication.getInstance().InitEmojiUtils();
        // 适配Android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the process VM policy with one built without any detect calls, so no
            // VM-level StrictMode checks remain enabled.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }


}
