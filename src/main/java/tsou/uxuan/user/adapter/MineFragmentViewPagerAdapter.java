/*
 * Feeds fragments to a state-saving ViewPager, either by creating them from a list of classes or
 * by returning ready instances from a list. When the pager is a WrappingViewPager, each
 * primary-item call hands the current fragment's view to it so the pager can resize to that page.
 */
package tsou.uxuan.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import tsou.uxuan.user.widget.wrappingviewpager.WrappingViewPager;

public class MineFragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Class> mFragments;
    private     List<Fragment>        mFragmentList;

    private Context mContext;

    private int mCurrentPosition = -1;

    public MineFragmentViewPagerAdapter(FragmentManager fm, Context context, List<Class> mFragments) {
        super(fm);
        this.mFragments = mFragments;
        this.mContext = context;
    }

    public MineFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context) {
        super(fm);
        mFragmentList = fragmentList;
        mContext = context;
    }


    @Override
    public Fragment getItem(int position) {
        // The class list wins whenever it is set. In that case each call builds a new fragment by
        // class name, which Fragment.instantiate does through the public no-argument constructor.
        if (mFragments != null) {
            return Fragment.instantiate(mContext, mFragments.get(position).getName());
        }
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (mFragments != null) {
            return mFragments.size();
        }
        return mFragmentList.size();
    }

    /**
     * 适配 WrappingViewPager,viewpage高度自适应
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if(!(container instanceof WrappingViewPager)){
            return;
        }
        Fragment fragment=(Fragment)object;
        WrappingViewPager wrappingViewPager=(WrappingViewPager)container;
        // Before the fragment's view exists there is nothing to measure, so the call is skipped.
        // Otherwise it runs on every primary-item call, not only when the position changes.
        if(fragment!=null&&fragment.getView()!=null){
            if(position!=mCurrentPosition){
                mCurrentPosition=position;
            }
            wrappingViewPager.onPageChanged(fragment.getView());
        }
    }
}
