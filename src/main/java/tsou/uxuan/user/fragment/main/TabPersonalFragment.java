/*
 * Builds the personal-center tab. It shows a header with avatar, nickname and masked phone, a
 * four-column grid of account totals (wallet, coupons, gold, collections), a horizontal row of two
 * promotion entries, and a vertical list of service entries. Each item is a
 * MinePageContentTypeBean held in a field, and network callbacks rewrite a bean's description and
 * then notify its adapter, so the fields and adapters share state. When the tab becomes visible or
 * login succeeds, setOnResume redraws the header and, if the user is logged in, starts four
 * asynchronous requests. Every item tap ends in gotoDetail, which opens the matching screen and
 * then logs the click.
 */
package tsou.uxuan.user.fragment.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Request;

import tsou.uxuan.user.EditFeedbackActivity;
import tsou.uxuan.user.MineAddressManagerActivity;
import tsou.uxuan.user.MineBalanceActivity;
import tsou.uxuan.user.MineCenterActivity;
import tsou.uxuan.user.MineCollectActivity;
import tsou.uxuan.user.MineGoldActivity;
import tsou.uxuan.user.R;
import tsou.uxuan.user.SettingActivity;
import tsou.uxuan.user.adapter.recycler.MineHorizontalTypeActivityAdapter;
import tsou.uxuan.user.adapter.recycler.MineHorizontalTypeAdapter;
import tsou.uxuan.user.adapter.recycler.MineVerticalTypeAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.MinePageContentTypeBean;
import tsou.uxuan.user.common.AppMessageCountEnum;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.NetworkConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.ImageLoaderUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.growingutils.YxGrowingIoEvent;
import tsou.uxuan.user.util.growingutils.parametertype.MineClickType;
import tsou.uxuan.user.widget.YxImageView;

/**
 * 个人中心
 */

public class TabPersonalFragment extends BaseMainFragment {

    /**
     * Grid of account totals; initView gives it a GridLayoutManager, and the gold callback and
     * onUserLogOut cast the layout manager back to GridLayoutManager to change its span count.
     */
    @BindView(R.id.personalFragment_recyclerView_horizontalType)
    RecyclerView personalFragmentRecyclerViewHorizontalType;

    /**
     * Horizontal row holding the invite and shop-recruit entries.
     */
    @BindView(R.id.personalFragment_recyclerView_horizontalType1)
    RecyclerView personalFragmentRecyclerViewHorizontalType1;

    /**
     * Vertical list whose item order (message first, reservation second) is relied on by the fixed
     * positions used in onRefreshMessageCount.
     */
    @BindView(R.id.personalFragment_recyclerView_verticaltype)
    RecyclerView personalFragmentRecyclerViewVerticalType;

    @BindView(R.id.personalfragment_yxImage_userHead)
    YxImageView personalfragmentYxImageUserHead;

    @BindView(R.id.personalfragment_tv_userNickName)
    TextView personalfragmentTvUserNickName;

    @BindView(R.id.personalfragment_tv_userPhone)
    TextView personalfragmentTvUserPhone;

    @BindView(R.id.personalfragment_rl_LoggedIn)
    RelativeLayout personalfragmentRlLoggedIn;

    @BindView(R.id.personalFragment_img_setting)
    ImageView personalFragmentImgSetting;

    /**
     * The grid beans start with zero placeholders such as "0元". The request callbacks overwrite
     * them, and onUserLogOut writes these same starting strings back.
     */
    private MinePageContentTypeBean mWalletBean = new MinePageContentTypeBean(MineClickType.WALLET, "钱包", "0元", R.mipmap.img_person_qianbao);
    private MinePageContentTypeBean mCouponBean = new MinePageContentTypeBean(MineClickType.COUPON, "卡券", "0张可用", R.mipmap.img_person_kaquan);
    private MinePageContentTypeBean mGoldBean = new MinePageContentTypeBean(MineClickType.COIN, "金币", "0个", R.mipmap.img_person_jinbi);
    private MinePageContentTypeBean mCollectionBean = new MinePageContentTypeBean(MineClickType.COLLECTION, "收藏", "0条", R.mipmap.img_person_shoucan);
    /**
     * The "0" descriptions on the vertical entries are starting values only; badge counts for the
     * first two entries come from onRefreshMessageCount, not from these strings.
     */
    private MinePageContentTypeBean mMessageBean = new MinePageContentTypeBean(MineClickType.MESSAGE, "消息", "0", R.mipmap.img_persion_message);
    private MinePageContentTypeBean mDemandBean = new MinePageContentTypeBean(MineClickType.RESERVATION, "我的预约", "0", R.mipmap.img_person_yuyue);
    private MinePageContentTypeBean mAddressBean = new MinePageContentTypeBean(MineClickType.ADDRESS, "我的地址", "0", R.mipmap.img_person_dizhi);
    private MinePageContentTypeBean mHelpBean = new MinePageContentTypeBean(MineClickType.HELP, "联系客服", "0", R.mipmap.img_person_kefu);
    private MinePageContentTypeBean mFeedBackBean = new MinePageContentTypeBean(MineClickType.FEEDBACK, "意见反馈", "0", R.mipmap.img_person_yijian);
    private MinePageContentTypeBean mPartnerRecruitBean = new MinePageContentTypeBean(MineClickType.PARTNER_RECRUIT, "合伙人招募", "0", R.mipmap.img_person_partner_recruit);

    /**
     * The two promotion beans carry fixed slogan text as their description, and no callback here
     * ever changes it.
     */
    private MinePageContentTypeBean mInviteUserBean = new MinePageContentTypeBean(MineClickType.INVITEUSER, "邀请有礼", "邀请好友 立返现金", R.mipmap.img_person_user);

    private MinePageContentTypeBean mRecruitShop = new MinePageContentTypeBean(MineClickType.INVITEBUSS, "商户招募", "海量订单 轻松赚钱", R.mipmap.img_person_shop);

    /**
     * One instance is set on each of the three adapters, so every list item is routed by its bean
     * type rather than by its position.
     */
    private class MineOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter item is cast to MinePageContentTypeBean, which holds because initView
            // only adds beans of that type.
            MinePageContentTypeBean bean = (MinePageContentTypeBean) adapter.getItem(position);
            // HELP and PARTNER_RECRUIT open without the login gate. Every other type goes to
            // gotoDetail only when checkLoginAndGoLogin returns true.
            if (MineClickType.HELP != bean.getType() && MineClickType.PARTNER_RECRUIT != bean.getType()) {
                // 判断是否登录
                if (IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    gotoDetail(bean.getType());
                }
            } else {
                gotoDetail(bean.getType());
            }
        }
    }

    private MineHorizontalTypeAdapter mMineHorizontalItemAdapter;
    private MineHorizontalTypeActivityAdapter mMineHorizontalTypeActivityAdapter;
    private MineVerticalTypeAdapter mMineVerticalTypeAdapter;

    /**
     * Takes no arguments; all content is built in initView and refreshed when the tab is shown.
     */
    public static TabPersonalFragment newInstance() {
        TabPersonalFragment fragment = new TabPersonalFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_personal;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event registration in the base fragment; receiveEvent below handles the codes
        // this tab cares about.
        return true;
    }

    @Override
    protected void initView() {
        // Four columns match the four grid beans added below. The gold callback drops this to
        // three when the gold item is hidden.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);

        mMineHorizontalItemAdapter = new MineHorizontalTypeAdapter(personalFragmentRecyclerViewHorizontalType);
        personalFragmentRecyclerViewHorizontalType.setLayoutManager(gridLayoutManager);
        // Insertion order fixes the positions: wallet 0, coupon 1, gold 2, collection 3. The gold
        // callback re-inserts gold at index 2 so it lands back between coupon and collection.
        mMineHorizontalItemAdapter.addData(mWalletBean);
        mMineHorizontalItemAdapter.addData(mCouponBean);
        mMineHorizontalItemAdapter.addData(mGoldBean);
        mMineHorizontalItemAdapter.addData(mCollectionBean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mMineHorizontalTypeActivityAdapter = new MineHorizontalTypeActivityAdapter(personalFragmentRecyclerViewHorizontalType1);
        // Adds an 11-unit transparent divider between the two promotion cards, so the gap comes
        // from the decoration, not from the item layout.
        personalFragmentRecyclerViewHorizontalType1.addItemDecoration(YxDrawableUtils.getRecyclerViewHorizontalLineDivider(11, R.color.transparent, true));
        personalFragmentRecyclerViewHorizontalType1.setLayoutManager(linearLayoutManager);
        mMineHorizontalTypeActivityAdapter.addData(mInviteUserBean);

        mMineHorizontalTypeActivityAdapter.addData(mRecruitShop);
        mMineVerticalTypeAdapter = new MineVerticalTypeAdapter(personalFragmentRecyclerViewVerticalType);
        // The message bean must stay first and the reservation bean second, because
        // onRefreshMessageCount addresses them as positions 0 and 1.
        mMineVerticalTypeAdapter.addData(mMessageBean);
        mMineVerticalTypeAdapter.addData(mDemandBean);
        mMineVerticalTypeAdapter.addData(mAddressBean);
        mMineVerticalTypeAdapter.addData(mHelpBean);
        mMineVerticalTypeAdapter.addData(mFeedBackBean);
        mMineVerticalTypeAdapter.addData(mPartnerRecruitBean);
        mMineVerticalTypeAdapter.setOnItemClickListener(new MineOnItemClickListener());
        mMineHorizontalItemAdapter.setOnItemClickListener(new MineOnItemClickListener());
        mMineHorizontalTypeActivityAdapter.setOnItemClickListener(new MineOnItemClickListener());
    }

    /**
     * Shared field reused by every branch of gotoDetail; each branch that needs an Intent builds a
     * new one before starting it.
     */
    Intent intent = null;

    /**
     * Turns a click type into navigation. Some branches build an explicit Intent, others delegate
     * to IntentUtils helpers or show a bottom sheet. After the switch the click is always
     * reported, even for SETTING, INFO and unmatched types.
     */
    private void gotoDetail(MineClickType mineClickType) {
        switch (mineClickType) {
            case SETTING:
                intent = new Intent(_mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case INFO:
                intent = new Intent(_mActivity, MineCenterActivity.class);
                startActivity(intent);
                break;

            case WALLET:
                intent = new Intent(_mActivity, MineBalanceActivity.class);
                startActivity(intent);
                break;
            case COUPON:
                // Coupons and reservations have no Activity of their own; they open a shared
                // single-fragment host picked by a SingleFragmentActivityTypeEnum value.
                IntentUtils.gotoSingleFragmentEmptyActivity(_mActivity, SingleFragmentActivityTypeEnum.TYPE_COUPON_DETAIL_MAIN);
                break;

            case COIN:
                intent = new Intent(_mActivity, MineGoldActivity.class);
                startActivity(intent);
                break;

            case COLLECTION:
                intent = new Intent(_mActivity, MineCollectActivity.class);
                startActivity(intent);
                break;
            case INVITEBUSS:
                // Sends the recruit statistic first, without waiting for its response, and then
                // opens the recruit web page.
                statisticsRecruitShop();
                IntentUtils.gotoWebViewShowDetailActivityIsDefault(_mActivity, "商家招募", NetworkConstant.getRecruitShop());
                break;
            case INVITEUSER:
                IntentUtils.gotoMineInviteActivity(_mActivity);
                break;
            case MESSAGE:
                IntentUtils.gotoMessageCenter(_mActivity);
                break;

            case RESERVATION:
                IntentUtils.gotoSingleFragmentEmptyActivity(_mActivity, SingleFragmentActivityTypeEnum.TYPE_DEMAND_ORDER_MAIN);
                break;

            case ADDRESS:
                intent = new Intent(_mActivity, MineAddressManagerActivity.class);
                // The IS_MY_ADDRESS_MANAGER extra is set to true only on this path into
                // MineAddressManagerActivity.
                intent.putExtra("IS_MY_ADDRESS_MANAGER", true);
                startActivity(intent);
                break;

            case HELP:
                // Shows a bottom sheet instead of starting a new screen, so the tab stays on top.
                BottomSheetDialogUtils.showCustomerServiceSheet(_mActivity);

                break;

            case FEEDBACK:
                intent = new Intent(_mActivity, EditFeedbackActivity.class);
                startActivity(intent);
                break;

            case PARTNER_RECRUIT:
                // Uses the web-view helper whose name says it skips the login check, which matches
                // this type being exempt from the gate in MineOnItemClickListener.
                IntentUtils.gotoWebViewShowDetailActivityUnCheckLogin(_mActivity, "合伙人招募", NetworkConstant.getPartnerRecruit());
                break;

            default:

                break;

        }

        // 统计
        YxGrowingIoEvent.getInstance().clickTabMineType(mineClickType);
    }


    /**
     * 设置数据
     */
    public void setOnResume() {
        // Skips the header update while these bound views are null. The final
        // onRefreshMessageCount call still runs, because it does its own null check on the
        // adapter.
        if (personalfragmentYxImageUserHead != null && personalfragmentTvUserNickName != null) {
            // 判断是否登录
            if (Utils.isLogin()) {
                // 加载头像
                String userHeadUrl = Utils.getUserHeadImg();
                // The avatar and nickname are read from Utils each time, so a profile edited
                // elsewhere shows up the next time this runs.
                personalfragmentYxImageUserHead.setImageUrl(userHeadUrl, ImageLoaderUtil.IMAGE_STYLE_TYPE.IMAGE_TYPE_USER_ICON_BORDER);
                String userNickName = Utils.getUserNickName();
                // An empty or null nickname shows the placeholder text instead of a blank label.
                if (TextUtils.isEmpty(userNickName)) {
                    personalfragmentTvUserNickName.setText("暂无");
                } else {
                    personalfragmentTvUserNickName.setText(userNickName);
                }
                //用户电话
                String userPhone = Utils.getUserName();
                // The value from Utils.getUserName is treated as the phone number and shown
                // through formatPhoneHideStr, and the label is made visible again after any
                // logged-out pass hid it.
                personalfragmentTvUserPhone.setText(YXStringUtils.formatPhoneHideStr(userPhone));
                personalfragmentTvUserPhone.setVisibility(View.VISIBLE);
                // Account totals are fetched only on the logged-in path; when logged out the grid
                // keeps whatever descriptions it already has.
                getAllUnreadMsgCountByUers();

            } else {
                // The logged-out state resets the avatar to the default icon, hides the phone line
                // and shows the login/register prompt in the nickname slot.
                personalfragmentYxImageUserHead.setImageResource(R.mipmap.default_user_icon);
                personalfragmentTvUserPhone.setVisibility(View.GONE);
                personalfragmentTvUserNickName.setText("登录/注册");
            }
        }
        // Runs on both the logged-in and logged-out paths, so message badges are refreshed each
        // time the tab is redrawn.
        onRefreshMessageCount();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the header and totals every time this tab becomes visible again, not only on
        // first creation.
        setOnResume();
    }

    /**
     * 设置用户信息
     */
    protected void getAllUnreadMsgCountByUers() {
        // 查看用户是否满足金币活动
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/integral/userIntegral/selectUserByActivityRights",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    // Errors are ignored in all four requests, so a failed call leaves that bean's
                    // previous description on screen.
                    @Override
                    public void onError(int errorCode, Request request) {

                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        try {
                            // A missing isDisplay field falls back to 20, which is not 10, so gold
                            // is hidden by default. For example, isDisplay=10 with
                            // integralNumber=35 shows "35个" over four columns; any other value
                            // removes gold and uses three columns.
                            int isDisPlay = response.optInt("isDisplay", 20);
                            int integralNumber = response.optInt("integralNumber", 0);

                            boolean isUseGet = isDisPlay == 10;

                            // The bean and adapter are checked here because this callback can
                            // arrive long after the request was made.
                            if (mGoldBean == null || mMineHorizontalItemAdapter == null) {
                                return;
                            }
                            if (isUseGet) {
                                ((GridLayoutManager) personalFragmentRecyclerViewHorizontalType.getLayoutManager()).setSpanCount(4);
                                mGoldBean.setDes(integralNumber + "个");
                                // hasBean stops a second gold item from being added when this
                                // response repeats on every visible pass.
                                if (!mMineHorizontalItemAdapter.hasBean(mGoldBean)) {
                                    // Index 2 puts gold back between coupon and collection, the
                                    // same place it had in initView.
                                    mMineHorizontalItemAdapter.addData(2, mGoldBean);
                                }
                            } else {
                                ((GridLayoutManager) personalFragmentRecyclerViewHorizontalType.getLayoutManager()).setSpanCount(3);
                                // Removing gold lets collection move up to index 2, which fits the
                                // three-column grid set above.
                                if (mMineHorizontalItemAdapter.hasBean(mGoldBean)) {
                                    mMineHorizontalItemAdapter.removeData(mGoldBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
        // 获取用户卡券

        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/coupon/listUserReceivedCouponNumber",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {

                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                try {
                                    // A missing couponNumber counts as 0 and shows "0张可用".
                                    // notifyDataSetChanged redraws the grid because the bean was
                                    // changed in place.
                                    int count = response.optInt("couponNumber", 0);
                                    if (mCouponBean == null || mMineHorizontalItemAdapter == null) {
                                        return;
                                    }
                                    mCouponBean.setDes(count + "张可用");
                                    mMineHorizontalItemAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
        //我的钱包
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/account/1.0/accountInfo",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {

                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                try {
                                    // The usable balance string goes through priceBigDecimal
                                    // before "元" is appended. Any exception this throws is caught
                                    // below, which leaves the old wallet text in place.
                                    String usable = response.optString("usable");
                                    if (mWalletBean == null || mMineHorizontalItemAdapter == null) {
                                        return;
                                    }
                                    mWalletBean.setDes(YXStringUtils.priceBigDecimal(usable) + "元");
                                    mMineHorizontalItemAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
//我的收藏
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/user/2.0/getMyColEvaMinCount",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {

                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {
                                try {
                                    // Reads collectNum from a response that may carry other counts
                                    // too; only collectNum is used, and it defaults to 0.
                                    int collectNum = response.optInt("collectNum", 0);
                                    if (mCollectionBean == null || mMineHorizontalItemAdapter == null) {
                                        return;
                                    }
                                    mCollectionBean.setDes(collectNum + "条");
                                    mMineHorizontalItemAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
    }

    @OnClick({
            R.id.personalFragment_img_setting, R.id.personalfragment_rl_LoggedIn})
    @Optional
    public void onButterKnifeClick(View view) {
        intent = null;
        switch (view.getId()) {
            // 设置
            case R.id.personalFragment_img_setting:
                // Settings opens without any login check.
                gotoDetail(MineClickType.SETTING);
                break;

            // 判断是否登录，去登录界面
            case R.id.personalfragment_rl_LoggedIn:
                if (IntentUtils.checkLoginAndGoLogin(_mActivity)) {
                    // The header area opens the profile screen only when checkLoginAndGoLogin
                    // returns true.
                    gotoDetail(MineClickType.INFO);
                }
                break;

        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base handler runs first, so any shared event handling still happens before this tab
        // reacts.
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Events 22 (order counts) and 23 (message counts) trigger only a message-count refresh,
            // not a full reload of user data.
            case 22:
            case 23:
                onRefreshMessageCount();
                break;
        }
    }

    /**
     * 更新消息 显示
     */
    public void onRefreshMessageCount() {
        if (mMineVerticalTypeAdapter != null) {
            // The message entry's badge is the sum of IM and system message counts. For example, 3
            // IM plus 2 system messages shows 5 at position 0.
            int msgCount = AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE_IM.getMessageCount()
                    + AppMessageCountEnum.MESSAGE_MAIN_MINE_MESSAGE.getMessageCount();
            mMineVerticalTypeAdapter.refreshItemMessageCount(0, msgCount);
        }

        if (mMineVerticalTypeAdapter != null) {
            // The reservation entry shows only a status mark, not a number. With a total of 0 its
            // count is cleared through refreshItemMessageCount(1, 0).
            int messageCount = AppMessageCountEnum.MESSAGE_ORDER_BESPEAK_TOTAL.getMessageCount();
            if (messageCount > 0) {
                // 如果消滅 數量大於 0 則小紅點
                mMineVerticalTypeAdapter.refreshItemShowMessageStatus(1);
            } else {
                mMineVerticalTypeAdapter.refreshItemMessageCount(1, 0);
            }
        }
    }

    /**
     * 上报商户招募点击
     */
    public void statisticsRecruitShop() {
        // Fire-and-forget report with the current coordinates; both callbacks are empty, so
        // neither the result nor a failure affects the UI.
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/qt360/shopServer/insertShopSettledApply",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onError(int errorCode, Request request) {

                            }

                            @Override
                            public void onResponse(BaseJSONObject response) {

                            }
                        }, new OkHttpClientManager.Param("lat", BaiDuUtils.getLatitudeStr()),
                        new OkHttpClientManager.Param("lng", BaiDuUtils.getLongitudeStr()));
    }

    @Override
    public void onUserLogOut() {
        super.onUserLogOut();
        // Puts the gold item back and returns the grid to four columns if a gold response had
        // hidden it, so the logged-out grid always shows gold.
        if (!mMineHorizontalItemAdapter.hasBean(mGoldBean)) {
            mMineHorizontalItemAdapter.addData(mGoldBean);
            ((GridLayoutManager) personalFragmentRecyclerViewHorizontalType.getLayoutManager()).setSpanCount(4);
        }
        // Resets each account total to the same starting string its field was created with, then
        // redraws once for all four changes.
        mGoldBean.setDes("0个");
        mCouponBean.setDes("0张可用");
        mWalletBean.setDes("0元");
        mCollectionBean.setDes("0条");
        mMineHorizontalItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserLoginSuccess() {
        // Redraws the header and starts the totals requests right after login, without waiting for
        // the tab to become visible again.
        setOnResume();
    }
}
