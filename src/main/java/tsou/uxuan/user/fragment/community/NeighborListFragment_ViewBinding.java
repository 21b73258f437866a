/*
 * Connects NeighborListFragment's four annotated view fields to an inflated view and later clears
 * them. The constructor looks each view up by id in the source view and assigns it with the
 * expected type. unbind sets the same fields to null and drops the target, so it must follow
 * construction and can succeed only once.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;

public class NeighborListFragment_ViewBinding<T extends NeighborListFragment> implements Unbinder {
  protected T target;


  @UiThread
  public NeighborListFragment_ViewBinding(T target, View source) {
    this.target = target;

            // findRequiredViewAsType throws if the id is missing or the view has another type, and
            // the quoted string names the field in that error.
            target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
            target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);
            target.basefragmentPulltorefreshTopContent = Utils.findRequiredViewAsType(source, R.id.basefragment_pulltorefresh_top_content, "field 'basefragmentPulltorefreshTopContent'", FrameLayout.class);
            target.baseRecyclerViewPullContent = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_content, "field 'baseRecyclerViewPullContent'", FrameLayout.class);
    }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseRecyclerViewPullRecycler = null;
        target.baseRecyclerViewpullSmartRefreshLayout = null;
        target.basefragmentPulltorefreshTopContent = null;
        target.baseRecyclerViewPullContent = null;


    // Dropping the reference releases the fragment and arms the already-cleared check for any
    // later call.
    this.target = null;
  }
}
