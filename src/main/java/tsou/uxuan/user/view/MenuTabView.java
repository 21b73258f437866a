/*
 * A MagicIndicator that reads its styled attributes once and hands them, together with the tab
 * titles, to an AppCommonNavigatorAdapter. It then installs a CommonNavigator using that adapter.
 * Names from XML are wrapped as ITabViewData items with a badge count of zero. ViewPager and
 * page-listener wiring is passed to the adapter, and the divider setting is applied only after
 * setNavigator has run.
 */
package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.AppCommonNavigatorAdapter;
import tsou.uxuan.user.core.iml.ITabViewData;

public class MenuTabView extends MagicIndicator {

    /**
     * These are colour resource ids; initView resolves the same ids directly as fallbacks.
     */
    public static final int NORMALCOLOR_DEFAULT = R.color.text_color_33;
    public static final int SELECTCOLOR_DEFAULT = R.color.text_color_33;
    public static final int INDICATORCOLOR_DEFAULT = R.color.red;

    /**
     * Null when the XML gives no names; it is then passed to resetList as null.
     */
    private List<ITabViewData> mTabList;

    private AppCommonNavigatorAdapter mCommonNavigatorAdapter;

    public MenuTabView(Context context) {
        this(context, null);
    }

    /**
     * There is no three-argument constructor, so both constructors reach initView through this
     * one.
     */
    public MenuTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }


    public void initView(AttributeSet set) {
        TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.MenuTabView);
        // The same attribute indexes as MainMenuTabLayout, read from the MenuTabView styleable,
        // with a default text size of 16 instead of 15.
        CharSequence[] names = a.getTextArray(8);
        int on = a.getColor(5, getResources().getColor(R.color.text_color_33));
        int off = a.getColor(4, getResources().getColor(R.color.text_color_33));
        int indicatorColor = a.getColor(3, getResources().getColor(R.color.red));
        boolean hasCenterLine = a.getBoolean(9, false);
        boolean isShow = a.getBoolean(2, false);
        boolean isClickCancel = a.getBoolean(1, true);
        float textSize = a.getFloat(6, 16);
        boolean isAverage = a.getBoolean(0, true);
        // Recycled only after the last read, because values cannot be read after recycle.
        a.recycle();
        if (names != null && names.length > 0) {
            mTabList = new ArrayList<>();
            for (CharSequence name : names) {
                // Each item captures its own loop name and always reports a badge count of zero.
                mTabList.add(new ITabViewData() {
                    @Override
                    public String getTitleStr() {
                        return name.toString();
                    }

                    @Override
                    public int getBadgeCount() {
                        return 0;
                    }
                });
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        // The adapter receives this view and gets its full configuration before setAdapter.
        mCommonNavigatorAdapter = new AppCommonNavigatorAdapter(this);
        mCommonNavigatorAdapter.resetList(mTabList);
        mCommonNavigatorAdapter.setTextOnColor(on);
        mCommonNavigatorAdapter.setTextOffColor(off);
        mCommonNavigatorAdapter.setIndicatorColor(indicatorColor);
        mCommonNavigatorAdapter.setBadgeIsShow(isShow);
        mCommonNavigatorAdapter.setBadgeIsClickCancle(isClickCancel);
        mCommonNavigatorAdapter.setTextSize(textSize);
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        commonNavigator.setAdjustMode(isAverage);
        setNavigator(commonNavigator);

        // Must follow setNavigator, because it reads the navigator's title container.
        setHasCenterLine(hasCenterLine);

    }

    public AppCommonNavigatorAdapter getCommonNavigatorAdapter() {
        return mCommonNavigatorAdapter;
    }

    /**
     * 添加居中分割线
     */
    public void setHasCenterLine(boolean hasCenterLine) {
        if (hasCenterLine) {
            CommonNavigator commonNavigator = (CommonNavigator) getNavigator();
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
            titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        } else {
            ((CommonNavigator) getNavigator()).getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }


    /**
     * A null pager, or a missing adapter, is ignored, and any pager set earlier is kept.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager != null && mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.setViewPager(viewPager);
        }

    }

    /**
     * A null listener is ignored, so an earlier listener cannot be cleared through this method.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (onPageChangeListener != null && mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.setOnPageChangeListener(onPageChangeListener);
        }
    }
}
