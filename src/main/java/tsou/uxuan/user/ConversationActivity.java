/*
 * Opens a chat screen titled from the title query parameter of the launching intent's data URI,
 * then checks launch data and login state. It finishes when there is no data and stops when
 * IntentUtils.checkLoginAndGoLogin returns false. It warns when no RongYun token is stored, and if
 * RongIM reports DISCONNECTED it reconnects 300 ms later with the stored token.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.rongim.RongYunContext;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;

public class ConversationActivity extends TsouActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        if (getIntent() != null && getIntent().getData() != null) {
            String title = getIntent().getData().getQueryParameter("title");
            mMainTitleView.setText(title);
        }
        //push
        isPushMessage(getIntent());
    }

    /**
     * 检查启动数据与登录状态，必要时重连融云
     */
    private void isPushMessage(Intent intent) {
        // Without data there is no conversation to show, so the screen closes.
        if (intent == null || intent.getData() == null) {
           finish();
            return;
        }
        if (!IntentUtils.checkLoginAndGoLogin(ConversationActivity.this)) {
            return;
        }


        // An empty token only shows a warning; the reconnect below still runs with it.
        if(TextUtils.isEmpty(Utils.getPreferenceData("RongYunToken", ""))){
            showToast("连接异常，可能无法联系到商家");
        }
        // Only the DISCONNECTED status triggers a reconnect; every other status is left to RongIM.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            // 融云意外断开
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The token is read again when the runnable runs, so a token stored during the
                    // 300 ms delay is used.
                    reconnect(Utils.getPreferenceData("RongYunToken", ""));
                }
            }, 300);
        }
    }

    //重连
    private void reconnect(String token) {
        // Connection results go to the shared callback held by RongYunContext.
        RongIM.connect(token, RongYunContext.getInstance().getConnectCallback());
    }
}
