/*
 * First step of rebinding by SMS: it shows the current account's phone masked and checks a code
 * sent to it. Tapping send-code starts a 60-second ICountDownTimer that locks the label and shows
 * the seconds left. GetValidatedCode then posts the request with sendPoint "10". Tapping change
 * passes the typed code to ChangeCode; status 1 opens UpdateMineBindPhoneEditActivity and closes
 * this screen. onDestroy runs the timer's finish step so the label is restored.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import tsou.uxuan.user.bean.BaseBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;

public class UpdateMineBindPhoneChangeSMSActivity extends TsouActivity {

    private TextView tv_oldphone,tv_getCode;
    private EditText ed_code;
    private Button bt_change;
    /**
     * Replaced by a new timer on every send-code tap; only the latest one is referenced.
     */
    private ICountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upphone_changesms);
        tv_oldphone = (TextView) findViewById(R.id.tv_oldPhone);
        tv_getCode = (TextView) findViewById(R.id.tv_send_code);
        ed_code = (EditText) findViewById(R.id.ed_code);
        bt_change = (Button) findViewById(R.id.bt_change);
        tv_getCode.setOnClickListener(this);
        bt_change.setOnClickListener(this);
        Utils.SetEditTextContentLength(ed_code,6);
        // The account user name is what gets masked and shown as the old phone, and the same value
        // is sent as the phone in both requests.
        tv_oldphone.setText(YXStringUtils.formatPhoneHideStr(Utils.getUserName()));
        mMainTitleView.setText(R.string.upDateBindPhone);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_change:
                final String str_code = ed_code.getText().toString();
                // Only emptiness is checked here; the code is not checked on the client.
                if(TextUtils.isEmpty(str_code)){
                    showToast("请输入验证码");
                }else {
                    // The callback hides the progress either way; a status other than 1 shows
                    // getErrMsg and keeps the screen open.
                    ChangeCode(Utils.getUserName(), str_code, new OkHttpClientManager.ResultCallback<BaseBean>() {
                        @Override
                        public void onError(int position, Request request) {
                            hideProgress();
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            hideProgress();
                            if(response.getStatus() == 1){
                                startActivity(new Intent(mActivity,UpdateMineBindPhoneEditActivity.class));
                                finish();
                            }else{
                                showToast(response.getErrMsg());
                            }
                        }
                    });
                }

                break;
            case R.id.tv_send_code: //告知后台发送重新绑定手机号码验证码
                // 60000 ms in 1000 ms steps. The timer starts before the request is sent, so the
                // label stays locked for the full minute even if the request fails.
                mTimer = new ICountDownTimer(60000, 1000);
                mTimer.start();
                tv_getCode.requestFocus();
                GetValidatedCode(Utils.getUserName(),"10" ,"10");
                break;
            default:
                break;
        }
    }

    public class ICountDownTimer extends CountDownTimer {
        public ICountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tv_getCode.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 45999 ms left shows "45".
            String rebot = String.valueOf(millisUntilFinished / 1000);
            tv_getCode.setText(rebot);
        }

        @Override
        public void onFinish() {
            // Restores the label text and makes it tappable again, both at the natural end and
            // when onDestroy calls this.
            tv_getCode.setText(R.string.bund_phone_getcode);
            tv_getCode.setClickable(true);
        }
    }

    /**
     * Shows the progress and posts username, sendPoint, a fixed regType "0" and clientType to
     * sendRegCode. Every response's show message is toasted whatever its status; an error only
     * hides the progress.
     */
    public void GetValidatedCode(String phone, String sendPoint, String clientType){
        showProgress();
        Map<String,String> partams =new HashMap<>();
        partams.put("username",phone);
        partams.put("sendPoint",sendPoint);
        partams.put("regType","0");
        partams.put("clientType",clientType);
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/user/2.0/sendRegCode", new OkHttpClientManager.ResultCallback<BaseBean>() {
            @Override
            public void onError(int position, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(BaseBean response) {
                hideProgress();
                ToastShow.getInstance().show(response.getShowMessage().toString());
            }
        },partams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish directly puts the label back to its idle text before the reference is
        // dropped.
        if(mTimer!=null){
            mTimer.onFinish();
            mTimer =null;
        }
    }
}
