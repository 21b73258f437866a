/*
 * Screen for submitting a sign application with a street address for the current home city.
 * initView sizes the header image and configures the address field, onRefresh loads the city code
 * and name, and the submit button posts both through postInsertSignApply. On a successful reply
 * the saved area record is marked with sign status 10 and handed to a parent TabBaseHomeFragment.
 * The fragment also listens for root-view layout changes to tell when the soft keyboard opens or
 * closes.
 */
package tsou.uxuan.user.fragment.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;

public class HomeSignFragment extends BaseFragment implements View.OnLayoutChangeListener {
    @BindView(R.id.homesign_img_bg)
    ImageView homesignImgBg;
    @BindView(R.id.homesign_tv_city)
    TextView homesignTvCity;
    @BindView(R.id.homesign_edit_address)
    EditText homesignEditAddress;
    @BindView(R.id.homesign_bt_submit)
    RoundTextView homesignBtSubmit;
    @BindView(R.id.homesign_ll_content)
    LinearLayout homesignLlContent;
    /**
     * Set only in onRefresh; mAreaCode becomes the cityCode sent on submit.
     */
    private String mAreaCode, mAreaName;
    private ApplicationRealmHelper mRealmHelper;

    public static HomeSignFragment newInstance() {
        Bundle args = new Bundle();
        HomeSignFragment fragment = new HomeSignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Registers for root layout changes, which onLayoutChange uses to detect the soft
        // keyboard.
        mRootView.addOnLayoutChangeListener(this);
        mRealmHelper = ApplicationRealmHelper.getInstance();
        //设置Ui
        homesignImgBg.getLayoutParams().width = StaticConstant.screenWidth;
        // Keeps a 75:69 width-to-height ratio; for a 1080-pixel-wide screen the height is
        // 1080*69/75 = 993 after integer division.
        homesignImgBg.getLayoutParams().height = StaticConstant.screenWidth * 69 / 75;
        // Passes 300 for the address field to Utils.SetEditTextContentLength.
        Utils.SetEditTextContentLength(homesignEditAddress, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sign;
    }

    @Optional
    @OnClick({R.id.homesign_bt_submit})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.homesign_bt_submit:
                postInsertSignApply();
                break;
        }
    }


    @Override
    public void onRefresh() {
        mAreaCode = Utils.getHomeCityCode();
        mAreaName = Utils.getHomeCityName();
        // The null check lets onRefresh run before the views are bound without failing; the code
        // and name are stored either way.
        if (homesignTvCity != null) {
            homesignTvCity.setText(mAreaName);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }


    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A shift in the bottom edge larger than a third of the screen height counts as the
        // keyboard, and a zero old or new bottom never matches. Example: screenHeight 1920 gives
        // keyHeight 640; a bottom moving from 1920 to 1200 drops 720, so the first branch matches,
        // and moving back up by 720 matches the second.
        int keyHeight = StaticConstant.screenHeight / 3;
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //软键盘弹出
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //软键盘收起
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 提交申请
     */
    public void postInsertSignApply() {
        // The button stays unclickable until either callback runs, which blocks a double
        // submission while the request is in flight.
        startProgressDialog();
        homesignBtSubmit.setClickable(false);
        Map<String, String> map = new HashMap<>();
        // address is the raw field text, possibly empty; cityCode is the value onRefresh last
        // stored.
        map.put("address", homesignEditAddress.getText().toString());
        map.put("cityCode", mAreaCode);
        OkHttpClientManager.ResultCallback<BaseJSONObject> signCallback = new OkHttpClientManager
                .ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(final int httpStatus, Request request) {
                stopProgressDialog();
                homesignBtSubmit.setClickable(true);
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                // The reply body is not read, so reaching onResponse counts as success.
                stopProgressDialog();
                homesignBtSubmit.setClickable(true);
                // The record from ApplicationRealmHelper gets isSign 10. Only when the parent is a
                // TabBaseHomeFragment is the address field cleared and the record passed to the
                // parent through setAreaBean.
                CheckGpsToAreaBean checkGpsToAreaBean = mRealmHelper.querySaveArea();
                checkGpsToAreaBean.setIsSign(10);
                if (getParentFragment() instanceof TabBaseHomeFragment) {
                    homesignEditAddress.setText("");
                    ((TabBaseHomeFragment) getParentFragment())
                            .setAreaBean(checkGpsToAreaBean);
                }
            }
        };
        // The request is asynchronous, so the method returns with the progress dialog still
        // showing.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).
                postAsyn("app/other/sign/insertSignApply", signCallback, map);

    }
}
