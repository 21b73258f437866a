/*
 * Runs the launch screen. It saves screen size and notch state into shared static fields, then
 * waits for the phone-state permission. Once the permission is held, it starts a background fetch
 * of the start-page ad and a one-second timer. When that timer ends, guideNew shows the ad cached
 * by an earlier launch, with its own countdown, or calls skip. The isChecker flag links these
 * paths: skip does nothing while it is true, so the screen only moves on after the permission step
 * has set it to false.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.SplashAdBean;
import tsou.uxuan.user.common.PermissionsChecker;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.StatusBarUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

public class AppStart extends AppCompatActivity implements UXDialogUtils.DialogOnClick {

    /**
     * True while the permission step is pending or has been re-armed from the dialog; while true,
     * onResume may re-request the permission and skip() will not leave this screen.
     */
    private boolean isChecker = true;

    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_splash_ad_show)
    RelativeLayout llSplashAdShow;
    @BindView(R.id.splash_ad_logo)
    ImageView splashAdLogo;

    /**
     * Countdown for the visible ad. It is cancelled on back, on the skip tap, on an ad tap and in
     * onDestroy, so its onFinish cannot call skip after the user has left.
     */
    CountDownTimer mAdDownTimer;

    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        StaticConstant.screenWidth = dm.widthPixels;
        StaticConstant.screenHeight = dm.heightPixels;
        StaticConstant.isHasNotch = DisplayUtil.isHasNotch(this);
        MobclickAgent.enableEncrypt(true);
        setContentView(R.layout.activity_appstart_loading);
        ButterKnife.bind(this);
        StatusBarUtil.hideStatusBar(this, true);
        DisplayUtil.adaptiveNotch(this);
        // Height is scaled by 1080/1334 of the screen height, multiplying first so integer
        // division loses little; e.g. 2000 px gives 2000*1080/1334 = 1619 px.
        splashAdLogo.getLayoutParams().height = StaticConstant.screenHeight * 1080 / 1334;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the permission check repeats whenever the user comes back.
        // After a denial isChecker is false, and no new prompt is made until the dialog's right
        // button re-arms it.
        if (PermissionsChecker.getinstance(this).lacksPermissions(StaticConstant.READ_PHONE_STATE_PERMISSION)) {
            if (isChecker) {
                ActivityCompat.requestPermissions(this, StaticConstant.READ_PHONE_STATE_PERMISSION, 1000);
            }
        } else {
            // Clearing isChecker is what lets skip() navigate later. Each resume with the
            // permission held starts another ad fetch and restarts the one-second timer.
            isChecker = false;
            getAdShow();
            flash();
        }
    }

    private void guideNew() {
        // Reads the ad saved by a previous launch; the fetch started in onResume is asynchronous
        // and only refreshes this cache. Only pageStatus 1 is shown; null, any other status or an
        // exception while showing goes to skip.
        SplashAdBean splashAdBean = (SplashAdBean) Utils.getPreferenceData("prefs_key_cachSplashAd");
        if (splashAdBean!=null&&splashAdBean.getPageStatus()==1) {
            try {
                showSplashAd(splashAdBean);
            } catch (Exception e) {
                e.printStackTrace();
                skip();
            }
        } else {
            skip();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Re-arms the permission step: the next onResume requests the permission again, and skip
        // stays blocked meanwhile.
        isChecker = true;
    }

    /**
     * 倒计时
     */
    private void flash() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(1000, 1000) {
                public void onTick(long arg0) {
                }

                public void onFinish() {
                    guideNew();
                }
            };
        }
        // Cancelling first makes a repeated call restart the single one-second delay from zero.
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 要输入手机状态
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denied permission disables re-prompting and shows the
        // explanation dialog. A full grant does nothing here; the next onResume sees the
        // permission and proceeds.
        if (requestCode != 1000 || !PermissionsChecker.getinstance(this).hasAllPermissionsGranted(grantResults)) {
            isChecker = false;
            Utils.showPermissionsDialog(this, "电话和存储", AppStart.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels only the ad countdown; the key still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAdDownTimer != null) {
                mAdDownTimer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSplashAd(SplashAdBean splashAdBean) throws Exception {
        // isDestroyed exists only from API 17, so older devices check isFinishing instead; either
        // way a closing screen skips rather than loading the image.
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                skip();
                return;
            }
        } else {
            if (isFinishing()) {
                skip();
                return;
            }
        }
        llSplashAdShow.setVisibility(View.VISIBLE);
        // A failed load goes to skip. Only a successful load reveals the skip button and countdown
        // through showSplashAdView.
        ImageLoaderUtil.displayImage(splashAdBean.getImgPathUrl(), splashAdLogo, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_RESOURCE, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                skip();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                showSplashAdView(splashAdBean);
                return false;
            }
        }, 0, 0);
    }

    public void showSplashAdView(SplashAdBean splashAdBean) {
        tvSkip.setVisibility(View.VISIBLE);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mAdDownTimer != null) {
                    mAdDownTimer.cancel();
                }
                skip();
            }
        });
        // Ad taps are wired only when the ad has a page URL. A tap while not logged in is ignored;
        // otherwise it stops the countdown, opens the page and finishes without going through
        // skip.
        if (!TextUtils.isEmpty(splashAdBean.getImgPageUrl())) {
            splashAdLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(!Utils.isLogin()){
                        return;
                    }
                    if (mAdDownTimer != null) {
                        mAdDownTimer.cancel();
                    }
                    IntentUtils.gotoWebViewShowDetailActivityIsAd(AppStart.this, splashAdBean.getImgTitle(), splashAdBean.getImgPageUrl());
                    finish();
                }
            });
        }
        tvDownTime.setVisibility(View.VISIBLE);
        // showTime is in seconds, and zero or negative means 3000 ms. The timer gets an extra
        // second so the first tick already shows the full count; e.g. showTime 3 gives a 4000 ms
        // timer. The timer is built only once, so a later call keeps the first duration.
        long showTime = (splashAdBean.getShowTime() <= 0 ? 3000 : splashAdBean.getShowTime() * 1000);
        if (mAdDownTimer == null) {
            mAdDownTimer = new CountDownTimer(showTime + 1000, 1000 /*倒数的间隔*/) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvDownTime.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvDownTime.setText("0");
                    skip();
                }
            };
        }
        mAdDownTimer.cancel();
        mAdDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdDownTimer != null) {
            mAdDownTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * The one exit to the video splash, reached from timeout, image failure or the skip button; it
     * has no effect while isChecker is true.
     */
    protected void skip() {
        if (isChecker) {
            return;
        }
        finish();
        IntentUtils.gotoSplashVideo(this);
    }

    /**
     * 获取广告
     */
    public void getAdShow() {
        // Asks for one record (page 1, size 1). A non-empty list caches its first item for the
        // next launch, and an empty list clears the cache. An error leaves the old cache in place.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "1");
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/appStartPage/queryList", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int responseCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject baseJSONObject) {
                List<SplashAdBean> splashAdBeanList = SplashAdBean.fillList(baseJSONObject.optBaseJSONArray("dataList"));
                if(splashAdBeanList != null && splashAdBeanList.size() > 0){
                    Utils.savePreferenceData("prefs_key_cachSplashAd", splashAdBeanList.get(0));
                } else {
                    Utils.removePreferenceData("prefs_key_cachSplashAd");
                }
            }
        }, params);
        //打开APP接口
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/openApp/insertOpenNumber", null,
                new OkHttpClientManager.Param("appType", "1"));
    }

}
