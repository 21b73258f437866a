/*
 * Shows one service's detail page and lets the user pick price specs into a cart before ordering.
 * The service id and any preselected spec ids come from intent extras or from a deep-link query;
 * httpReques posts for the detail, and showPageData spreads the parsed bean into shared fields and
 * fills the banner, service, shop, other-service, coupon and comment sections. Tapping spec chips
 * calls the inherited insertOrRemoveToCart, and the overridden onInertOrRemoveCartedResult hook
 * then syncs chip states, asks for the best coupon for the checked total and updates the order
 * button. showServerInfo sets mShopDownOrderStatus and isNoMore, which the click, chip and cart
 * paths read afterwards. Scrolling fades the header and status bar from transparent to white over
 * the banner's height.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.ServiceDetailMineShopOtherServiceAdapter;
import tsou.uxuan.user.adapter.autoflow.GuiGeFlowAdapter;
import tsou.uxuan.user.adapter.recycler.ArtificerDetailCommentAdapter;
import tsou.uxuan.user.adapter.recycler.ServerDetailRecommendServerAdapter;
import tsou.uxuan.user.adapter.recycler.ServerListServerLableAdapter;
import tsou.uxuan.user.adapter.recycler.ServerListServerTypeAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BaseBean;
import tsou.uxuan.user.bean.CommentList;
import tsou.uxuan.user.bean.HomeServListBean;
import tsou.uxuan.user.bean.ServerPriceList;
import tsou.uxuan.user.bean.order.OrderSerVerInfoBean;
import tsou.uxuan.user.bean.serverdetail.ServerDetailBean;
import tsou.uxuan.user.bean.serverdetail.ServerDetailServerInfo;
import tsou.uxuan.user.bean.serverdetail.ServerDetailShopInfo;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailEvaluateInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.fragment.dialog.GetShopCouponFragmentDialog;
import tsou.uxuan.user.fragment.dialog.GuiGeContentDialogFragement;
import tsou.uxuan.user.fragment.dialog.WxMiniProgramShareDialogFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.util.ActivityManagerUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.ClickServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.view.ImageMessageLineLayout;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.SelectShopCouponWeight;
import tsou.uxuan.user.widget.YxImageView;
import tsou.uxuan.user.widget.banner.GlideImageLoader;

/**
 * 服务详情
 */
public class SerVerDetailActivity extends TsouActivity implements View.OnClickListener
        , NestedScrollView.OnScrollChangeListener, AutoFlowLayout.OnAutoFlowItemClickListener {
    @BindView(R.id.shopserver_header_img_left)
    ImageView shopserverHeaderImgLeft;
    @BindView(R.id.shopserver_header_tv_title)
    TextView shopserverHeaderTvTitle;
    @BindView(R.id.shopserverHeader_img_collect)
    ImageView shopserverHeaderImgCollect;
    @BindView(R.id.shopserverHeader_img_share)
    ImageView shopserverHeaderImgRight;
    @BindView(R.id.shopserver_header_rl)
    RelativeLayout shopserverHeaderRl;
    @BindView(R.id.serverdetail_banner)
    Banner serverdetailBanner;
    @BindView(R.id.serverDetail_roundTv_shopType)
    RoundTextView serverDetailRoundTvShopType;
    @BindView(R.id.serverDetail_tv_shopAddress)
    TextView serverDetailTvShopAddress;
    @BindView(R.id.serverDetail_tv_shopName)
    TextView serverDetailTvShopName;
    @BindView(R.id.serverdetail_img_Im)
    ImageView serverdetailImgIm;
    @BindView(R.id.serverdetail_recyclerView_serverLable)
    RecyclerView serverdetailRecyclerViewServerLable;
    @BindView(R.id.serverdetail_yxImage_shopHead)
    YxImageView serverdetailYxImageShopHead;
    @BindView(R.id.serverdetail_shopCouponWeight)
    SelectShopCouponWeight serverdetailShopCouponWeight;
    @BindView(R.id.serverdetail_tv_servername)
    TextView serverdetailTvServername;
    @BindView(R.id.serverdetail_tv_price_unit)
    TextView serverdetailTvPriceUnit;
    @BindView(R.id.serverdetail_autoFlow_guige)
    AutoFlowLayout serverdetailAutoFlowGuige;
    @BindView(R.id.serverdetail_ll_guige)
    LinearLayout serverdetailLlGuige;
    @BindView(R.id.serverdetail_recyclerView_serverType)
    RecyclerView serverdetailRecyclerViewServerType;
    @BindView(R.id.serverdetail_imgLineLayout_report)
    ImageMessageLineLayout serverdetailImgLineLayoutReport;
    @BindView(R.id.serverdetail_richEditor_serverdetailinfo)
    RichEditor serverdetailRichEditorServerdetailinfo;
    @BindView(R.id.serverdetail_ll_shopInfo_imgs)
    LinearLayout serverdetailLlShopInfoImgs;
    @BindView(R.id.serverdetail_ll_bottom)
    LinearLayout serverdetailLlBottom;
    @BindView(R.id.serverdetail_roundRl_downorder)
    RoundRelativeLayout serverdetailRoundRlDownorder;
    @BindView(R.id.serverdetail_tv_downorder)
    TextView serverdetailTvDownorder;
    @BindView(R.id.serverdetail_tv_goshop)
    TextView serverdetailTvGoshop;
    @BindView(R.id.serverdetail_roundTv_cart_count)
    RoundTextView serverdetailRoundTvCartCount;
    @BindView(R.id.serverdetail_roundTv_gotoShop)
    RoundTextView serverdetailRoundTvGotoShop;
    @BindView(R.id.serverdetail_recyclerView_mineShopOtherServer)
    RecyclerView serverdetailRecyclerViewMineShopOtherServer;
    @BindView(R.id.serverdetail_lineLayout_mineShopOtherServer)
    LineLayout serverdetailLineLayoutMineShopOtherServer;
    @BindView(R.id.serverdetail_ll_mineShopOtherServer)
    LinearLayout serverdetailLlMineShopOtherServer;
    @BindView(R.id.serverdetail_recyclerView_recommendServer)
    RecyclerView serverdetailRecyclerViewRecommendServer;
    @BindView(R.id.serverdetail_lineLayout_recommendServer)
    LineLayout serverdetailLineLayoutRecommendServer;
    @BindView(R.id.serverdetail_ll_recommendServer)
    LinearLayout serverdetailLlRecommendServer;
    @BindView(R.id.serverdetail_linelayout_comment)
    LineLayout serverdetailLinelayoutComment;
    @BindView(R.id.serverdetail_recyclerView_comment)
    RecyclerView serverdetailRecyclerViewComment;
    @BindView(R.id.serverdetail_ll_comment)
    LinearLayout serverdetailLlComment;
    @BindView(R.id.pulltorefreshscrollview)
    NestedScrollView pulltorefreshscrollview;
    @BindView(R.id.serverdetail_tv_im)
    TextView serverdetailTvGoIm;
    @BindView(R.id.serverdetail_img_callPhone)
    ImageView serverdetailImgCallPhone;
    @BindView(R.id.serverdetail_ll_server)
    LinearLayout serverdetailLlServer;
    @BindView(R.id.serverdetail_img_shopAddress)
    ImageView serverdetailImgShopAddress;
    /**
     * Holds the ButterKnife binding made in onCreate so onDestroy can release it.
     */
    private Unbinder unbinder;
    /**
     * 收藏的状态
     */
    private boolean isCollect;

    /**
     * 缩略图
     */
    private String mDisplayPicture = "";
    /**
     * 服务id
     */
    private String serverId;
    /**
     * Spec dialog last shown by showGuiGeDialog; onInertOrRemoveCartedResult refreshes it so it
     * reflects the new cart state.
     */
    private GuiGeContentDialogFragement mGuiGeContentDialogFragement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadStatus = 2;//服务详情页面不使用另外的缺省页
        setContentView(R.layout.activity_serverdetials);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Plain extras are read first; if the intent carries a URI, its query replaces both the id
        // and the spec list.
        serverId = getIntent().getStringExtra("serverId");
        mStandIds = getIntent().getStringArrayListExtra("Extra");
        Uri uri;
        if ((uri = this.getIntent().getData()) != null) {
            L.e("host: " + uri.getHost());
            L.e("port: " + uri.getPort());
            L.e("path: " + uri.getPath());
            L.e("queryString: " + uri.getQuery());
            L.e("queryParameter serverId : " + uri.getQueryParameter("serverId"));
            String serverid = uri.getQueryParameter("serverId");
            // getQueryParameters gathers every repeated standIds key, so
            // "?serverId=5&standIds=1&standIds=2" gives ["1","2"]; a link without standIds gives
            // an empty list, which showServerInfo treats like no preselection.
            mStandIds = uri.getQueryParameters("standIds");
            // An empty or absent serverId in the link becomes "0" rather than empty, so httpReques
            // still sends a request instead of returning early.
            if (TextUtils.isEmpty(serverid)) {
                serverId = "0";
            } else {
                serverId = serverid;
            }

        }

        // Builds the lists and adapters and starts the first detail request, so it must run after
        // the views are bound.
        initBaseView();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        L.i("------------------------------YXServerDetailActivity onNewIntent");
        // a deep link carries the id and the specs in its query, as in onCreate
        String serverIdS = intent.getData() != null ? intent.getData().getQueryParameter("serverId") : intent.getStringExtra("serverId");

        // TextUtils.equals also counts two nulls as equal, so re-opening the page for the same
        // service keeps the current page and scroll position without reloading.
        if (TextUtils.equals(serverIdS, serverId)) {
            return;
        }

        serverId = serverIdS;
        // The spec list is replaced together with the id so that showServerInfo preselects the new
        // service's specs, not the old ones.
        mStandIds = intent.getData() != null ? intent.getData().getQueryParameters("standIds") : intent.getStringArrayListExtra("Extra");
        if (pulltorefreshscrollview != null) {
            // Scrolls back to the top before reloading; onScrollChange then resets the header to
            // transparent.
            pulltorefreshscrollview.smoothScrollTo(0, 0);
        }
        // Uses the same loading mode that onCreate set through loadStatus, then reloads everything
        // for the new id.
        showLoading(2);//服务详情页面不使用另外的缺省页
        httpReques();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p/>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     * <p/>
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used when the order button starts DirectionalOrderActivity; its
        // "ExtraID" list holds the spec ids chosen there. If no data comes back, null is passed,
        // which unchecks every chip.
        if (requestCode == 1000) {
            onRefreshTagGrouView(data != null ? data.getStringArrayListExtra("ExtraID") : null);//属性修改
        }
    }

    /**
     * 手动选择属性后刷新tag组的选中值
     *
     * @param priceIds
     */
    public void onRefreshTagGrouView(List<String> priceIds) {
        // Only pages with several price specs have chips to sync; single-price pages ignore the
        // result.
        if (!isNoMore) {//有多个规格时
            if (priceIds == null) {
                // With no ids, every chip is cleared and the cart hook runs with nulls so the
                // coupon amount and the order button follow the empty selection.
                mAutoFlowAdapter.unCheckedAll();
                onInertOrRemoveCartedResult(null, null);
            } else {
                // Each chip ends up checked exactly when its id is in the list, e.g. ids
                // ["7","12"] check chips 7 and 12 and uncheck all others.
                for (int i = 0; i < mAutoFlowAdapter.getCount(); i++) {
                    ServerPriceList item = mAutoFlowAdapter.getItem(i);
                    if (hasId(String.valueOf(item.getId()), priceIds)) {
                        item.setChecked(true);

                    } else {
                        item.setChecked(false);
                    }
                }
                mAutoFlowAdapter.notifyDataSetChange();
                // Cleared before calling the hook because the hook calls back into this method
                // while mStandIds is non-null; keeping it would bring the same ids back on every
                // later cart result.
                mStandIds = null;
                onInertOrRemoveCartedResult(null, null);
            }
        }

    }

    /**
     * Linear scan that is true when any entry equals id, e.g. id "12" in ["7","12"] gives true;
     * callers in this class always pass a non-null list.
     */
    public boolean hasId(String id, List<String> priceIds) {
        if (priceIds != null && !priceIds.isEmpty()) {

        }
        boolean hashId = false;
        for (String stringId : priceIds) {
            if (TextUtils.equals(stringId, id)) {
                hashId = true;
            }
        }


        return hashId;
    }

    /**
     * Adapters are created once in initBaseView and reused on every reload; the show methods only
     * swap their data.
     */
    private ServiceDetailMineShopOtherServiceAdapter mMineShopOtherServiceAdapter;
    private ServerListServerTypeAdapter mServerListServerTypeAdapter;
    private ServerListServerLableAdapter mServerListServerLableAdapter;
    private ArtificerDetailCommentAdapter mCommentListAdapter;
    private GuiGeFlowAdapter mAutoFlowAdapter;
    private ServerDetailRecommendServerAdapter mRecommendServiceAdapter;

    public void initBaseView() {
        pulltorefreshscrollview.setOnScrollChangeListener(this);
        // Banner height keeps a 375:269 ratio to the screen width, e.g. a 1080px screen gives 1080
        // * 269 / 375 = 774px; onScrollChange uses the same formula as its fade limit.
        serverdetailBanner.getLayoutParams().height = StaticConstant.screenWidth * 269 / 375;
        serverdetailAutoFlowGuige.setOnItemClickListener(this);
        // The chip adapter keeps the checked state of each ServerPriceList; onFlowItemClick and
        // onRefreshTagGrouView read and change it.
        mAutoFlowAdapter = new GuiGeFlowAdapter(serverdetailAutoFlowGuige);

        serverdetailRecyclerViewServerType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mServerListServerTypeAdapter = new ServerListServerTypeAdapter(serverdetailRecyclerViewServerType, R.layout.item_server_type);

        serverdetailRecyclerViewServerLable.setLayoutManager(new GridLayoutManager(mContext, 4));
        serverdetailRecyclerViewServerLable.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(8, false, false));
        // Four label columns share the width left after 56dp of horizontal space, e.g. 1080px with
        // 56dp at density 3 (168px) gives (1080 - 168) / 4 = 228px each.
        int serverLabelItemWidth = (StaticConstant.screenWidth - DisplayUtil.dpToPx(mActivity, 56)) / 4;
        mServerListServerLableAdapter = new ServerListServerLableAdapter(serverdetailRecyclerViewServerLable, serverLabelItemWidth, R.layout.item_server_lable);

        serverdetailRecyclerViewMineShopOtherServer.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        serverdetailRecyclerViewMineShopOtherServer.addItemDecoration(YxDrawableUtils.getRecyclerViewHorizontalLineDivider(8, R.color.transparent));
        mMineShopOtherServiceAdapter = new ServiceDetailMineShopOtherServiceAdapter(serverdetailRecyclerViewMineShopOtherServer);
        // Tapping another service of the same shop opens its detail and logs a SHOP_OTHER click
        // event first.
        mMineShopOtherServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.SHOP_OTHER);
                IntentUtils.gotoServiceDetail(mActivity, ((ShopDetailServerList) adapter.getItem(position)).getServId(), GoToServiceDetailType.SERVICE);
            }
        });

        mRecommendServiceAdapter = new ServerDetailRecommendServerAdapter(serverdetailRecyclerViewRecommendServer);
        // Recommended items are HomeServListBean, so the id comes from getServerId rather than
        // getServId as in the shop list above.
        mRecommendServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.RECOMEND_SERVICE);
                IntentUtils.gotoServiceDetail(mActivity, ((HomeServListBean) adapter.getItem(position)).getServerId(), GoToServiceDetailType.SERVICE);
            }
        });

        mCommentListAdapter = new ArtificerDetailCommentAdapter(serverdetailRecyclerViewComment);
        // The comment section shows at most the first evaluation (see showEvaluateInfo), without
        // its images.
        mCommentListAdapter.setNotShowImg(true);
        // First detail load; onLoad and onNewIntent call the same request later.
        httpReques();
    }

    /**
     * Current header background as ARGB white with varying alpha; it starts fully transparent and
     * initImmersionBar reuses it for the status bar.
     */
    @ColorInt
    private int color = Color.argb(0x00, 255, 255, 255);

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top, the header is transparent and the title hidden so the banner shows through.
        if (scrollY <= 0) {
            color = Color.argb(0x00, 255, 255, 255);
            shopserverHeaderTvTitle.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= StaticConstant.screenWidth * 269 / 375) {
            //滑动距离在0--banner高度之间
            float scale = ((float) scrollY * 4) / (StaticConstant.screenWidth * 3);
            float alpha = 255 * scale;
            shopserverHeaderTvTitle.setAlpha(scale);
            // Title text is dark grey and fades in with the same alpha as the background.
            shopserverHeaderTvTitle.setTextColor(Color.argb((int) alpha, 64, 64, 64));
            color = Color.argb((int) alpha, 255, 255, 255);
        } else {
            shopserverHeaderTvTitle.setAlpha(1);
            color = Color.argb(0xff, 255, 255, 255);
        }
        shopserverHeaderRl.setBackgroundColor(color);
        // The status bar is re-tinted on every scroll so it keeps matching the header.
        initImmersionBar();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Retry from the base page's load state simply repeats the detail request.
        httpReques();
    }

    @OnClick({R.id.shopserver_header_img_left
            , R.id.shopserverHeader_img_collect
            , R.id.shopserverHeader_img_share
            , R.id.serverdetail_img_callPhone
            , R.id.serverdetail_img_Im
            , R.id.serverdetail_tv_goshop
            , R.id.serverdetail_tv_im
            , R.id.serverdetail_imgLineLayout_report
            , R.id.serverdetail_roundRl_downorder
            , R.id.serverdetail_roundTv_gotoShop
            , R.id.serverdetail_lineLayout_mineShopOtherServer
            , R.id.serverdetail_lineLayout_recommendServer
            , R.id.serverdetail_linelayout_comment,
            R.id.serverdetail_shopCouponWeight
            ,R.id.serverdetail_img_shopAddress
    })
    @Optional
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.shopserver_header_img_left:
                myleftViewClick();
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.BACK);
                break;
            case R.id.shopserverHeader_img_collect:
                // If the user is not logged in, the login flow is started and no collect request
                // is sent.
                if (!IntentUtils.checkLoginAndGoLogin(this)) {
                    return;
                }
                httpRequestCollectStatus();
                // The event is logged from the state before the request returns, so it names the
                // action just asked for.
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(isCollect ? ClickServiceDetailType.UNCOLLECT : ClickServiceDetailType.COLLECT);
                break;
            case R.id.shopserverHeader_img_share:

                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.SHARE);
                // Sharing waits until the detail has loaded, since the title and picture come from
                // it.
                if (mServerInfo == null || mBannerInfos == null) {
                    return;
                }
                String imgUrl = "";

                if (mBannerInfos != null && mBannerInfos.size() > 0) {
                    // The first banner image is the share picture; an empty banner list leaves an
                    // empty url.
                    imgUrl = mBannerInfos.get(0);
                }
                String shareTitle = getString(R.string.share_app_title);
                // The mini-program path carries serverId so the shared card opens this same
                // service.
                WxMiniProgramShareDialogFragment.showDialog(SerVerDetailActivity.this, 1, "YOUR_WX_MINI_PROGRAM_ID", NetworkConstant.getShareServerContentUrl(serverId), imgUrl, getShareName(), shareTitle, "pages/serveDetails/serveDetails?serverId=" + serverId, serverId, "");
                break;
            case R.id.serverdetail_img_callPhone:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.PHONE);
                // Shop info is checked here and in the chat case below, as in the address case.
                if (mShopInfo == null) {
                    showToast("店铺数据错误");
                    return;
                }
                // Phone number, chat and navigation all need shop info from the detail response;
                // before it arrives a toast is shown.
                IntentUtils.callPhone(this, mShopInfo.getServerPhone());
                break;
            case R.id.serverdetail_img_Im:
            case R.id.serverdetail_tv_im:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.CHAT);
                if (mShopInfo == null) {
                    showToast("店铺数据错误");
                    return;
                }
                // The chat is opened with the shop id set in showShopInfo and titled with the shop
                // name.
                IntentUtils.goToRongConversationActivity(this, mMineShopId, mShopInfo.getShopName());
                break;
            case R.id.serverdetail_img_shopAddress:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.ADDRESS);
                if (mShopInfo == null) {
                    showToast("店铺数据错误");
                    return;
                }
                // The last argument is the message shown when the shop coordinates cannot be used
                // for navigation.
                IntentUtils.startLocationToNavigation(this, mShopInfo.getLat(), mShopInfo.getLng(), mShopInfo.getShopName(), "店铺位置有误，无法导航");
                break;
            case R.id.serverdetail_roundRl_downorder:
                // Started for a result with code 1000 so onActivityResult can copy the specs
                // chosen there back onto the chips.
                if (IntentUtils.checkLoginAndGoLogin(this)) {
                    Intent intent = new Intent(mContext, DirectionalOrderActivity.class);
                    intent.putExtra("serverProjectId", String.valueOf(serverId));
                    intent.putExtra("shopId", mMineShopId);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.serverdetail_tv_goshop:
            case R.id.serverdetail_roundTv_gotoShop:
                // Both shop buttons and the other-services header lead to the same shop page, with
                // the same SHOP event.
                gotoShopDetail();
                break;
            case R.id.serverdetail_lineLayout_mineShopOtherServer:
                gotoShopDetail();
                break;
            case R.id.serverdetail_lineLayout_recommendServer:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.VIEW_MORE);
                // The header is only clickable when showing twenty or more items (see
                // requestRecommendInfo); it opens the trade list for this service's trade and
                // project.
                if (mServerInfo != null) {
                    IntentUtils.gotoTradeDetailActivity(mActivity, mServerInfo.getTradeId(), mServerInfo.getServprojId(), mServerInfo.getTradeName());
                }
                break;
            case R.id.serverdetail_imgLineLayout_report:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.REPORT);

                startActivity(new Intent(SerVerDetailActivity.this, YXReportActivity.class));
                break;
            case R.id.serverdetail_linelayout_comment:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.COMMENT);
                Intent allCommentIntent = new Intent();
                // The full comment list is keyed by the service id passed as ExtraID.
                allCommentIntent.putExtra("ExtraID", String.valueOf(serverId));
                IntentUtils.gotoMainPullListActivity(this, MainListActivityType.TYPE_SERVERDETAIL_ALL_COMMENT, allCommentIntent);
                break;
            case R.id.serverdetail_shopCouponWeight:
                YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.SALE);
                // Opens the coupon picker with the shop coupons from the last detail response.
                GetShopCouponFragmentDialog.show(this, mCouponInfos);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share card text from name, service types and price, e.g. name "Massage", types A
     * and B, several prices from 99 gives "Massage  支持:A/B  ¥99/起"; a single price ends with "/"
     * and the unit instead. Needs mServerInfo set, which the share case checks.
     */
    private String getShareName() {
        StringBuilder builder = new StringBuilder();
        builder.append(mServerInfo.getServName());
        if (mServerInfo.getServType() != null && !mServerInfo.getServType().isEmpty()) {
            builder.append("  支持:");
            // The slash is appended after every type except the last.
            for (int i = 0; i < mServerInfo.getServType().size(); i++) {
                if (i == mServerInfo.getServType().size() - 1) {
                    builder.append(((ServTypeEnum) mServerInfo.getServType().get(i)).getTypeStr());
                } else {
                    builder.append(((ServTypeEnum) mServerInfo.getServType().get(i)).getTypeStr() + "/");
                }
            }
        }
        builder.append("  ");
        if (mServerInfo.getIsMore()) {
            builder.append(getString(R.string.RMB) + YXStringUtils.priceBigDecimal(mServerInfo.getMinPrice()) + "/起");
        } else {
            builder.append(getString(R.string.RMB) + YXStringUtils.priceBigDecimal(mServerInfo.getMinPrice()) + "/" + mServerInfo.getPriceUnit());
        }
        return builder.toString();
    }

    public void gotoShopDetail() {
        YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.SHOP);
        IntentUtils.gotoShopDetail(mActivity, mMineShopId, GoToShopDetailType.SERVICE);
    }

    /**
     * The one place that changes isCollect, always together with the header icon, so the two
     * cannot drift apart.
     */
    public void setCollected(boolean iscollected) {
        this.isCollect = iscollected;
        if (iscollected) {
            shopserverHeaderImgCollect.setImageResource(R.mipmap.img_title_collected_bgtransparent);
        } else {
            shopserverHeaderImgCollect.setImageResource(R.mipmap.img_title_collect_bgtransparent);
        }
    }

    /**
     * Fields below hold the last detail response; showPageData overwrites them all on each load.
     */
    private List<String> mBannerInfos;
    private List<ShopDetailServerList> mMineShopOtherServer;
    private List<ShopDetailEvaluateInfo> mEvaluateInfos;
    private ServerDetailServerInfo mServerInfo;
    private ArrayList<ShopCouponInfo> mCouponInfos;
    private ServerDetailShopInfo mShopInfo;
    /**
     * Spec ids to preselect, from the intent or deep link; cleared once onRefreshTagGrouView has
     * applied them.
     */
    private List<String> mStandIds;
    /**
     * True when the service has a single price (getIsMore false); then there are no chips and
     * ordering needs no selection.
     */
    private boolean isNoMore;
    /**
     * Shop id set by showShopInfo and used for chat, ordering, the shop page and the coupon
     * request.
     */
    private String mMineShopId;
    private List<ServerPriceList> mServerPriceList;
    //服务是否可以下单的状态
    private boolean mShopDownOrderStatus;

    private void showPageData(ServerDetailBean serverDetailBean) {
        // A response that parses to null is handled like a request error.
        if (serverDetailBean == null) {
            showLoading(0);
            return;
        }
        // Recommendations are requested separately and fill their own section when they return.
        requestRecommendInfo();
        mCouponInfos = serverDetailBean.getCouponInfos();
        mEvaluateInfos = serverDetailBean.getEvaluateInfos();
        mBannerInfos = serverDetailBean.getBannerInfos();
        mServerInfo = serverDetailBean.getServerInfo();
        mMineShopOtherServer = serverDetailBean.getServerList();
        mShopInfo = serverDetailBean.getShopInfo();
        mServerPriceList = serverDetailBean.getServerPriceLists();
        // Every field is assigned before any show method runs because showServerInfo reads
        // mShopInfo, and showServerInfo runs before showCouponInfos because it sets isNoMore.
        showServerInfo();
        showBannerInfo();
        showEvaluateInfo();
        showShopInfo();
        showOtherServerInfo();
        showCouponInfos();
        // Resets the button for zero checked chips: a single-price orderable service becomes
        // clickable, a multi-spec one stays grey until a chip is checked.
        downOrderButtonStatus(0);//默认订单状态为0
        // Switches from the loading state to the content.
        showLoading(1);
    }

    private void showCouponInfos() {
        if (mCouponInfos == null || mCouponInfos.isEmpty()) {
            serverdetailShopCouponWeight.setVisibility(View.GONE);
            return;
        }
        serverdetailShopCouponWeight.setVisibility(View.VISIBLE);
        // Shows the coupons attached to the service; for a single price the discount comes
        // straight from the service, while multi-spec pages get it from httpRequesBestShopCoupon
        // after each cart change.
        serverdetailShopCouponWeight.resetFlowDataList(mServerInfo.getCoupons());
        if (isNoMore) {
            serverdetailShopCouponWeight.setPrice(mServerInfo.getMinusMoney());
        }
    }

    private void showEvaluateInfo() {
        if (mEvaluateInfos == null || mEvaluateInfos.isEmpty()) {
            return;
        }
        // Only the first evaluation is shown, converted into the CommentList shape that the
        // comment adapter expects.
        ShopDetailEvaluateInfo shopDetailEvaluateInfo = mEvaluateInfos.get(0);
        CommentList commentList = new CommentList();
        commentList.setHead_url(shopDetailEvaluateInfo.getHeadUrl());
        commentList.setContent(shopDetailEvaluateInfo.getContent());
        commentList.setUsername(shopDetailEvaluateInfo.getUsername());
        commentList.setScore(shopDetailEvaluateInfo.getScore());
        List<CommentList> data = new ArrayList<>();
        data.add(commentList);
        mCommentListAdapter.setNewData(data);
    }

    private void showBannerInfo() {
        if (mBannerInfos == null || mBannerInfos.size() == 0) {
            serverdetailBanner.setVisibility(View.GONE);
        } else {
            // The first image doubles as the picture sent with every add-to-cart request.
            mDisplayPicture = mBannerInfos.get(0);
            serverdetailBanner.setVisibility(View.VISIBLE);
            serverdetailBanner.setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int index) {
                    YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.BANNER);
                    ImageBrowse imageBrowse = new ImageBrowse(mActivity);
                    imageBrowse.setData(mBannerInfos);
                    imageBrowse.selectImage(index);
                    imageBrowse.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
                }
            }).update(mBannerInfos);
        }

    }

    private void showServerInfo() {
        if (mServerInfo == null) {
            return;
        }
        String servName = mServerInfo.getServName();
        mMainTitleView.setText(servName);
        serverdetailTvServername.setText(servName);
        shopserverHeaderTvTitle.setText(servName);
        String servSummary = mServerInfo.getServSummary();
        // Decides single versus multiple price mode; later steps here and in other methods branch
        // on it.
        if (!mServerInfo.getIsMore()) {
            isNoMore = true;
        } else {
            isNoMore = false;
        }
        // The rich text's parent container is hidden as a whole when the summary is empty.
        if (TextUtils.isEmpty(servSummary)) {
            ((View) serverdetailRichEditorServerdetailinfo.getParent()).setVisibility(View.GONE);
        } else {
            ((View) serverdetailRichEditorServerdetailinfo.getParent()).setVisibility(View.VISIBLE);
            serverdetailRichEditorServerdetailinfo.setHtml(servSummary);
            serverdetailRichEditorServerdetailinfo.setOnImageChangeListener(new RichEditor.OnImageChangeListener() {
                @Override
                public void onImageChange(String imgUrl) {

                }

                @Override
                public void onImageChanges(final String[] imgUrl, final int index) {
                    // Posted to the UI thread so the image popup is shown there whichever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            YxGrowingIoEvent.getInstance().clickServiceDetailPageType(ClickServiceDetailType.DETAIL_PIC);
                            ImageBrowse imageBrowse = new ImageBrowse(mActivity);
                            imageBrowse.setData(imgUrl);
                            imageBrowse.selectImage(index);
                            imageBrowse.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
                        }
                    });

                }
            });
        }

        if (mServerListServerTypeAdapter != null) {
            mServerListServerTypeAdapter.setNewData(mServerInfo.getServType());
        }
        // Status 70 shows a one-button dialog whose button closes the page, and ordering stays
        // disabled.
        if (mServerInfo.getServStatus() == 70) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(this, getString(R.string.serverdeleteTips), getString(R.string.ISee), new UXDialogUtils.DialogOnClick() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });

            mShopDownOrderStatus = false;
        } else {
            // Only status 50 can be ordered, and only if shop info is missing or the shop has
            // status 20 with a nonzero artificer count; otherwise the button text says the shop is
            // closed.
            if (mServerInfo.getServStatus() == 50) {

                if (mShopInfo == null || ((mShopInfo.getShopStatus() == 20 && mShopInfo.getArtificerNum() != 0))) {//店铺状态为20并且服务人员个数不为0
                    mShopDownOrderStatus = true;
                    serverdetailTvDownorder.setText(getString(R.string.down_order));
                    // Preselected specs from the intent are added to the cart in one request as a
                    // comma list, e.g. ["3","8"] gives "3,8"; single-price pages skip this.
                    if (mStandIds != null && !mStandIds.isEmpty()) {
                        if (!isNoMore) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mStandIds.size(); i++) {
                                if (i == mStandIds.size() - 1) {
                                    builder.append(mStandIds.get(i));
                                } else {
                                    builder.append(mStandIds.get(i) + ",");
                                }
                            }
                            insertOrRemoveToCart(null, mDisplayPicture, String.valueOf(serverId), builder.toString(), true, true);
                        }
                    }

                } else {
                    mShopDownOrderStatus = false;
                    serverdetailTvDownorder.setText(getString(R.string.Shop_closed));
                }
            } else {
                //服务其他任何状态
                mShopDownOrderStatus = false;
                serverdetailTvDownorder.setText(getString(R.string.serverAlreadylaid));
            }
        }

        setCollected(mServerInfo.IsCollect());
        // The price text combines the min and max price with "/unit" appended.
        String minMaxPicString = YXStringUtils.getMinMaxPicString(mServerInfo.getMinPrice(), mServerInfo.getMaxPrice());
        if (isNoMore) {
            serverdetailLlGuige.setVisibility(View.GONE);
        } else {
            // Chips are shown only for multi-price services with a non-empty price list.
            if (mServerPriceList != null && mServerPriceList.size() > 0) {
                serverdetailLlGuige.setVisibility(View.VISIBLE);
                mAutoFlowAdapter.resetList(mServerPriceList);
            } else {
                L.i("这个服务有问题");
            }
        }
        serverdetailTvPriceUnit.setText(YXStringUtils.getPriceFromatSpanny(this, minMaxPicString, "/" + mServerInfo.getPriceUnit()));

        // The comment section and its count title appear only when there is at least one
        // evaluation.
        if (mServerInfo.getEvaluateCount() > 0) {
            serverdetailLlComment.setVisibility(View.VISIBLE);
            serverdetailLinelayoutComment.setTitleStr(getString(R.string.service_comment, String.valueOf(mServerInfo.getEvaluateCount())));
        } else {
            serverdetailLlComment.setVisibility(View.GONE);
        }
    }

    private void showShopInfo() {
        if (mShopInfo == null) {
            return;
        }
        // The shop id is taken here, so every use of mMineShopId depends on showShopInfo having
        // run.
        mMineShopId = mShopInfo.getId();
        // The chat text link and the chat icon below are both shown only when the shop has chat
        // open.
        if (mShopInfo.getImIsOpen()) {
            serverdetailTvGoIm.setVisibility(View.VISIBLE);
        } else {
            serverdetailTvGoIm.setVisibility(View.GONE);
        }

        List<IStringContent> tags = mShopInfo.getTags();
        // A missing or empty tag list hides the label grid instead of showing an empty one.
        if (tags == null || tags.size() <= 0) {
            serverdetailRecyclerViewServerLable.setVisibility(View.GONE);
        } else {
            serverdetailRecyclerViewServerLable.setVisibility(View.VISIBLE);
            mServerListServerLableAdapter.setNewData(tags);
        }
        serverdetailYxImageShopHead.setImageUserIconUrl(mShopInfo.getHeadUrl());
        serverDetailTvShopName.setText(mShopInfo.getShopName());
        serverDetailTvShopAddress.setText(mShopInfo.getAddress());

        if (mShopInfo.getImIsOpen()) {
            serverdetailImgIm.setVisibility(View.VISIBLE);
        } else {
            serverdetailImgIm.setVisibility(View.GONE);
        }

        serverDetailRoundTvShopType.setText(mShopInfo.getShopTypeStr());


    }

    private void showOtherServerInfo() {
        // With no other services, the whole section including its header is hidden.
        if (mMineShopOtherServer == null || mMineShopOtherServer.isEmpty()) {
            serverdetailLlMineShopOtherServer.setVisibility(View.GONE);
            return;
        }
        serverdetailLlMineShopOtherServer.setVisibility(View.VISIBLE);
        mMineShopOtherServiceAdapter.setNewData(mMineShopOtherServer);
    }

    /**
     * 根据订单是否有规格 修改按钮状态
     */
    public void downOrderButtonStatus(int checkedCount) {
        // The button is enabled only if the service can be ordered and either it has a single
        // price or at least one chip is checked.
        boolean isEnableClick = false;
        if (!mShopDownOrderStatus) {//服务不能满足下单条件

        } else {
            if (isNoMore) {//如果没有多个选择 选择了一个
                isEnableClick = true;
            } else {
                if (checkedCount > 0) {
                    isEnableClick = true;
                } else {

                }
            }
        }

        // Clickable state and colour change together: red when enabled, grey when not.
        if (isEnableClick) {
            serverdetailRoundRlDownorder.setClickable(true);
            serverdetailRoundRlDownorder.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        } else {
            serverdetailRoundRlDownorder.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_c8));
            serverdetailRoundRlDownorder.setClickable(false);

        }

        // The badge shows the checked count on its own, e.g. 2 checked chips show "2"; it hides at
        // zero, whatever the enabled state.
        if (checkedCount > 0) {
            serverdetailRoundTvCartCount.setText(String.valueOf(checkedCount));
            serverdetailRoundTvCartCount.setVisibility(View.VISIBLE);
        } else {
            serverdetailRoundTvCartCount.setVisibility(View.GONE);
        }

    }

    protected void myleftViewClick() {
        // After closing, the app start screen is launched when no MainActivity is open, so leaving
        // a page opened by a deep link does not leave the app empty.
        finish();
        if (!ActivityManagerUtil.getInstance().hasActivity(MainActivity.class)) {
            Intent intent = new Intent(this, AppStart.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key uses the same exit path as the header back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myleftViewClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取服务详情
     */
    public void httpReques() {
        // Without an id nothing is sent and the page keeps its current state.
        if (TextUtils.isEmpty(serverId)) {
            return;
        }
        //请求网络数据
        Map<String, String> params = new HashMap<>();
        params.put("servId", "" + serverId);
        // The user's location is sent with the id.
        params.put("lng", BaiDuUtils.getLongitudeStr());
        params.put("lat", BaiDuUtils.getLatitudeStr());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt360/v3.6.0/getServerInfoById", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int moduleType, Request request) {
                // Any request failure switches to the load-failed state, from which onLoad
                // retries.
                showLoading(0);
            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                // ButterKnife's unbind in onDestroy nulls bound views, so a late response after
                // finishing or destroying is dropped.
                if (isFinishing() || pulltorefreshscrollview == null) {
                    return;
                }
                ServerDetailBean serverDetailBean = ServerDetailBean.fill(jsonObject);
                showPageData(serverDetailBean);


            }
        }, params);


        // 已登录时清理该服务的购物车
        if (Utils.isLogin()) {
            // When logged in, this service's cart entries are also cleared with no callback, so
            // the chips loaded next start from an empty cart; this request is independent of the
            // detail request.
            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/shoppingCart/shoppingCartController/cleanTbShoppingCart", null, new OkHttpClientManager.Param("serverId", String.valueOf(serverId)));
        }


    }



    /**
     * 获取优惠券信息
     */
    public void httpRequesBestShopCoupon() {
        if (TextUtils.isEmpty(serverId)) {
            return;
        }
        //请求网络数据
        Map<String, String> params = new HashMap<>();
        params.put("servId", "" + serverId);
        params.put("shopId", "" + mMineShopId);
        // The coupon is chosen for the total price of the checked chips.
        params.put("satisfyMoney", "" + mAutoFlowAdapter.getCheckedTotalMoney());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/shopcoupon/getBestShopCoupon", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int moduleType, Request request) {

            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                ShopCouponInfo shopCouponInfo = ShopCouponInfo.fill(jsonObject);
                if (serverdetailShopCouponWeight != null) {
                    // No coupon in the response shows "0" as the discount; a failed request leaves
                    // the shown amount unchanged.
                    if (shopCouponInfo != null) {
                        serverdetailShopCouponWeight.setPrice(shopCouponInfo.getLeafletQuota());
                    } else {
                        serverdetailShopCouponWeight.setPrice("0");
                    }
                }

            }
        }, params);
    }

    public void requestRecommendInfo() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("servId", serverId + "");
        // Recommendations are keyed by the service id only; the project id is sent empty.
        mapParams.put("servprojId", "");
        mapParams.put("lng", BaiDuUtils.getLongitudeStr());
        mapParams.put("lat", BaiDuUtils.getLatitudeStr());
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt360/v3.6.0/listPageRecommendServer", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int moduleType, Request request) {
                if (!isFinishing() && serverdetailLlRecommendServer != null) {
                    serverdetailLlRecommendServer.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(BaseJSONObject jsonObject) {
                if (!isFinishing() && serverdetailLlRecommendServer != null) {
                    // Items come from "dataList"; an empty or missing list hides the section.
                    List<HomeServListBean> list = HomeServListBean.fillList(jsonObject.optBaseJSONArray("dataList"));
                    if (list == null || list.isEmpty()) {
                        serverdetailLlRecommendServer.setVisibility(View.GONE);
                    } else {
                        mRecommendServiceAdapter.setNewData(list);
                        serverdetailLlRecommendServer.setVisibility(View.VISIBLE);
                        // Twenty or more items make the header a clickable "更多" link with an
                        // arrow; fewer make it plain text.
                        if (list.size() >= 20) {
                            serverdetailLineLayoutRecommendServer.setHasRightArrow(true);
                            serverdetailLineLayoutRecommendServer.setClickable(true);
                            serverdetailLineLayoutRecommendServer.setDesStr("更多");
                        } else {
                            serverdetailLineLayoutRecommendServer.setDesStr("");
                            serverdetailLineLayoutRecommendServer.setClickable(false);

                            serverdetailLineLayoutRecommendServer.setHasRightArrow(false);

                        }
                    }
                }

            }
        }, mapParams);
    }

    /**
     * 请求网络
     * 增加或则取消收藏
     */
    private void httpRequestCollectStatus() {
        if (TextUtils.isEmpty(serverId)) {
            return;
        }
        // A progress indicator covers the request; both callbacks hide it.
        showProgress();
        // The endpoint depends on the current state: cancel when collected, save otherwise.
        String relativeUrl = isCollect ? "app/qt/collect/cancelCollect" : "app/qt/collect/saveCollect";
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(relativeUrl, new OkHttpClientManager.ResultCallback<BaseBean>() {
            @Override
            public void onError(int moduleType, Request request) {
                hideProgress();
                if (isCollect) {
                    showToast("取消失败");
                } else {
                    showToast("收藏失败");
                }
                // On failure the current state is reapplied, leaving the icon as it was.
                setCollected(isCollect);

            }

            @Override
            public void onResponse(BaseBean bb) {
                hideProgress();
                int status = bb.getStatus();
                // Status 1 means success and flips the state; any other status shows the server's
                // message and leaves it.
                if (status == 1) {
                    if (isCollect) {
                        showToast("取消成功");
                    } else {
                        showToast("收藏成功");
                    }
                    setCollected(!isCollect);
                } else {
                    showToast(bb.getShowMessage());

                }
            }
        }, new OkHttpClientManager.Param("collectType", "20"), new OkHttpClientManager.Param("keyId", serverId));
    }

    @Override
    protected void onInertOrRemoveCartedResult(String pathUrl, OrderSerVerInfoBean bean) {
        // The base hook runs first, then the page syncs its dialog, chips, coupon and button.
        super.onInertOrRemoveCartedResult(pathUrl, bean);
        if (mGuiGeContentDialogFragement != null) {
            mGuiGeContentDialogFragement.refreshView();
        }
        // Passes the cart result's path to the chip adapter; calls made from this class pass null.
        mAutoFlowAdapter.changePriceId(pathUrl);
        httpRequesBestShopCoupon();
        // The button is recomputed from the chips checked after the change.
        downOrderButtonStatus(mAutoFlowAdapter.getCheckedCount());
        // After the first add, a pending spec list is applied to the chips; onRefreshTagGrouView
        // clears it and calls this hook again, and the second pass skips this branch.
        if (mStandIds != null) {
            onRefreshTagGrouView(mStandIds);//属性修改
        }
    }

    @Override
    public void onFlowItemClick(int position, View view) {
        // Chips do nothing when the service cannot be ordered.
        if (!mShopDownOrderStatus) {
            return;
        }
        ServerPriceList item = mAutoFlowAdapter.getItem(position);
        // Specs with images open a detail dialog; specs without images toggle straight into or out
        // of the cart.
        if (item.getImages() != null && item.getImages().size() > 0) {
            showGuiGeDialog(item);
        } else {
            requestRefreshCard(item);
        }

    }

    public void showGuiGeDialog(ServerPriceList serverPriceList) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any earlier spec dialog with the same tag is removed in the same transaction, so only
        // one is ever open.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_GUIGE.getType());
        if (prev != null) {
            ft.remove(prev);
        }

        mGuiGeContentDialogFragement = GuiGeContentDialogFragement.newInstance(serverPriceList);
        String tag = StaticConstant.DialogFragmentTag.TAG_GUIGE.getType();
        // show(ft, tag) commits the transaction including the removal; the VdsAgent call wraps it
        // for click tracking.
        VdsAgent.showDialogFragment(mGuiGeContentDialogFragement, ft, tag, mGuiGeContentDialogFragement.show(ft, tag));
    }

    public void requestRefreshCard(ServerPriceList item) {
        // A checked chip is removed from the cart (last argument false); an unchecked one is added
        // (true). The chip state itself is updated later through the cart hook.
        if (item.isChecked()) {
            L.i("移除-----购物车");
            insertOrRemoveToCart(null, mDisplayPicture, String.valueOf(serverId), String.valueOf(item.getId()), true, false);
        } else {
            insertOrRemoveToCart(null, mDisplayPicture, String.valueOf(serverId), String.valueOf(item.getId()), true, true);
            L.i("加入-----购物车");
        }
    }

    @Override
    protected void initImmersionBar() {
        // The status bar takes the header's current colour and the bar library switches its icons
        // to dark when that colour is light; the header is shifted below the status bar.
        ImmersionBar.with(SerVerDetailActivity.this)
                .statusBarColorInt(color)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .titleBarMarginTop(shopserverHeaderRl)
                .init();
    }
}
