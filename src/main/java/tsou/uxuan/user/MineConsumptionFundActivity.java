/*
 * Shows the user's usable consumption fund balance and links to its detail list and to an
 * explanation page. The balance is fetched again in every onResume, so returning from the detail
 * list refreshes it. The result only touches the view when the response carries usableMoney. The
 * explain slot in the title bar and the detail button are handled through overrides of the base
 * activity's click hooks.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 消费金
 */

public class MineConsumptionFundActivity extends TsouActivity {
    @BindView(R.id.tv_consumption_fund)
    TextView tvConsumptionFund;
    @BindView(R.id.bt_consumptionfund_detail)
    Button btConsumptionfundDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_fund);
        ButterKnife.bind(this);
        mMainTitleView.setText(R.string.consumption_fund);
        mMainRightView2.setVisibility(View.VISIBLE);
        mMainRightView2.setText(R.string.explain);
        // The activity itself is the listener; onClick tells this button apart by its id.
        btConsumptionfundDetail.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called here rather than in onCreate so the balance reloads each time the screen becomes
        // visible.
        httpRequest();
    }

    public void httpRequest() {
        // Posted with no parameters; errors leave the view unchanged because onError does nothing.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/cmoneyaccount/getcmoneydetail", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int statusCode, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject response) {
                // A response without usableMoney leaves the previous text; otherwise the string is
                // formatted as a price by priceBigDecimal.
                if (response.has("usableMoney")) {
                    String usableMoney = response.optString("usableMoney");
                    tvConsumptionFund.setText(YXStringUtils.priceBigDecimal(usableMoney));
                }
            }
        });
    }

    @Override
    protected void rightViewClickTwo() {
        super.rightViewClickTwo();
        // The explain text in the right title slot opens a web page titled 消费金说明 without requiring
        // login.
        IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin(mActivity, "消费金说明", NetworkConstant.getConsumptionFundExplainUrl());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is notified first, then the base activity handles its shared clicks,
        // then the detail button is checked.
        VdsAgent.onClick(this, v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_consumptionfund_detail) {
            IntentUtils.gotoMainPullListActivity(MineConsumptionFundActivity.this, MainListActivityType.TYPE_CONSUMPTION_FUND);
        }
    }
}
