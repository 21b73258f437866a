/*
 * A horizontal LinearLayout that holds one MagicIndicator, whose CommonNavigator builds a
 * badge-wrapped, colour-flipping title for each entry of mTabList, plus a line indicator under the
 * selected one. Tab names come from a styled text array at construction or from setTabList later.
 * Colours, text size, badges, divider and adjust mode come from styled attributes read once in
 * initView. A title click passes its index to the attached FragmentContainerHelper, then the
 * ViewPager, then the page-change listener, whichever are set. The built title views are kept by
 * position, so setBadgeCount and setTabTitle can change them after the navigator has created them.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.MainMenuTabBean;
import tsou.uxuan.user.magicindicator.ColorFlipPagerTitleView;

public class MainMenuTabLayout extends LinearLayout {

    /**
     * These are colour resource ids, not resolved colour ints; initView resolves the same ids
     * itself through getResources().getColor.
     */
    public static final int NORMALCOLOR_DEFAULT = R.color.text_color_33;
    public static final int SELECTCOLOR_DEFAULT = R.color.text_color_33;
    public static final int INDICATORCOLOR_DEFAULT = R.color.red;




    /**
     * Holds the title views in position order, filled as the adapter's getTitleView is called;
     * setTabList empties it before each rebuild so that positions line up again.
     */
    private List<BadgePagerTitleView> mBadgePagerTitleViewList;
    /**
     * Stays null when no names were given in XML and setTabList has not been called, in which case
     * getCount reports zero tabs.
     */
    private List<MainMenuTabBean> mTabList;
    /**
     * Optional; once set, title clicks and the initial selection of tab 0 are reported to it.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * 默认被选中的颜色
     */
    private int mSelectedColor;
    /**
     * 默认的颜色
     */
    private int mNormalColor;
    /**
     * 指示器颜色
     */
    private int mIndicatorColor;


    /**
     * 添加居中分割线
     */
    private boolean mhasCenterLine;

    /**
     * 默认false
     */
    private boolean mBadgeIsShow;
    /**
     *  true 点击标题后，消息角标自动消失
     */
    private boolean mBadgeIsClickCancle ;

    /**
     * 默认15
     */
    private float mTextSize;
    /**
     * true自动均分导航栏
     */
    private boolean mAdjustMode;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public MainMenuTabLayout(Context context) {
        this(context, null);
    }

    public MainMenuTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainMenuTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Reads every styled attribute by index before recycling the TypedArray, because no value may
     * be read from it after recycle. Only then does it build the navigator that uses those fields.
     */
    public void initView(AttributeSet set){
        mBadgePagerTitleViewList = new ArrayList<>();
        TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.MainMenuTabLayout);
        // Index 8 supplies the tab names; if it is null or empty, mTabList stays null and no tabs
        // are shown.
        CharSequence[] names = a.getTextArray(8);
        // Selected and normal colours share one fallback, so titles look the same selected or not
        // unless one of the two is set.
        mSelectedColor = a.getColor(5, getResources().getColor(R.color.text_color_33));
        mNormalColor = a.getColor(4, getResources().getColor(R.color.text_color_33));
        mIndicatorColor = a.getColor(3, getResources().getColor(R.color.red));
        mhasCenterLine = a.getBoolean(9,false);
        mBadgeIsShow = a.getBoolean(2,false);
        mBadgeIsClickCancle = a.getBoolean(1,true);
        mTextSize = a.getFloat(6,15);
        mAdjustMode = a.getBoolean(0,true);
        a.recycle();
        // Each name becomes a bean with only its name set.
        if (names != null && names.length > 0) {
            mTabList = new ArrayList<>();
            for (CharSequence name : names) {
                MainMenuTabBean bean = new MainMenuTabBean();
                bean.setName(name.toString());
                mTabList.add(bean);
            }
        }

        mMagicIndicator = new MagicIndicator(getContext());
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The adapter reads mTabList and the style fields at call time, so after setTabList and
        // notifyDataSetChanged it uses the new list.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // The index comes from the navigator and is below getCount, so mTabList is
                // non-null here.
                simplePagerTitleView.setText(mTabList.get(index).getName());
                simplePagerTitleView.setNormalColor(mNormalColor);
                simplePagerTitleView.setSelectedColor(mSelectedColor);
                simplePagerTitleView.setTextSize(mTextSize);
                simplePagerTitleView.setOnClickListener(new OnClickListener() {//监听每一项点击事件

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // Reports the click to the GrowingIO SDK before the tab switch.
                        VdsAgent.onClick(this, view);
                        if (mFragmentContainerHelper != null) {
                            mFragmentContainerHelper.handlePageSelected(index);
                        }
                        if(mViewPager != null){
                            mViewPager.setCurrentItem(index);
                        }
                        if(mOnPageChangeListener != null){
                            // The listener gets only onPageSelected from a click, with no scroll
                            // callbacks.
                            mOnPageChangeListener.onPageSelected(index);
                        }
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);


                // A badge view is inflated for every title but attached only when badges are
                // enabled. Without it, setBadgeCount finds no MessageCountView for the tab and
                // changes nothing.
                MessageCountView messageCountView = (MessageCountView) LayoutInflater.from(context).inflate(R.layout.layout_tab_badge, null);
                if(mBadgeIsShow){
                    badgePagerTitleView.setBadgeView(messageCountView);
                }
                // The badge sits at offsets of -6dp from the content's right edge and -10dp from
                // its top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 10)));
                badgePagerTitleView.setAutoCancelBadge(mBadgeIsClickCancle);
                // Inserting at index needs exactly index entries already in the list, so titles
                // must be requested from 0 upward on an emptied list. For three tabs, calls 0, 1,
                // 2 fill slots 0, 1, 2.
                mBadgePagerTitleViewList.add(index, badgePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {//设置下面的指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //指示器颜色
                indicator.setColors(mIndicatorColor);
                return indicator;
            }
        });
        // With adjust mode on, the titles share the bar's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(mAdjustMode);
        mMagicIndicator.setNavigator(commonNavigator);

        // This has to follow setNavigator, because it reads the navigator's title container.
        setHasCenterLine(mhasCenterLine);
        // Clears any children first, so the layout holds only the indicator.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(mMagicIndicator);
    }

    /**
     * 设置角标数量
     *
     * @param pos 下标从0开始
     * @param num 数量
     */
    public void setBadgeCount(int pos, int num) {
        // A pos at or beyond the number of built titles is ignored, which also covers calls made
        // before the titles exist.
        if(mBadgePagerTitleViewList != null && !mBadgePagerTitleViewList.isEmpty() && pos < mBadgePagerTitleViewList.size()){
            BadgePagerTitleView badgePagerTitleView = mBadgePagerTitleViewList.get(pos);
            if(badgePagerTitleView != null && badgePagerTitleView.getBadgeView() != null && badgePagerTitleView.getBadgeView() instanceof MessageCountView){
                ((MessageCountView)badgePagerTitleView.getBadgeView()).setMessageCount(num);
            }
        }
    }
    /**
     * 设置title
     *
     * @param pos 下标从0开始
     * @param title 标题
     */
    public void setTabTitle(int pos, String title) {
        // Changes only the displayed text; mTabList keeps the old name, so a later rebuild shows
        // the bean's name again.
        if(mBadgePagerTitleViewList != null && !mBadgePagerTitleViewList.isEmpty() && pos < mBadgePagerTitleViewList.size()){
            BadgePagerTitleView badgePagerTitleView = mBadgePagerTitleViewList.get(pos);
            if(badgePagerTitleView != null && badgePagerTitleView.getInnerPagerTitleView() != null && badgePagerTitleView.getInnerPagerTitleView() instanceof SimplePagerTitleView){
                ((SimplePagerTitleView)badgePagerTitleView.getInnerPagerTitleView()).setText(title);
            }
        }
    }
    public List<MainMenuTabBean> getTabList() {
        return mTabList;
    }

    public void setTabList(List<MainMenuTabBean> mTabList) {
        // Replaces the list and rebuilds the navigator titles, so the tab count and names follow
        // the new list.
        this.mTabList = mTabList;
        // Emptied first so that getTitleView's positional inserts start again at slot 0.
        mBadgePagerTitleViewList.clear();
        mMagicIndicator.getNavigator().notifyDataSetChanged();
        // Reapplies the current divider setting after the rebuild.
        setHasCenterLine(mhasCenterLine);
    }

    public FragmentContainerHelper getFragmentContainerHelper() {
        return mFragmentContainerHelper;
    }

    public void setFragmentContainerHelper(FragmentContainerHelper fragmentContainerHelper) {
        this.mFragmentContainerHelper = fragmentContainerHelper;
        if(fragmentContainerHelper != null){
            // After attaching, tab 0 is selected without animation so that the indicator starts on
            // the first tab.
            fragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
            fragmentContainerHelper.handlePageSelected(0,false);
        }
    }

    /**
     * 添加居中分割线
     */
    public void setHasCenterLine(boolean hasCenterLine) {
        this.mhasCenterLine = hasCenterLine;
        if (mhasCenterLine) {
            CommonNavigator commonNavigator = (CommonNavigator) mMagicIndicator.getNavigator();
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The 15dp padding shortens each divider at both its top and bottom.
            titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
            titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        }else{
           ((CommonNavigator) mMagicIndicator.getNavigator()).getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * ViewPagerHelper.bind makes pager swipes move the indicator. A null pager is stored, but an
     * earlier binding is left in place.
     */
    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        if(mViewPager != null){
            ViewPagerHelper.bind(mMagicIndicator, this.mViewPager);
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    /**
     * Only stored; it is called from title clicks, not registered on the ViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener mOnPageChangeListener) {
        this.mOnPageChangeListener = mOnPageChangeListener;
    }
}
