/*
 * Shows two rows that open the screens for changing and recovering the payment password; the
 * activity handles both clicks in its own onClick.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tsou.uxuan.user.base.TsouActivity;

/**
 * 描述:支付设置（已设置支付密码时从钱包进入）：修改支付密码、找回支付密码
 */
public class PaySettingActivity extends TsouActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        mMainTitleView.setText(R.string.pay_setting_title);
        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.paySetting_tv_changePassword).setOnClickListener(this);
        findViewById(R.id.paySetting_tv_findPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base onClick runs first, so the clicks it handles still work; ids not listed here
        // fall through to default.
        super.onClick(v);
        switch (v.getId()) {
            // 修改支付密码：先验证原密码
            case R.id.paySetting_tv_changePassword:
                startActivity(new Intent(this, ValidationPayPassWordActivity.class));
                break;
            // 忘记支付密码：短信验证后重新设置
            case R.id.paySetting_tv_findPassword:
                startActivity(new Intent(this, FindPayPassWordActivity.class));
                break;
            default:
                break;
        }
    }
}
