/*
 * Shows the signing progress for the current home city and a set of nearby opened cities as
 * tappable tags. onRefresh reads the city from Utils and calls getContent, which puts both loading
 * containers into their loading state and requests the progress. Only a successful progress reply
 * triggers the nearby-city request, while the partner-enlist status is requested in parallel. Each
 * container's retry listener re-runs its own request. Tapping a city tag posts it through
 * EventBusUtil, and the apply-partner button opens ApplyPartnerFragment through the parent
 * fragment, rechecking its own visibility when that fragment returns RESULT_OK.
 */
package tsou.uxuan.user.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.flyco.roundview.RoundTextView;

import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.SelectCityArrayListBean;
import tsou.uxuan.user.common.StartFragmentRequestCode;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.fragment.ApplyPartnerFragment;
import tsou.uxuan.user.fragment.base.BaseFragment;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.LoadingSwitcherView;
import tsou.uxuan.user.widget.TagGroup;

public class HomeSignSuccessFragment extends BaseFragment {

    @BindView(R.id.homesignsuccess_tv_city)
    TextView homesignsuccessTvCity;//城市
    @BindView(R.id.homesignsuccess_progressbar)
    ProgressBar homesignsuccessProgressbar;//签约进度
    @BindView(R.id.homesignsuccess_tv_lackNumber)
    TextView homesignsuccessTvLackNumber;//还需要多少
    @BindView(R.id.homesignsuccess_ll_lack)
    LinearLayout homesignsuccessLlLack;
    @BindView(R.id.homesignsuccess_tv_signNumber)
    TextView homesignsuccessTvSignNumber;//已签约多少个(动态)
    @BindView(R.id.homesignsuccess_taggroup)
    TagGroup homesignsuccessTaggroup;
    @BindView(R.id.homesignsuccess_loadingSwitch_content)
    LoadingSwitcherView homesignsuccessLlContent;
    @BindView(R.id.homesignsuccess_taggroup_content)
    LoadingSwitcherView homesignsuccessTagGroupContent;

    /**
     * City code sent as cityCode by both the progress and the nearby-city requests; it is set only
     * in onRefresh, so it stays null until the first refresh.
     */
    private String mAreaCode;
    private String mAreaName;

    @BindView(R.id.homesignsuccess_roundTv_applyPartner)
    RoundTextView homesignsuccessRoundTvApplyPartner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_signsuccess;
    }

    public static HomeSignSuccessFragment newInstance() {
        return new HomeSignSuccessFragment();
    }

    @Override
    protected boolean isSwipeBackFragment() {
        return false;
    }

    @Override
    public void initView() {
        //点击标签（城市）
        homesignsuccessTaggroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView, String tag, Object object) {
                // Tags whose payload is not a SelectCityArrayListBean are ignored.
                if (object instanceof SelectCityArrayListBean) {
                    SelectCityArrayListBean bean = (SelectCityArrayListBean) object;
                    // The area code is overwritten with the city code on the same bean that backs
                    // the tag, and that bean is then posted as an event with code 2.
                    bean.setAreaCode(bean.getCityCode());
                    EventBusUtil.sendEvent(new Event<SelectCityArrayListBean>(2, bean));
                }
            }
        });

        //加载失败重新刷新
        homesignsuccessLlContent.setOnLoadListener(new LoadingSwitcherView.OnLoadListener() {
            @Override
            public void onLoad() {
                getContentData();
            }
        });
        homesignsuccessTagGroupContent.setOnLoadListener(new LoadingSwitcherView.OnLoadListener() {
            @Override
            public void onLoad() {
                getAreaListData();
            }
        });
    }

    @Override
    public void onRefresh() {
        mAreaCode = Utils.getHomeCityCode();
        mAreaName = Utils.getHomeCityName();
        // Before the views are bound this field is null, so a refresh at that point only records
        // the city and sends no request.
        if (homesignsuccessTvCity != null) {
            homesignsuccessTvCity.setText(mAreaName);
            getContent();
        }

    }

    private void getContent() {
        // Both containers enter loading here, but only the progress request is sent now; the tag
        // container is filled later by the nearby-city request that a successful progress reply
        // starts.
        homesignsuccessLlContent.showLoading();
        homesignsuccessTagGroupContent.showLoading();
        getContentData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (null != homesignsuccessTagGroupContent) {
            if (hidden) {
                // The last alpha call sets the end value, so the tag container fades to 0 when
                // hidden and back to 1 when shown, each over 300 ms.
                homesignsuccessTagGroupContent.animate().alphaBy(1).alpha(0).setDuration(300).start();
            } else {
                homesignsuccessTagGroupContent.animate().alphaBy(0).alpha(1).setDuration(300).start();
            }
        }


    }

    /**
     * 请求签约进度与标签
     */
    public void getContentData() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/sign/getCitySignApplyInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request request) {
                homesignsuccessLlContent.loadFailed();

            }

            @Override
            public void onResponse(BaseJSONObject response) {
                homesignsuccessLlContent.loadSuccess();

                // Missing keys read as 0, which shows "0人" and leaves the bar empty.
                int signNumber = response.optInt("signNumber", 0);
                int signSumNumber = response.optInt("signSumNumber", 0);
                int noSignNumber = response.optInt("noSignNumber", 0);
                //签约多少个人
                homesignsuccessTvSignNumber.setText(String.valueOf(signNumber) + "人");
                //还需要多少个人
                homesignsuccessTvLackNumber.setText(String.valueOf(noSignNumber) + "人");
                //设置签约进度
                if (signNumber == 0) {
                    homesignsuccessProgressbar.setProgress(0);
                } else {
                    // Integer percentage, truncated: 30 signed out of 120 gives 30*100/120 = 25,
                    // and 1 out of 3 gives 33.
                    int progress = signNumber * 100 / signSumNumber;
                    homesignsuccessProgressbar.setProgress(progress);
                }
                // Nearby cities are requested only after a successful progress reply; a failed
                // progress request does not ask for them.
                getAreaListData();
            }
        }, new OkHttpClientManager.Param("cityCode", mAreaCode));

        // Sent right after the progress request without waiting for it, so the two replies may
        // arrive in either order.
        requestApplyPartnerStatus();


    }

    //获取申请状态
    public void requestApplyPartnerStatus() {

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/dataCenter/appPartnerEnlist/isEnlist",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int code, Request request) {

                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // Only 1 hides the apply button; any other value, including a missing key
                        // read as 0, shows it. On error the visibility is left unchanged.
                        int isEnlist = response.optInt("isEnlist");
                        if (isEnlist == 1) {
                            homesignsuccessRoundTvApplyPartner.setVisibility(View.GONE);
                        } else {
                            homesignsuccessRoundTvApplyPartner.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new OkHttpClientManager.Param("areaCode", Utils.getHomeCityCode())
        );
    }


    @OnClick(R.id.homesignsuccess_roundTv_applyPartner)
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.homesignsuccess_roundTv_applyPartner:
                ((TabBaseHomeFragment) getParentFragment()).startBrotherFragmentForResult(
                        ApplyPartnerFragment.newInstance(), StartFragmentRequestCode.START_FRAGMENT_REQUEST_CODE_1
                                .name().hashCode());

                break;
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        super.onFragmentResult(requestCode, resultCode, args);
        // Only a RESULT_OK return from the fragment opened with that request code rechecks the
        // enlist status; other results change nothing here.
        if (requestCode == StartFragmentRequestCode.START_FRAGMENT_REQUEST_CODE_1.name().hashCode() && resultCode ==
                RESULT_OK) {
            requestApplyPartnerStatus();
        }
    }


    /**
     * 获取该城市附近已开通地区列表
     */
    public void getAreaListData() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/sign/getNearbyCityList", new OkHttpClientManager.ResultCallback<BaseJSONArray>() {

            @Override
            public void onError(int code, Request request) {
                homesignsuccessTagGroupContent.loadFailed();

            }

            @Override
            public void onResponse(BaseJSONArray response) {
                List<SelectCityArrayListBean> list = SelectCityArrayListBean.fillList(response);
                // A null or empty list is shown as a failure, with the message that no nearby area
                // is open yet.
                if (list == null || list.size() <= 0) {
                    homesignsuccessTagGroupContent.loadFailed("附近暂无开通的地区");
                } else {
                    homesignsuccessTagGroupContent.loadSuccess();
                    List<SelectCityArrayListBean> SelectCityArrayListBean = list;
                    homesignsuccessTaggroup.setIStringTags(SelectCityArrayListBean);
                }

            }
        }, new OkHttpClientManager.Param("cityCode", mAreaCode));

    }


}
