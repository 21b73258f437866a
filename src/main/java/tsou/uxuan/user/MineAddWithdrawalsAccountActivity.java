/*
 * Lets the user add a withdrawal account, either Alipay or a bank card, on two pages of a view
 * pager under a tab layout. initView inflates both pages and starts netWorkRequest, which loads
 * the bank list into mYXBankListBean. Tapping the bank field opens a ChannelPopupWindow built from
 * that list, and the chosen bank name and id are stored in fields. The OK button picks the form
 * from the visible page, validates it, and passes a MineBindingBankCardInfo to bindingUserAccount.
 * bindingUserAccount posts the binding and, on status 1, returns RESULT_OK and finishes.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.YXAddWithdrawalAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BankListBean;
import tsou.uxuan.user.bean.MineBindingBankCardInfo;
import tsou.uxuan.user.bean.MyWalletBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.view.MainMenuTabLayout;
import tsou.uxuan.user.widget.ChannelPopupWindow;
import tsou.uxuan.user.widget.YXWrapContentHeightViewPager;

/**
 * 新增提现账号
 */
public class MineAddWithdrawalsAccountActivity extends TsouActivity {

    @BindView(R.id.yx_add_viewpaer)
    YXWrapContentHeightViewPager yxAddViewpaer;
    /**
     * Pages of the view pager in display order: index 0 is the Alipay form and index 1 the bank
     * card form; onOkClick depends on this order.
     */
    private ArrayList<View> mPageViewList;
    private View mAlipaAccountView;
    private View mUpayAccountView;
    @BindView(R.id.addwithdraswal_menuTabLayout)
    MainMenuTabLayout addwithdraswalMenuTabLayout;
    /**
     * Holds the last bank-card binding built by addUpayAccount.
     */
    MineBindingBankCardInfo mYXCardBindingInfo;
    /**
     * Bank list from the server; it is null until the first response that carries dataList, and
     * the bank popup is built from it.
     */
    private ArrayList<BankListBean> mYXBankListBean;
    private TextView bankNameEdit;
    /**
     * Name and id of the bank chosen in the popup; both must be non-empty before a bank card can
     * be submitted.
     */
    private String bankNameString;
    private String bankId;
    private ChannelPopupWindow mChannelPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_withdraswal);
        ButterKnife.bind(this);
        // The list must exist before initView adds the two pages to it.
        mPageViewList = new ArrayList<>();
        initView();
    }

    private void initView() {
        mMainTitleView.setText(getString(R.string.yx_add_tixian_text));
        mAlipaAccountView = getLayoutInflater().inflate(R.layout.view_layout_add_alipayaccount, null);
        mUpayAccountView = getLayoutInflater().inflate(R.layout.view_layout_add_upayaccount, null);
        mPageViewList.add(mAlipaAccountView);
        mPageViewList.add(mUpayAccountView);
        YXAddWithdrawalAdapter mAddTiXianViewPagerAdapter = new YXAddWithdrawalAdapter(this, mPageViewList);
        yxAddViewpaer.setAdapter(mAddTiXianViewPagerAdapter);
        addwithdraswalMenuTabLayout.setViewPager(yxAddViewpaer);
        // The bank field lives in the inflated bank-card page, not the activity layout, so it is
        // looked up there and its clicks are sent to this activity's onClick.
        bankNameEdit = (TextView) mUpayAccountView.findViewById(R.id.yx_upay_bank_edit);
        bankNameEdit.setOnClickListener(this);
        netWorkRequest();
    }


    protected void netWorkRequest() {
        showProgress();

        // Asks for page 1 with pageSize 100, so at most one page of banks is loaded; the list is
        // replaced only when the response has dataList.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/bankList", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int request,Request msg) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject result) {
                        hideProgress();
                        if (result.has("dataList")) {
                            mYXBankListBean = BankListBean.fillList(result.optBaseJSONArray("dataList"));
                        }
                    }
                },
                new OkHttpClientManager.Param("page", "1"),
                new OkHttpClientManager.Param("pageSize", "100")
        );
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // super.onClick receives every click before the bank field case below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yx_upay_bank_edit:
                // With no banks loaded yet, a tap shows a wait message and re-sends the bank
                // request instead of opening an empty picker.
                if (mYXBankListBean == null || mYXBankListBean.size() == 0) {
                    showToast("暂无可选银行，请稍候...");
                    showProgress();
                    netWorkRequest();
                    return;
                }
                // The popup is built once, on the first tap with a non-empty list, and reused on
                // later taps.
                if (mChannelPopupWindow == null) {
                    initSelectBank();
                }
                closeDecor();
                mChannelPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @OnClick({R.id.yx_ok})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.yx_ok:
                onOkClick();
                break;
        }
    }
    public void initSelectBank() {
        mChannelPopupWindow = new ChannelPopupWindow<>(this, getString(R.string.choose_bank), mYXBankListBean, 0,
                new ChannelPopupWindow.MyOnClickListener<BankListBean>() {
                    @Override
                    public void onresult(int position, BankListBean bean) {
                        // Position -1 is ignored, keeping the earlier bank choice and field text.
                        if (position != -1) {
                            bankNameString = bean.getBankName();
                            bankId = bean.getBankId();
                            if (bankNameEdit != null) {
                                bankNameEdit.setText(bankNameString);
                            }
                        }
                    }
                });
    }


    private void onOkClick() {
        // The visible page decides the account kind: page 0 submits the Alipay form, and any other
        // page submits the bank card form.
        if (yxAddViewpaer.getCurrentItem() == 0) {
            addAlipayAccount();
        } else {
            addUpayAccount();
        }
    }

    private void addUpayAccount() {
        EditText yinLianAccountEdit = (EditText) mUpayAccountView.findViewById(R.id.yx_yinlian_account_edit);
        EditText upayNameEdit = (EditText) mUpayAccountView.findViewById(R.id.yx_upay_name_edit);
        EditText upaySubEdit = (EditText) mUpayAccountView.findViewById(R.id.yx_upay_zhihang_edit);
        String yinLinAccount = yinLianAccountEdit.getText().toString();
        String upayName = upayNameEdit.getText().toString();
        String upaySub = upaySubEdit.getText().toString();
        // Checks run in order and stop at the first failure: bank chosen, branch given, card
        // number present, card number length, holder name.
        if (TextUtils.isEmpty(bankNameString) ||TextUtils.isEmpty(bankId)) {
            showToast(getString(R.string.please_select_open_account_bank));
            return;
        } else if (upaySub == null || upaySub.length() == 0) {
            showToast(getString(R.string.please_select_open_account_subbank));
            return;
        } else if (yinLinAccount == null || yinLinAccount.length() == 0) {
            showToast(getString(R.string.please_input_bank_number));
            return;
        } else if (yinLinAccount.length() > 20 || yinLinAccount.length() < 10) {
            showToast(getString(R.string.bank_number_input_fail));
            return;
        } else if (upayName == null || upayName.length() == 0) {
            showToast(getString(R.string.yx_input_lianyian_accout));
            return;
        }
        mYXCardBindingInfo = new MineBindingBankCardInfo();
        // Type 20 marks a bank card; bindingUserAccount sends the bank fields only for this type.
        mYXCardBindingInfo.setAccountType(20);
        mYXCardBindingInfo.setAccountName(upayName);
        mYXCardBindingInfo.setCardNumber(yinLinAccount);
        mYXCardBindingInfo.setBankName(bankNameString);
        mYXCardBindingInfo.setBankBranchName(upaySub);
        mYXCardBindingInfo.setBankId(bankId);
        bindingUserAccount(mYXCardBindingInfo);
    }

    private void addAlipayAccount() {
        EditText yinLianAccountEdit = (EditText) mAlipaAccountView.findViewById(R.id.yx_account_edit);
        EditText alipayNameEdit = (EditText) mAlipaAccountView.findViewById(R.id.yx_name_edit);
        String yinLinAccount = yinLianAccountEdit.getText().toString();
        String alipayName = alipayNameEdit.getText().toString();
        if (yinLinAccount == null || yinLinAccount.length() == 0) {
            showToast(getString(R.string.yx_accout_hint));
            return;
        } else if (yinLinAccount.length() < 8) {
            showToast(getString(R.string.please_input_correct_zfb_number));
            return;
        } else if (alipayName == null || alipayName.length() == 0) {
            showToast(getString(R.string.yx_accout_in_hint));
            return;
        }
        MineBindingBankCardInfo alipayInfo = new MineBindingBankCardInfo();
        // Type 10 marks an Alipay account, so no bank fields are set or sent.
        alipayInfo.setAccountType(10);
        alipayInfo.setAccountName(alipayName);
        alipayInfo.setCardNumber(yinLinAccount);
        bindingUserAccount(alipayInfo);
    }

    public void bindingUserAccount(MineBindingBankCardInfo mYXCardBindingInfo) {
        showProgress();
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("accountType", String.valueOf(mYXCardBindingInfo.getAccountType()));
        parames.put("accountName", mYXCardBindingInfo.getAccountName());
        parames.put("cardNumber", mYXCardBindingInfo.getCardNumber());
        // Bank id, bank name and branch are added only for type 20; an Alipay binding posts just
        // type, name and number.
        if (mYXCardBindingInfo.getAccountType() == 20) {
            parames.put("bankId", String.valueOf(mYXCardBindingInfo.getBankId()));
            parames.put("bankName", mYXCardBindingInfo.getBankName());
            parames.put("bankBranchName", mYXCardBindingInfo.getBankBranchName());
        }
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/bankCardBinding", new OkHttpClientManager.ResultCallback<MyWalletBean>() {
                    @Override
                    public void onError(int request,Request msg) {
                        // On error the user only sees that binding failed; the form keeps its
                        // input for another try.
                        hideProgress();
                        showToast("绑定失败");

                    }

                    @Override
                    public void onResponse(MyWalletBean result) {
                        hideProgress();
                        // Status 1 counts as success: the activity returns RESULT_OK to its caller
                        // and closes. Any other status keeps it open and shows the server message
                        // if one is given.
                        if (result.getStatus() == 1) {
                            showToast("绑定成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(result.getShowMessage())){
                                showToast(result.getShowMessage());
                            }
                        }
                    }
                },
                parames
        );
    }
}
