/*
 * Finds the neighbor detail fragment's background image, list, refresh layout and back button in a
 * view hierarchy and assigns them to its fields. The back button's clicks go to onButterKnifeClick
 * through a debouncing listener. The button view is kept so unbind can remove that listener, then
 * null every field.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class NeighborDetailFragment_ViewBinding<T extends NeighborDetailFragment> implements Unbinder {
    protected T target;
    private View neighborDetailTvLeftfinishView;

    @UiThread
    public NeighborDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.neighborDetailImgBg = Utils.findRequiredViewAsType(source, R.id.neighborDetail_img_bg, "field 'neighborDetailImgBg'", ImageView.class);
        target.neighborDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.neighborDetail_recyclerView, "field 'neighborDetailRecyclerView'", RecyclerView.class);
        target.neighborDetailSmartRefresh = Utils.findRequiredViewAsType(source, R.id.neighborDetail_smartRefresh, "field 'neighborDetailSmartRefresh'", SmartRefreshLayout.class);
        View view;
        // Looked up as a plain View first, so the same reference can be kept for detaching the
        // listener after the typed cast.
        view = Utils.findRequiredView(source, R.id.neighborDetail_tv_leftfinish, "field 'neighborDetailTvLeftfinish'");
        target.neighborDetailTvLeftfinish = Utils.castView(view, R.id.neighborDetail_tv_leftfinish, "field 'neighborDetailTvLeftfinish'", ImageView.class);
        neighborDetailTvLeftfinishView = view;
        // The debouncing listener drops clicks that follow another one too closely, so a double
        // tap does not pop twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.neighborDetailImgBg = null;
        target.neighborDetailRecyclerView = null;
        target.neighborDetailSmartRefresh = null;
        target.neighborDetailTvLeftfinish = null;

        // Removing the listener drops the anonymous class, which captures target.
        neighborDetailTvLeftfinishView.setOnClickListener(null);
        neighborDetailTvLeftfinishView = null;

        this.target = null;
    }
}
