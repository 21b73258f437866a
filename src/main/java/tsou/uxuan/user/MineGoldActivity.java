/*
 * Shows the user's available points with their cash value and remaining validity, and opens the
 * points record list when the top card is tapped. onCreate and onLoad both call initThisData,
 * whose request feeds setData on both success and failure. setData then renders the bean and asks
 * the server whether a rules dialog should pop up. The view bindings are kept in unbinder and
 * released in onDestroy.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.math.BigDecimal;

import okhttp3.Request;

import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.UsedGoldDetailBean;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

/**
 * 用户优券
 */

public class MineGoldActivity extends TsouActivity {
    /**
     * Stays null until a response arrives; setData uses null to choose showLoading(0) over
     * rendering.
     */
    private UsedGoldDetailBean mUsedGoldDetailBean;
    private Unbinder unbinder;
    @BindView(R.id.mineGoldDetail_tv_title)
    TextView mineGoldDetailTvTitle;
    @BindView(R.id.mineGoldDetail_tv_des)
    TextView mineGoldDetailTvDes;
    @BindView(R.id.mineGoldDetail_tv_remark)
    TextView mineGoldDetailTvRemark;
    @BindView(R.id.mineGoldDetail_tv_price)
    TextView mineGoldDetailTvPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatus = 2;
        setContentView(R.layout.activity_golddetail);
        unbinder = ButterKnife.bind(this);
        mMainTitleView.setText(R.string.mineGold, TextView.BufferType.NORMAL);
        initThisData();
    }

    @Override
    public void onLoad() {
        // A retry through onLoad repeats the same request; the bean is overwritten only on
        // success.
        super.onLoad();
        initThisData();
    }

    private void initThisData() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/integral/userIntegral/selectUserAvailableIntegral",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorState, Request request) {
                        // On error the bean keeps whatever an earlier success stored, so setData
                        // either re-renders old data or, if there is none, calls showLoading(0).
                        setData();
                    }

                    @Override
                    public void onResponse(BaseJSONObject jsonObject) {
                        mUsedGoldDetailBean = UsedGoldDetailBean.fill(jsonObject);
                        setData();
                    }
                });
    }

    @OnClick({R.id.mineGoldDetail_roundRl_topContent})
    public void onButterKnifeClick(View v) {
        int id = v.getId();
        if (id == R.id.mineGoldDetail_roundRl_topContent) {
            IntentUtils.gotoMainPullListActivity(mActivity, MainListActivityType.TYPE_INTEGRAL_RECORD_INFO);
        }
    }

    private void setData() {
        // Responses can arrive after the activity starts finishing; returning here keeps the
        // callbacks from touching its views.
        if (isFinishing()) {
            return;
        }
        if (mUsedGoldDetailBean == null) {
            showLoading(0);
            return;
        }
        showLoading(1);

        // The popup check runs on every successful render, so each onLoad retry that reaches here
        // issues another selectIsPopup request.
        showIntegralRegulationDialog();

        // Passes the bean's end time and the server's date to getResidueStr to get the remaining
        // validity.
        mineGoldDetailTvDes.setText("有效期剩余：" + YXStringUtils.getResidueStr(mUsedGoldDetailBean.getEndTime(), mUsedGoldDetailBean.getSysGetDate()));
        int integralNumber = mUsedGoldDetailBean.getIntegralNumber();
        mineGoldDetailTvRemark.setText("注:全场通用");
        BigDecimal integern;
        try {
            // Cash value is points divided by the exchange rate, kept to two decimals and
            // truncated: 250 points at 100 give 2.50, and 7 at 3 give 2.33. A zero rate throws,
            // and the catch shows zero instead.
            integern = new BigDecimal(integralNumber).divide(new BigDecimal(mUsedGoldDetailBean.getExchange()), 2, BigDecimal.ROUND_DOWN);
        } catch (Exception e) {
            integern = BigDecimal.ZERO;
        }
        mineGoldDetailTvTitle.setText(getString(R.string.goldTips, String.valueOf((integralNumber))));

        // The formatted price is split into two spans: the first character at 0.8 of the text size
        // and everything after it at 1.2.
        String rmbText = getString(R.string.RMBFM, YXStringUtils.priceBigDecimal(integern.toString()));
        SpannableString priceSpannableString = new SpannableString(rmbText);
        RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(0.8f);
        priceSpannableString.setSpan(smallSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan bigSizeSpan = new RelativeSizeSpan(1.2f);
        priceSpannableString.setSpan(bigSizeSpan, 1, rmbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mineGoldDetailTvPrice.setText(priceSpannableString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super releases the bound views; the null check covers an onCreate that
        // never reached bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void showIntegralRegulationDialog() {
        // Sends the current latitude and longitude from BaiDuUtils; only an isPopup value of 1
        // shows a single-button dialog with the server's title.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/integral/userIntegral/selectIsPopup",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        int isPopup = response.optInt("isPopup");
                        String title = response.optString("title");
                        if (isPopup == 1) {
                            UXDialogUtils.createNoTipsSingleButtonAlertDialog(
                                    mActivity, title, "知道了",
                                    new UXDialogUtils.DialogOnClick() {

                                        @Override
                                        public void onRightClick() {
                                            // Tapping the button posts updateIntegralStatus with
                                            // no callback, so its result is not checked.
                                            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/integral/userIntegral/updateIntegralStatus", null);
                                        }

                                        @Override
                                        public void onLeftClick() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(int errorState, Request request) {

                    }

                },
                new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr())
        );
    }
}
