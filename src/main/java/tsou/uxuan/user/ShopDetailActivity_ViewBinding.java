/*
 * Binds the shop detail screen's views onto a ShopDetailActivity. The constructor finds each view
 * in source by id and stores it in the matching target field; fourteen of them also get a
 * debouncing listener that forwards every click to target.onButterKnifeClick, and each of those
 * views is also kept in a private field here. unbind reverses both steps: it nulls the thirty-four
 * target fields, removes the fourteen listeners and drops target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;

import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.SelectShopCouponWeight;
import tsou.uxuan.user.widget.YxImageView;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; unbind checks it to refuse a second
     * call.
     */
    protected T target;

    /**
     * These fourteen fields each hold one view that received a click listener, declared in the
     * order the constructor binds them; they exist only so unbind can detach those listeners.
     */
    private View view2131363348;
    private View view2131363333;
    private View view2131363332;
    private View view2131363331;
    private View view2131363356;
    private View view2131363349;
    private View view2131363351;
    private View view2131363336;
    private View view2131363337;
    private View view2131363334;
    private View view2131363335;
    private View view2131363372;
    private View view2131363371;
    private View view2131363370;

    @UiThread
    public ShopDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every clickable binding: found with findRequiredView, cast to the field's
        // type, saved in its private field, then given the listener.
        View view;
        // Display-only views use findRequiredViewAsType, which finds and casts in one call and
        // keeps no reference in this class.
        target.shopDetailBanner = Utils.findRequiredViewAsType(source, R.id.shopDetail_banner, "field 'shopDetailBanner'", Banner.class);
        // findRequiredView throws if the id is absent from source, naming the field in the
        // message, so a layout missing any of these views fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.shopDetail_roundTv_Vr, "field 'shopDetailRoundTvVr'");
        // castView throws if the found view is not a RoundTextView, so a wrong widget type in the
        // layout is also caught here.
        target.shopDetailRoundTvVr = Utils.castView(view, R.id.shopDetail_roundTv_Vr, "field 'shopDetailRoundTvVr'", RoundTextView.class);
        view2131363348 = view;
        // The handler gets the clicked view itself, which is the only thing telling the shared
        // onButterKnifeClick which of the fourteen controls was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The banner container and the shop name and business hours labels are bound without
        // listeners.
        target.shopDetailRlBanner = Utils.findRequiredViewAsType(source, R.id.shopDetail_rl_banner, "field 'shopDetailRlBanner'", RelativeLayout.class);
        target.shopdetailTvShopname = Utils.findRequiredViewAsType(source, R.id.shopdetail_tv_shopname, "field 'shopdetailTvShopname'", TextView.class);
        target.shopdetailTvBusinesstime = Utils.findRequiredViewAsType(source, R.id.shopdetail_tv_businesstime, "field 'shopdetailTvBusinesstime'", TextView.class);
        // The address, phone and Im images each follow the clickable pattern, one after another,
        // each saved in its own private field.
        view = Utils.findRequiredView(source, R.id.shopDetail_img_shopAddress, "field 'shopDetailImgShopAddress'");
        target.shopDetailImgShopAddress = Utils.castView(view, R.id.shopDetail_img_shopAddress, "field 'shopDetailImgShopAddress'", ImageView.class);
        view2131363333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopDetail_img_callPhone, "field 'shopDetailImgCallPhone'");
        target.shopDetailImgCallPhone = Utils.castView(view, R.id.shopDetail_img_callPhone, "field 'shopDetailImgCallPhone'", ImageView.class);
        view2131363332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopDetail_img_Im, "field 'shopDetailImgIm'");
        target.shopDetailImgIm = Utils.castView(view, R.id.shopDetail_img_Im, "field 'shopDetailImgIm'", ImageView.class);
        view2131363331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The shop info container and address label are display-only.
        target.shopDetailLlShopInfo = Utils.findRequiredViewAsType(source, R.id.shopDetail_ll_shopInfo, "field 'shopDetailLlShopInfo'", LinearLayout.class);
        target.shopDetailTvShopAddress = Utils.findRequiredViewAsType(source, R.id.shopDetail_tv_shopAddress, "field 'shopDetailTvShopAddress'", TextView.class);
        // The shop head image is typed as the app's YxImageView, and castView rejects any other
        // class.
        view = Utils.findRequiredView(source, R.id.shopDetail_yxImage_shopHead, "field 'shopDetailYxImageShopHead'");
        target.shopDetailYxImageShopHead = Utils.castView(view, R.id.shopDetail_yxImage_shopHead, "field 'shopDetailYxImageShopHead'", YxImageView.class);
        view2131363356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The look-brand button is clickable, while the brand image, name, shop count and
        // container that follow are display-only.
        view = Utils.findRequiredView(source, R.id.shopDetail_roundTv_lookBrand, "field 'shopDetailRoundTvLookBrand'");
        target.shopDetailRoundTvLookBrand = Utils.castView(view, R.id.shopDetail_roundTv_lookBrand, "field 'shopDetailRoundTvLookBrand'", RoundTextView.class);
        view2131363349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        target.shopDetailYxImageBrandHead = Utils.findRequiredViewAsType(source, R.id.shopDetail_yxImage_brandHead, "field 'shopDetailYxImageBrandHead'", YxImageView.class);
        target.shopDetailTvBrandName = Utils.findRequiredViewAsType(source, R.id.shopDetail_tv_brandName, "field 'shopDetailTvBrandName'", TextView.class);
        target.shopDetailTvBrandShopCount = Utils.findRequiredViewAsType(source, R.id.shopDetail_tv_brandShopCount, "field 'shopDetailTvBrandShopCount'", TextView.class);
        target.shopDetailLlShopBrand = Utils.findRequiredViewAsType(source, R.id.shopDetail_ll_shopBrand, "field 'shopDetailLlShopBrand'", LinearLayout.class);
        // castView requires the found view to be a SelectShopCouponWeight instance; the listener
        // is set on the whole widget.
        view = Utils.findRequiredView(source, R.id.shopDetail_selectShopCouponWeight, "field 'shopDetailSelectShopCouponWeight'");
        target.shopDetailSelectShopCouponWeight = Utils.castView(view, R.id.shopDetail_selectShopCouponWeight, "field 'shopDetailSelectShopCouponWeight'", SelectShopCouponWeight.class);
        view2131363351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // Only the service header row is clickable; its list and container below are bound without
        // listeners.
        view = Utils.findRequiredView(source, R.id.shopDetail_lineLayout_service, "field 'shopDetailLineLayoutService'");
        target.shopDetailLineLayoutService = Utils.castView(view, R.id.shopDetail_lineLayout_service, "field 'shopDetailLineLayoutService'", LineLayout.class);
        view2131363336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        target.shopDetailRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.shopDetail_recyclerView_service, "field 'shopDetailRecyclerViewService'", RecyclerView.class);
        target.shopDetailLlService = Utils.findRequiredViewAsType(source, R.id.shopDetail_ll_service, "field 'shopDetailLlService'", LinearLayout.class);
        // The comment section repeats the service section's layout: a clickable header row, then a
        // list and a container with no listeners.
        view = Utils.findRequiredView(source, R.id.shopDetail_lineLayout_shopComment, "field 'shopDetailLineLayoutShopComment'");
        target.shopDetailLineLayoutShopComment = Utils.castView(view, R.id.shopDetail_lineLayout_shopComment, "field 'shopDetailLineLayoutShopComment'", LineLayout.class);
        view2131363337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        target.shopDetailRecyclerViewShopComment = Utils.findRequiredViewAsType(source, R.id.shopDetail_recyclerView_shopComment, "field 'shopDetailRecyclerViewShopComment'", RecyclerView.class);
        target.shopDetailLlShopComment = Utils.findRequiredViewAsType(source, R.id.shopDetail_ll_shopComment, "field 'shopDetailLlShopComment'", LinearLayout.class);
        // The shop description view must be a RichEditor; it gets no listener.
        target.shopDetailRichEditerShopDes = Utils.findRequiredViewAsType(source, R.id.shopDetail_richEditer_shopDes, "field 'shopDetailRichEditerShopDes'", RichEditor.class);
        // The qualification and recommend-shop rows are clickable; the recommend list, its
        // container and the scroll view after them are not.
        view = Utils.findRequiredView(source, R.id.shopDetail_lineLayout_qualification, "field 'shopDetailLineLayoutQualification'");
        target.shopDetailLineLayoutQualification = Utils.castView(view, R.id.shopDetail_lineLayout_qualification, "field 'shopDetailLineLayoutQualification'", LineLayout.class);
        view2131363334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopDetail_lineLayout_recommendShop, "field 'shopDetailLineLayoutRecommendShop'");
        target.shopDetailLineLayoutRecommendShop = Utils.castView(view, R.id.shopDetail_lineLayout_recommendShop, "field 'shopDetailLineLayoutRecommendShop'", LineLayout.class);
        view2131363335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        target.shopDetailRecyclerViewRecommendShop = Utils.findRequiredViewAsType(source, R.id.shopDetail_recyclerView_recommendShop, "field 'shopDetailRecyclerViewRecommendShop'", RecyclerView.class);
        target.shopDetailLlRecommendShop = Utils.findRequiredViewAsType(source, R.id.shopDetail_ll_recommendShop, "field 'shopDetailLlRecommendShop'", LinearLayout.class);
        target.shopDetailScrollview = Utils.findRequiredViewAsType(source, R.id.shopDetail_scrollview, "field 'shopDetailScrollview'", NestedScrollView.class);
        // The header views use a different id prefix from the rest of the screen but bind the same
        // way; the left image, share image and collect image are clickable.
        view = Utils.findRequiredView(source, R.id.shopserver_header_img_left, "field 'shopserverHeaderImgLeft'");
        target.shopserverHeaderImgLeft = Utils.castView(view, R.id.shopserver_header_img_left, "field 'shopserverHeaderImgLeft'", ImageView.class);
        view2131363372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The header title label sits between two clickable views but is display-only.
        target.shopserverHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.shopserver_header_tv_title, "field 'shopserverHeaderTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopserverHeader_img_share, "field 'shopserverHeaderImgShare'");
        target.shopserverHeaderImgShare = Utils.castView(view, R.id.shopserverHeader_img_share, "field 'shopserverHeaderImgShare'", ImageView.class);
        view2131363371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopserverHeader_img_collect, "field 'shopserverHeaderImgCollect'");
        target.shopserverHeaderImgCollect = Utils.castView(view, R.id.shopserverHeader_img_collect, "field 'shopserverHeaderImgCollect'", ImageView.class);
        view2131363370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The header container is the last view bound; it needs no listener.
        target.shopserverHeaderRl = Utils.findRequiredViewAsType(source, R.id.shopserver_header_rl, "field 'shopserverHeaderRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after target was cleared, throws here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor set on target is nulled, including the fourteen that also
        // have private fields here.
        target.shopDetailBanner = null;
        target.shopDetailRoundTvVr = null;
        target.shopDetailRlBanner = null;
        target.shopdetailTvShopname = null;
        target.shopdetailTvBusinesstime = null;
        target.shopDetailImgShopAddress = null;
        target.shopDetailImgCallPhone = null;
        target.shopDetailImgIm = null;
        target.shopDetailLlShopInfo = null;
        target.shopDetailTvShopAddress = null;
        target.shopDetailYxImageShopHead = null;
        target.shopDetailRoundTvLookBrand = null;
        target.shopDetailYxImageBrandHead = null;
        target.shopDetailTvBrandName = null;
        target.shopDetailTvBrandShopCount = null;
        target.shopDetailLlShopBrand = null;
        target.shopDetailSelectShopCouponWeight = null;
        target.shopDetailLineLayoutService = null;
        target.shopDetailRecyclerViewService = null;
        target.shopDetailLlService = null;
        target.shopDetailLineLayoutShopComment = null;
        target.shopDetailRecyclerViewShopComment = null;
        target.shopDetailLlShopComment = null;
        target.shopDetailRichEditerShopDes = null;
        target.shopDetailLineLayoutQualification = null;
        target.shopDetailLineLayoutRecommendShop = null;
        target.shopDetailRecyclerViewRecommendShop = null;
        target.shopDetailLlRecommendShop = null;
        target.shopDetailScrollview = null;
        target.shopserverHeaderImgLeft = null;
        target.shopserverHeaderTvTitle = null;
        target.shopserverHeaderImgShare = null;
        target.shopserverHeaderImgCollect = null;
        target.shopserverHeaderRl = null;

        // Each saved view has its listener removed before its field is cleared, so the views stop
        // holding listeners that call back into the target.
        view2131363348.setOnClickListener(null);
        view2131363348 = null;
        view2131363333.setOnClickListener(null);
        view2131363333 = null;
        view2131363332.setOnClickListener(null);
        view2131363332 = null;
        view2131363331.setOnClickListener(null);
        view2131363331 = null;
        view2131363356.setOnClickListener(null);
        view2131363356 = null;
        view2131363349.setOnClickListener(null);
        view2131363349 = null;
        view2131363351.setOnClickListener(null);
        view2131363351 = null;
        view2131363336.setOnClickListener(null);
        view2131363336 = null;
        view2131363337.setOnClickListener(null);
        view2131363337 = null;
        view2131363334.setOnClickListener(null);
        view2131363334 = null;
        view2131363335.setOnClickListener(null);
        view2131363335 = null;
        view2131363372.setOnClickListener(null);
        view2131363372 = null;
        view2131363371.setOnClickListener(null);
        view2131363371 = null;
        view2131363370.setOnClickListener(null);
        view2131363370 = null;

        // Cleared last, after all views are released, so a later unbind call hits the guard above.
        this.target = null;
    }
}
