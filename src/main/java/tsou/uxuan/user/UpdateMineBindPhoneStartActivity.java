/*
 * Entry screen for changing the bound phone, where two buttons choose the verification method. The
 * pay-password button opens UpPhoneChangePayWorldActivity and the SMS button opens
 * UpdateMineBindPhoneChangeSMSActivity. ButterKnife binds both buttons and sends their clicks to
 * onButterKnifeClick; the Unbinder it returns is released in onDestroy.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.base.TsouActivity;

public class UpdateMineBindPhoneStartActivity extends TsouActivity {

    @BindView(R.id.bt_sms)
    RoundTextView btSms;
    @BindView(R.id.bt_payworld)
    RoundTextView btPayworld;
    /**
     * Kept so onDestroy can release the bindings; unbinding a second time throws.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upphone_start);
        unbinder = ButterKnife.bind(this);
        mMainTitleView.setText(R.string.upDateBindPhone);

    }

    @OnClick({R.id.bt_payworld, R.id.bt_sms})
    @Optional
    public void onButterKnifeClick(View view) {
        super.onClick(view);
        // Both buttons only start the next screen; this one stays open underneath.
        switch (view.getId()) {
            case R.id.bt_payworld:
                //支付密码验证
                startActivity(new Intent(this,UpPhoneChangePayWorldActivity.class));
                break;
            case R.id.bt_sms:
                //短信验证
                startActivity(new Intent(this,UpdateMineBindPhoneChangeSMSActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the click listeners and clears the button fields after the base teardown.
        unbinder.unbind();
    }
}
