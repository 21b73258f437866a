/*
 * Supplies the tab titles and the underline for a MagicIndicator navigator over a ViewPager: one
 * title view per string, each switching the pager to its own index when tapped. The number of
 * titles comes from the array given at construction. The indicator is a fixed-size rounded red
 * line under the selected title.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.widget.ScaleTransitionPagerTitleView;

/**
 * 首页推荐tab标题栏
 */

public class MainHomeRecommendCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] mDataList;

    private ViewPager mViewPager;

    public MainHomeRecommendCommonNavigatorAdapter(String[] stringArray, ViewPager viewPager) {
        mDataList = stringArray;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null array is treated as zero titles.
        return mDataList == null ? 0 : mDataList.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList[index]);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size read from the dimension resource
        // is used as it is.
        simplePagerTitleView.setTextSize(0, TsouApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size18));

        simplePagerTitleView.setTextColor(Color.parseColor("#333333"));
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        // Normal and selected colours are the same, so colour does not mark the selected tab.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is passed to VdsAgent before the pager moves; index is final, so the
                // listener keeps the position this view was created for.
                VdsAgent.onClick(this, view);
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In exact mode the line uses the set width of 18dp rather than the title's width, with a
        // height of 3dp and a corner radius of 3dp.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));

        indicator.setColors(Color.parseColor("#FF2634"));
        return indicator;
    }
}
