/*
 * Screen shown while a demand order waits for a reply. It reads the order number from the
 * launching intent and offers two ButterKnife-bound buttons. One goes to the home tab at position
 * 0. The other opens that order's demand detail and closes this screen.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.util.IntentUtils;

public class WaitingDemandOrderReplyActivity extends TsouActivity implements View.OnClickListener {

    @BindView(R.id.waitingreplay_bt_goOrder)
    RoundTextView waitingreplayBtGoOrder;
    @BindView(R.id.waitingreplay_bt_goHome)
    RoundTextView waitingreplayBtGoHome;

    private String mOrderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitingreply);
        ButterKnife.bind(this);
        // This may be null if the launcher left out the extra; it is passed unchanged to
        // gotoDemandDetail.
        mOrderNumber = getIntent().getStringExtra("orderNumber");

        mMainTitleView.setText(R.string.waitting);
        // The left title button shows a close icon instead of its usual image.
        mMainLeftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_login_delete,0,0,0);
    }

    @Optional
    @OnClick({R.id.waitingreplay_bt_goOrder, R.id.waitingreplay_bt_goHome})
    public void onButterKnifeClick(View v) {

        switch (v.getId()) {

            case R.id.waitingreplay_bt_goHome:
                // Unlike the order branch, this branch does not call finish itself.
                IntentUtils.gotoHomeByPosition(0);
                break;
            case R.id.waitingreplay_bt_goOrder:
                IntentUtils.gotoDemandDetail(mActivity,mOrderNumber);
                finish();
                break;
        }
    }
}
