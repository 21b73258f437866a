/*
 * Supplies tab titles and a pill-shaped indicator to a MagicIndicator from a list of items that
 * expose their text through getContent. The constructor attaches a FragmentContainerHelper to the
 * indicator, and each title's click handler calls it so the selection moves to that tab. The add,
 * reset and remove methods edit the shared list in place and call notifyDataSetChanged so the
 * navigator rebuilds its titles. Text and line colors are stored as color resource IDs and
 * resolved against the Context only when views are built, while height and border are kept in dp.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import tsou.uxuan.user.R;
import tsou.uxuan.user.core.iml.IStringContent;

public class ServiceTypeCommonNavigatorAdapter<T extends IStringContent> extends CommonNavigatorAdapter{

    /**
     * Created lazily by the add and reset methods; until then getCount reports zero.
     */
    private List<T> mDataSource ;
    private FragmentContainerHelper mFragmentContainerHelper ;
    /**
     * Holds a color resource ID, not a color value; it becomes the clip color, the text color
     * shown where the indicator covers the title.
     */
    @ColorRes
    private int textOnColor = R.color.white;
    @ColorRes
    private int textOffColor = R.color.text_color_66;
    @ColorRes
    private int lineColor = R.color.red;
    /**
     * Height of the indicator area in dp, converted to pixels in getIndicator.
     */
    private int navigatorHeight = 29;
    /**
     * Gap in dp between the indicator and the top and bottom edges; defaults to 0, which gives a
     * pill as tall as the navigator.
     */
    private int borderWidth;
    private OnIndicatorItemClickListener mOnIndicatorItemClickListener;

    public ServiceTypeCommonNavigatorAdapter(MagicIndicator magicIndicator){
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The off color is the base text color and the on color is the clip color, so the text
        // changes color where the indicator passes over it.
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(mDataSource.get(index).getContent());
        clipPagerTitleView.setTextColor(context.getResources().getColor(getTextOffColor()));
        clipPagerTitleView.setClipColor(context.getResources().getColor(getTextOnColor()));
        clipPagerTitleView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size15));
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The listener runs first, then the helper selects the tab, so both see the same
                // index captured when the title was built.
                if (mOnIndicatorItemClickListener != null)
                    mOnIndicatorItemClickListener.onItemClick(mDataSource.get(index),index);
                if (null != mFragmentContainerHelper)
                    mFragmentContainerHelper.handlePageSelected(index);
            }
        });
        return clipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float navigatorHeight = UIUtil.dip2px(context, getNavigatorHeight());
        float borderWidth = UIUtil.dip2px(context, getBorderWidth());
        // Border is removed from both top and bottom; for example 29 dp with a 2 dp border gives a
        // 25 dp line, a 12.5 dp radius and a 2 dp offset.
        float lineHeight = navigatorHeight - 2 * borderWidth;
        indicator.setLineHeight(lineHeight);
        // Half the height as the radius rounds both ends into semicircles.
        indicator.setRoundRadius(lineHeight / 2);
        indicator.setYOffset(borderWidth);
        indicator.setColors(context.getResources().getColor(lineColor));
        return indicator;
    }

    public int getTextOnColor() {
        return textOnColor;
    }

    public void setTextOnColor(int textOnColor) {
        this.textOnColor = textOnColor;
    }

    public int getTextOffColor() {
        return textOffColor;
    }

    public void setTextOffColor(int textOffColor) {
        this.textOffColor = textOffColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getNavigatorHeight() {
        return navigatorHeight;
    }

    public void setNavigatorHeight(int navigatorHeight) {
        this.navigatorHeight = navigatorHeight;
    }


    /**
     *
     * @param data
     * 增加一个
     */
    public void addData(T data) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        mDataSource.add(data);
        // Each change notifies the navigator, so a loop of single adds rebuilds the titles once
        // per item.
        notifyDataSetChanged();
    }

    /**
     * @param data
     * 指定某个位置增加一个条目
     */
    public void addData(int position, T data) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        mDataSource.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * @param lists
     * 增加数据
     */
    public void addList(List<T> lists) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        if (null == lists) {
            // A null list is treated as empty, so the call still notifies without adding anything.
            lists = new ArrayList<T>();
        }
        mDataSource.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * @param lists 指定位置增加数组
     */
    public void addList(int location, List<T> lists) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        if (null == lists) {
            lists = new ArrayList<T>();
        }
        mDataSource.addAll(location, lists);
        notifyDataSetChanged();
    }
    /**
     * @param lists
     * 重新设置数据
     */
    public void resetList(List<T> lists) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        if (null == lists) {
            lists = new ArrayList<T>();
        }
        mDataSource.clear();
        // The list is cleared without notifying, so addList sends the only notification for the
        // whole reset.
        addList(lists);
    }

    /**
     * @param data
     * 重新设置数据
     */
    public void resetData(T data) {
        if (null == mDataSource) {
            mDataSource = new ArrayList<>();
        }
        mDataSource.clear();
        addData(data);
    }

    public void emptyList() {
        mDataSource.clear();
        notifyDataSetChanged();
    }

    /**
     * @param data
     * 删掉数据
     */
    public void removeDetail(T data) {
        // Matching uses equals on the items, and the navigator is notified even when nothing was
        // found.
        int index = mDataSource.indexOf(data);
        if (index >= 0) {
            mDataSource.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * @param index
     * 删掉数据
     */
    public void removeIndex(int index) {
        // Only the upper bound is checked before removing.
        if (index < mDataSource.size()) {
            mDataSource.remove(index);
        }
        notifyDataSetChanged();
    }

    public void setOnIndicatorItemClickListener(
            OnIndicatorItemClickListener mOnIndicatorItemClickListener) {
        this.mOnIndicatorItemClickListener = mOnIndicatorItemClickListener;
    }



    public interface OnIndicatorItemClickListener {
        /**
         * The clicked item is passed as IStringContent rather than the adapter's element type,
         * together with its position in the list.
         */
        void onItemClick(IStringContent onItemObj, int position);
    }
}
