/*
 * Supplies MagicIndicator tab titles and a line indicator from a list of ITabViewData items. Each
 * tab is a badge-capable title wrapping a color-flipping inner title. Clicking a tab passes its
 * index to the FragmentContainerHelper attached in the constructor, to an optional ViewPager and
 * to an optional page-change listener. The styling setters and list mutators call
 * notifyDataSetChanged, so the navigator rebuilds its titles and indicator from the current field
 * values. The add and reset methods create the list lazily, and getCount treats a list not yet
 * created as zero tabs.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.ITabViewData;
import tsou.uxuan.user.magicindicator.ColorFlipPagerTitleView;
import tsou.uxuan.user.view.MessageCountView;

/**
 * @ClassName:AppCommonNavigatorAdapter
 */

public class AppCommonNavigatorAdapter<T extends ITabViewData> extends CommonNavigatorAdapter {
    /**
     * The styling fields are read each time getTitleView or getIndicator builds views; changing
     * one through its setter triggers that rebuild.
     */
    @ColorInt
    private int textOnColor = 0x333333;
    @ColorInt
    private int textOffColor = 0x333333;
    @ColorInt
    private int indicatorColor = 0xDC2828;
    private float textSize = 16f;
    /**
     * When false, tabs get no badge view, but the badge position rules are still set.
     */
    private boolean badgeIsShow;
    /**
     * Passed to setAutoCancelBadge on every tab, so one flag governs whether tapping a tab clears
     * its badge.
     */
    private boolean badgeIsClickCancle;
    private List<T> mDataSource;
    private int borderWidth;

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Attached to the indicator in the constructor, so tab clicks move the indicator even when no
     * ViewPager is set.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    public AppCommonNavigatorAdapter(MagicIndicator mMagicIndicator) {
        this.mMagicIndicator = mMagicIndicator;
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    }

    @Override
    public int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
        final SimplePagerTitleView innerTitleView = new ColorFlipPagerTitleView(context);
        // T is bounded by ITabViewData, so this check is false only for a null element, which
        // leaves that tab without text.
        if (mDataSource.get(index) instanceof ITabViewData) {
            innerTitleView.setText(mDataSource.get(index).getTitleStr());
        }
        innerTitleView.setNormalColor(getTextOffColor());
        innerTitleView.setSelectedColor(getTextOnColor());
        innerTitleView.setTextSize(getTextSize());
        // The helper is updated first so the indicator moves, then the pager changes page. The
        // listener is only called from this click handler; this class never registers it on the
        // ViewPager.
        innerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mFragmentContainerHelper != null) {
                    mFragmentContainerHelper.handlePageSelected(index);
                }
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(index);
                }
            }
        });
        badgeTitleView.setInnerPagerTitleView(innerTitleView);
        // setup badge view
        MessageCountView badgeView = (MessageCountView) LayoutInflater.from(context).inflate(R.layout.layout_tab_badge, null);
        if (badgeIsShow) {
            if (mDataSource.get(index) instanceof ITabViewData) {
                badgeView.setMessageCount(mDataSource.get(index).getBadgeCount());
            }
            badgeTitleView.setBadgeView(badgeView);
        }
        // Offsets the badge by -6dp from the title content's right edge and -10dp from its top
        // edge.
        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 10)));
        badgeTitleView.setAutoCancelBadge(badgeIsClickCancle);
        return badgeTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line's width follows the title text and its height is 1.5dp. The accelerate and
        // decelerate interpolators shape how the start and end of the line slide between tabs.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 1.5f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getIndicatorColor());
        return indicator;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public void setViewPager(ViewPager mViewPager) {
        // Binding makes pager scrolls drive the indicator; passing null keeps whatever binding
        // already exists.
        this.mViewPager = mViewPager;
        if (mViewPager != null && mMagicIndicator != null)
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    @ColorInt
    public int getTextOnColor() {
        return textOnColor;
    }

    /**
     * 实时切换颜色问题
     *
     * @param textOnColor
     */
    public void setTextOnColor(@ColorInt int textOnColor) {
        this.textOnColor = textOnColor;
        notifyDataSetChanged();
    }

    @ColorInt
    public int getTextOffColor() {
        return textOffColor;
    }

    public void setTextOffColor(@ColorInt int textOffColor) {
        this.textOffColor = textOffColor;
        notifyDataSetChanged();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        // Like the other styling setters, this takes effect on existing tabs only through the
        // notifyDataSetChanged rebuild.
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    @ColorInt
    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(@ColorInt int indicatorColor) {
        this.indicatorColor = indicatorColor;
        notifyDataSetChanged();
    }

    public boolean isBadgeIsShow() {
        return badgeIsShow;
    }

    public void setBadgeIsShow(boolean badgeIsShow) {
        this.badgeIsShow = badgeIsShow;
        notifyDataSetChanged();
    }

    public boolean isBadgeIsClickCancle() {
        return badgeIsClickCancle;
    }

    public void setBadgeIsClickCancle(boolean badgeIsClickCancle) {
        this.badgeIsClickCancle = badgeIsClickCancle;
        notifyDataSetChanged();
    }


    public void addData(T t) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        mDataSource.add(t);
        notifyDataSetChanged();
    }


    public void addData(int position, T t) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        // The position must lie within 0..size, as ArrayList.add requires.
        mDataSource.add(position, t);
        notifyDataSetChanged();
    }


    public void addList(List<T> mlist) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        // A null list is treated as empty, so resetList(null) clears all tabs.
        if (mlist == null)
            mlist = new ArrayList<>();
        mDataSource.addAll(mlist);
        notifyDataSetChanged();
    }


    public void addList(int position, List<T> mlist) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        if (mlist == null)
            mlist = new ArrayList<>();
        mDataSource.addAll(position, mlist);
        notifyDataSetChanged();
    }

    public void resetList(List<T> mlist) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        if (mlist == null)
            mlist = new ArrayList<>();
        // Clearing first and then delegating to addList means observers get a single notification,
        // made by addList.
        mDataSource.clear();
        addList(mlist);
    }


    /**
     * 清空后只保留一条数据
     *
     * @param t
     */
    public void resetData(T t) {
        if (mDataSource == null)
            mDataSource = new ArrayList<>();
        // Afterwards the list holds exactly this one item.
        mDataSource.clear();
        addData(t);
    }

    public void emptyList() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    public void removeDetail(T item) {
        // Matches with equals and removes only the first match. A missing item still triggers a
        // rebuild.
        int position = mDataSource.indexOf(item);
        if (position >= 0)
            mDataSource.remove(position);
        notifyDataSetChanged();
    }

    public void removeIndex(int index) {
        // An index at or beyond the size is ignored, but the rebuild still happens.
        if (index < mDataSource.size()) {
            mDataSource.remove(index);
        }
        notifyDataSetChanged();
    }

}
