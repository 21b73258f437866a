/*
 * Lets the user decide whether to spend points on an order. onCreate reads the order amount from
 * the "DATA" extra and any earlier choice from the "SELECT_GOLD_DATA" transfer cache, then fetches
 * the user's available points. setData turns these into how many points apply and what they are
 * worth. Tapping the option not already selected stores the choice under the same cache key, sets
 * RESULT_OK and finishes. mCheckedTag, 0 for not using points and 1 for using them, drives both
 * the highlight and the saved flag.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

import java.math.BigDecimal;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.SelectGoldData;
import tsou.uxuan.user.bean.UsedGoldDetailBean;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 订单使用积分页面
 **/
public class OrderSelectGoldActivity extends TsouActivity {

    @BindView(R.id.orderSelectGold_tv_count)
    TextView orderSelectGoldTvCount;
    @BindView(R.id.orderSelectGold_tv_time)
    TextView orderSelectGoldTvTime;
    @BindView(R.id.orderSelectGold_tv_goldMoney)
    TextView orderSelectGoldTvGoldMoney;
    @BindView(R.id.orderSelectGold_roundRl_used)
    RoundRelativeLayout orderSelectGoldRoundRlUsed;
    @BindView(R.id.orderSelectGold_roundRl_noused)
    RoundRelativeLayout orderSelectGoldRoundRlNoused;
    @BindView(R.id.orderSelectGold_include_noused)
    RoundRelativeLayout orderSelectGoldIncludeNoused;
    @BindView(R.id.orderSelectGold_include_used)
    RoundRelativeLayout orderSelectGoldIncludeUsed;

    /**
     * Check marks inside the two option blocks; they are looked up in initView rather than bound.
     */
    RoundTextView includeRoundCheckBoxRoundTvBtCenterNoUsed;

    RoundTextView includeRoundCheckBoxRoundTvBtCenterUsed;

    private int checkedColor;
    private int noCheckedColor;
    /**
     * Either 0 or 1, matching the numeric tags of the two option views.
     */
    private int mCheckedTag;
    private int mUserUsableCount;
    /**
     * 订单金额可抵扣的积分个数
     */
    private int mOrderUsableCount;

    /**
     * Points actually applied: the smaller of mUserUsableCount and mOrderUsableCount, forced to 0
     * when their money value rounds to nothing.
     */
    private int mActualCount;

    /**
     * Order amount at two decimals, rounded half up from the extra; mActualMoney is the money
     * value of mActualCount.
     */
    private BigDecimal mOrderBigDecimalMoney = BigDecimal.ZERO;
    private BigDecimal mActualMoney = BigDecimal.ZERO;

    /**
     * 用户可用积分信息
     */
    private UsedGoldDetailBean mUsedGoldDetailBean;
    private SelectGoldData mSelectGoldData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class's onCreate already sees this value.
        loadStatus = 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderselectgold);
        ButterKnife.bind(this);

        String money = getIntent().getStringExtra("DATA");

        // Read before initView, which uses it to choose the initially highlighted option.
        mSelectGoldData = (SelectGoldData) Utils.getTransferCache("SELECT_GOLD_DATA");

        initView();
        // A missing amount counts as 0, while a non-numeric one would make the BigDecimal
        // constructor throw.
        if (TextUtils.isEmpty(money))
            money = "0";

        // For example, "12.345" becomes 12.35.
        mOrderBigDecimalMoney = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);
        initThisData();
    }


    /**
     * 获取所有的可用积分数据
     */
    private void initThisData() {
        // Errors also go through setData, which shows the failed-load state because the bean is
        // still null.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/integral/userIntegral/selectUserAvailableIntegral",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int code, Request request) {
                        setData();
                    }

                    @Override
                    public void onResponse(BaseJSONObject object) {
                        mUsedGoldDetailBean = UsedGoldDetailBean.fill(object);
                        setData();
                    }
                });
    }


    /**
     * 设置数据
     */
    public void setData() {
        if (mUsedGoldDetailBean == null) {
            showLoading(0);
            return;
        }
        showLoading(1);
        orderSelectGoldTvTime.setText("有效期剩余：" + YXStringUtils.getResidueStr(mUsedGoldDetailBean.getEndTime(), mUsedGoldDetailBean.getSysGetDate()));
        /**
         * 用户可用积分
         */
        mUserUsableCount = mUsedGoldDetailBean.getIntegralNumber();
        // Example: an order of 50.00 with arriveAtCash 10 and exchange 100 gives 50.00 × 10 / 100
        // = 5.00, times 100 = 500 points after truncating. With 300 user points, mActualCount is
        // 300 and mActualMoney is 300 / 100 = 3.00. Any exception, such as an exchange of 0 in the
        // division, resets both to zero.
        try {
            /**
             * 订单可用积分
             */
            mOrderUsableCount = mOrderBigDecimalMoney
                    .multiply(new BigDecimal(mUsedGoldDetailBean.getArriveAtCash()))
                    .divide(new BigDecimal(100))
                    .multiply(new BigDecimal(mUsedGoldDetailBean.getExchange()))
                    .setScale(0, BigDecimal.ROUND_DOWN)
                    .intValue();

            mActualCount = mUserUsableCount > mOrderUsableCount ? mOrderUsableCount : mUserUsableCount;

            // Truncated to cents, so 7 points at exchange 3 give 2.33.
            mActualMoney = new BigDecimal(mActualCount)
                    .divide(new BigDecimal(mUsedGoldDetailBean.getExchange()), 2, BigDecimal.ROUND_DOWN);
        } catch (Exception e) {
            mActualCount = 0;
            mActualMoney = BigDecimal.ZERO;
        }

        // Points too few to be worth a cent, such as 5 at exchange 1000, are dropped entirely so
        // no points are spent for 0.00.
        if (mActualMoney.compareTo(BigDecimal.ZERO) <= 0) {
            mActualMoney = BigDecimal.ZERO;
            mActualCount = 0;
        }
        // Keeps the count from going negative, for example with a negative point balance.
        if (mActualCount <= 0) {
            mActualCount = 0;
        }

        // A fresh selection starts unused; an existing one keeps its used flag and only gets the
        // recomputed money and count.
        if (mSelectGoldData == null) {
            mSelectGoldData = new SelectGoldData(mActualMoney.toString(), false, mActualCount);
        } else {
            mSelectGoldData.setMoney(mActualMoney.toString());
            mSelectGoldData.setNumber(mActualCount);
        }

        /**
         * 不使用积分和使用积分显示相同
         */
        orderSelectGoldTvCount.setText(String.valueOf(mActualCount));
        // Money is shown through priceBigDecimal inside the sub_RMBFM format.
        orderSelectGoldTvGoldMoney.setText(getString(R.string.sub_RMBFM, YXStringUtils.priceBigDecimal(mActualMoney.toString())));
    }

    private void initView() {
        // Cast to RoundTextView so changeCheckedView can color them through getDelegate; both use
        // the same inner id, found within each include.
        includeRoundCheckBoxRoundTvBtCenterNoUsed = (RoundTextView) orderSelectGoldIncludeNoused.findViewById(R.id.includeRoundCheckBox_roundTv_bt_center);
        includeRoundCheckBoxRoundTvBtCenterUsed = (RoundTextView) orderSelectGoldIncludeUsed.findViewById(R.id.includeRoundCheckBox_roundTv_bt_center);

        checkedColor = ContextCompat.getColor(this, R.color.red);
        noCheckedColor = ContextCompat.getColor(this, R.color.cfcfcf);
        // Highlights the using-points option only when the cached selection is marked used.
        mCheckedTag = mSelectGoldData != null && mSelectGoldData.isUsed() ? 1 : 0;
        changeCheckedView();
    }

    /**
     * 切换是否使用积分，保存选择后返回
     *
     * @param view
     */
    @OnClick({R.id.orderSelectGold_include_noused, R.id.orderSelectGold_include_used})
    @Optional
    public void onButterKnifeClick(View view) {
        // Each option's tag must be a numeric string. Tapping the option already selected does
        // nothing and keeps the screen open.
        int currentTag = Integer.valueOf((String) view.getTag()).intValue();
        if (currentTag == mCheckedTag)
            return;

        mCheckedTag = currentTag;
        changeCheckedView();

        if (mSelectGoldData == null) {
            mSelectGoldData = new SelectGoldData(mActualMoney.toString(), false, mActualCount);
        }
        if (mCheckedTag == 0) {
            // If the network call failed, mSelectGoldData was created above from the current
            // values.
            mSelectGoldData.setUsed(false);
        } else {
            mSelectGoldData.setUsed(true);

        }
        // Written before setResult and finish, so the choice is stored by the time this screen
        // closes.
        Utils.saveTransferCache("SELECT_GOLD_DATA", mSelectGoldData);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Tag 0 outlines and checks the not-used option and tag 1 the used one; each case strokes the
     * other option in the unchecked color and hides its check mark. Any other tag leaves the views
     * unchanged.
     */
    public void changeCheckedView() {
        switch (mCheckedTag) {
            case 0:
                //不使用积分
                orderSelectGoldIncludeNoused.getDelegate().setStrokeColor(checkedColor);
                includeRoundCheckBoxRoundTvBtCenterNoUsed.getDelegate().setBackgroundColor(checkedColor);
                includeRoundCheckBoxRoundTvBtCenterNoUsed.setVisibility(View.VISIBLE);

                orderSelectGoldIncludeUsed.getDelegate().setStrokeColor(noCheckedColor);
                includeRoundCheckBoxRoundTvBtCenterUsed.setVisibility(View.GONE);
                break;
            case 1:
                //使用积分
                orderSelectGoldIncludeUsed.getDelegate().setStrokeColor(checkedColor);
                includeRoundCheckBoxRoundTvBtCenterUsed.getDelegate().setBackgroundColor(checkedColor);
                includeRoundCheckBoxRoundTvBtCenterUsed.setVisibility(View.VISIBLE);

                orderSelectGoldIncludeNoused.getDelegate().setStrokeColor(noCheckedColor);
                includeRoundCheckBoxRoundTvBtCenterNoUsed.setVisibility(View.GONE);
                break;
        }
    }
}
