/*
 * Shows one withdrawal account built from the intent extras and lets the user delete it. The
 * "type" extra picks the layout: "0" hides the name and branch rows, and "1" shows them and fills
 * in the bank name and branch. The holder's name is masked except for a single-character name.
 * Deleting posts the account's binding id to the server, and a status of 1 returns RESULT_OK and
 * closes the screen.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BaseBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;

public class MineBindCardDetailActivity extends TsouActivity {

    @BindView(R.id.tv_bank_type)
    TextView tvBankType;

    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;

    @BindView(R.id.tv_bankCarnumber)
    TextView tvBankCarnumber;

    @BindView(R.id.tv_bank_who_namename)
    TextView tvBankWhoNamename;

    @BindView(R.id.layout_name)
    LinearLayout layoutName;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.layout_zhihang)
    LinearLayout layoutZhihang;

    @BindView(R.id.tv_bank_zhihang)
    TextView tvBankZhihang;

    @BindView(R.id.tv_bank_who_name)
    TextView tvBankWhoName;

    @BindView(R.id.tv_tixian_delate)
    TextView tvTixianDelate;
    private String carnumber;
    /**
     * The intent is kept because deleteUserAccount reads the "id" extra long after initView has
     * run.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mMainTitleView.setText("提现账户详情");
        mIntent = getIntent();

        // Names longer than one character have their first character replaced, so "ABC" is shown
        // as "*BC". A one-character name is shown unchanged.
        if (mIntent.getStringExtra("name").length() > 1) {

            tvBankWhoName.setText("*" + mIntent.getStringExtra("name").substring(1));

        } else {
            tvBankWhoName.setText(mIntent.getStringExtra("name"));
        }
        carnumber = mIntent.getStringExtra("carnumber");
        // Any type other than "0" or "1" leaves the labels and rows as the layout defines them.
        if (mIntent.getStringExtra("type").equals("0")) {

            tvBankType.setText("支付宝");
            tvBankCardName.setText("支付宝账号");
            tvBankCarnumber.setText(carnumber);
            tvBankWhoNamename.setText("收款人姓名");
            // GONE removes both rows from the layout, so the remaining fields move up and close
            // the gap.
            layoutName.setVisibility(View.GONE);
            layoutZhihang.setVisibility(View.GONE);
        } else if (mIntent.getStringExtra("type").equals("1")) {
            layoutName.setVisibility(View.VISIBLE);
            layoutZhihang.setVisibility(View.VISIBLE);
            tvBankType.setText("银行卡");
            tvBankCardName.setText("银行卡号");
            tvBankZhihang.setText(mIntent.getStringExtra("zhihang"));
            tvBankName.setText(mIntent.getStringExtra("bankName"));
            tvBankCarnumber.setText(carnumber);
            tvBankWhoNamename.setText("开户姓名");
        }
    }


    @Optional
    @OnClick(R.id.tv_tixian_delate)
    public void onViewClicked() {
        deleteUserAccount();
    }

    /**
     * 删除账号
     */
    public void deleteUserAccount() {
        // The progress indicator is hidden in both callbacks, whether the request fails or
        // succeeds.
        showProgress();
        // The server identifies the account to remove by its binding id, taken from the "id"
        // extra.
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("bindingId", mIntent.getStringExtra("id"));
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/account/1.0/bankCardCancel", new OkHttpClientManager.ResultCallback<BaseBean>() {

                    @Override
                    public void onError(int requestcode, Request request) {
                        // A failed request only hides the progress indicator. No message is shown,
                        // and the screen stays open.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(BaseBean baseBean) {
                        hideProgress();
                        // Any status other than 1 shows the server's message and leaves the
                        // account screen open.
                        if (baseBean.getStatus() != 1) {
                            showToast(baseBean.getShowMessage());
                            return;
                        }
                        if (baseBean.getStatus() == 1) {
                            showToast(getString(R.string.yx_delete_acount_success));
                            // RESULT_OK tells the activity that started this one that the account
                            // was removed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                    }

                }, param);
    }
}
