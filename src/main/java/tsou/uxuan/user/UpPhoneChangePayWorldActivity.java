/*
 * Asks for the six-digit pay password before the user may change the bound phone. When the grid
 * fills up, its max-length callback stores the password. The change button sends that password to
 * PayPasswordOperationUtils for checking, with this activity as the listener.
 * onVerificationCallBack then either opens UpdateMineBindPhoneEditActivity and closes this screen,
 * or clears the grid so the password must be typed again.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.common.PayPasswordOperationUtils;
import tsou.uxuan.user.fragment.dialog.OnVerificationPayPasswordListener;
import tsou.uxuan.user.widget.gridpasswordview.GridPasswordView;

public class UpPhoneChangePayWorldActivity extends TsouActivity implements OnVerificationPayPasswordListener{

    private Button bt_change;
    /**
     * Set only when the grid reaches its maximum length; reset to null after a failed check.
     */
    private String mPayPassword;//支付密碼
    private GridPasswordView mGridPasswordView;//輸入支付密碼

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upphone_changepayworld);
        bt_change = (Button) findViewById(R.id.bt_change);
        mGridPasswordView = (GridPasswordView) findViewById(R.id.gridpasswordview1);
        mGridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String pawssword) {

            }

            @Override
            public void onMaxLength(String pawssword) {
                mPayPassword = pawssword;
            }
        });
        bt_change.setOnClickListener(this);
        mMainTitleView.setText(R.string.upDateBindPhone);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_change:
                //输入完成支付密码
                if(mPayPassword == null || mPayPassword.length() !=6) {
                    return;
                }
                // The result arrives later through onVerificationCallBack on this activity.
                PayPasswordOperationUtils.verificationPayPassword(mActivity,true,mPayPassword, this);
                break;
            default:
                break;
        }
    }


    @Override
    public void onVerificationCallBack(boolean ok, String payPassword) {
        if(ok){
            startActivity(new Intent(UpPhoneChangePayWorldActivity.this,UpdateMineBindPhoneEditActivity.class));
            finish();
        }else {
            // A failed check resets both the grid and the stored value, so the button does nothing
            // until six digits are entered again.
            if(mGridPasswordView != null) mGridPasswordView.clearPassword();
            mPayPassword = null;
        }
    }
}
