/*
 * Shows a bottom-sheet dialog that lists a shop's coupons and lets the user claim them one at a
 * time. The coupon list travels through the fragment arguments: show or newInstance stores it,
 * onCreateView reads it back after binding the views, and onActivityCreated passes it to a new
 * adapter. Each item click either sends a claim request for that coupon or toggles its remark
 * text. The root view and the submit button both dismiss the dialog. Bound view fields are set in
 * onCreateView and cleared in onDestroyView, so they can only be used between those two calls.
 */
package tsou.uxuan.user.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import okhttp3.Request;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.GetShopCouponAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.shopdetail.ShopCouponInfo;
import tsou.uxuan.user.common.CouponTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.YxDrawableUtils;

/**
 * 领取店铺优惠券的弹窗
 */
public class GetShopCouponFragmentDialog extends BaseFragmentDialog {
    /**
     * Returned by ButterKnife.bind in onCreateView and kept so onDestroyView can null the bound
     * view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.dialogGetShopCoupon_recyclerView)
    RecyclerView dialogGetShopCouponRecyclerView;
    @BindView(R.id.dialogGetShopCoupon_roundTv_submit)
    RoundTextView dialogGetShopCouponRoundTvSubmit;

    /**
     * Coupon list read from the "CONTENT" argument in onCreateView and handed to the adapter in
     * onActivityCreated; it is null if the caller passed null.
     */
    ArrayList<ShopCouponInfo> mShopCouponInfos;

    private GetShopCouponAdapter adapter;

    public GetShopCouponFragmentDialog() {
    }

    /**
     * Stores the list under "CONTENT", the same key onCreateView reads back; putting it in the
     * arguments lets the system restore it when it recreates the fragment.
     */
    public static GetShopCouponFragmentDialog newInstance(ArrayList<ShopCouponInfo> shopCouponInfos) {
        GetShopCouponFragmentDialog fragmentDialog = new GetShopCouponFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CONTENT", shopCouponInfos);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_getshopcoupon, null, false);
        // Views are bound before anything else touches them, and the arguments are read here so
        // the list is ready by the time onActivityCreated runs.
        unbinder = ButterKnife.bind(this, view);
        mShopCouponInfos = getArguments().getParcelableArrayList("CONTENT");
        // Clicks that reach the root view, meaning no child view consumed them, close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the dialog's own handling.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle arg0) {
        super.onActivityCreated(arg0);
        // The 8-unit divider is transparent, so it only spaces the coupons apart.
        dialogGetShopCouponRecyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDivider(8, R.color.transparent));
        // Built here rather than in onCreateView because it takes the bound RecyclerView, which
        // exists by this point.
        adapter = new GetShopCouponAdapter(dialogGetShopCouponRecyclerView, CouponTypeEnum.COUPON_TYPE_GET);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCouponInfo mShopCouponInfo = (ShopCouponInfo) adapter.getItem(position);
                // A position with no item is ignored.
                if (mShopCouponInfo == null) return;
                switch (view.getId()) {
                    // Claim button: sends the claim request for this coupon's id; nothing in the
                    // list changes when the response arrives.
                    case R.id.itemGetShopCoupon_roundTv_get:
                        //领取
                        httpReques2(mShopCouponInfo.getId());
                        break;
                    // Flips the item's remark flag and refreshes the whole list so the adapter
                    // redraws that item's remark as expanded or collapsed.
                    case R.id.itemGetShopCoupon_Tv_showHideDes:
                        if (mShopCouponInfo == null) return;
                        if (mShopCouponInfo.isShowRemark()) {
                            mShopCouponInfo.setShowRemark(false);
                        } else {
                            mShopCouponInfo.setShowRemark(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.setNewData(mShopCouponInfos);

    }

    /**
     * 显示
     *
     * @param activity
     */
    public static void show(FragmentActivity activity, ArrayList<ShopCouponInfo> mShopCouponInfos) {
        // Any dialog already registered under this tag is removed in the same transaction that
        // adds the new one, so a second call replaces the first dialog instead of stacking another
        // on top.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(StaticConstant.DialogFragmentTag.TAG_GETSHOPCOUPON.getType());
        if (fragment != null) {
            transaction.remove(fragment);
        }
        GetShopCouponFragmentDialog done2FragmentDialog = GetShopCouponFragmentDialog.newInstance(mShopCouponInfos);
        String tag = StaticConstant.DialogFragmentTag.TAG_GETSHOPCOUPON.getType();
        // DialogFragment.show runs first because it is evaluated as an argument; it commits the
        // transaction, and its returned back-stack id is then passed to the analytics agent along
        // with the same transaction and tag.
        VdsAgent.showDialogFragment(done2FragmentDialog, transaction, tag, done2FragmentDialog.show(transaction, tag));
    }

    @Override
    protected int getDialogTheme() {
        return R.style.FragmentDialogStyle_BottomSheet;
    }


    /**
     * Wired up by the generated binding class; the submit button only closes the dialog.
     */
    @OnClick(R.id.dialogGetShopCoupon_roundTv_submit)
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.dialogGetShopCoupon_roundTv_submit:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 领取优惠券
     *
     * @param couponId
     */
    private void httpReques2(String couponId) {
        // A null or empty id returns before the progress indicator is shown and before any request
        // is sent.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        // The progress indicator is hidden again on both the error path and the success path.
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/doubleHundred/shopcoupon/receiveShopCoupon", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestType, Request request) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(BaseJSONObject result) {
                        hideProgress();
                        // Success only shows a toast; the coupon list is neither reloaded nor
                        // updated.
                        ToastShow.getInstance().show("领取成功");
                    }
                }, new OkHttpClientManager.Param("couponId", couponId));
    }
}
