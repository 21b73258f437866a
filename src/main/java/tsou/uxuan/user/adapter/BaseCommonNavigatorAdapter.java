/*
 * Builds MagicIndicator tabs for a ViewPager from a list of IStringContent items, taking fixed
 * colors from the pager's resources. Each tab shows getContent() as its text, and clicking it
 * switches the pager to that index. A vertical line indicator in the red color marks the selected
 * tab. resetList swaps in a new list and rebuilds the tabs.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.magicindicator.LinePagerIndicatorVertical;
import tsou.uxuan.user.magicindicator.SimplePagerTitleView;

/**
 * @ClassName:BaseCommonNavigatorAdapter
 */

public class BaseCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private ViewPager mViewPager;
    private List<IStringContent> mDataList;

    public BaseCommonNavigatorAdapter(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    /**
     * The raw List keeps the caller's reference without copying it. Its elements must implement
     * IStringContent, or getTitleView fails with a ClassCastException.
     */
    public void resetList(List mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that has not been set yet gives zero tabs.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // setPadding takes left, top, right, bottom, so each tab gets 10dp on the left and right
        // and 15dp on the top and bottom, despite the variable name.
        int leftPadding = UIUtil.dip2px(context, 10);
        int rightPadding = UIUtil.dip2px(context, 15);
        simplePagerTitleView.setPadding(leftPadding, rightPadding, leftPadding, rightPadding);
        // Normal and selected text share one color, so selection shows only through the
        // background: white when selected, f4f4f4 otherwise.
        simplePagerTitleView.setNormalColor(mViewPager.getResources().getColor(R.color.black_1e));
        simplePagerTitleView.setSelectedColor(mViewPager.getResources().getColor(R.color.black_1e));
        simplePagerTitleView.setmSelectedBackGroundColor(mViewPager.getResources().getColor(R.color.white));
        simplePagerTitleView.setmNormalBackGroundColor(mViewPager.getResources().getColor(R.color.f4f4f4));
        simplePagerTitleView.setText(mDataList.get(index).getContent());
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The click only moves the pager; no helper or listener is notified here.
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicatorVertical indicator = new LinePagerIndicatorVertical(context);
        indicator.setMode(0);
        indicator.setColors(mViewPager.getResources().getColor(R.color.red));
        return indicator;
    }
}
