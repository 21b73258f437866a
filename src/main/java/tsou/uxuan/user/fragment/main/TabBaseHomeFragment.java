/*
 * Runs the home tab's header and switches its content between three child screens: an open-area
 * home screen, a sign-up screen and a sign-up-success screen, chosen by whether the current area
 * is open and signed up. On first creation it runs a chain of steps, each started from the
 * previous step's callback or dialog dismissal. The chain goes: user-agreement dialog, then the
 * invite-code dialog or the version check, then location, then the area check, then the new-user
 * red packet, then the shop coupon, then the demand-activity popup. Area changes flow through
 * mCheckGpsToAreaBean into onMainRefresh, then checkCityIsOpen, then setAreaBean, which stores and
 * publishes the area and shows the matching child. Several requests share the inherited
 * mNetRequestParams map and clear it before use.
 */
package tsou.uxuan.user.fragment.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Request;

import tsou.uxuan.user.ChangeCityAreaActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.bean.HomeRedPackageStatusBean;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.bean.NewUserRedpackageBean;
import tsou.uxuan.user.bean.PushMessageBaseBean;
import tsou.uxuan.user.bean.PushShopCouponBean;
import tsou.uxuan.user.bean.SelectCityArrayListBean;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.common.MessageCountOperationUtils;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.fragment.dialog.NewUserRedPackageDialogFragement;
import tsou.uxuan.user.fragment.dialog.PushShopRedPackageDialogFragement;
import tsou.uxuan.user.fragment.dialog.TabSendDemandDialogFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.ActivityManagerUtil;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.HomeClickType;
import tsou.uxuan.user.view.MessageCountView;

/**
 * Base类 -> 包含位置服务头部.
 */
public class TabBaseHomeFragment extends BaseMainFragment {

    /**
     * Indexes into mFragments and the positions accepted by showHindePosition; any other value
     * would overrun the three-slot array.
     */
    public static final int HOME = 0;
    public static final int SIGN_UP = 1;
    public static final int SIGN_SUCCESS = 2;

    /**
     * Filled in onActivityCreated, either with new children or with the ones the fragment manager
     * restored, so every slot is set before showHindePosition or onFragmentResult reads it.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    @BindView(R.id.baseHome_titleTvCicy)
    TextView newhomefragmentTvCity;
    @BindView(R.id.baseHome_titleLlSearch)
    LinearLayout newhomefragmentLlTitleSearch;
    @BindView(R.id.baseHome_messageCountView)
    MessageCountView baseHomeMessageCountView;
    @BindView(R.id.baseHome_title_Rl)
    RelativeLayout baseHomeTitleRl;

    /**
     * Red packet entry icon whose visibility is driven by getRedpackageStatus; clicking it re-runs
     * that check with navigation enabled.
     */
    @BindView(R.id.homeMain_redPackageLevel)
    ImageView homeMainRedPackageLevel;

    private Intent intent;
    /**
     * Fallback area applied by onMainRefresh when there is neither a pending area nor a saved one.
     */
    private static final CheckGpsToAreaBean DEFAULT_AREA = new CheckGpsToAreaBean(10, 10, "江干区", "330104", "杭州市", "330100",2);
    /**
     * Pending area waiting to be verified. It is set by the switch-location prompt or a
     * city-selection event (code 2), and read and cleared by onMainRefresh. When it is non-null,
     * the next refresh asks the server about it instead of reapplying the saved area.
     */
    private CheckGpsToAreaBean mCheckGpsToAreaBean;
    /**
     * Last position passed to showHindePosition, used right after assignment to pick which child
     * to refresh.
     */
    private int mShowFragmentPosition;

    private ApplicationRealmHelper mRealmHelper;

    /**
     * Kept so that a successful postInviteCode and the dialog's left button can dismiss it; its
     * dismiss listener moves on to checkAppVersion.
     */
    private Dialog mInviteCodeDialog;

    /**
     * Created at most once per fragment instance and reused if onActivityCreated runs again while
     * it is hidden.
     */
    private Dialog mUserArgumentDialog;

    /**
     * Arguments bundle is empty; the fragment reads no arguments.
     */
    public static TabBaseHomeFragment newInstance() {

        Bundle args = new Bundle();

        TabBaseHomeFragment fragment = new TabBaseHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Must run before onMainRefresh, showLocationDialog or setAreaBean, which all use
     * mRealmHelper.
     */
    @Override
    protected void initData() {
        mRealmHelper = ApplicationRealmHelper.getInstance();
    }

    /**
     * Restarts location with no callback, then resolves the area. With no pending area, the saved
     * area (or DEFAULT_AREA) is applied locally without a server call. With a pending area,
     * checkCityIsOpen verifies it and applies the server's answer.
     */
    public void onMainRefresh() {
        startGps();
        if (mCheckGpsToAreaBean == null) {
            CheckGpsToAreaBean saveArea = mRealmHelper.querySaveArea();
            if (saveArea != null) {
                setAreaBean(saveArea);
            } else {
                setAreaBean(DEFAULT_AREA);
            }
        } else {
            checkCityIsOpen(mCheckGpsToAreaBean.getCityCode(),
                    mCheckGpsToAreaBean.getCityName(),
                    mCheckGpsToAreaBean.getAreaCode()
            );
            // Cleared right after the request is sent, not in its callback. If the check errors,
            // the next refresh therefore reapplies the saved area rather than retrying the pending
            // one.
            mCheckGpsToAreaBean = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws the badge from the cached counters first, so it shows something before the fresh
        // counts arrive.
        onRefreshMessageCount();
        // 取消息数，回来后由事件 23 刷新角标
        if (Utils.isLogin()) {
            MessageCountOperationUtils.getAppMessageCount();
        }
    }

    /**
     * 消息数量变化
     */
    public void onRefreshMessageCount() {
        // The view may not be bound when an event triggers this, hence the null check. The badge
        // shows the sum of the two counters, e.g. 3 chat messages plus 2 system messages show as
        // 5.
        if (baseHomeMessageCountView != null) {
            baseHomeMessageCountView.setMessageCount(AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_IM.getMessageCount() + AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE.getMessageCount());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A TabHomeFragment already in the child manager means the children were restored after
        // recreation. They are then looked up and reused instead of loading a second set into the
        // container.
        SupportFragment firstFragment = findChildFragment(TabHomeFragment.class);
        if (firstFragment == null) {
            mFragments[HOME] = TabHomeFragment.newInstance();
            mFragments[SIGN_UP] = HomeSignFragment.newInstance();
            mFragments[SIGN_SUCCESS] = HomeSignSuccessFragment.newInstance();
            // Position 0 (HOME) is shown first and the other two are added hidden, so later
            // switches only toggle visibility.
            loadMultipleRootFragment(R.id.baseHome_bottom_FlContent, 0,
                    new ISupportFragment[]{
                            mFragments[HOME],
                            mFragments[SIGN_UP],
                            mFragments[SIGN_SUCCESS]});

        } else {
            mFragments[HOME] = firstFragment;

            mFragments[SIGN_UP] = findChildFragment(HomeSignFragment.class);
            mFragments[SIGN_SUCCESS] = findChildFragment(HomeSignSuccessFragment.class);

        }

        // The flag defaults to true, so the agreement dialog appears until the user accepts.
        // Accepting stores false and continues to startDialog; declining exits the app, so the
        // rest of the chain never runs without acceptance.
        if ((Boolean) Utils.getPreferenceData("prefs_key_show_user_argument", Boolean.valueOf(true))) {
            if (mUserArgumentDialog == null) {
                mUserArgumentDialog = UXDialogUtils.createAlertDialog(_mActivity, false, "不同意", "同意并继续", true, "App隐私政策和使用条款", true, getString(R.string.userAgreement), false, new UXDialogUtils.DialogOnClick() {
                    @Override
                    public void onRightClick() {
                        mUserArgumentDialog.dismiss();
                        // Stored before startDialog, so the agreement is not asked again on later
                        // launches even if the chain stops part way.
                        Utils.savePreferenceData("prefs_key_show_user_argument", Boolean.valueOf(false));
                        startDialog();
                    }

                    @Override
                    public void onLeftClick() {
                        ActivityManagerUtil.getInstance().appExit(_mActivity);
                    }
                }, 3);
            } else {
                // On a repeat call the existing dialog is only reshown if hidden, so no second
                // copy stacks up.
                if (!mUserArgumentDialog.isShowing()) {
                    mUserArgumentDialog.show();
                    VdsAgent.showDialog(mUserArgumentDialog);
                }
            }

        } else {
            startDialog();
        }
    }

    /**
     * Decides the second step. A user whose info marks them as newly created gets the invite-code
     * dialog, whose dismissal leads to checkAppVersion. Everyone else, including a null user info,
     * goes straight to checkAppVersion.
     */
    public void startDialog() {
        // 邀请码 -> 上一次版本更新请求 -> 启动定位
        if(Utils.getUserInfo() != null && Utils.getUserInfo().getIsCreate()){
            showInviteCodeDialog();
        }else{
            checkAppVersion();
        }
    }


    /**
     * Posts the current coordinates to claim points and toasts only when the returned "integral"
     * is positive, e.g. 5 shows a toast and 0 does not; errors are ignored. It then refreshes the
     * red packet icon without navigating. This runs on every child switch and on a login event.
     */
    public void firstRequest() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/integral/userIntegral/receiveUserIntegral", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

                    @Override
                    public void onError(int errorCode, Request request) {
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        if (response.has("integral") && response.optInt("integral") > 0) {
                            showToast(getString(R.string.user_integral, response.optString("integral")));
                        }

                    }
                }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
        getRedpackageStatus(false);
    }


    /**
     * First popup step. It asks whether the frame is open ("isOpenFrame" equal to 1), then fetches
     * the coupons for the returned activityId and shows them when the list is non-empty. Every
     * error, closed or empty branch falls through to requestShopCoupon, so the chain continues
     * either way.
     */
    private void requestNewUserRedPackage(final boolean isForeground) {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/redpacket/getIsOpenRedpacketFrame", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                        requestShopCoupon(isForeground);
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        // Read into finals so the nested second request's callback can use them.
                        final int isOpenFrame = response.optInt("isOpenFrame");
                        final String activityId = response.optString("activityId");
                        if (isOpenFrame == 1) {
                            OkHttpClientManager.getInstance(TsouApplication.getInstance())
                                    .postAsyn("app/doubleHundred/redpacket/listRedpacketActivityCoupon", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                                        @Override
                                        public void onError(int errorCode, Request request) {
                                            requestShopCoupon(isForeground);
                                        }

                                        @Override
                                        public void onResponse(BaseJSONObject response) {

                                            ArrayList<NewUserRedpackageBean> newUserRedpackageBeen = NewUserRedpackageBean.fillList(response.optBaseJSONArray("dataList"));
                                            if (newUserRedpackageBeen != null && newUserRedpackageBeen.size() > 0) {
                                                showNewUserRedPackageDialog(activityId, newUserRedpackageBeen, isForeground);
                                            } else {
                                                requestShopCoupon(isForeground);
                                            }
                                        }
                                    }, new OkHttpClientManager.Param("activityId", activityId),
                                            new OkHttpClientManager.Param("lat", String.valueOf(BaiDuUtils.getLatitude())),
                                            new OkHttpClientManager.Param("lng", String.valueOf(BaiDuUtils.getLongitude()))
                                    );
                        } else {
                            requestShopCoupon(isForeground);
                        }
                    }
                }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                        new OkHttpClientManager.Param("deviceId", PushServiceFactory.getCloudPushService().getDeviceId()),
                        new OkHttpClientManager.Param("lat", String.valueOf(BaiDuUtils.getLatitude())),
                        new OkHttpClientManager.Param("lng", String.valueOf(BaiDuUtils.getLongitude()))
                );
    }


    /**
     * Second popup step. A "shopCouponisPopup" value of 0 leads to a fetch of collectable coupons,
     * which are shown if any come back. Any other value, an error or an empty list skips straight
     * to checkAreaDemandActivity, carrying isForeground through.
     */
    public void requestShopCoupon(final boolean isForeground) {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/shopcoupon/selectShopCouponIsPopup", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                        checkAreaDemandActivity(isForeground);
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        if (response.optInt("shopCouponisPopup") == 0) {
                            OkHttpClientManager.getInstance(TsouApplication.getInstance())
                                    .postAsyn("app/doubleHundred/shopcoupon/availableForCollection", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                                        @Override
                                        public void onError(int errorCode, Request request) {
                                            checkAreaDemandActivity(isForeground);
                                        }

                                        @Override
                                        public void onResponse(BaseJSONObject response) {
                                            ArrayList<PushShopCouponBean> datalist = PushShopCouponBean.fillList(response.optBaseJSONArray("dataList"));
                                            if (datalist != null && datalist.size() > 0) {
                                                showPushShopRedPackageDialog(response.optString("activityUrl"), datalist, isForeground);
                                            } else {
                                                checkAreaDemandActivity(isForeground);
                                            }
                                        }
                                    }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                                            new OkHttpClientManager.Param("lat", String.valueOf(BaiDuUtils.getLatitude())),
                                            new OkHttpClientManager.Param("lng", String.valueOf(BaiDuUtils.getLongitude()))
                                    );
                        } else {
                            checkAreaDemandActivity(isForeground);
                        }
                    }
                }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()),
                        new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr())

                );
    }

    /**
     * With isSkip false, as from firstRequest, it only shows or hides the icon. With isSkip true,
     * from the icon click, an open activity also opens its link and a closed one shows an
     * "activity ended" toast. The response is dropped if the icon view is gone, and errors leave
     * the icon as it was.
     */
    public void getRedpackageStatus(final boolean isSkip) {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/division/checkAddressParticipateDivisionRedpaper", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                    }

                    @Override
                    public void onResponse(BaseJSONObject responBaseJsonObject) {
                        HomeRedPackageStatusBean homeRedPackageStatusBean = HomeRedPackageStatusBean.fill(responBaseJsonObject);
                        if (homeMainRedPackageLevel != null) {
                            if (homeRedPackageStatusBean != null && homeRedPackageStatusBean.getIsOpen()) {
                                String linkUrl = homeRedPackageStatusBean.getLinkUrl();
                                homeMainRedPackageLevel.setVisibility(View.VISIBLE);
                                if (isSkip) {
                                    // An empty link falls back to the official website address
                                    // constant.
                                    IntentUtils.gotoWebViewShowDetailActivityIsDefault(_mActivity, "", TextUtils.isEmpty(linkUrl) ? NetworkConstant.API_METHOD_OFFICIAL_WEBSITE : linkUrl);
                                }
                            } else {
                                homeMainRedPackageLevel.setVisibility(View.GONE);
                                if (isSkip) {
                                    showToast("该活动已结束");
                                }
                            }
                        }
                    }
                },
                        new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()),
                        new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode())
                );
    }

    @OnClick({R.id.baseHome_titleTvCicy, R.id.baseHome_titleLlSearch, R.id.baseHome_rl_message, R.id.homeMain_redPackageLevel})
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.baseHome_titleLlSearch:
                IntentUtils.gotoGlobalSearchActivity(_mActivity, false);
                YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.SEARCH);
                break;
            case R.id.baseHome_titleTvCicy://切换城市
                intent = new Intent(_mActivity, ChangeCityAreaActivity.class);
                startActivity(intent);
                YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.LOCATE);
                break;
            case R.id.baseHome_rl_message://消息中心
                // The message center opens only if the login check passes; otherwise that helper
                // handles the login route and no analytics event is sent.
                if (IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    IntentUtils.gotoMessageCenter(_mActivity);
                    YxGrowingIoEvent.getInstance().clickHomeClickType(HomeClickType.MESSAGE);
                }
                break;
            case R.id.homeMain_redPackageLevel:
                // Re-checks status with navigation enabled, so a click on a stale icon can still
                // end in the "ended" toast.
                getRedpackageStatus(true);
                break;
        }
    }

    /**
     * 切换Fragment显示
     *
     * @param mShowFragmentPosition
     */
    public void showHindePosition(int mShowFragmentPosition) {
        // Shows the chosen child and hides the others. It then claims points and refreshes the red
        // packet, and finally refreshes only the child just shown. Because setAreaBean calls this,
        // every applied area change triggers firstRequest.
        showHideFragment(mFragments[mShowFragmentPosition]);
        this.mShowFragmentPosition = mShowFragmentPosition;
        firstRequest();
        if (this.mShowFragmentPosition == HOME) {
            ((TabHomeFragment) mFragments[HOME]).onRefresh();
        }
        if (this.mShowFragmentPosition == SIGN_UP) {
            ((HomeSignFragment) mFragments[SIGN_UP]).onRefresh();
        }
        if (this.mShowFragmentPosition == SIGN_SUCCESS) {
            ((HomeSignSuccessFragment) mFragments[SIGN_SUCCESS]).onRefresh();

        }
    }

    /**
     * 启动定位.
     */
    public void startGps() {
        L.i("下拉刷新定位  结果");
        BaiDuLocationService.getInstance().start(_mActivity, null);
    }

    /**
     * 验证当前定位城市是否开通.
     * app/other/sign/getCurrentAddressCity
     */
    public void checkContentAreaGps() {
        mNetRequestParams.clear();
        mNetRequestParams.put("lat", String.valueOf(BaiDuUtils.getLatitude()));
        mNetRequestParams.put("lng", String.valueOf(BaiDuUtils.getLongitude()));

        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/other/sign/getCurrentAddressCity", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

                    @Override
                    public void onError(int errorCode, Request request) {
                        requestNewUserRedPackage(false);
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        CheckGpsToAreaBean gpsToAreaBean = CheckGpsToAreaBean.fill(response);
                        showLocationDialog(gpsToAreaBean);
                    }
                }, mNetRequestParams);
    }

    /**
     * 显示定位弹窗.
     *
     * @param gpsToAreaBean
     */
    public void showLocationDialog(final CheckGpsToAreaBean gpsToAreaBean) {
        // The prompt appears only when a saved area exists and its area code differs from the
        // located one, e.g. saved code A and located code B. With no saved area or matching codes,
        // the chain continues at once. Accepting stores the located area as pending and refreshes
        // through the visible, idle home child's autoRefresh, or through onMainRefresh otherwise.
        final CheckGpsToAreaBean saveArea = mRealmHelper.querySaveArea();
        if (saveArea != null && !TextUtils.equals(saveArea.getAreaCode(), gpsToAreaBean.getAreaCode())) {
            UXDialogUtils.createTipsAlertDialogCancelfalse(_mActivity, "系统定位到您在" + gpsToAreaBean.getAreaName() + ",是否切换到定位位置?", new UXDialogUtils.DialogOnClick() {
                //定位城市切换
                @Override
                public void onRightClick() {
                    mCheckGpsToAreaBean = gpsToAreaBean;
                    if (mFragments[HOME] != null && mFragments[HOME].isVisible() && !((TabHomeFragment) mFragments[HOME]).isRefreshing()) {
                        ((TabHomeFragment) mFragments[HOME]).autoRefresh();
                    } else {
                        onMainRefresh();
                    }
                }

                @Override
                public void onLeftClick() {
                }

            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Fires after either button, so the popup chain continues exactly once whether
                    // the user switches or not.
                    requestNewUserRedPackage(false);
                }
            });
        } else {
            requestNewUserRedPackage(false);
        }

    }

    /**
     * Saves the area, sets the static copy and sends event 17 so other listeners can react. It
     * then picks the child: open goes to HOME; not open but signed goes to SIGN_SUCCESS; neither
     * goes to SIGN_UP. The title text comes from Utils.getHomeAreaName, not directly from the
     * bean.
     */
    public void setAreaBean(CheckGpsToAreaBean gpsToAreaBean) {
        mRealmHelper.saveGpsArea(gpsToAreaBean);
        StaticConstant.gpsToAreaBean = gpsToAreaBean;
        EventBusUtil.sendEvent(new Event<>(17, 2, null));
        if (gpsToAreaBean.IsOpen()) {
            showHindePosition(HOME);
        } else {
            if (gpsToAreaBean.IsSign()) {
                //报名成功
                showHindePosition(SIGN_SUCCESS);
            } else {
                showHindePosition(SIGN_UP);
            }
        }
        if (newhomefragmentTvCity != null) {
            newhomefragmentTvCity.setText(Utils.getHomeAreaName());
        }
    }

    /**
     * 验证指定城市是否开通项目.
     */
    public void checkCityIsOpen(final String mCityCode, final String mCityName, String areaCode) {
        startProgressDialog();
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/other/sign/checkCityIsOpen", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errorCode, Request request) {
                        stopProgressDialog();
                        if (mFragments[HOME] != null && mFragments[HOME].isVisible()) {
                            ((TabHomeFragment) mFragments[HOME]).finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        stopProgressDialog();
                        String cityCode = response.optString("cityCode");
                        String cityName = response.optString("cityName");
                        int isOpen = response.optInt("isOpen");
                        int isSign = response.optInt("isSign");
                        CheckGpsToAreaBean checkGpsToAreaBean = new CheckGpsToAreaBean();
                        checkGpsToAreaBean.setIsOpen(isOpen);
                        checkGpsToAreaBean.setIsSign(isSign);
                        checkGpsToAreaBean.setCityName(mCityName);
                        checkGpsToAreaBean.setCityCode(mCityCode);
                        checkGpsToAreaBean.setAreaName(cityName);
                        checkGpsToAreaBean.setAreaCode(cityCode);

                        setAreaBean(checkGpsToAreaBean);
                        checkAreaDemandActivity(false);

                    }
                }, new OkHttpClientManager.Param("cityCode", areaCode));
    }


    /**
     * Code 2 carries a selected city, handled the same way as accepting the location prompt. Code
     * 23 redraws the badge from the cached counts. Code 8 is a push message, toasted only for type
     * "A032". Code 18 carries login state; on login it claims points and starts the popup chain
     * with isForeground true, so the demand-activity step is skipped.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == 2) {
            SelectCityArrayListBean data = (SelectCityArrayListBean) event.getData();
            // A null selection is ignored and leaves any earlier pending area untouched.
            if (data != null) {
                mCheckGpsToAreaBean = new CheckGpsToAreaBean();
                mCheckGpsToAreaBean.setCityCode(data.getCityCode());
                mCheckGpsToAreaBean.setCityName(data.getCityName());
                mCheckGpsToAreaBean.setAreaCode(data.getAreaCode());
                if (mFragments[HOME] != null && mFragments[HOME].isVisible() && !((TabHomeFragment) mFragments[HOME]).isRefreshing()) {
                    ((TabHomeFragment) mFragments[HOME]).autoRefresh();
                } else {
                    onMainRefresh();
                }
            }
        } else if (event.getCode() == 23) {
            onRefreshMessageCount();
        } else if (event.getCode() == 8) {
            PushMessageBaseBean data = (PushMessageBaseBean) event.getData();
            if (TextUtils.equals(data.getC(), "A032")) {
                showToast(data.getT());
            }
        } else if (18 == event.getCode()) {
            Boolean isLogin = (Boolean) event.getData();
            if (isLogin) {
               firstRequest();
               requestNewUserRedPackage(true);
            }
        }
    }

    public void showNewUserRedPackageDialog(String activityId, ArrayList<NewUserRedpackageBean> newUserRedpackageBean, final boolean isForeground) {
        // 回答到来时页面已离开（或已保存状态），不再弹窗
        if (!isAdded() || isStateSaved()) {
            return;
        }
        FragmentTransaction instanceTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_NEWUSER_REDPACKAGE.getType());
        // A dialog with this tag already showing is replaced in the transaction show() commits;
        // its listener is dropped so the chain goes on once, from the new dialog.
        if (fragmentByTag != null) {
            ((NewUserRedPackageDialogFragement) fragmentByTag).setOnDismissListener(null);
            instanceTransaction.remove(fragmentByTag);
        }
        // The listener is attached after show has committed. It takes effect because dismissal
        // comes later through user action, and it passes isForeground on to the next step.
        NewUserRedPackageDialogFragement tabSendDemandDialogFragment = NewUserRedPackageDialogFragement.newInstance(activityId, newUserRedpackageBean);
        String type = StaticConstant.DialogFragmentTag.TAG_NEWUSER_REDPACKAGE.getType();
        VdsAgent.showDialogFragment(tabSendDemandDialogFragment, instanceTransaction, type, tabSendDemandDialogFragment.show(instanceTransaction, type));
        tabSendDemandDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                requestShopCoupon(isForeground);
            }
        });
    }

    /**
     * Same guard and tag-replacement pattern as showNewUserRedPackageDialog. A previous dialog
     * with this tag loses its listener and is removed in the same transaction, so only the new
     * dialog's dismissal triggers checkAreaDemandActivity.
     */
    public void showPushShopRedPackageDialog(String activityUrl, ArrayList<PushShopCouponBean> pushshopcoupon, final boolean isForeground) {
        // 回答到来时页面已离开（或已保存状态），不再弹窗
        if (!isAdded() || isStateSaved()) {
            return;
        }
        FragmentTransaction instanceTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_PUSHSHOP_REDPACKAGE.getType());
        if (fragmentByTag != null) {
            ((PushShopRedPackageDialogFragement) fragmentByTag).setOnDismissListener(null);
            instanceTransaction.remove(fragmentByTag);
        }
        PushShopRedPackageDialogFragement tabSendDemandDialogFragment = PushShopRedPackageDialogFragement.newInstance(activityUrl, pushshopcoupon);
        String type = StaticConstant.DialogFragmentTag.TAG_PUSHSHOP_REDPACKAGE.getType();
        VdsAgent.showDialogFragment(tabSendDemandDialogFragment, instanceTransaction, type, tabSendDemandDialogFragment.show(instanceTransaction, type));
        tabSendDemandDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkAreaDemandActivity(isForeground);
            }
        });
    }

    /**
     * Last popup step. It is skipped entirely when isForeground is true, which is the login-event
     * path. A "showOpen" of 10 shows the demand dialog, and "isEquelsCity" equal to 10 sets that
     * dialog class's static flag first. Errors and other values show nothing.
     */
    public void checkAreaDemandActivity(boolean isForeground) {
        if (isForeground) {
            return;
        }
        // Clears the map shared with checkContentAreaGps, so only "areaCode" is posted.
        mNetRequestParams.clear();
        mNetRequestParams.put("areaCode", Utils.getHomeAreaCode());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/BespeakAppUserController/v3.7.0/getAppHomeBespeakShowOpen", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject response) {
                boolean isOpen = response.optInt("showOpen") == 10;
                TabSendDemandDialogFragment.setShowActivity(response.optInt("isEquelsCity") == 10);
                if (isOpen) {
                    TabSendDemandDialogFragment.showDialog(_mActivity);
                }
            }

            @Override
            public void onError(int errorCode, Request request) {

            }
        }, mNetRequestParams);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Forwards each result to every child, whichever one is visible.
        if (mFragments != null && mFragments.length > 0) {
            for (SupportFragment supportFragment : mFragments) {
                supportFragment.onFragmentResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The dialog is dismissed only on success, and its dismiss listener then continues to
     * checkAppVersion. On error the dialog stays open, so the user can retry or cancel.
     */
    public void postInviteCode(String editStr) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("userId", Utils.getUserId());
        params.put("inviteCode", editStr);
        startProgressDialog();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/appUser/user/updateUserInvited", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorCode, Request request) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                stopProgressDialog();
                if(mInviteCodeDialog != null){
                    mInviteCodeDialog.dismiss();
                }

            }
        }, params);
    }

    /**
     * The user's create flag is cleared and saved before the dialog is built, so startDialog will
     * not offer it again. An empty entry shows a toast and keeps the dialog open. Cancel dismisses
     * without posting. Every dismissal leads to checkAppVersion.
     */
    public void showInviteCodeDialog() {
        LoginBean loginBean = TsouApplication.getInstance().getUserinfo();
        loginBean.setIsCreate(0);
        ApplicationRealmHelper.getInstance().saveLoginBean(loginBean);
        mInviteCodeDialog = UXDialogUtils.createEditAlertDialog(2, _mActivity, R.string.edit_hind_invite_code, R.string.edit_hind_invite_code, "", -1, new UXDialogUtils.EditDialogonClick() {
            @Override
            public void onRightClick(String editStr) {
                if(TextUtils.isEmpty(editStr)){
                    showToast("请输入邀请码");
                    return;
                }
                postInviteCode(editStr);
            }

            @Override
            public void onLeftClick(String editStr) {
                if(mInviteCodeDialog != null){
                    mInviteCodeDialog.dismiss();
                }
            }
        });
        mInviteCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkAppVersion();
            }
        });
    }

    /**
     * The version check's dismiss listener starts location with a callback. Only a successful
     * location continues to checkContentAreaGps, so a failed location ends the startup chain
     * there, before any area prompt or popup.
     */
    public void checkAppVersion(){
        AppVersionUtil.httpRequestVersion(_mActivity,false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                L.i("校验版本后定位");
                BaiDuLocationService.getInstance().start(_mActivity, new LocationCallBackListener() {
                    @Override
                    public void onLocationCallback(Boolean isSuccess) {
                        L.i("校验版本后定位  结果");
                        if(isSuccess){
                            checkContentAreaGps();
                        }

                    }
                });
            }
        });
    }

    /**
     * Delegates to the parent, which this cast requires to be a MainFragment.
     */
    public void startBrotherFragmentForResult(SupportFragment targetFragment, int requestCode) {
        ((MainFragment) getParentFragment()).startBrotherFragmentForResult(targetFragment, requestCode);
    }

}
