/*
 * Withdrawal screen: on start it loads the user's bound payout accounts and the withdrawal limits
 * through two independent asynchronous posts, then shows the first account and the available and
 * minimum amounts. Tapping OK checks the typed amount against those limits. It then opens either
 * the pay-password dialog or, when no pay password is set, the set-password screen. A verified
 * password arriving in onVerificationCallBack triggers submitWithdrawals, whose success dialog
 * finishes the activity when dismissed. extractableMoney, mMinWithdrawalsMoney, isSetPayPwd and
 * mCardId are shared between the loading callbacks, the account-picker results and the OK handler.
 */
package tsou.uxuan.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MineBindingBankCardInfo;
import tsou.uxuan.user.fragment.dialog.OnVerificationPayPasswordListener;
import tsou.uxuan.user.fragment.dialog.VerificationPayPasswordDialog;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 提现
 **/
public class MineWithdrawalsActivity extends TsouActivity implements OnVerificationPayPasswordListener {

    @BindView(R.id.iv_tixian_bankicon)
    YxImageView ivTixianBankicon;
    @BindView(R.id.tv_tixian_bankname)
    TextView tvTixianBankname;
    @BindView(R.id.tv_tixian_bankid)
    TextView tvTixianBankid;
    @BindView(R.id.layout_tixian_count)
    LinearLayout layoutTixianCount;
    @BindView(R.id.yx_tixian_edit)
    EditText yxTixianEdit;
    @BindView(R.id.tv_tixian_money)
    TextView tvTixianMoney;
    @BindView(R.id.yx_ok)
    TextView yxOk;
    @BindView(R.id.tv_tixian_tips)
    TextView tvTixianTips;

    /**
     * Full account number of the current selection, set from the first listed account or from the
     * picker's extras; it is masked only when displayed.
     */
    private String bankNumber;

    /**
     * No-account prompt, built on first need by initNoData and reused by later loads that again
     * find no account.
     */
    private Dialog mYxEditDialog;

    /**
     * Success dialog, created on the first successful submit and shown again on later ones instead
     * of being rebuilt.
     */
    private Dialog mUxDialog;

    /**
     * 可提现金额
     */
    private double extractableMoney = -1;

    /**
     * 最低提现金额
     */
    private double mMinWithdrawalsMoney = -1;

    /**
     * 是否设置支付密码
     */
    private int isSetPayPwd;
    /**
     * 选中的账号 id
     */
    private int mCardId = -1;

    //密码
    protected String mPayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        initView();
        // Loading starts only after binding and initView, so the views the callbacks write into
        // already exist.
        showLoading(2);
        getUserAccount();
    }

    private void initView() {
        mMainTitleView.setText(getString(R.string.yx_withdrawals));
        Utils.SetEditTextMathLength(this, yxTixianEdit, 2);
        buttonStatus(findViewById(R.id.yx_ok), false);
        bindEditTextView(yxOk, yxTixianEdit);
    }

    /**
     * The account row opens the picker with request code 1 and extra code "1", and its result is
     * handled in setActivityResultIntentData.
     */
    @OnClick({R.id.layout_tixian_count, R.id.yx_ok})
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tixian_count:
                //银行卡
                Intent intent = new Intent();
                intent.setClass(this, MineWithdrawalsAccountListActivity.class);
                intent.putExtra("code", "1");
                startActivityForResult(intent, 1);
                break;

            case R.id.yx_ok:
                //确定
                onOkClick();
                break;
        }
    }

    /**
     * Checks run in order and the first failure wins. If extractableMoney is still -1 the limits
     * never loaded, so the tap only reloads. With a minimum of 10 and 100 available, "5" gives the
     * minimum toast, "150" gives the available-amount toast and "50" goes on to the password step.
     */
    private void onOkClick() {
        float money = getMoney();
        if (extractableMoney == -1) {
            getUserAccount();
        } else if (money < mMinWithdrawalsMoney) {
            showToast(String.format(getString(R.string.yx_tixian_min_money), String.valueOf(mMinWithdrawalsMoney)));
        } else if (money > (float) extractableMoney) {
            showToast(String.format(getString(R.string.yx_tixian_money_hint), YXStringUtils.priceBigDecimal(String.valueOf(extractableMoney))));
        } else if (isSetPayPwd == 1) {
            VerificationPayPasswordDialog.showDialog(this, true, this);
        } else {
            startActivityForResult(new Intent(this, SettingPayPassWordActivity.class), 2);
        }
    }

    /**
     * Reload hook from the base class, also reached when the account picker returns without data.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        getUserAccount();
    }

    /**
     * 提交提现
     */
    public void submitWithdrawals() {
        // Posts the selected account id, the amount as a double string (input "50" is sent as
        // "50.0") and the pay password passed through Utils.getAES128String. mPayPassword must
        // already have been set by onVerificationCallBack.
        Map<String, String> map = new HashMap<>();
        map.put("cardBindingId", String.valueOf(mCardId));
        map.put("extractMoney", String.valueOf(getMoneyValue()));
        map.put("payPassword", Utils.getAES128String(mPayPassword));

        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/accountExtractMoney",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    // A failed submit only hides the progress indicator; the user stays on the
                    // screen and may tap OK again.
                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject object) {
                        hideProgress();
                        // The first success builds the dialog through UXDialogUtils; later
                        // successes show the existing one.
                        if (mUxDialog == null)
                            mUxDialog = UXDialogUtils.createStatusImageAlertDialog(MineWithdrawalsActivity.this, R.mipmap.img_dialog_commitsuccess, "", "完成", true, getString(R.string.submit_success), false, getString(R.string.tixian_submit_success_tips), false, getResources().getColor(R.color.text_color_009DFF), null);
                        else {
                            mUxDialog.show();
                            VdsAgent.showDialog(mUxDialog);
                        }

                        // Set on every success, so however the dialog is dismissed, the screen
                        // closes.
                        mUxDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                }, map);

    }

    /**
     * 获取输入的金额
     *
     * @return
     */
    public float getMoney() {
        // Narrowed to float, and onOkClick compares this value against the limits.
        return (float) getMoneyValue();
    }

    /**
     * Parses the amount field as a double; an empty field or text that Double.parseDouble rejects
     * yields 0.
     */
    private double getMoneyValue() {
        String string = yxTixianEdit.getText().toString();
        if (string == null || string.length() == 0)
            return 0.0;
        // An input such as "." or an empty field gives 0, which then fails the minimum check.
        try {
            return Double.parseDouble(string);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * 获取用户账户
     */
    public void getUserAccount() {
        // Both requests start together and may finish in either order, and an error in either one
        // calls showLoading(0).
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/listUserCardBinding",
                new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                        showLoading(0);
                    }

                    @Override
                    public void onResponse(BaseJSONArray baseJSONArray) {
                        hideProgress();
                        showLoading(1);
                        List<MineBindingBankCardInfo> list = MineBindingBankCardInfo.fillList(baseJSONArray);
                        // A missing or empty list opens the bind-account prompt instead of filling
                        // the account row.
                        if (list == null || list.size() == 0) {
                            initNoData();
                            return;
                        }
                        // The first account in the server's order becomes the selection until the
                        // picker changes it.
                        MineBindingBankCardInfo mineBindingBankCardInfo = list.get(0);
                        setWithdrawalsAccountInfo(mineBindingBankCardInfo);
                    }
                });

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/accountExtractMoneyInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request request) {
                showLoading(0);
            }

            @Override
            public void onResponse(BaseJSONObject object) {
                try {
                    // optDouble falls back to 0 when a key is missing, so after any successful
                    // response extractableMoney is no longer -1 and onOkClick stops reloading.
                    extractableMoney = object.optDouble("extractableMoney", 0);
                    mMinWithdrawalsMoney = object.optDouble("extractMinMoney", 0);
                    isSetPayPwd = object.optInt("isSetPayPwd", 0);
                    String tips = object.optString("tip");
                    // A server tip replaces the default warning, which otherwise embeds the
                    // minimum amount formatted by priceBigDecimal.
                    if (!TextUtils.isEmpty(tips)) {
                        tvTixianTips.setText(tips);
                    } else
                        tvTixianTips.setText(String.format(getString(R.string.yx_tixian_warning), YXStringUtils.priceBigDecimal(String.valueOf(mMinWithdrawalsMoney))));
                    tvTixianMoney.setText(String.format(getString(R.string.yx_tixian_hint), YXStringUtils.priceBigDecimal(String.valueOf(extractableMoney))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initNoData() {
        // Built once. The left button closes the screen; the right opens the add-account screen
        // with request code 1000, and its return makes onActivityResult reload everything.
        if (mYxEditDialog == null)
            mYxEditDialog = UXDialogUtils.createTipsAlertDialog(this, "取消", "绑定提现账号", "你还没有绑定过支付宝账号或银行卡卡号", new UXDialogUtils.DialogOnClick() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {
                    Intent intent = new Intent();
                    intent.setClass(MineWithdrawalsActivity.this, MineAddWithdrawalsAccountActivity.class);
                    startActivityForResult(intent, 1000);
                }
            });
        mYxEditDialog.show();
        VdsAgent.showDialog(mYxEditDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the account picker started from the account row, 1000 is the add-account
        // screen from the no-account dialog and 2 the set-password screen.
        if (requestCode == 1) {
            //选择账号
            setActivityResultIntentData(data);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //已设置支付密码
            isSetPayPwd = 1;
        } else if (requestCode == 1000) {
            //添加账号
            getUserAccount();
        }
    }

    /**
     * 设置帐户信息
     *
     * @param mineBindingBankCardInfo
     */
    public void setWithdrawalsAccountInfo(MineBindingBankCardInfo mineBindingBankCardInfo) {
        // Copies the id that submitWithdrawals sends and the account number, then fills the row.
        // accountType 10 shows getAccountTypeStr() as the name; any other type shows the bank
        // name.
        mCardId = mineBindingBankCardInfo.getId();
        bankNumber = mineBindingBankCardInfo.getCardNumber();
        tvTixianBankid.setText(mineBindingBankCardInfo.getCartNumberPublic());
        ivTixianBankicon.setImageUserIconUrl(mineBindingBankCardInfo.getBankLogo());
        if (mineBindingBankCardInfo.getAccountType() == 10) {
            tvTixianBankname.setText(mineBindingBankCardInfo.getAccountTypeStr());
        } else {
            tvTixianBankname.setText(mineBindingBankCardInfo.getBankName());
        }
    }

    /**
     * With extras, the picker's choice replaces the current one; a null intent reloads from the
     * server instead.
     */
    private void setActivityResultIntentData(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            mCardId = bundle.getInt("ExtraID");
            bankNumber = bundle.getString("bankNumber");
            ivTixianBankicon.setImageUserIconUrl(bundle.getString("bankIcon"));

            // The extras must carry a non-null type and, for any type but "0", a bankNumber of at
            // least four characters. Type "0" shows the number unmasked under a fixed name; other
            // types show only the last four digits, so "6222021234567890" becomes "****  ****
            // ****  7890".
            if (bundle.getString("type").equals("0")) {
                tvTixianBankid.setText(bankNumber);
                tvTixianBankname.setText("支付宝");
            } else {
                tvTixianBankid.setText("****  ****  ****  " + bankNumber.substring(bankNumber.length() - 4));
                tvTixianBankname.setText(bundle.getString("bankName"));
            }
        } else {
            onLoad();
        }
    }

    @Override
    public void onVerificationCallBack(boolean isVerified, String payPassword) {
        // Nothing is submitted unless verification succeeded, and the password is stored first
        // because submitWithdrawals reads it.
        if (isVerified) {
            mPayPassword = payPassword;
            submitWithdrawals();
        }
    }

}
