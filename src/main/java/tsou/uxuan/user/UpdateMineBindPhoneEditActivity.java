/*
 * Last step of rebinding: the user enters a new phone, requests a code to it, then submits the
 * code. Send-code validates the number, starts a 60-second timer and posts sendRegCode with
 * sendPoint "30" and an empty clientType. Bind sends the stored number and the typed code to
 * reBind. On status 1 the app's login info gets the new number as its username,
 * ApplicationRealmHelper saves it, and the screen closes.
 */
package tsou.uxuan.user;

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
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;

public class UpdateMineBindPhoneEditActivity extends TsouActivity {

    private Button bt_bound;
    private EditText ed_newPhone,ed_code;
    private TextView tv_getcode;
    private ICountDownTimer mTimer;
    /**
     * The number read at the last send-code tap, not when bind is tapped; editing the field after
     * sending a code does not change what reBind submits.
     */
    private String Str_bundphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upphone_end);
        ed_newPhone = (EditText) findViewById(R.id.ed_newphone);
        ed_code = (EditText) findViewById(R.id.ed_code);
        tv_getcode = (TextView) findViewById(R.id.tv_send_code);
        bt_bound = (Button) findViewById(R.id.bt_bound);
        bt_bound.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        Utils.SetEditTextContentLength(ed_newPhone, 11);
        Utils.SetEditTextContentLength(ed_code,6);
        mMainTitleView.setText(R.string.upDateBindPhone);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_bound:
                final String code = ed_code.getText().toString();
                // Only the code is checked for emptiness; the stored number is not checked again
                // here.
                if(TextUtils.isEmpty(code))
                    showToast("请输入验证码");
                else{ //发起 重新绑定手机号码
                    // Str_bundphone is null if send-code was never tapped.
                    reBind(Str_bundphone, code);
                }
                break;
            case R.id.tv_send_code: //告知后台发送重新绑定手机号码验证码
                // Assigned before the checks, so an empty or rejected entry still replaces the
                // previously stored number.
                Str_bundphone = ed_newPhone.getText().toString();
                if(TextUtils.isEmpty(Str_bundphone)){
                    showToast(getString(R.string.input_PhoneNum));
                    return;
                }else if(!Utils.isMobileNO(Str_bundphone)){
                    showToast(getString(R.string.login_error_phone));
                    return;
                }

                // Reached only after both checks pass, so an invalid number never locks the label.
                mTimer = new ICountDownTimer(60000, 1000);
                mTimer.start();
                ed_code.requestFocus();
                // The code goes to the new number, with sendPoint "30" and an empty clientType.
                GetValidatedCode(Str_bundphone, "30", "");
                break;
            default:
                break;
        }
    }

    public class ICountDownTimer extends CountDownTimer {
        public ICountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Creating the timer locks the label at once, even before start is called.
            tv_getcode.setClickable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, for example 30999 ms shows "30".
            String rebot = String.valueOf(millisUntilFinished / 1000);
            tv_getcode.setText(rebot);
        }

        @Override
        public void onFinish() {
            tv_getcode.setText(R.string.bund_phone_getcode);
            tv_getcode.setClickable(true);
        }
    }

    public void GetValidatedCode(String phone, String sendPoint, String clientType){

        showProgress();
        Map<String,String> partams =new HashMap<>();
        partams.put("username",phone);
        partams.put("sendPoint",sendPoint);
        partams.put("regType","0");
        partams.put("clientType",clientType);
        OkHttpClientManager.getInstance(mContext).postAsyn("app/user/2.0/sendRegCode", new OkHttpClientManager.ResultCallback<BaseBean>() {
            @Override
            public void onError(int position, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(BaseBean response) {
                hideProgress();
                ToastShow.getInstance().show(response.getShowMessage().toString());
                if(response.getStatus()==1){
                    return;
                }
            }
        },partams);
    }

    /**
     * phone is final because the success callback writes it into the saved login info.
     */
    public void reBind(final String phone, String regCode){
        showProgress();
        Map<String,String> partams =new HashMap<>();
        partams.put("phone",phone);
        partams.put("regCode",regCode);
        partams.put("regType","0");

        OkHttpClientManager.getInstance(mContext).postAsyn("app/user/2.0/reBind", new OkHttpClientManager.ResultCallback<BaseBean>() {
            @Override
            public void onError(int position, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(BaseBean response) {
                hideProgress();
                if(response.getStatus() == 1){
                    showToast("绑定手机号码成功");
                    // The application's current login object is updated in place and then saved,
                    // so the locally stored user name becomes the new number.
                    LoginBean bean = TsouApplication.getInstance().getUserinfo();
                    bean.setUsername(phone);
                    ApplicationRealmHelper.getInstance().saveLoginBean(bean);
                    finish();
                }else{
                    // On failure the server's message is shown and the screen stays open for
                    // another try.
                    showToast(response.getShowMessage());
                }
            }
        },partams);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTimer!=null){
            // Restores the send-code label before the reference is dropped.
            mTimer.onFinish();
            mTimer =null;
        }
    }
}
