/*
 * Shows why and when the user's account was frozen, and offers a call to customer service.
 * onCreate binds the views and then starts getFreezeDetail. That method posts to the freeze-info
 * endpoint and, on a response, fills the reason and time labels and stores the service number in
 * phone. The complaint button depends on that shared field. Until a response with a phone key has
 * arrived, a tap only re-sends the request; after that, a tap asks for confirmation before
 * dialling.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;

public class MineAccountFreezeDetailActivity extends TsouActivity {
    @BindView(R.id.freezedetail_tv_why)
    TextView freezedetailTvWhy;
    @BindView(R.id.freezedetail_tv_time)
    TextView freezedetailTvTime;
    @BindView(R.id.freezedetail_bt_complaint)
    Button freezedetailBtComplaint;
    /**
     * Customer service number; it stays null until a freeze-info response carries a phone key, and
     * the complaint button checks it before dialling.
     */
    String phone ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_freeze_detail);
        ButterKnife.bind(this);
        mMainTitleView.setText(R.string.account_freeze_info);
        getFreezeDetail();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.freezedetail_bt_complaint})
    @Optional
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.freezedetail_bt_complaint:
                // Without a number, a tap re-sends the freeze-info request instead of opening the
                // dialog, so the user has to tap again once the number has arrived.
                if (TextUtils.isEmpty(phone)){
                    getFreezeDetail();
                    return;
                }
                UXDialogUtils.createNoTipsAlertDialog(this, "是否拨打客服电话？", new UXDialogUtils.DialogOnClick() {
                    @Override
                    public void onRightClick() {
                        // Only the right-hand choice dials; the left-hand callback does nothing.
                        IntentUtils.callPhone(mActivity, phone);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                break;
        }
    }

    public void getFreezeDetail() {
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/account/1.0/selectAccountFreezeInfo",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int request,Request msg) {
                        // On error only the progress indicator is hidden; the labels keep their
                        // layout text and phone stays unset.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject result) {
                        hideProgress();
                        try {
                            // Each key is optional: a missing key leaves its label or phone as it
                            // was rather than blanking it.
                            if (result.has("freezeStr"))
                                freezedetailTvWhy.setText(result.optString("freezeStr"));//冻结原因
                            if (result.has("operateTime"))
                                freezedetailTvTime.setText(result.optString("operateTime"));//冻结时间
                            if (result.has("phone"))
                                phone=result.optString("phone");//客服电话
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
