/*
 * Lets the signed-in user recover the payment password with an SMS code. The phone field starts
 * with the formatted username. Send checks the field, starts a 60-second countdown on the send
 * button and requests a code. Submit posts the entered code, and on status 1 opens
 * SettingPayPassWordActivity with page 2 and the code under request 1000. When that screen returns
 * RESULT_OK, this one finishes with the same result.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MyWalletBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.ICountDownTimer;
import tsou.uxuan.user.util.Utils;

public class FindPayPassWordActivity extends TsouActivity implements View.OnClickListener {
    /**
     * Set in initView and handed to ICountDownTimer, which drives it during the countdown.
     */
    Button find_pay_password_send;
    private EditText find_pay_password_code;
    private TextView find_pay_password_iphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpaypassword);
        mMainTitleView.setText("找回支付密码");
        initView();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is forwarded to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.find_pay_password_send://发送
                String strPhone = find_pay_password_iphone.getText().toString();
                String mobile = Utils.getUserName();
                if (TextUtils.isEmpty(strPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                // If the field still matches Utils.MobileFormat(username), as it does when
                // untouched, the raw username is sent instead of the displayed text, and no format
                // check is made.
                if (TextUtils.equals(strPhone, Utils.MobileFormat(mobile))) {
                    find_pay_password_code.requestFocus();
                    // 60000 ms in 1000 ms ticks; the countdown starts before the request, whatever
                    // the request's outcome.
                    new ICountDownTimer(find_pay_password_send, 60000, 1000).start();
                    httpRequesCode(mobile);
                } else {
                    // Only a number typed in place of the prefilled one is validated; an invalid
                    // one clears the field and returns with no countdown.
                    if (!Utils.isMobileNO(strPhone)) {
                        showToast("请输入正确的手机号");
                        find_pay_password_iphone.setText("");
                        find_pay_password_iphone.requestFocus();
                        return;
                    }
                    new ICountDownTimer(find_pay_password_send, 60000, 1000).start();
                    httpRequesCode(strPhone);
                }
                break;
            case R.id.button_submit://提交验证码
                String strCode = find_pay_password_code.getText().toString();
                if (TextUtils.isEmpty(strCode)) {
                    showToast("验证码不能为空");
                    return;
                } else {
                    httpRequesCode2(strCode);
                }
                break;
            default:
                break;
        }
    }

    public void setData() {

    }

    public void initView() {
        find_pay_password_send = (Button) findViewById(R.id.find_pay_password_send);
        find_pay_password_send.setOnClickListener(this);
        find_pay_password_code = (EditText) findViewById(R.id.find_pay_password_code);
        findViewById(R.id.button_submit).setOnClickListener(this);
        find_pay_password_iphone = (TextView) findViewById(R.id.find_pay_password_iphone);
        // Prefills the field that the send branch compares against.
        find_pay_password_iphone.setText(Utils.MobileFormat(Utils.getUserName()));

        // Limits the code input to 6 characters.
        Utils.SetEditTextContentLength(find_pay_password_code, 6);
    }

    /**
     * 发送请求
     *
     * @param phone
     */
    public void httpRequesCode(final String phone) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("sendPoint", "10");
        map.put("regType", "0");
        map.put("clientType", "10");

        OkHttpClientManager okhttpManager = OkHttpClientManager.getInstance(TsouApplication.getInstance());
        okhttpManager.postAsyn("app/user/2.0/sendRegCode", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
            @Override
            public void onError(int statusCode, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(MyWalletBean myWalletBean) {
                hideProgress();
                showToast(myWalletBean.getShowMessage());
            }


        }, map);
    }

    /**
     * 提交验证码
     */
    public void httpRequesCode2(final String code) {
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/PayPassword/checkRegCode", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
            @Override
            public void onError(int statusCode, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(MyWalletBean myWalletBean) {
                hideProgress();
                if (myWalletBean.getStatus() == 1) {
                    Intent intent = new Intent(FindPayPassWordActivity.this, SettingPayPassWordActivity.class);
                    intent.putExtra("page", 2);
                    intent.putExtra("phoneCode", code);
                    startActivityForResult(intent, 1000);
                } else {
                    showToast(myWalletBean.getShowMessage());
                }
            }


        }, new OkHttpClientManager.Param("regCode", code));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results are ignored, and this screen stays open.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode);
                finish();
            }
        }
    }


}
