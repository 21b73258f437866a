/*
 * Checks the user's current pay password before letting them set a new one. Submit rejects empty
 * input and hands the grid's text to PayPasswordOperationUtils.verificationPayPassword, with this
 * activity as the listener. onVerificationCallBack then either opens SettingPayPassWordActivity
 * with the old password and page 1 and closes, or clears the grid. The forgot-password action
 * opens FindPayPassWordActivity; if that returns RESULT_OK, the result is passed on to this
 * screen's caller and this screen closes.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.common.PayPasswordOperationUtils;
import tsou.uxuan.user.fragment.dialog.OnVerificationPayPasswordListener;
import tsou.uxuan.user.widget.gridpasswordview.GridPasswordView;

/**
 * 描述:验证支付密码
 */
public class ValidationPayPassWordActivity extends TsouActivity implements View.OnClickListener , OnVerificationPayPasswordListener  {

    private GridPasswordView gridpasswordview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById inside it needs these
        // views.
        setContentView(R.layout.activity_validation_paypassword);

        mMainTitleView.setText("修改支付密码");
        mMainRightView2.setVisibility(View.VISIBLE);
        mMainRightView2.setText("忘记密码");
        findViewById(R.id.button_submit).setOnClickListener(this);
        // initView assigns gridpasswordview, which onClick and onVerificationCallBack read, so it
        // must run during creation.
        initView();

    }

    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        // Request code 1000 must match the check in onActivityResult, or the reset result is
        // ignored.
        startActivityForResult(new Intent(this,FindPayPassWordActivity.class),1000);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();

        if (id == R.id.button_submit){

            //点击确认
            if (TextUtils.isEmpty(gridpasswordview.getPassWord())){
                showToast("密码不能为空");
                return;
            }

            //网络验证
            PayPasswordOperationUtils.verificationPayPassword(this,true,gridpasswordview.getPassWord(),this);


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == RESULT_OK){
            // Passing RESULT_OK on tells the screen that opened this one that the password was
            // reset elsewhere.
            setResult(resultCode);
            finish();
        }
    }

    /**
     * 页面初始化
     */
    public void initView(){
        gridpasswordview = (GridPasswordView) findViewById(R.id.gridpasswordview);
    }


    @Override
    public void onVerificationCallBack(boolean isSucceed, String msg) {

        if (isSucceed){
            Intent intent = new Intent(mContext,SettingPayPassWordActivity.class);
            // The verified password is read from the grid again here, so the grid must not be
            // cleared before success is handled.
            intent.putExtra("oldPassword",gridpasswordview.getPassWord());
            intent.putExtra("page",1);
            startActivity(intent);
            finish();

        }else {
            // After a failed check the input is wiped so the user types the password again.
            gridpasswordview.clearPassword();
        }

    }
}
