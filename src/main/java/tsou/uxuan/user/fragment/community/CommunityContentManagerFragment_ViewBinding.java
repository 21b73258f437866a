/*
 * Looks up the fragment's recycler view and pull-to-refresh layout in a view hierarchy and stores
 * them on the fragment, then nulls them again on unbind. The constructor must run before unbind,
 * and unbind can run only once per binding.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class CommunityContentManagerFragment_ViewBinding<T extends CommunityContentManagerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityContentManagerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without these ids fails at bind time rather than later.
        target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
        target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseRecyclerViewPullRecycler = null;
        target.baseRecyclerViewpullSmartRefreshLayout = null;

        this.target = null;
    }
}
