/*
 * Binds the home fragment's views from an inflated layout onto its fields, wires click handling,
 * and later releases all of it. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. Three image views and one optional view also get
 * debouncing click listeners that all forward to target.onButterKnifeClick. Those views are kept
 * in this object's own fields so unbind can detach their listeners. unbind nulls every bound
 * field, removes the listeners and clears target, so each binding can be unbound only once.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.YxImageView;
import tsou.uxuan.user.widget.wrappingviewpager.WrappingViewPager;

/**
 * 首页
 */

public class TabHomeFragment_ViewBinding<T extends TabHomeFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
     * already cleared, which unbind checks before doing anything.
     */
    protected T target;
    /**
     * These view fields exist only so unbind can remove the click listeners attached in the
     * constructor; the target itself does not see them.
     */
    private View view2131362336;

    private View view2131362335;

    private View view2131362337;

    /**
     * Unlike the three fields above, this one may stay null, because its view is looked up without
     * the required check.
     */
    private View view2131362317;

    @UiThread
    public TabHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.homeMainBannerAd = Utils.findRequiredViewAsType(source, R.id.homeMain_banner_ad, "field 'homeMainBannerAd'", Banner.class);
        target.homeMainRlTrade = Utils.findRequiredViewAsType(source, R.id.homeMain_rl_trade, "field 'homeMainRlTrade'", LinearLayout.class);
        // Lookup and cast are split here because the raw View is needed both for the stored
        // reference and for the listener.
        View view = Utils.findRequiredView(source, R.id.homeMain_yximage_recomment_left, "field 'homeMainYximageRecommentLeft'");
        target.homeMainYximageRecommentLeft = Utils.castView(view, R.id.homeMain_yximage_recomment_left, "field 'homeMainYximageRecommentLeft'", YxImageView.class);
        view2131362336 = view;
        // The three image listeners share one handler, and the target tells them apart by the View
        // passed in. Debouncing drops a repeat click that arrives before the listener has
        // re-enabled itself, so a fast double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        // The local view variable is reused for each clickable view; each value is copied into its
        // own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.homeMain_yxImage_recommend_rightTop, "field 'homeMainYximageRecommentRightTop'");
        target.homeMainYximageRecommentRightTop = Utils.castView(view, R.id.homeMain_yxImage_recommend_rightTop, "field 'homeMainYximageRecommentRightTop'", YxImageView.class);
        view2131362335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeMain_yximage_recomment_rightBottom, "field 'homeMainYximageRecommentRightBottom'");
        target.homeMainYximageRecommentRightBottom = Utils.castView(view, R.id.homeMain_yximage_recomment_rightBottom, "field 'homeMainYximageRecommentRightBottom'", YxImageView.class);
        view2131362337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        target.homeMainLlRecomment = Utils.findRequiredViewAsType(source, R.id.homeMain_ll_recomment, "field 'homeMainLlRecomment'", LinearLayout.class);
        target.homeMainRecyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.homeMain_recyclerView_brand, "field 'homeMainRecyclerViewBrand'", RecyclerView.class);
        target.homeMainLlBrand = Utils.findRequiredViewAsType(source, R.id.homeMain_ll_brand, "field 'homeMainLlBrand'", LinearLayout.class);
        target.homeMainRecyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.homeMain_recyclerView_special, "field 'homeMainRecyclerViewSpecial'", RecyclerView.class);
        target.homeMainLlSpecial = Utils.findRequiredViewAsType(source, R.id.homeMain_ll_special, "field 'homeMainLlSpecial'", LinearLayout.class);
        target.homeMainMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.homeMain_mainMenuTabLayout, "field 'homeMainMenuTabLayout'", MagicIndicator.class);
        target.homeMainSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeMain_smartRefreshLayout, "field 'homeMainSmartRefreshLayout'", SmartRefreshLayout.class);
        target.homeMainRecyclerViewTrade = Utils.findRequiredViewAsType(source, R.id.homeMain_recyclerView_trade, "field 'homeMainRecyclerViewTrade'", RecyclerView.class);
        target.homeMainSeekBarTrade = Utils.findRequiredViewAsType(source, R.id.homeMain_seekBar_trade, "field 'homeMainSeekBarTrade'", AppCompatSeekBar.class);
        target.homeMainViewPagerRecommendServerShop = Utils.findRequiredViewAsType(source, R.id.homeMain_viewPager_recommendServerShop, "field 'homeMainViewPagerRecommendServerShop'", WrappingViewPager.class);
        target.homeMainNestedScrollView = Utils.findRequiredViewAsType(source, R.id.homeMain_nestedScrollView, "field 'homeMainNestedScrollView'", NestedScrollView.class);
        target.homeMainMainMenuTabLayoutTop = Utils.findRequiredViewAsType(source, R.id.homeMain_mainMagicIndicatorTop, "field 'homeMainMainMenuTabLayoutTop'", MagicIndicator.class);
        target.homeMainLlMainMenuTabLayoutTop = Utils.findRequiredViewAsType(source, R.id.homeMain_ll_mainMenuTabLayoutTop, "field 'homeMainLlMainMenuTabLayoutTop'", LinearLayout.class);
        // This view is optional: plain findViewById returns null instead of throwing. No target
        // field is assigned, and the listener is attached only when the view exists.
        view = source.findViewById(R.id.homeMainProgram_tv_rightMore);
        if (view != null) {
            view2131362317 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButterKnifeClick(p0);
                }

            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because the previous call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homeMainBannerAd = null;
        target.homeMainRlTrade = null;
        target.homeMainYximageRecommentLeft = null;
        target.homeMainYximageRecommentRightTop = null;
        target.homeMainYximageRecommentRightBottom = null;
        target.homeMainLlRecomment = null;
        target.homeMainRecyclerViewBrand = null;
        target.homeMainLlBrand = null;
        target.homeMainRecyclerViewSpecial = null;
        target.homeMainLlSpecial = null;
        target.homeMainMenuTabLayout = null;
        target.homeMainSmartRefreshLayout = null;
        target.homeMainRecyclerViewTrade = null;
        target.homeMainSeekBarTrade = null;
        target.homeMainViewPagerRecommendServerShop = null;
        target.homeMainNestedScrollView = null;
        target.homeMainMainMenuTabLayoutTop = null;
        target.homeMainLlMainMenuTabLayoutTop = null;

        // These three views are never null here, since the constructor would have thrown before
        // the binding existed if any of them was missing.
        view2131362336.setOnClickListener(null);
        view2131362336 = null;
        view2131362335.setOnClickListener(null);
        view2131362335 = null;
        view2131362337.setOnClickListener(null);
        view2131362337 = null;
        // Mirrors the optional lookup in the constructor: the listener is removed only if it was
        // attached.
        if (view2131362317 != null) {
            view2131362317.setOnClickListener(null);
            view2131362317 = null;
        }
        // Clearing target last makes any later unbind call hit the guard above.
        this.target = null;
    }
}
