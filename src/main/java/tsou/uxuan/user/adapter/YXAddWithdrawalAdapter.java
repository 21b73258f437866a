/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each view is added to the pager when
 * its page is created, removed when it is destroyed, and used as the page's own key.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class YXAddWithdrawalAdapter extends PagerAdapter {
    private List<View> mPageList = new ArrayList<>();

    public YXAddWithdrawalAdapter(Context mContext, List<View> pageList) {
        super();
        // The passed list replaces the initial empty list, so getCount guards against null.
        mPageList = pageList;
    }

    @Override
    public int getCount() {
        if (null != mPageList)
            return mPageList.size();
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(mPageList.get(position));
    }

    /**
     * 对应页面上的view
     */
    @Override
    public Object instantiateItem(View view, int position) {
        // The view itself is returned as the key, which isViewFromObject matches by identity.
        View imageView = mPageList.get(position);
        ((ViewPager) view).addView(imageView, 0);
        return imageView;
    }
}
