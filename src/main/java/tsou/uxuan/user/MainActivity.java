/*
 * Hosts a single MainFragment and turns events delivered through receiveEvent into actions: exit
 * on a double back press, tab switching, forced re-login, message counts and opening the message
 * center. The inherited isFront decides whether an action runs at once or the activity first
 * brings itself forward with bringToFront. mShowLoginOnResume carries a pending login request
 * until onPostResume. Push devices are bound both on creation and after every successful login.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.common.UserInfoOperationUtils;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.data.CurrentItemEvent;
import tsou.uxuan.user.fragment.main.MainFragment;
import tsou.uxuan.user.util.ActivityManagerUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;

/**
 * 首页：装载 MainFragment，处理返回退出、切换 tab、401 重新登录和推送事件
 */
public class MainActivity extends TsouActivity {

    /**
     * 两次返回的间隔，单位毫秒
     */
    private static final long EXIT_INTERVAL = 2000;

    /**
     * Time of the last back press that showed the exit toast; it is zero until then, so the first
     * press always shows the toast.
     */
    private long mExitTime;

    /**
     * 收到 401 后等页面回到前台再弹出登录框
     */
    private boolean mShowLoginOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不要标题栏
        mHasHeader = false;
        setContentView(R.layout.activity_main);
        // After a configuration change or a restore, the FragmentManager already holds the
        // fragment, and loading another would stack a duplicate.
        if (getMainFragment() == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
        // 已登录：绑定推送设备
        UserInfoOperationUtils.bindDevice();
    }

    @Override
    public void onUserLoginSuccess() {
        super.onUserLoginSuccess();
        // 登录成功：绑定推送设备
        UserInfoOperationUtils.bindDevice();
    }

    /**
     * 已加载的 MainFragment，恢复时由 FragmentManager 找回
     */
    private MainFragment getMainFragment() {
        // Returns the first MainFragment the manager holds, or null when none is attached yet.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return (MainFragment) fragment;
            }
        }
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mShowLoginOnResume) {
            mShowLoginOnResume = false;
            IntentUtils.gotoLogin(this);
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 1:
                // tab 首页按返回：两秒内再按一次退出
                if (!isFront) {
                    break;
                }
                // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
                // is only 1500 ms later, not over 2000, so the app exits; a press at 12500 would
                // only show the toast again.
                if (System.currentTimeMillis() - mExitTime > EXIT_INTERVAL) {
                    showToast(getString(R.string.main_exit_tips));
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityManagerUtil.getInstance().appExit(this);
                }
                break;
            case 3:
                // 切换底部 tab 并回到首页
                CurrentItemEvent currentItemEvent = (CurrentItemEvent) event.getData();
                // A missing payload still brings the main screen forward, just without changing
                // the tab.
                if (currentItemEvent != null) {
                    MainFragment mainFragment = getMainFragment();
                    if (mainFragment != null) {
                        mainFragment.setCurrentTab(currentItemEvent.position);
                    }
                }
                bringToFront();
                break;
            case 19:
                // 401：账号失效，注销并重新登录
                if (Utils.isLogin()) {
                    UserInfoOperationUtils.logOut(this, false);
                }
                showToast((String) event.getData());
                if (isFront) {
                    IntentUtils.gotoLogin(this);
                } else {
                    // In the background the login screen is deferred: bringToFront clears the
                    // activities above this one, and onPostResume then opens it.
                    mShowLoginOnResume = true;
                    bringToFront();
                }
                break;
            case 9:
                // 收到通知：刷新消息数量
                if (Utils.isLogin()) {
                    MessageCountOperationUtils.getAppMessageCount();
                    MessageCountOperationUtils.getOrderMessageCount();
                }
                break;
            case 16:
                // 点击通知：回到首页并打开消息中心
                bringToFront();
                if (Utils.isLogin()) {
                    IntentUtils.gotoMessageCenter(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭首页之上的页面，把首页带到前台
     */
    private void bringToFront() {
        // Already in front means there is nothing to clear; otherwise CLEAR_TOP finishes every
        // activity above the existing instance and SINGLE_TOP hands the intent to it instead of
        // creating a new one.
        if (isFront) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
