/*
 * Collects a new payment password twice and posts it to one of three server paths chosen by the
 * page extra: 1 updates it using the old password, 2 resets it using a phone verification code,
 * and any other value sets it for the first time. onCreate builds the views and the shared request
 * map before reading the extras, and onClick validates both entries before calling the matching
 * request method. Each request shows a progress indicator and hides it on error or response. On
 * status 1 it toasts success, returns RESULT_OK and closes the screen; any other status shows the
 * server's message.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MyWalletBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.gridpasswordview.GridPasswordView;

public class SettingPayPassWordActivity extends TsouActivity implements View.OnClickListener {

    /**
     * Read from the "page" extra in onCreate, defaulting to 0 when the caller sends none; only
     * onClick uses it.
     */
    private int page = 0;// 0:未设置过支付密码

    MyWalletBean mywalletbean;
    private GridPasswordView gridpasswordview1;
    private GridPasswordView gridpasswordview2;
    /**
     * Created once in initView and shared by all three request methods, each of which puts its own
     * keys before posting.
     */
    private Map<String, String> requesParam;
    /**
     * Both strings are replaced in onCreate by their extras, which are null when the caller did
     * not supply them; oldPassword is sent only on the update path and phoneCode only on the code
     * path.
     */
    private String oldPassword = "";
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paypassword);
        initView();
        // Extras are read after initView because the views do not depend on them; only the click
        // handler does.
        page = getIntent().getIntExtra("page", 0);
        oldPassword = getIntent().getStringExtra("oldPassword");
        phoneCode = getIntent().getStringExtra("phoneCode");
    }

    private void initView() {
        mMainTitleView.setText("支付密码");
        gridpasswordview1 = (GridPasswordView) findViewById(R.id.gridpasswordview1);
        gridpasswordview2 = (GridPasswordView) findViewById(R.id.gridpasswordview2);
        requesParam = new HashMap<>();
        findViewById(R.id.passwod_submit).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the screen's own handling.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.passwod_submit:
                // Checks run in order: first entry empty, second entry empty, then mismatch;
                // "123456" and "123465" pass both emptiness checks and stop at the mismatch toast,
                // and no request is sent.
                if (TextUtils.isEmpty(gridpasswordview1.getPassWord())) {
                    showToast("密码不能为空");
                } else if (TextUtils.isEmpty(gridpasswordview2.getPassWord())) {
                    showToast("重复密码不能为空");
                } else if (!TextUtils.equals(gridpasswordview2.getPassWord(), gridpasswordview1.getPassWord())) {
                    showToast("两次输入的密码不一致");
                } else {
                    if (page == 1) {
                        httpRequesUpdata();
                    } else if (page == 2) {
                        // By this point the two entries are equal, so passing the second one is
                        // the same as passing the first.
                        httpPaypwByCode(gridpasswordview2.getPassWord());
                    } else {
                        httpReques();
                    }
                }
                break;
        }
    }

    public void httpReques() {
        // Both entries go through Utils.getAES128String before being posted as "word" and
        // "reEnterWord".
        requesParam.put("word", Utils.getAES128String(gridpasswordview1.getPassWord()));
        requesParam.put("reEnterWord", Utils.getAES128String(gridpasswordview2.getPassWord()));
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/PayPassword/savePayPassword", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
            @Override
            public void onError(int code, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(MyWalletBean response) {
                hideProgress();
                // Status 1 is the only value treated as success; setResult lets the calling screen
                // know the password was saved.
                if (response.getStatus() == 1) {
                    showToast("设置成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    //请求失败
                    showToast(response.getShowMessage());
                }
            }
        }, requesParam);
    }

    public void httpRequesUpdata() {
        // The update path adds oldPassword, taken from the extra, passed through the same
        // transform as the new entries.
        requesParam.put("oldWord", Utils.getAES128String(oldPassword));
        requesParam.put("word", Utils.getAES128String(gridpasswordview1.getPassWord()));
        requesParam.put("reEnterWord", Utils.getAES128String(gridpasswordview2.getPassWord()));
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/PayPassword/updatePayPassword", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
            @Override
            public void onError(int code, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(MyWalletBean response) {
                hideProgress();
                if (response.getStatus() == 1) {
                    showToast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    //请求失败
                    showToast(response.getShowMessage());
                }
            }
        }, requesParam);
    }


    public void httpPaypwByCode(final String newPassword) {
        // phoneCode is posted as received; only the new password goes through getAES128String.
        requesParam.put("phoneCode", phoneCode);
        requesParam.put("newPassword", Utils.getAES128String(newPassword));
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/PayPassword/setPaypwByCode", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
            @Override
            public void onError(int code, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(MyWalletBean response) {
                hideProgress();
                if (response.getStatus() == 1) {
                    showToast("设置成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    //请求失败
                    showToast(response.getShowMessage());
                }
            }
        }, requesParam);
    }

}
