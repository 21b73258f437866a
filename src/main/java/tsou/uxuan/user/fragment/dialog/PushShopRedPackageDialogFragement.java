/*
 * Shows a dialog listing pushed shop coupons, lets the user collect them all at once and then
 * switch to browsing the shops. newInstance packs the coupon list and an ID string into the
 * arguments. initView sizes the header image, sets up the list and reads those arguments back. The
 * adapter's show-go-shop flag, set after a successful collect request, decides what the submit
 * button does. Each destroy of the view sends a close-popup request.
 */
package tsou.uxuan.user.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.PushShopRedpackageAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.PushShopCouponBean;
import tsou.uxuan.user.common.SingleFragmentActivityTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.recyclerview.FullyLinearLayoutManager;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToShopDetailType;

//推送店铺的优惠券
public class PushShopRedPackageDialogFragement extends BaseFragmentDialog {

    @BindView(R.id.dialogPushShopRedpackage_img_bg)
    ImageView dialogPushShopRedpackageImgBg;
    @BindView(R.id.dialogPushShopRedpackage_recyclerView)
    RecyclerView dialogPushShopRedpackageRecyclerView;
    @BindView(R.id.dialogPushShopRedpackage_tv_look)
    TextView dialogPushShopRedpackageTvLook;
    @BindView(R.id.dialogPushShopRedpackage_roundTv_submit)
    RoundTextView dialogPushShopRedpackageRoundTvSubmit;
    @BindView(R.id.dialogPushShopRedpackage_img_close)
    ImageView dialogPushShopRedpackageImgClose;
    /**
     * Created in initView and used by the click handler and the collect request, so both assume
     * the view has been set up.
     */
    PushShopRedpackageAdapter myCouponInfoAdapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * The list is stored under Extra and the ID under ExtraID. initView reads both back, so the
     * fragment must be built here to have its arguments.
     */
    public static PushShopRedPackageDialogFragement newInstance(String uId, ArrayList<PushShopCouponBean> myCouponInfoList) {
        PushShopRedPackageDialogFragement f = new PushShopRedPackageDialogFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Extra", myCouponInfoList);
        bundle.putSerializable("ExtraID", uId);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pushshop_redpackage, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        //设置底图高
        ViewGroup.LayoutParams lp = dialogPushShopRedpackageImgBg.getLayoutParams();
        // Height follows a 340:620 ratio of the screen width less 70dp. With a 1080px width and
        // 70dp as 210px, (1080 - 210) * 340 / 620 gives 477px; the multiplication comes before the
        // integer division to keep precision.
        lp.height = (StaticConstant.screenWidth - DisplayUtil.dpToPx(TsouApplication.getInstance(), 70)) * 340 / 620;

        // Adds transparent dividers, sized by the first argument, so rows get gaps but no drawn
        // line.
        dialogPushShopRedpackageRecyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(5, R.color.transparent));

        myCouponInfoAdapter = new PushShopRedpackageAdapter(dialogPushShopRedpackageRecyclerView, R.layout.item_pushshopredpackage);
        //RecyclerView_Manger
        FullyLinearLayoutManager manger = new FullyLinearLayoutManager(dialogPushShopRedpackageRecyclerView.getContext(), 3, 5);
        //弹窗高度专属监听回调,不用span设置行数,而是设置最大高度,等View大小测量完成之后,会回调这个方法,告知View的最终宽高,达到大于最大高度就滚动,并且高度设为最大高度,以达到难看的完全展开剩余recyclerView的效果
        manger.setIMeasureHeight(new FullyLinearLayoutManager.IMeasureHeight() {
            @Override
            public void onMeasureHeight(int measuredHeight) {
                // The list is capped at half the screen height. With a 1920px screen the cap is
                // 960, so a measured 1200 is fixed at 960 and the list scrolls, while a measured
                // 600 leaves the layout params untouched.
                int maxHeight = StaticConstant.screenHeight / 2;
                //view.measureHeight大于最大高度时候,赋值给resultHeight,此高度将用来决定recyclerView是否可滚动
                int resultHeight = measuredHeight > maxHeight ? maxHeight : measuredHeight;
                Log.i("FullyManager", "pushShop resultHeight =" + resultHeight);
                if (resultHeight == maxHeight) {
                    //重装设置recyclerView高度为固定最大高度
                    ViewGroup.LayoutParams params = dialogPushShopRedpackageRecyclerView.getLayoutParams();
                    params.height = resultHeight;
                    dialogPushShopRedpackageRecyclerView.setLayoutParams(params);
                }
            }
        });
        // The height callback is registered before the manager is attached, so it is in place for
        // the first measure.
        dialogPushShopRedpackageRecyclerView.setLayoutManager(manger);
        myCouponInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is cast to PushShopCouponBean, and its shop id is passed as a
                // string to the shop detail screen, tagged as a coupon visit.
                PushShopCouponBean couponBean = (PushShopCouponBean) adapter.getItem(position);
                IntentUtils.gotoShopDetail(getActivity(), String.valueOf(couponBean.getShopId()), GoToShopDetailType.COUPON);
            }
        });
        // An unchecked cast of the list stored by newInstance; if it is null, setNewData gives the
        // adapter an empty list.
        List<PushShopCouponBean> couponList = (List<PushShopCouponBean>) getArguments().getSerializable("Extra");
        if (myCouponInfoAdapter != null) {
            myCouponInfoAdapter.setNewData(couponList);
        }

        //直接设置按钮的跳转的url
        dialogPushShopRedpackageRoundTvSubmit.setTag(R.id.dialogPushShopRedpackage_roundTv_submit, getArguments().getString("ExtraID"));

    }


    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns the
     * extra callback off.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }


    /**
     * Runs however the dialog closes (close button, back, outside), after it closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, so the listener sees the dialog already closed.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Sends the adapter's coupon ids as one couponIds parameter to the one-key collection
     * endpoint. On a response, the adapter enters show-go-shop mode, the look link appears and the
     * submit text changes, so the next submit tap opens the web page. On error nothing changes,
     * and tapping submit again repeats the request.
     */
    public void oneKeygetShopcoupon() {
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("couponIds", myCouponInfoAdapter.getCouponIds())};
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/shopcoupon/oneKeyCollection", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject response) {
                // the views are unbound once the dialog has been closed
                if (isDetached() || getView() == null) return;
                myCouponInfoAdapter.setShowGoShop(true);
                dialogPushShopRedpackageTvLook.setVisibility(View.VISIBLE);
                dialogPushShopRedpackageRoundTvSubmit.setText(getString(R.string.lookActiveShop));
            }

            @Override
            public void onError(int errorCode, Request request) {

            }
        }, params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, which is why the collect callback checks
        // getView first. The close-popup request that follows is sent on every view destroy with
        // closePopup set to 1, and both of its outcomes are ignored.
        unbinder.unbind();
        //页面销毁即代表 点击了关闭按钮
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/doubleHundred/shopcoupon/selectShopCouponIsPopup", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject response) {

            }

            @Override
            public void onError(int errorCode, Request request) {

            }
        }, new OkHttpClientManager.Param("closePopup", "1"));
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle;
    }

    /**
     * One handler serves the close image, the look text and the submit button, branching on the
     * clicked id.
     */
    @OnClick({R.id.dialogPushShopRedpackage_img_close, R.id.dialogPushShopRedpackage_tv_look, R.id.dialogPushShopRedpackage_roundTv_submit})
    @Optional
    public void onButterKnifeClick(View view) {
        if (view.getId() == R.id.dialogPushShopRedpackage_img_close) {
            dismiss();
        } else if (view.getId() == R.id.dialogPushShopRedpackage_tv_look) {
            //其实是查看我的优惠券
            IntentUtils.gotoSingleFragmentEmptyActivity(getActivity(), SingleFragmentActivityTypeEnum.TYPE_COUPON_DETAIL_MAIN);
            dismiss();
        } else if (view.getId() == R.id.dialogPushShopRedpackage_roundTv_submit) {
            // isShowGoShop stays false until a collect request succeeds, so the first tap collects
            // and later taps open the shop activity page.
            if (myCouponInfoAdapter.isShowGoShop()) {
                //如果逛店铺了
                String url = (String) view.getTag(R.id.dialogPushShopRedpackage_roundTv_submit);
                // The address is the ExtraID argument stored on this view's tag in initView, shown
                // under a fixed title.
                IntentUtils.gotoWebViewShowDetailActivityIsDefault(getActivity(), "查看商家活动", url);
                dismiss();
            } else {
                //没逛店铺,一键领取优惠券
                oneKeygetShopcoupon();
            }
        }
    }
}
