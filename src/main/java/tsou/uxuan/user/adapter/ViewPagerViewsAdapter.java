/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding and removing them from the container
 * as pages come and go. The count is cached in size when the list is set, and positions are taken
 * modulo that size.
 */
package tsou.uxuan.user.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.zhongjiang.dyn.imageselector.view.ImageSelectorPreViewPager;

import java.util.ArrayList;

public class ViewPagerViewsAdapter extends PagerAdapter {

    private ArrayList<View> listViews;
    private int size;

    public ViewPagerViewsAdapter(ArrayList<View> listViews) {
        this.listViews = listViews;
        // The count is stored once, so later changes to the list itself are not seen until
        // resetListViews is called.
        size = listViews == null ? 0 : listViews.size();
    }

    public void resetListViews(ArrayList<View> listViews) {
        this.listViews = listViews;
        size = listViews == null ? 0 : listViews.size();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ImageSelectorPreViewPager pViewPager = ((ImageSelectorPreViewPager) container);
        // The modulo maps each position onto the list; with 3 views, position 4 uses view 1.
        pViewPager.removeView(listViews.get(position % size));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            ImageSelectorPreViewPager pViewPager = ((ImageSelectorPreViewPager) container);
            pViewPager.addView(listViews.get(position % size), 0);
        } catch (Exception e) {
        }
        return listViews.get(position % size);
    }

    public View getItemView(int position) {
        // Uses the raw position without the modulo, and returns null past the end of the list.
        if (listViews != null && position < listViews.size()) {
            return listViews.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // lets resetListViews show the new views.
        return POSITION_NONE;
    }

}
