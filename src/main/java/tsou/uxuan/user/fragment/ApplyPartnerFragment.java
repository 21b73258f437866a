/*
 * Collects a partner application (name, phone, explanation and an intended city), posts it to the
 * server and closes the page once a response arrives. The city row opens a city-picker activity.
 * Its result comes back through onActivityResult, which stores the city code for the next submit
 * and shows the city name. Submitting reads the current text of each field at click time and fills
 * the base fragment's shared parameter map. Back navigation simply pops this fragment.
 */
package tsou.uxuan.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import okhttp3.Request;

import tsou.uxuan.user.ChangeCityAreaActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * description：申请合伙人
 */

public class ApplyPartnerFragment extends BaseFragment {
    @BindView(R.id.applyPartner_et_Name)
    EditText applyPartnerEtName;
    @BindView(R.id.applyPartner_et_Phone)
    EditText applyPartnerEtPhone;
    @BindView(R.id.applyPartner_linelayout_intentionCity)
    LineLayout applyPartnerLinelayoutIntentionCity;
    @BindView(R.id.applyPartner_et_Explain)
    EditText applyPartnerEtExplain;
    @BindView(R.id.applyPartner_roundTv_submit)
    SingleBigButtonView applyPartnerRoundTvSubmit;

    /**
     * Stays null until a city is picked in the picker, so a submit before that puts this key into
     * the map with a null value.
     */
    private String mIntentionCityCode;

    public static ApplyPartnerFragment newInstance() {
        return new ApplyPartnerFragment();
    }

    @Override
    protected void initView() {
        fragmentMaintTvCenter.setText("合伙人");
        // The row starts in the lighter title colour and switches to text_color_33 only after a
        // city has been chosen.
        applyPartnerLinelayoutIntentionCity.setTileTextColorRes(R.color.text_color_99);


        applyPartnerRoundTvSubmit.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {
            @Override
            public void onButtonClick() {
                // The parameter map belongs to the base fragment and may still hold keys from
                // another request, so it is emptied before this request's fields are added.
                mNetRequestParams.clear();
                // areaCode is the home area, which is separate from the picked city sent under
                // intentionCityCode.
                mNetRequestParams.put("areaCode", Utils.getHomeAreaCode());
                mNetRequestParams.put("content", applyPartnerEtExplain.getText().toString());
                mNetRequestParams.put("phone", applyPartnerEtPhone.getText().toString());
                mNetRequestParams.put("partnerName", applyPartnerEtName.getText().toString());
                mNetRequestParams.put("intentionCityCode", mIntentionCityCode);

                OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/dataCenter/appPartnerEnlist/partnerEnlist",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            // A failed request keeps the page open; the failure message is shown as
                            // a toast.
                            @Override
                            public void onError(int requestCode, Request request) {
                            }

                            @Override
                            public void onResponse(BaseJSONObject jsonObject) {
                                // The result is set before popping, so the fragment that opened
                                // this one receives RESULT_OK when it is shown again.
                                setFragmentResult(RESULT_OK, null);
                                pop();
                            }
                        }, mNetRequestParams);
            }
        });
    }

    @OnClick(R.id.applyPartner_linelayout_intentionCity)
    @Optional
    public void onButterKnifeClick(View v) {
        // The binding routes clicks from the city row here. The switch acts only on that id.
        switch (v.getId()) {
            case R.id.applyPartner_linelayout_intentionCity:
                Intent mChangeCityIntent = new Intent(_mActivity, ChangeCityAreaActivity.class);
                mChangeCityIntent.putExtra("BOOLEAN", true);
                // Request code 1000 must match the check in onActivityResult, or the picked city
                // is ignored.
                startActivityForResult(mChangeCityIntent, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three conditions are needed. A cancelled picker returns a non-OK code and may pass
        // no Intent, and reading extras from a null data would throw.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            mIntentionCityCode = data.getStringExtra("citycode");
            String name = data.getStringExtra("cityname");
            applyPartnerLinelayoutIntentionCity.setTitleStr(name);
            applyPartnerLinelayoutIntentionCity.setTileTextColorRes(R.color.text_color_33);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled, so the activity does not process it as
        // well.
        pop();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_partner;
    }
}
