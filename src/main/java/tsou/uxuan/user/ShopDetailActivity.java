/*
 * Shows one shop's detail page, for the shop id taken from the launch intent's extra or from a
 * deep link's query. initView sets up the adapters and listeners and sends the shop-info request.
 * Its response goes through setData, which fills the header, banner, coupons, brand, services and
 * first review, and then asks for recommended shops. Scrolling fades the header background and
 * title in and reapplies the status bar colour. The header buttons toggle the collect state, open
 * sharing or go back. Views are bound in onCreate before anything else touches them, and the
 * adapters must exist before the first response arrives.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.ArtificerDetailCommentAdapter;
import tsou.uxuan.user.adapter.recycler.HomeMainShopAdapter;
import tsou.uxuan.user.adapter.recycler.ShopHomepageServerAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.BaseBean;
import tsou.uxuan.user.bean.CommentList;
import tsou.uxuan.user.bean.HomeRecommendShopBean;
import tsou.uxuan.user.bean.shopdetail.ShopBusinessTimeBean;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailBannerBean;
import tsou.uxuan.user.bean.shopdetail.ShopDetailBean;
import tsou.uxuan.user.bean.shopdetail.ShopDetailBrandInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailEvaluateInfo;
import tsou.uxuan.user.bean.shopdetail.ShopDetailServerList;
import tsou.uxuan.user.bean.shopdetail.ShopDetailShopInfo;
import tsou.uxuan.user.config.MainListActivityType;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.config.ShopTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.fragment.dialog.GetShopCouponFragmentDialog;
import tsou.uxuan.user.fragment.dialog.WxMiniProgramShareDialogFragment;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.util.ActivityManagerUtil;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.ClickShopDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.SelectShopCouponWeight;
import tsou.uxuan.user.widget.YxImageView;
import tsou.uxuan.user.widget.banner.GlideImageLoader;

/**
 * Views are bound by ButterKnife in onCreate. The class registers itself as the scroll listener of
 * the page's NestedScrollView in initView, so onScrollChange drives the header fading.
 */
public class ShopDetailActivity extends TsouActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.shopserver_header_img_left)
    ImageView shopserverHeaderImgLeft;
    @BindView(R.id.shopserverHeader_img_share)
    ImageView shopserverHeaderImgShare;
    @BindView(R.id.shopserverHeader_img_collect)
    ImageView shopserverHeaderImgCollect;
    @BindView(R.id.shopserver_header_tv_title)
    TextView shopserverHeaderTvTitle;
    @BindView(R.id.shopserver_header_rl)
    RelativeLayout shopserverHeaderRl;
    @BindView(R.id.shopDetail_scrollview)
    NestedScrollView shopDetailScrollview;
    @BindView(R.id.shopDetail_banner)
    Banner shopDetailBanner;
    @BindView(R.id.shopDetail_ll_recommendShop)
    LinearLayout shopDetailLlRecommendShop;

    @BindView(R.id.shopDetail_lineLayout_recommendShop)
    LineLayout shopDetailLineLayoutRecommendShop;

    @BindView(R.id.shopDetail_selectShopCouponWeight)
    SelectShopCouponWeight shopDetailSelectShopCouponWeight;

    @BindView(R.id.shopDetail_img_callPhone)
    ImageView shopDetailImgCallPhone;
    @BindView(R.id.shopDetail_img_Im)
    ImageView shopDetailImgIm;
    @BindView(R.id.shopdetail_tv_shopname)
    TextView shopdetailTvShopname;
    @BindView(R.id.shopDetail_yxImage_shopHead)
    YxImageView shopDetailYxImageShopHead;
    @BindView(R.id.shopDetail_ll_shopInfo)
    LinearLayout shopDetailLlShopInfo;
    @BindView(R.id.shopDetail_rl_banner)
    RelativeLayout shopDetailRlBanner;
    @BindView(R.id.shopDetail_tv_shopAddress)
    TextView shopDetailTvShopAddress;
    @BindView(R.id.shopDetail_img_shopAddress)
    ImageView shopDetailImgShopAddress;
    @BindView(R.id.shopdetail_tv_businesstime)
    TextView shopdetailTvBusinesstime;
    @BindView(R.id.shopDetail_recyclerView_service)
    RecyclerView shopDetailRecyclerViewService;
    @BindView(R.id.shopDetail_lineLayout_service)
    LineLayout shopDetailLineLayoutService;
    @BindView(R.id.shopDetail_ll_service)
    LinearLayout shopDetailLlService;
    @BindView(R.id.shopDetail_richEditer_shopDes)
    RichEditor shopDetailRichEditerShopDes;
    @BindView(R.id.shopDetail_lineLayout_qualification)
    LineLayout shopDetailLineLayoutQualification;
    @BindView(R.id.shopDetail_recyclerView_shopComment)
    RecyclerView shopDetailRecyclerViewShopComment;
    @BindView(R.id.shopDetail_lineLayout_shopComment)
    LineLayout shopDetailLineLayoutShopComment;
    @BindView(R.id.shopDetail_ll_shopComment)
    LinearLayout shopDetailLlShopComment;
    @BindView(R.id.shopDetail_yxImage_brandHead)
    YxImageView shopDetailYxImageBrandHead;
    @BindView(R.id.shopDetail_tv_brandName)
    TextView shopDetailTvBrandName;
    @BindView(R.id.shopDetail_tv_brandShopCount)
    TextView shopDetailTvBrandShopCount;
    @BindView(R.id.shopDetail_roundTv_lookBrand)
    RoundTextView shopDetailRoundTvLookBrand;
    @BindView(R.id.shopDetail_ll_shopBrand)
    LinearLayout shopDetailLlShopBrand;
    @BindView(R.id.shopDetail_recyclerView_recommendShop)
    RecyclerView shopDetailRecyclerViewRecommendShop;
    @BindView(R.id.shopDetail_roundTv_Vr)
    RoundTextView shopDetailRoundTvVr;

    /**
     * Comes from the "shopId" extra, or from the "shopId" query parameter of a deep link. It is
     * sent with every request, used as keyId when collecting, and compared in onNewIntent to skip
     * reloading the same shop.
     */
    private String mShopId;
    private Unbinder unbinder;
    /**
     * Scratch intent, rebuilt in each click branch that opens a list page and carries the shop id
     * as an extra.
     */
    private Intent intent;

    private ArtificerDetailCommentAdapter mCommentListAdapter;
    private HomeMainShopAdapter mRecommendShopAdapter;
    private ShopHomepageServerAdapter mYXShopHomepageServerprjAdapter;

    /**
     * This field and the five below hold the parts of the last ShopDetailBean passed to setData.
     * They stay null until the first response, and the click handlers and share helpers read them.
     */
    private List<ShopDetailBannerBean> mShopBannerBeans;
    private ShopDetailBrandInfo mShopBrandInfo;
    private List<ShopDetailServerList> mShopServerList;
    private ShopDetailShopInfo mShopDetailShopInfo;
    private List<ShopDetailEvaluateInfo> mShopDetailEvaluateInfos;
    private ArrayList<ShopCouponInfo> mShopCouponInfos;
    /**
     * Mirrors the collect icon and decides which endpoint httpRequestCollectStatus calls; it is
     * only changed through setCollected.
     */
    private boolean mIsCollected;

    @ColorInt
    private int mStatusBarColor = Color.argb(0, 255, 255, 255);
    /**
     * A single popup is reused for images in the rich-text description, so a tap while it is
     * already showing is ignored.
     */
    private ImageBrowse mImageBrowsePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadStatus is assigned before super.onCreate, so the value is already set when the base
        // onCreate runs.
        loadStatus = 2;
        // The layout is set and bound before super.onCreate, so bound views exist by the time the
        // base onCreate and any override it invokes run.
        setContentView(R.layout.activity_base_shophomepage);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This is null when the launching intent carries no "shopId" extra.
        mShopId = getIntent().getStringExtra("shopId");
        Intent it = getIntent();
        L.e("scheme:" + it.getScheme());

        Uri uri = it.getData();

        // A deep link overrides the extra. If the link has no non-empty "shopId" parameter the id
        // becomes "0". For example, "...?shopId=12" gives "12", while "...?id=12" gives "0",
        // because "id" is only logged.
        if (uri != null) {
            L.e("host: " + uri.getHost());
            L.e("port: " + uri.getPort());
            L.e("path: " + uri.getPath());
            L.e("queryString: " + uri.getQuery());
            L.e("queryParameter: " + uri.getQueryParameter("id"));
            //从跳转链接的参数中取店铺id，没有时为 "0"
            String id = uri.getQueryParameter("shopId");
            mShopId = TextUtils.isEmpty(id) ? "0" : id;
        }
        // Creates the adapters and listeners, then sends the first shop-info request.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check covers the case where the banner field is not bound.
        if (null != shopDetailBanner)
            shopDetailBanner.startAutoPlay();
    }


    @Override
    protected void onDestroy() {
        // Auto-play is stopped before unbind, because ButterKnife's unbind clears the bound fields
        // and the banner reference would then be null.
        super.onDestroy();
        if (null != shopDetailBanner)
            shopDetailBanner.stopAutoPlay();
        if (null != unbinder) unbinder.unbind();
    }

    /**
     * Prefers the first banner image and falls back to the shop head image only when there are no
     * banners. It reads mShopDetailShopInfo, so it is called only after setData has stored it.
     */
    private String getShareImgUrl() {
        String logo = mShopDetailShopInfo.getHeadUrl();
        if (mShopBannerBeans != null && !mShopBannerBeans.isEmpty()) {
            return mShopBannerBeans.get(0).getShopImage();
        }
        return logo;
    }

    /**
     * Builds "name  area  " and then either "评分:" followed by the average score passed through
     * YXStringUtils.priceBigDecimal, or "暂无评分" when the score is 0 or below.
     */
    private String getShareName() {
        StringBuilder shareNameBuilder = new StringBuilder();
        shareNameBuilder.append(mShopDetailShopInfo.getShopName()).append("  ").append(mShopDetailShopInfo.getAreaName()).
                append("  ");
        if (mShopDetailShopInfo.getAvgScore() > 0) {
            shareNameBuilder.append("评分:" + YXStringUtils.priceBigDecimal(String.valueOf(mShopDetailShopInfo.getAvgScore())));
        } else {
            shareNameBuilder.append("暂无评分");
        }
        return shareNameBuilder.toString();
    }

    /**
     * Finishes the page and records the back event. When MainActivity is not in the activity
     * stack, it also starts AppStart, so leaving a page opened straight from a link lands in the
     * app.
     */
    protected void myleftViewClick() {
        finish();
        YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.BACK);
        if (!ActivityManagerUtil.getInstance().hasActivity(MainActivity.class)) {
            Intent intent = new Intent(this, AppStart.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the header back button, and the event is
        // still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myleftViewClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // There are three bands. Up to 5 px the background is fully transparent. Up to half the
        // screen width the alpha grows linearly and the title colour fades with it. Beyond that
        // the background is opaque.
        if (scrollY <= 5) {  //表示在顶部滚动距离很小的时候滚动事件不生效
            mStatusBarColor = Color.argb(0, 255, 255, 255);
        } else if (scrollY > 5 && scrollY <= StaticConstant.screenWidth / 2) {      //滑动距离在屏幕宽度一半以内时，渐变背景颜色和文字颜色
            // Alpha is scrollY divided by half the screen width, times 255. With screenWidth 1080
            // and scrollY 270: 270*2/1080*255 = 127.5, and the int cast gives 127.
            float scale = scrollY * 2 * 1.0f / StaticConstant.screenWidth * 255;
            shopserverHeaderTvTitle.setTextColor(Color.argb((int) scale, 64, 64, 64));
            mStatusBarColor = Color.argb((int) scale, 255, 255, 255);
        } else {        //超出范围时背景完全不透明
            mStatusBarColor = Color.argb(255, 255, 255, 255);
        }
        // The header background and the immersion status bar are reapplied on every scroll event,
        // so both follow the same colour.
        shopserverHeaderRl.setBackgroundColor(mStatusBarColor);
        initImmersionBar();
    }

    /**
     * Stores the state and swaps the collect icon to match. The collect request also uses it to
     * restore or flip the icon.
     */
    public void setCollected(boolean collected) {
        mIsCollected = collected;
        if (mIsCollected) {
            shopserverHeaderImgCollect.setImageResource(R.mipmap.img_title_collected_bgtransparent);
        } else {
            shopserverHeaderImgCollect.setImageResource(R.mipmap.img_title_collect_bgtransparent);
        }
    }

    /**
     * Keeps the banner order, so each index in the returned list matches the same index in
     * shopBannerBeans. The banner click handler relies on this.
     */
    private List<String> getImages(List<ShopDetailBannerBean> shopBannerBeans) {
        List<String> itemImgUrls = new ArrayList<>();
        for (int i = 0; i < shopBannerBeans.size(); i++) {
            itemImgUrls.add(shopBannerBeans.get(i).getShopImage());
        }
        return itemImgUrls;
    }

    public void setData(ShopDetailBean shopDetailBean) {
        // A null bean shows loading state 0, the same state onError uses, and nothing else is
        // filled.
        if (null == shopDetailBean) {
            showLoading(0);
            return;
        }
        // The recommended-shop request starts before the rest of the page is filled and fills its
        // own section when it answers.
        requestRecommendInfo();
        mShopBannerBeans = shopDetailBean.getShopBannerBean();
        mShopBrandInfo = shopDetailBean.getShopBrandInfo();
        mShopServerList = shopDetailBean.getShopServerList();
        mShopDetailShopInfo = shopDetailBean.getShopDetailShopInfo();
        mShopCouponInfos = shopDetailBean.getShopCouponInfo();
        mShopDetailEvaluateInfos = shopDetailBean.getShopDetailEvaluateInfo();
        // The whole shop-info block is skipped when the bean has no shop info, leaving those views
        // as they were.
        if (null != mShopDetailShopInfo) {
            String shopName = mShopDetailShopInfo.getShopName();
            /*shop头部 及 店名*/
            shopserverHeaderTvTitle.setText(shopName);
            shopDetailRichEditerShopDes.setHtml(mShopDetailShopInfo.getShopIntro());
            setCollected(mShopDetailShopInfo.getIsCollect());

            /*商家地址*/
            shopDetailTvShopAddress.setText(mShopDetailShopInfo.getAddress());
            //营业时间
            ShopBusinessTimeBean time = mShopDetailShopInfo.getShopTime();
            if (time != null) {
                // A missing start time shows as "00:00" and a missing end time as "23:50". Both
                // are formatted with the weekdays into R.string.businessTimeForMat.
                String startTime = TextUtils.isEmpty(time.getStartTime()) ? "00:00" : time.getStartTime();
                String endTime = TextUtils.isEmpty(time.getEndTime()) ? "23:50" : time.getEndTime();
                shopdetailTvBusinesstime.setText(String.format(getString(R.string.businessTimeForMat), DateUtil.formatWeekDays(time.getWeeks()), startTime, endTime));
            }
            //店铺删除状态显示
            if (mShopDetailShopInfo.getShopStatus() == 70 || mShopDetailShopInfo.getShopStatus() == 30) {
                // For shop status 70 or 30, a single-button dialog is shown, and its right button
                // closes this page.
                UXDialogUtils.createTipsSingleButtonAlertDialog(this, getString(R.string.shopdeleteTips), getString(R.string.ISee), new UXDialogUtils.DialogOnClick() {

                    @Override
                    public void onRightClick() {
                        finish();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
            }
            /*店铺详情信息*/
            YXStringUtils.setShopLabel(mShopDetailShopInfo.getShopTypeStr(), shopName, shopdetailTvShopname, false);
            shopDetailYxImageShopHead.setHasBorderRadiusImageUrl(mShopDetailShopInfo.getHeadUrl());

            // The phone icon only reacts to taps when a service phone number is present.
            shopDetailImgCallPhone.setClickable(!TextUtils.isEmpty(mShopDetailShopInfo.getServerPhone()));//电话
            // A service count of 0 hides the service section.
            if (mShopDetailShopInfo.getServerCount() == 0) { //服务项目
                shopDetailLlService.setVisibility(View.GONE);
            } else {
                shopDetailLlService.setVisibility(View.VISIBLE);
            }
            // A count of 3 or fewer removes the "more" text and arrow, and leaves the title
            // unchanged. A larger count, for example 5, sets the title to "服务项目(5)" and makes the
            // row open the full list.
            if (mShopDetailShopInfo.getServerCount() <= 3) {
                shopDetailLineLayoutService.setDesStr("");
                shopDetailLineLayoutService.setHasRightArrow(false);
                shopDetailLineLayoutService.setClickable(false);
            } else {
                shopDetailLineLayoutService.setTitleStr("服务项目(" + mShopDetailShopInfo.getServerCount() + ")");
                shopDetailLineLayoutService.setClickable(true);
                shopDetailLineLayoutService.setDesStr("更多");
                shopDetailLineLayoutService.setHasRightArrow(true);
            }

            // A review count of 0 or below hides the review section. Otherwise the row's title
            // shows the count and the row opens the full review list.
            if (mShopDetailShopInfo.getEvaluateCount() <= 0) {//用户评论
                shopDetailLlShopComment.setVisibility(View.GONE);
            } else {
                shopDetailLlShopComment.setVisibility(View.VISIBLE);
                shopDetailLineLayoutShopComment.setDesStr("更多");
                shopDetailLineLayoutShopComment.setClickable(true);
                shopDetailLineLayoutShopComment.setTitleStr("用户评论(" + mShopDetailShopInfo.getEvaluateCount() + ")");
            }
            if (mShopDetailShopInfo.getIsAptitude()) {//资质证明
                shopDetailLineLayoutQualification.setVisibility(View.VISIBLE);
            } else {
                shopDetailLineLayoutQualification.setVisibility(View.GONE);
            }
            if (mShopDetailShopInfo.getImIsOpen()) {//Im
                shopDetailImgIm.setVisibility(View.VISIBLE);
            } else {
                shopDetailImgIm.setVisibility(View.GONE);
            }
        }

        //Banner数据
        if (null != mShopBannerBeans && mShopBannerBeans.size() > 0) {
            // Builds the image list from the stored banner beans. The click listener below maps
            // the tapped position back to the same bean.
            final List<String> itemImgUrls = getImages(mShopBannerBeans);
            shopDetailBanner.setImages(itemImgUrls).setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.BANNER);
                            // The position is checked against the stored list. A VR banner opens
                            // its VR URL in the web view page, and any other banner opens a fresh
                            // image browser at the tapped picture.
                            if (position < mShopBannerBeans.size()) {
                                ShopDetailBannerBean shopDetailBannerBean = mShopBannerBeans.get(position);
                                if (shopDetailBannerBean.getIsVr() == 1) {
                                    gotoVrPage(shopDetailBannerBean.getVrUrl());
                                } else {
                                    ImageBrowse imageBrowse = new ImageBrowse(mActivity);
                                    imageBrowse.setData(itemImgUrls);
                                    imageBrowse.selectImage(position);
                                    imageBrowse.showAtLocation(shopDetailBanner, Gravity.CENTER, 0, 0);
                                }
                            }
                        }
                    }).start();
            // The VR button follows the first banner initially; onPageSelected updates its
            // visibility and tag as pages change.
            ShopDetailBannerBean bannerBean = mShopBannerBeans.get(0);
            // The VR button follows the first banner at first. onPageSelected updates its
            // visibility and tag as pages change.
            if (bannerBean.getIsVr() == 1) {
                shopDetailRoundTvVr.setVisibility(View.VISIBLE);
                shopDetailRoundTvVr.setTag(bannerBean.getVrUrl());
            } else {
                shopDetailRoundTvVr.setVisibility(View.GONE);
            }
            // Auto-play is on only when there is more than one image.
            if (itemImgUrls != null && itemImgUrls.size() > 1) {
                shopDetailBanner.isAutoPlay(true);
            } else {
                shopDetailBanner.isAutoPlay(false);
            }

        } else {
            // With no banners, the banner height is set to 0 so it collapses, and the header
            // background is made opaque white.
            shopDetailBanner.isAutoPlay(false);
            shopDetailBanner.getLayoutParams().height = 0;
            shopserverHeaderTvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            shopserverHeaderRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
        //优惠券数据
        if (null != mShopCouponInfos && !mShopCouponInfos.isEmpty()) {
            shopDetailSelectShopCouponWeight.setVisibility(View.VISIBLE);
            shopDetailSelectShopCouponWeight.resetFlowDataList(mShopDetailShopInfo.getCoupons());
        } else {
            shopDetailSelectShopCouponWeight.setVisibility(View.GONE);
        }

        // The brand card shows only when brand info exists and the shop type is
        // ShopTypeEnum.BRAND.
        if (mShopBrandInfo != null && mShopDetailShopInfo.getShopType() == ShopTypeEnum.BRAND) {
            shopDetailLlShopBrand.setVisibility(View.VISIBLE);
            shopDetailTvBrandName.setText(mShopBrandInfo.getBrandName());
            shopDetailTvBrandShopCount.setText(mShopBrandInfo.getCount() + "家门店入驻");
            shopDetailYxImageBrandHead.setImageUserIconUrl(mShopBrandInfo.getBrandPic());
        } else {
            shopDetailLlShopBrand.setVisibility(View.GONE);
        }
        // A missing or empty service list leaves the adapter's current items as they are.
        if (null != mShopServerList && !mShopServerList.isEmpty())
            mYXShopHomepageServerprjAdapter.setNewData(mShopServerList);
        // Only the first review is shown. It is copied into a CommentList item, the type the
        // comment adapter displays.
        if (null != mShopDetailEvaluateInfos && !mShopDetailEvaluateInfos.isEmpty()) {
            ShopDetailEvaluateInfo evaluateInfo = mShopDetailEvaluateInfos.get(0);
            CommentList item = new CommentList();
            item.setHead_url(evaluateInfo.getHeadUrl());
            item.setContent(evaluateInfo.getContent());
            item.setUsername(evaluateInfo.getUsername());
            item.setScore(evaluateInfo.getScore());
            List<CommentList> commentLists = new ArrayList<>();
            commentLists.add(item);
            mCommentListAdapter.setNewData(commentLists);
        }
        // Loading state 1 is set only after every section has been filled.
        showLoading(1);
    }


    /**
     * The web page title is the text currently shown in the shop-name view.
     */
    public void gotoVrPage(String vrUrl) {
        String showName = shopdetailTvShopname.getText().toString();
        IntentUtils.gotoWebViewShowDetailActivity(mActivity, showName, vrUrl, false, false);
    }

    /**
     * Posts the shop id and the current longitude and latitude. A network error shows loading
     * state 0. A response is ignored once the page is finishing, and otherwise it is parsed by
     * ShopDetailBean.fill and passed to setData.
     */
    public void httpReques() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt360/v3.6.0/getShopInfoById",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errType, Request request) {
                                showLoading(0);
                            }

                            @Override
                            public void onResponse(BaseJSONObject json) {
                                if (!isFinishing())
                                    setData(ShopDetailBean.fill(json));
                            }
                        }, new OkHttpClientManager.Param("shopId", "" + mShopId),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()),
                        new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()));
    }


    /**
     * Fills the recommended-shop section, with the shop id and location as parameters. On error,
     * or when the list is missing or empty, the section is hidden.
     */
    public void requestRecommendInfo() {
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/qt360/v3.6.0/listPageRecommendShop", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int errType, Request request) {
                        // The bound view is checked because the answer can arrive after onDestroy
                        // has unbound the views.
                        if (null == shopDetailLlRecommendShop) return;
                        shopDetailLlRecommendShop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(BaseJSONObject json) {
                        if (null == shopDetailLlRecommendShop || isFinishing()) return;
                        List<HomeRecommendShopBean> result = HomeRecommendShopBean.fillList(json.optBaseJSONArray("dataList"));
                        if (result == null || result.isEmpty()) {
                            shopDetailLlRecommendShop.setVisibility(View.GONE);
                            return;
                        }
                        mRecommendShopAdapter.setNewData(result);
                        shopDetailLlRecommendShop.setVisibility(View.VISIBLE);
                        // Ten or more results turn on the "更多" link and arrow. For example, 10
                        // results make the row clickable and 9 do not.
                        if (result.size() >= 10) {
                            shopDetailLineLayoutRecommendShop.setHasRightArrow(true);
                            shopDetailLineLayoutRecommendShop.setClickable(true);
                            shopDetailLineLayoutRecommendShop.setDesStr("更多");
                        } else {
                            shopDetailLineLayoutRecommendShop.setDesStr("");
                            shopDetailLineLayoutRecommendShop.setClickable(false);
                            shopDetailLineLayoutRecommendShop.setHasRightArrow(false);
                        }
                    }
                }, new OkHttpClientManager.Param("shopId", mShopId),
                new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()),
                new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()));
    }

    public void initView() {
        mImageBrowsePop = new ImageBrowse(this);
        shopDetailScrollview.setOnScrollChangeListener(this);
        // 高度按屏幕宽度的 227:375 比例设置
        shopDetailRlBanner.getLayoutParams().height = StaticConstant.screenWidth * 227 / 375;
        shopDetailBanner.getLayoutParams().height = StaticConstant.screenWidth * 227 / 375;
        // The adapters are created here, before httpReques below, because setData writes into them
        // when the response arrives.
        mYXShopHomepageServerprjAdapter = new ShopHomepageServerAdapter(shopDetailRecyclerViewService);
        mCommentListAdapter = new ArtificerDetailCommentAdapter(shopDetailRecyclerViewShopComment);
        mCommentListAdapter.setNotShowImg(true);
        mYXShopHomepageServerprjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.SERVICE);
                // Opens the service detail page for the service id of the tapped item.
                ShopDetailServerList item = mYXShopHomepageServerprjAdapter.getItem(position);
                String servId = item.getServId();
                IntentUtils.gotoServiceDetail(mActivity, servId, GoToServiceDetailType.SHOP);
            }
        });
        shopDetailBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the VR button's visibility and tag in step with the banner page that is
                // showing. It reads mShopBannerBeans, which setData stores before the banner
                // starts.
                if (i < mShopBannerBeans.size()) {
                    ShopDetailBannerBean shopDetailBannerBean = mShopBannerBeans.get(i);
                    if (shopDetailBannerBean.getIsVr() == 1) {
                        shopDetailRoundTvVr.setVisibility(View.VISIBLE);
                        shopDetailRoundTvVr.setTag(shopDetailBannerBean.getVrUrl());
                    } else {
                        shopDetailRoundTvVr.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mRecommendShopAdapter = new HomeMainShopAdapter(shopDetailRecyclerViewRecommendShop);
        mRecommendShopAdapter.setDetail(true);
        mRecommendShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.SHOP);
                // Opens the tapped recommended shop's detail page, which onNewIntent can handle
                // when this activity is reused.
                HomeRecommendShopBean item = (HomeRecommendShopBean) adapter.getItem(position);
                IntentUtils.gotoShopDetail(ShopDetailActivity.this, item.getShopId(), GoToShopDetailType.SHOP);
            }
        });
        shopDetailRichEditerShopDes.setOnImageChangeListener(new RichEditor.OnImageChangeListener() {
            @Override
            public void onImageChanges(final String[] imgUrl, final int position) {
                // The handler touches a popup window, so it runs on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A second image event while the popup is already open is dropped rather
                        // than replacing its images.
                        if (mImageBrowsePop.isShowing()) return;
                        mImageBrowsePop.setData(imgUrl);
                        mImageBrowsePop.selectImage(position);
                        mImageBrowsePop.showAtLocation(shopDetailBanner, Gravity.CENTER, 0, 0);
                        YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.DETAILPIC);
                    }
                });
            }

            @Override
            public void onImageChange(String url) {

            }
        });
        httpReques();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Runs the base reload step and sends the shop-info request again.
        httpReques();
    }


    /**
     * The endpoint is chosen from the current state. On success the state is flipped. On error
     * setCollected reapplies the unchanged state, which restores the icon. A response status other
     * than 1 shows the server's message and leaves the state as it is.
     */
    private void httpRequestCollectStatus() {
        showProgress();
        String url;
        if (mIsCollected) {  //取消收藏
            url = "app/qt/collect/cancelCollect";
        } else {  //收藏
            url = "app/qt/collect/saveCollect";
        }

        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                url, new OkHttpClientManager.ResultCallback<BaseBean>() {
                    @Override
                    public void onError(int errType, Request request) {
                        hideProgress();
                        if (mIsCollected) {
                            showToast("取消失败");
                        } else {
                            showToast("收藏失败");
                        }
                        setCollected(mIsCollected);
                    }

                    @Override
                    public void onResponse(BaseBean result) {
                        hideProgress();
                        if (result.getStatus() == 1) {
                            if (mIsCollected) {
                                showToast("取消成功");
                            } else {
                                showToast("收藏成功");
                            }
                            setCollected(!mIsCollected);
                        } else {
                            showToast(result.getShowMessage());
                        }
                    }
                }, new OkHttpClientManager.Param("collectType", "10"),// 收藏类型：店铺
                new OkHttpClientManager.Param("keyId", mShopId));
    }


    @Override
    protected void initImmersionBar() {
        // Applies the colour from onScrollChange and switches the status bar icons to dark mode
        // when the colour is light. It also sets a top margin on the header for the status bar.
        ImmersionBar.with(this)
                .statusBarColorInt(mStatusBarColor)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .titleBarMarginTop(shopserverHeaderRl)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // a deep link carries the id in its query, as in onCreate
        String shopId = intent.getData() != null ? intent.getData().getQueryParameter("shopId") : intent.getStringExtra("shopId");
        // The same shop id returns early, so nothing is reloaded or scrolled.
        if (TextUtils.equals(shopId, mShopId)) {
            return;
        }
        mShopId = shopId;
        if (shopDetailScrollview != null) {
            //滚动到顶部
            shopDetailScrollview.smoothScrollTo(0, 0);
        }
        // For a new id, the page scrolls back to the top, shows loading state 2 and fetches the
        // new shop.
        showLoading(2);
        httpReques();
    }

    @OnClick({R.id.shopserver_header_img_left, R.id.shopserverHeader_img_share, R.id.shopDetail_lineLayout_service,
            R.id.shopserverHeader_img_collect, R.id.shopDetail_lineLayout_shopComment, R.id.shopDetail_img_callPhone,
            R.id.shopDetail_img_shopAddress, R.id.shopDetail_roundTv_Vr, R.id.shopDetail_roundTv_lookBrand,
            R.id.shopDetail_yxImage_shopHead, R.id.shopDetail_lineLayout_qualification, R.id.shopDetail_img_Im,
            R.id.shopDetail_selectShopCouponWeight, R.id.shopDetail_lineLayout_recommendShop
    })
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.shopDetail_yxImage_shopHead:
                //查看商家logo
                ImageBrowse imageBrowse = new ImageBrowse(mActivity);
                // Shows the shop logo full screen in a new image browser.
                imageBrowse.setData(mShopDetailShopInfo.getHeadUrl());
                imageBrowse.selectImage(0);
                imageBrowse.showAtLocation(shopDetailScrollview, Gravity.CENTER, 0, 0);
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.LOGO);
                break;
            case R.id.shopDetail_img_shopAddress://导航
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.ADDRESS);
                // Only this case checks for shop info before using it. Without it a toast is
                // shown; with it, the map app is started with the stored coordinates, and the last
                // argument is the message used when navigation cannot start.
                if (null == mShopDetailShopInfo) {
                    showToast("暂无数据");
                } else
                    IntentUtils.startLocationToNavigation(this, mShopDetailShopInfo.getLat(), mShopDetailShopInfo.getLng(),
                            mShopDetailShopInfo.getShopName(), "店铺位置有误，无法导航");
                break;
            case R.id.shopDetail_img_callPhone:
                //拨打电话
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.PHONE);
                // The phone row is clickable only when a number exists, which setData sets.
                IntentUtils.callPhone(this, mShopDetailShopInfo.getServerPhone());
                break;
            case R.id.shopDetail_img_Im:
                //  融云聊天
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.CHAT);
                IntentUtils.goToRongConversationActivity(this, String.valueOf(mShopId), mShopDetailShopInfo.getShopName());
                break;
            case R.id.shopDetail_selectShopCouponWeight:
                //优惠券数据
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.SALE);
                // Opens the coupon dialog with the full coupon list from the last response.
                GetShopCouponFragmentDialog.show(this, mShopCouponInfos);
                break;
            case R.id.shopDetail_lineLayout_service:
                //服务项目列表
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.ALLSERVICES);
                intent = new Intent();
                intent.putExtra("shopId", mShopId);
                IntentUtils.gotoMainPullListActivity(mActivity, MainListActivityType.TYPE_SHOP_ALL_SERVER_LIST, intent);
                break;
            case R.id.shopDetail_lineLayout_qualification:
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.QUALIFICATION);
                intent = new Intent();
                intent.putExtra("shopId", String.valueOf(mShopId));
                IntentUtils.gotoMainPullListActivity(mActivity, MainListActivityType.TYPE_QUALIFICATION_INFO, intent);
                break;
            case R.id.shopDetail_lineLayout_shopComment:
                //用户评论列表
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.COMMENT);
                intent = new Intent();
                intent.putExtra("ExtraID", mShopId);
                IntentUtils.gotoMainPullListActivity(this, MainListActivityType.TYPE_SHOPDETAIL_ALL_COMMENT, intent);
                break;
            case R.id.shopDetail_lineLayout_recommendShop:
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.ALLSHOPS);
                IntentUtils.gotoTradeDetailActivity(this, mShopDetailShopInfo.getTradeId(), "", mShopDetailShopInfo.getTradeName());
                break;
            case R.id.shopDetail_roundTv_Vr:
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.VR);
                // The tag holds the VR URL of the current banner page, set in setData and onPageSelected.
                gotoVrPage((String) v.getTag());
                break;
            case R.id.shopDetail_roundTv_lookBrand:
                //品牌详情
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.KA);
                IntentUtils.gotoBrandDetail(this, mShopBrandInfo.getId(), false, null);
                break;
            case R.id.shopserverHeader_img_collect:
                // Requires login first. The event type is read before the async request answers,
                // so it reflects the state the tap is changing from.
                if (IntentUtils.checkLoginAndGoLogin(this)) {
                    httpRequestCollectStatus();
                    YxGrowingIoEvent.getInstance().clickShopDetailPageType(mIsCollected ? ClickShopDetailType.UNCOLLECT : ClickShopDetailType.COLLECT);
                }
                break;
            //分享
            case R.id.shopserverHeader_img_share:
                YxGrowingIoEvent.getInstance().clickShopDetailPageType(ClickShopDetailType.SHARE);
                String onlyShareImage = getString(R.string.share_app_title);
                // Shares the shop's web URL, the image from getShareImgUrl, the title from
                // getShareName, and a mini-program path that carries the shop id.
                WxMiniProgramShareDialogFragment.showDialog(this, 0, "WX_MINI_PROGRAM_ID", NetworkConstant.getShareShopUrl(mShopId), getShareImgUrl(), getShareName(), onlyShareImage, "pages/storeDetails/storeDetails?shopId=" + mShopId, "", mShopId);
                break;
            case R.id.shopserver_header_img_left:
                myleftViewClick();
                break;
        }
    }
}
