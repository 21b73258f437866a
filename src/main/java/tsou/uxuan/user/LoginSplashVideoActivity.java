/*
 * Shows a one-button splash screen. The button connects RongIM with the saved token, or asks the
 * application to bind a new token when none is stored. It then opens the main screen and closes
 * this one.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.RongIM;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.rongim.RongYunContext;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;

/**
 * 首次启动的引导页：一张图和一个“立即体验”按钮，点击后连接融云并进入首页
 */
public class LoginSplashVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_splash_video);
        findViewById(R.id.loginSplash_tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMain();
            }
        });
    }

    /**
     * 与 IntentUtils.gotoSplashVideo 的非首次分支相同：有 token 直接连接，没有则重新获取，然后进入首页
     */
    private void gotoMain() {
        // An absent preference yields the empty default, so a first run always takes the rebinding
        // branch.
        String savedToken = (String) Utils.getPreferenceData("RongYunToken", "");
        if (!TextUtils.isEmpty(savedToken)) {
            RongIM.connect(savedToken, RongYunContext.getInstance().getConnectCallback());
        } else {
            TsouApplication.getInstance().bindRongYunToken();
        }
        // The main screen opens as soon as the connect call is made, without waiting for its
        // callback; finish removes the splash so back does not return to it.
        IntentUtils.gotoMainActivity(this);
        finish();
    }
}
