/*
 * Drives the community tab of the home screen: a paged list of community notices and articles, an
 * address line for the current position, unread badges, and an entry for publishing a notice.
 * Pull-down and pull-up gestures go through onRefresh and onNextPage into refreshList, which posts
 * the page number and a publish-time cursor and feeds the results into a YXRecyclerHelper. The
 * request callbacks read and update the shared fields mPage and mPublishTime. Publishing is a
 * chain of steps: a location run, a publish-status check, the base class's photo flow, a confirm
 * dialog, and then the publish request. The isSendMessage flag carries the send tap across the
 * asynchronous location callback. Event-bus events, activity results and fragment results trigger
 * reloads of the list, the badges or the address line.
 */
package tsou.uxuan.user.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.BaseRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.CommunityHomeRecyclerAdapter;
import tsou.uxuan.user.adapter.recycler.YXBaseViewHolder;
import tsou.uxuan.user.baidu.BaiDuLocationService;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.baidu.LocationCallBackListener;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.HomeRecommendShopGpsPositionInfoBean;
import tsou.uxuan.user.bean.PushMessageBaseBean;
import tsou.uxuan.user.bean.community.HomeArticleItemBean;
import tsou.uxuan.user.bean.community.SendArticleBean;
import tsou.uxuan.user.common.StatusClickType;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.IEventCode;
import tsou.uxuan.user.event.data.ActivityResultEvent;
import tsou.uxuan.user.fragment.community.ArticleDetailFragmentNew;
import tsou.uxuan.user.fragment.community.CommunityContentManagerFragment;
import tsou.uxuan.user.fragment.community.NeighborListFragment;
import tsou.uxuan.user.fragment.helper.DetailTransition;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXRecyclerHelper;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.view.MessageCountView;

/**
 * Acts as the list callback for YXRecyclerHelper, so taps on notice items arrive in onItemClick
 * below.
 */
public class HomeCommunityFragment extends BaseMainSendFragment implements YXRecyclerHelper.RecyclerCallBack<HomeArticleItemBean> {

    @BindView(R.id.homeCommunity_rl_neighbor)
    RelativeLayout homeCommunityRlNeighbor;
    @BindView(R.id.homecommunity_messageCountNeighbor)
    MessageCountView homecommunityMessageCountNeighbor;

    /**
     * 1-based number of the last requested page. onRefresh, onHiddenChanged and onFragmentResult
     * reset it to 1, and onNextPage advances it.
     */
    private int mPage = 1;
    /**
     * Paging cursor holding the publish time of the last item in the list after a successful
     * response. It is sent only for pages after the first; page 1 always sends an empty value.
     */
    private String mPublishTime = "";
    @BindView(R.id.tab_community_img_message)
    MessageCountView tabCommunityImageMessage;
    @BindView(R.id.tab_community_img_send)
    ImageView tabCommunityImgSend;
    @BindView(R.id.tab_community_rl_content_manager)
    RelativeLayout tabCommunityLlContentManager;
    @BindView(R.id.tab_community_progressBar_addressLoading)
    ProgressBar tabCommunityProgressBarAddressLoading;
    @BindView(R.id.tab_community_tv_recommendShopAddress)
    TextView tabCommunityTvRecommendShopAddress;
    @BindView(R.id.homeCommunity_smartRefreshLayout)
    SmartRefreshLayout homeCommunitySmartRefreshLayout;
    @BindView(R.id.homeCommunity_recyclerView)
    RecyclerView homeCommunityRecyclerView;

    /**
     * Empty 86dp spacer view, added as the adapter's header in initView, so the list always starts
     * with that gap.
     */
    private View mHeaderView;
    private ViewGroup.LayoutParams mParams;
    private YXRecyclerHelper<HomeArticleItemBean> mListHelper;
    /**
     * Set when the send button is tapped and cleared by the next successful location callback in
     * startGps, which then checks publish status. It is set before the login check, so it stays
     * true after a failed login or location. A later successful location, for example one started
     * from the address line, then also triggers the check.
     */
    private boolean isSendMessage;
    /**
     * Last address delivered to showAddressData. Its position name is shown in the publish
     * confirmation dialog.
     */
    private HomeRecommendShopGpsPositionInfoBean mHomeRecommendShopGpsPositionInfoBean;

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static HomeCommunityFragment newInstance() {
        HomeCommunityFragment fragment = new HomeCommunityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Load-more stays off until refreshList receives a page with at least 15 entries.
        homeCommunitySmartRefreshLayout.setEnableLoadMore(false);
        // Pull-down goes to the fragment's own onRefresh, which also reloads the badges. Pull-up
        // only advances the page.
        homeCommunitySmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HomeCommunityFragment.this.onRefresh();
            }

        });
        homeCommunitySmartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Hides the header whenever the pull offset is zero or negative, so it shows only
                // while the list is actually pulled down. onHeaderReleasing applies the same rule
                // during the release animation.
                if (header != null && header.getView() != null) {
                    if (offset > 0) {
                        header.getView().setVisibility(View.VISIBLE);
                    } else {
                        header.getView().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                L.i("onHeaderReleased ");
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                L.i("onHeaderReleasing ");
                if (header != null && header.getView() != null) {
                    if (offset > 0) {
                        header.getView().setVisibility(View.VISIBLE);
                    } else {
                        header.getView().setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                L.i("onHeaderFinish ");
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
                L.i("onHeaderStartAnimator ");

            }

            // The footer and state callbacks are required by the interface but do nothing here,
            // because loading is handled by the listener set above.
            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });


        mHeaderView = new View(_mActivity);
        mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(_mActivity, 86));
        mHeaderView.setLayoutParams(mParams);
        // The helper owns the adapter and its data list, and the list updates in refreshList all
        // go through it.
        mListHelper = new YXRecyclerHelper<>(_mActivity, homeCommunityRecyclerView, getListAdapter());
        // Registering this fragment routes item clicks to onItemClick.
        mListHelper.setListCallBack(this);
        mListHelper.getRecyclerAdapter().addHeaderView(mHeaderView);
    }


    /**
     * Builds the adapter handed to YXRecyclerHelper in initView, bound to the same RecyclerView.
     */
    public BaseRecyclerAdapter<HomeArticleItemBean, YXBaseViewHolder> getListAdapter() {
        return new CommunityHomeRecyclerAdapter(homeCommunityRecyclerView);
    }

    public Drawable getEmptyDrawable() {
        return getResources().getDrawable(R.mipmap.img_error_empty);
    }

    public String getEmptyText() {
        return getString(R.string.string_error_empty);
    }

    /**
     * Restarts paging at page 1 and also reloads the badges and the content-manager entry, which a
     * plain netWorkRequest does not do.
     */
    @Override
    protected void onRefresh() {
        mPage = 1;
        netWorkRequest();
        getUserTypeAndnoReadcommentNumber();
    }

    /**
     * Each time the fragment becomes visible, the badges and the address line are reloaded; the
     * list is not reloaded here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getUserTypeAndnoReadcommentNumber();
        checkRecommentShopGps();
    }


    public void onNextPage() {
        // mPage is advanced before the request and is rolled back on error, so a failed
        // load-more retries the same page on the next attempt.
        mPage++;
        netWorkRequest();
    }

    @Override
    protected void netWorkRequest() {
        // Runs the base-class request step first, then loads the page currently in mPage.
        super.netWorkRequest();
        refreshList();
    }

    public void refreshList() {
        // Without a home area code no request is sent, so neither callback below runs for this
        // call.
        if (TextUtils.isEmpty(Utils.getHomeAreaCode())) {
            return;
        }
        // Coordinates are the last values stored by BaiDuUtils, sent as strings together with the
        // page, a fixed page size of 15 and the area code.
        String lat = String.valueOf(BaiDuUtils.getLatitude());
        String lng = String.valueOf(BaiDuUtils.getLongitude());
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(15));
        map.put("areaCode", Utils.getHomeAreaCode());
        map.put("lat", lat);
        map.put("lng", lng);
        // Example: after page 1 returns 15 items, mPublishTime holds the 15th item's time.
        // onNextPage then sends page=2 with that time, while a refresh sends page=1 with an empty
        // publishTime.
        if (mPage == 1) {
            map.put("publishTime", "");
        } else {
            map.put("publishTime", mPublishTime);
        }

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/selectPage", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int errorNo, Request request) {
                // The refresh and load-more animations are ended on this path and on the response
                // path alike, whatever the outcome.
                setRefreshHint();
                // Only error number 2 on the first page replaces the list with the network error
                // view. Errors on later pages keep the already loaded items, and mPage is
                // stepped back.
                if (errorNo == 2) {
                    if (mPage == 1) {
                        mListHelper.bindError(BaseRecyclerAdapter.LIST_ERROR_TYPE.NET_ERROE);
                    }
                }
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                setRefreshHint();
                // A null body leaves the list, the load-more flag and the cursor unchanged.
                if (jsonObject != null) {
                    BaseJSONArray baseJSONArray = jsonObject.optBaseJSONArray("dataList");

                    List<HomeArticleItemBean> itemList = HomeArticleItemBean.fillList(baseJSONArray);

                    // An empty first page clears the list and shows the empty view. It then
                    // returns before the load-more flag and the cursor are updated.
                    if (mPage == 1) {
                        if (itemList == null || itemList.size() == 0) {
                            mListHelper.emptyList();
                            mListHelper.bindEmpty();
                            return;
                        }

                        // A non-empty first page replaces the whole list, while later pages are
                        // appended to it.
                        mListHelper.resetList(itemList);
                    } else {
                        mListHelper.addList(itemList);
                    }
                    if (homeCommunitySmartRefreshLayout!=null) {
                        if (null != baseJSONArray) {
                            // A page with fewer than 15 entries counts as the last one. For
                            // example, 15 entries enable load-more and 7 disable it. The check
                            // uses the raw array length, not the size of the parsed list.
                            homeCommunitySmartRefreshLayout.setEnableLoadMore(baseJSONArray.length() >= 15);
                        }else {
                            homeCommunitySmartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                    // The cursor is read from the last item in the helper's list, which after an
                    // append is the last item of the newest page.
                    if (!mListHelper.isEmpty()) {
                        mPublishTime = mListHelper.getDetail(mListHelper.getCount() - 1).getPublishTime();
                    }
                }
            }
        }, map);
    }


    public void startGps() {
        // Starts a BaiDu location run. The callback uses BaiDuUtils.isIsHasSuccessLocation to
        // decide whether that run succeeded.
        BaiDuLocationService.getInstance().start(_mActivity, new LocationCallBackListener() {
            @Override
            public void onLocationCallback(Boolean isMobileNetWork) {

                if (BaiDuUtils.isIsHasSuccessLocation()) {
                    // Clearing the flag before getSendStatus means one send tap leads to at most
                    // one publish-status check.
                    if (isSendMessage) {
                        isSendMessage = false;
                        getSendStatus();
                    }

                    // Every successful location reloads the address line with the new coordinates.
                    checkRecommentShopGps();
                } else {
                    // On failure the address line switches to the no-GPS state, and tapping it
                    // restarts location.
                    showToast("定位失败，无法进行发布操作");
                    sendHomeAddressEvent(0, null);
                }
            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Event code 17 reloads page 1 and the badges.
        if (event.getCode() == 17) {
            onRefresh();
        } else if (event.getCode() == 8) {
            PushMessageBaseBean bean = (PushMessageBaseBean) event.getData();
            if (bean == null) {
                return;
            }
            // Only push messages whose type is one of these three codes refresh the badges; all
            // other push messages are ignored here.
            if (YXStringUtils.isEqual(bean.getC(), "A020", "A021", "A022")) {
                getUserTypeAndnoReadcommentNumber();
            }
        } else if (6 == event.getCode()) {
            // Event code 6 carries an activity result. Only the request code that
            // gotoRecommendShopAddress also uses, together with result -1 (Activity.RESULT_OK),
            // reloads the list and the address line.
            ActivityResultEvent activityResultEvent = (ActivityResultEvent) event.getData();
            if (activityResultEvent.getRequestCode() == IEventCode.ActivityResultEventRequestCode.ACTIVITY_EVENT_REQUEST_CODE_1.getCode()) {
                if (-1 == activityResultEvent.getResultCode()) {
                    onRefresh();
                    checkRecommentShopGps();
                }
            }
        }
    }

    /**
     * Code 0 shows the no-GPS state. Code 1 shows the given address, unless the bean is null. Any
     * other code changes nothing.
     */
    public void sendHomeAddressEvent(int code, HomeRecommendShopGpsPositionInfoBean infoBean) {
        if (code == 0) {
            showNoGpsStatus();
        } else if (code == 1) {
            if (infoBean != null) {
                showAddressData(infoBean);
            }
        }
    }

    /**
     * 查询需要显示的地址
     */
    public void checkRecommentShopGps() {
        // Sends the current coordinates with fristStartApp fixed to 1. A failed request shows the
        // no-GPS state. A response goes through HomeRecommendShopGpsPositionInfoBean.fill, and if
        // that yields null the address line keeps its previous state.
        Map<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(BaiDuUtils.getLatitude()));
        map.put("lng", String.valueOf(BaiDuUtils.getLongitude()));
        map.put("fristStartApp", "1");
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/getPositionInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onError(int errorNo, Request request) {
                sendHomeAddressEvent(0, null);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {

                HomeRecommendShopGpsPositionInfoBean infoBean = HomeRecommendShopGpsPositionInfoBean.fill(jsonObject);
                sendHomeAddressEvent(1, infoBean);
            }
        }, map);
    }

    /**
     * 地址获取中
     */
    public void showAddressLoading() {
        // The line is made non-clickable while loading; showAddressData and showNoGpsStatus make
        // it clickable again.
        tabCommunityProgressBarAddressLoading.setVisibility(View.VISIBLE);
        tabCommunityTvRecommendShopAddress.setClickable(false);
        tabCommunityTvRecommendShopAddress.setText("加载中...");
    }

    /**
     * 显示地址数据
     */
    public void showAddressData(HomeRecommendShopGpsPositionInfoBean bean) {
        tabCommunityProgressBarAddressLoading.setVisibility(View.GONE);
        // The TYPE_CHANGE_ADDRESS tag makes a tap on the address line open the address picker in
        // onButterKnifeClick.
        tabCommunityTvRecommendShopAddress.setTag(StatusClickType.TYPE_CHANGE_ADDRESS);
        tabCommunityTvRecommendShopAddress.setClickable(true);
        // The bean is stored as given; the dialog in onUpSuccess falls back to its default name
        // only while this field is null.
        mHomeRecommendShopGpsPositionInfoBean = bean;
        if (mHomeRecommendShopGpsPositionInfoBean != null) {
            tabCommunityTvRecommendShopAddress.setText(bean.getPositionName());
        }
    }

    /**
     * 无位置显示
     */
    public void showNoGpsStatus() {
        tabCommunityProgressBarAddressLoading.setVisibility(View.GONE);
        tabCommunityTvRecommendShopAddress.setClickable(true);
        // The TYPE_NO_GPS tag makes a tap on the address line restart location through startGps.
        tabCommunityTvRecommendShopAddress.setTag(StatusClickType.TYPE_NO_GPS);
        tabCommunityTvRecommendShopAddress.setText(R.string.home_recommendshop_noGps);
    }

    public void getSendStatus() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/selectHasPublish", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // A null body is ignored, as in the other callbacks of this class.
                if (jsonObject == null) {
                    return;
                }
                // isPublish 0 opens the base class's photo flow with argument 0. Any other value
                // only shows a toast, and request errors are ignored.
                if (jsonObject.optInt("isPublish") == 0) {
                    showPhotoPop(0);
                } else {
                    showToast("已经发布过公告");
                }
            }

            @Override
            public void onError(int errorNo, Request request) {

            }
        });
    }

    @Override
    protected void onUpSuccess(final String resultImage) {
        // Default label used while no address bean has been stored.
        String name = "当前小区";
        if (mHomeRecommendShopGpsPositionInfoBean != null) {
            name = mHomeRecommendShopGpsPositionInfoBean.getPositionName();
        }

        UXDialogUtils.createNoTipsAlertDialog(_mActivity, "取消", "确认发布", "确认发布到“" + name + "”吗？", new UXDialogUtils.DialogOnClick() {
            @Override
            public void onRightClick() {
                submitNotice(resultImage);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }


    private void submitNotice(String resultImage) {
        // The shared parameter map is cleared first, so that values left from an earlier request
        // on the same map are not sent with the publish.
        mNetRequestParams.clear();
        mNetRequestParams.put("contentUrl", resultImage);
        mNetRequestParams.put("lat", BaiDuUtils.getLatitude());
        mNetRequestParams.put("lng", BaiDuUtils.getLongitude());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/publish", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // On success a toast is shown and page 1 is reloaded so the new notice appears. A
                // failed publish gives the user no feedback.
                showToast("发送成功");
                onRefresh();
            }

            @Override
            public void onError(int errorNo, Request request) {

            }
        }, mNetRequestParams);
    }


    protected void setRefreshHint() {
        // Both animations are finished because one request path serves both gestures. The null
        // check covers callbacks that arrive after the view has been unbound.
        if (homeCommunitySmartRefreshLayout != null) {
            homeCommunitySmartRefreshLayout.finishRefresh();
            homeCommunitySmartRefreshLayout.finishLoadMore();
        }
    }


    @OnClick({R.id.homeCommunity_rl_neighbor, R.id.tab_community_img_send, R.id.tab_community_rl_content_manager, R.id.tab_community_tv_recommendShopAddress})
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.homeCommunity_rl_neighbor:

                // The neighbor and content-manager entries need a MainFragment parent to start
                // their screen and a logged-in user. If checkLoginAndGoLogin returns false, the
                // tap stops there.
                if (!(getParentFragment() instanceof MainFragment)) {
                    break;
                }
                if (!IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    break;
                }
                ((MainFragment) getParentFragment()).startForResult(NeighborListFragment.newInstance(), 777);

                break;
            case R.id.tab_community_img_send://邻居发布
                isSendMessage = true;
                if (!IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    break;
                }
                startGps();

                break;
            // Request code 666 is matched in onFragmentResult, which reloads page 1 when this
            // screen returns. Code 777 from the neighbor entry has no handling in this class
            // beyond the superclass.
            case R.id.tab_community_rl_content_manager:
                if (!(getParentFragment() instanceof MainFragment)) {
                    break;
                }
                if (!IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    break;
                }
                ((MainFragment) getParentFragment()).startForResult(CommunityContentManagerFragment.newInstance(), 666);
                break;

            case R.id.tab_community_tv_recommendShopAddress: {
                // The tag set by showAddressData or showNoGpsStatus chooses the action. Before
                // either has run there is no tag, and the tap is ignored.
                StatusClickType clickType = (StatusClickType) v.getTag();
                if (clickType == null) {
                    return;
                }
                switch (clickType) {
                    case TYPE_NO_GPS:
                        startGps();
                        break;
                    case TYPE_CHANGE_ADDRESS:
                        gotoRecommendShopAddress();
                        break;
                }
            }
            break;
        }
    }

    /**
     * Opens the address picker with the current coordinates. receiveEvent reacts to a result event
     * carrying this same request code.
     */
    public void gotoRecommendShopAddress() {
        Intent intent = new Intent();
        intent.putExtra("lat", String.valueOf(BaiDuUtils.getLatitude()));
        intent.putExtra("lng", String.valueOf(BaiDuUtils.getLongitude()));
        intent.putExtra("BOOLEAN", true);
        intent.putExtra("ExtraTitle", "位置选择");
        IntentUtils.gotoMainPullListActivity(_mActivity, MainListActivityType.TYPE_HOMERECOMMENTSHOP_SELECT_ADDRESS, intent, IEventCode.ActivityResultEventRequestCode.ACTIVITY_EVENT_REQUEST_CODE_1.getCode());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position, HomeArticleItemBean item) {

        // Items with typeFlag 1 open the article detail; every other item is shown as a picture in
        // ImageBrowse.
        if (item.getTypeFlag() == 1) {
            SendArticleBean sendArticleBean = new SendArticleBean(item.getTitle(), item.getSubtitle(), item.getHomePicture(), item.getKeywordsList());

            UmengStatisticsUtils.andCommunityGoArticleDetail(_mActivity);
            // From API 22 up, the detail opens with fade and shared-element transitions. Five
            // views of the tapped item are paired with transition names from string resources, and
            // the custom animations are zeroed so only these transitions run. Below API 22 the
            // fragment is started plainly, with true instead of false as the first newInstance
            // argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                ArticleDetailFragmentNew fragment = ArticleDetailFragmentNew.newInstance(false, false, item.getArticleId(), sendArticleBean);
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new DetailTransition());
                fragment.setSharedElementEnterTransition(new DetailTransition());
                // The detail fragment is built before this check, so without a MainFragment parent
                // it is discarded and nothing opens.
                if (!(getParentFragment() instanceof MainFragment)) {
                    return;
                }
                ((MainFragment) getParentFragment()).extraTransaction().setCustomAnimations(0, 0, 0, 0)
                        .addSharedElement(view.findViewById(R.id.tab_community_item_image_bg), getString(R.string.article_detail_transition_image_bg))

                        .addSharedElement(view.findViewById(R.id.tab_community_item_image), getString(R.string.article_detail_transition_image))
                        .addSharedElement(view.findViewById(R.id.tab_community_item_tv_title), getString(R.string.article_detail_transition_title))
                        .addSharedElement(view.findViewById(R.id.tab_community_item_tv_des), getString(R.string.article_detail_transition_subtitle))

                        .addSharedElement(view.findViewById(R.id.tab_community_item_taggroup), getString(R.string.article_detail_transition_taggroup))

                        .start(fragment);
            } else {
                ArticleDetailFragmentNew fragment = ArticleDetailFragmentNew.newInstance(true, false, item.getArticleId(), sendArticleBean);
                if (!(getParentFragment() instanceof MainFragment)) {
                    return;
                }
                ((MainFragment) getParentFragment()).start(fragment);
            }
        } else {
            ImageBrowse view1 = new ImageBrowse(_mActivity);
            view1.setData(item.getHomePicture());
            view1.selectImage(0);
            view1.showAtLocation(view, Gravity.CENTER, 0, 0);
            // Marks the notice as read by articleId, passing no callback, so the outcome is not
            // checked.
            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/notice/read", null, new OkHttpClientManager.Param("articleId", item.getArticleId()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, HomeArticleItemBean item) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position, HomeArticleItemBean item) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position, HomeArticleItemBean item) {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i("HomeCommunityFragment onHiddenChanged hidden=" + hidden);
        // When the tab is shown again with an empty list, page 1 is reloaded; a non-empty list is
        // kept as it is.
        if (!hidden) {
            if (mListHelper.isEmpty()) {
                mPage = 1;
                netWorkRequest();
            }

        }
    }

    public void getUserTypeAndnoReadcommentNumber() {
        // Sends three independent requests whose callbacks update different views, so they may
        // complete in any order.
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/comment/selectCommentUnreadNumber", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorNo, Request request) {
                // A failure hides the content-manager entry and tags the send button false through
                // setContemtManagerStatus(0, 0).
                tabCommunityLlContentManager.setVisibility(View.GONE);
                setContemtManagerStatus(0, 0);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                if (jsonObject != null) {
                    int powerStatus = jsonObject.optInt("powerStatus");
                    int unreadNumber = jsonObject.optInt("unreadNumber");
                    setContemtManagerStatus(powerStatus, unreadNumber);
                }

            }
        });

        //未读
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/community/neighbor/neighborController/unreadNeighborNumber", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int errorNo, Request request) {
                // A failure resets the neighbor badge to 0.
                homecommunityMessageCountNeighbor.setMessageCount(0);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                if (jsonObject != null) {
                    int unreadNumber = jsonObject.optInt("unreadNumber");
                    homecommunityMessageCountNeighbor.setMessageCount(unreadNumber);
                }

            }
        });

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/appcenter/getConfigByKey", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // The neighbor entrance is shown only when the config value is 1. A missing value
                // or a failed request leaves its visibility unchanged.
                if (jsonObject != null && jsonObject.has("value")) {
                    int value = jsonObject.optInt("value");
                    homeCommunityRlNeighbor.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(int errorNo, Request request) {

            }
        }, new OkHttpClientManager.Param("key", "app_neighbor_entrance_status"));
    }

    public void setContemtManagerStatus(int powerStatus, int unreadNumber) {
        // powerStatus 1 shows the content-manager entry with unreadNumber as its badge and tags
        // the send button true. Any other value hides the entry, tags the button false and leaves
        // the badge count untouched.
        if (powerStatus == 1) {
            tabCommunityLlContentManager.setVisibility(View.VISIBLE);
            tabCommunityImageMessage.setMessageCount(unreadNumber);
            tabCommunityImgSend.setTag(true);

        } else {
            tabCommunityImgSend.setTag(false);
            tabCommunityLlContentManager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results from the content manager (666) reload the list; the neighbor list's 777 is
        // left to the superclass.
        if (requestCode == 666) {
            mPage = 1;
            netWorkRequest();
        }
    }

    @Override
    public void onLoad() {
        // Shows the progress dialog, then runs the full refresh of the list and the badges.
        startProgressDialog();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_community;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into the base class's event-bus registration, which
        // receiveEvent relies on for codes 17, 8 and 6.
        return true;
    }


}
