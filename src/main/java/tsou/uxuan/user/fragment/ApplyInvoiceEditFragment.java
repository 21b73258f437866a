/*
 * Shows a form for requesting a paper invoice for an order and posts it to the server. newInstance
 * copies the order number and amount from the launching intent into arguments, initData reads them
 * back, and initView shows the amount and wires up the submit button and the title-type radios.
 * Pressing submit runs checkoutParams, and only if it passes does subMit build the request from
 * the form and close the page once a response arrives. The radios decide both which company rows
 * are visible and which title type is sent.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * Description : 申请开具发票页面
 */
public class ApplyInvoiceEditFragment extends BaseFragment {

    @BindView(R.id.applyInvoiceEdit_edit_title)
    EditText applyInvoiceEditEditTitle;
    @BindView(R.id.applyInvoiceEdit_edit_companyTaxFileNumber)
    EditText applyInvoiceEditEditTaxNumber;
    @BindView(R.id.applyInvoiceEdit_edit_companyLinkAddressPhone)
    EditText applyInvoiceEditEditInvoiceAddress;
    @BindView(R.id.applyInvoiceEdit_edit_companyLinkBankNumber)
    EditText applyInvoiceEditEditBankNumber;
    @BindView(R.id.applyInvoiceEdit_edit_linkManName)
    EditText applyInvoiceEditEditLinkManName;
    @BindView(R.id.applyInvoiceEdit_edit_linkManPhone)
    EditText applyInvoiceEditEditLinkManPhone;
    @BindView(R.id.applyInvoiceEdit_edit_linkManAddress)
    EditText applyInvoiceEditEditLinkManAddress;
    @BindView(R.id.applyInvoiceEdit_edit_remark)
    EditText applyInvoiceEditEditRemark;

    @BindView(R.id.applyInvoiceEdit_tv_price)
    TextView applyInvoiceEditTvPrice;

    @BindView(R.id.applyInvoiceEdit_ll_companyTaxFileNumber)
    LinearLayout applyInvoiceEditLlCompanyTaxFileNumber;
    @BindView(R.id.applyInvoiceEdit_ll_companyLinkAddressPhone)
    LinearLayout applyInvoiceEditLlCompanyLinkAddressPhone;
    @BindView(R.id.applyInvoiceEdit_ll_companyLinkBankNumber)
    LinearLayout applyInvoiceEditLlCompanyLinkBankNumber;

    /**
     * The checked id also decides whether checkoutParams requires the tax number.
     */
    @BindView(R.id.applyInvoiceEdit_radioGroup_TitleType)
    RadioGroup applyInvoiceEditRadioGroupTitleType;//发票抬头类型(10个人，20单位)
    @BindView(R.id.applyInvoiceEdit_tv_type)
    TextView applyInvoiceEditTvType;
    @BindView(R.id.applyInvoiceEdit_submit)
    SingleBigButtonView applyInvoiceEditSubmit;

    /**
     * Invoice amount passed in the intent under CONTENT; it is shown in the price label and sent
     * unchanged as billMoney.
     */
    private String mOrderTotalMoney;
    /**
     * Order id taken from the intent's orderNumber extra and sent as billOrderId.
     */
    private String mOrderNumberStrings;

    public static ApplyInvoiceEditFragment newInstance(Intent intent){
        ApplyInvoiceEditFragment fragment = new ApplyInvoiceEditFragment();
        // Only these two extras are kept, and a missing extra is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber" , intent.getStringExtra("orderNumber"));
        bundle.putString("CONTENT" , intent.getStringExtra("CONTENT"));
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applyinvoice;
    }

    @Override
    protected void initData() {
        // Requires the arguments set by newInstance; each value may be null if the intent lacked
        // it.
        mOrderNumberStrings = getArguments().getString("orderNumber");
        mOrderTotalMoney = getArguments().getString("CONTENT");
    }

    @Override
    protected void initView() {
        L.i("申请开具发票 总金额=" + mOrderTotalMoney + "---订单ID = " + mOrderNumberStrings);
        fragmentMaintTvCenter.setText("开具纸质发票");
        applyInvoiceEditSubmit.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                // Nothing is sent unless every required field passes.
                if (checkoutParams()) {
                    subMit();
                }
            }
        });

        // Shows the amount exactly as the string arrived, so a missing value prints as null.
        applyInvoiceEditTvPrice.setText("发票金额：" + mOrderTotalMoney + "元");
        applyInvoiceEditRadioGroupTitleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reports the change to the GrowingIO SDK before the rows are toggled.
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // The three company rows are shown only for the company option; hidden rows keep
                // any text already typed, and subMit still sends it.
                switch (checkedId) {//显隐相应框
                    case R.id.applyInvoiceEdit_rbt_company:
                        applyInvoiceEditLlCompanyTaxFileNumber.setVisibility(View.VISIBLE);
                        applyInvoiceEditLlCompanyLinkAddressPhone.setVisibility(View.VISIBLE);
                        applyInvoiceEditLlCompanyLinkBankNumber.setVisibility(View.VISIBLE);
                        break;
                    case R.id.applyInvoiceEdit_rbt_unCompany:
                        applyInvoiceEditLlCompanyTaxFileNumber.setVisibility(View.GONE);
                        applyInvoiceEditLlCompanyLinkAddressPhone.setVisibility(View.GONE);
                        applyInvoiceEditLlCompanyLinkBankNumber.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    protected void buttonStatu(View view, boolean isChecked) {

    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }
    public boolean checkoutParams() {//添加检测方法


        // Checks run in order and stop at the first empty field with a toast. The second test
        // catches text that is only whitespace: a title of three spaces is not empty but trims to
        // empty, so it fails.
        if (TextUtils.isEmpty(applyInvoiceEditEditTitle.getText()) || TextUtils.isEmpty(applyInvoiceEditEditTitle.getText().toString().trim())) {
            showToast("请填写发票抬头");
            return false;
        }
        // The tax number is required only when the company option is checked; the address/phone
        // and bank rows are never checked.
        if ((TextUtils.isEmpty(applyInvoiceEditEditTaxNumber.getText()) || TextUtils
                .isEmpty(applyInvoiceEditEditTaxNumber.getText().toString().trim())) && applyInvoiceEditRadioGroupTitleType.getCheckedRadioButtonId() == R.id.applyInvoiceEdit_rbt_company) {
            showToast("请填写税号");
            return false;
        }
        if (TextUtils.isEmpty(applyInvoiceEditEditLinkManName.getText()) || TextUtils.isEmpty
                (applyInvoiceEditEditLinkManName.getText().toString().trim())) {
            showToast("请填写收件人");
            return false;
        }
        if (TextUtils.isEmpty(applyInvoiceEditEditLinkManPhone.getText()) || TextUtils.isEmpty
                (applyInvoiceEditEditLinkManPhone.getText().toString().trim())) {
            showToast("请填写联系电话");
            return false;
        }
        if (TextUtils.isEmpty(applyInvoiceEditEditLinkManAddress.getText()) || TextUtils.isEmpty
                (applyInvoiceEditEditLinkManAddress.getText().toString().trim())) {
            showToast("请填写收件地址");
            return false;
        }
        // The remark field is optional.
        return true;
    }

    //返回键交给所在Activity处理
    @Override
    public boolean onBackPressedSupport() {
        // Returns true even when the host is not a SupportActivity, so the back press is consumed
        // either way.
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity)_mActivity).onBackPressedSupport();
        }
        return true;
    }

    public void subMit() {
        String mInvoiceTitleType;
        // No selection counts as personal and gives 10.
        if (applyInvoiceEditRadioGroupTitleType.getCheckedRadioButtonId() == R.id.applyInvoiceEdit_rbt_company) {//公司
            mInvoiceTitleType = "20";
        } else {//个人
            mInvoiceTitleType = "10";
        }
        // mNetRequestParams is inherited and reused, so clearing it drops values left from any
        // earlier request.
        mNetRequestParams.clear();
        // Every field is sent untrimmed, whether or not its row is visible, and the key names are
        // what the endpoint receives, spelled as they stand.
        mNetRequestParams.put("addressPhone", applyInvoiceEditEditInvoiceAddress.getText()
                .toString());
        mNetRequestParams.put("bankAccount", applyInvoiceEditEditBankNumber.getText()
                .toString());
        mNetRequestParams.put("billHeadName", applyInvoiceEditEditTitle.getText().toString());
        mNetRequestParams.put("billMoney",mOrderTotalMoney);
        mNetRequestParams.put("billNumber", applyInvoiceEditEditTaxNumber.getText()
                .toString());
        mNetRequestParams.put("billOrderId", mOrderNumberStrings);
        mNetRequestParams.put("billRemark", applyInvoiceEditEditRemark.getText().toString());
        mNetRequestParams.put("sendAddresss", applyInvoiceEditEditLinkManAddress.getText()
                .toString());
        mNetRequestParams.put("sendName", applyInvoiceEditEditLinkManName.getText().toString());
        mNetRequestParams.put("sendPhone", applyInvoiceEditEditLinkManPhone.getText().toString());
        mNetRequestParams.put("billHeadType", mInvoiceTitleType);

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/v3.7.0/saveBillInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errNo, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject response) {
                // Any response that reaches onResponse counts as success, and its content is not
                // checked. The value -1 is Activity.RESULT_OK and is handed back with no data
                // before pop closes this page.
                setFragmentResult(-1, null);
                pop();
            }

        }, mNetRequestParams);
    }
}
