/*
 * Finds the comment-manager fragment's top container, recycler and refresh layout in the inflated
 * view and assigns them to its fields. unbind clears those fields and may run only once.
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

public class CommentManagerFragment_ViewBinding<T extends CommentManagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentManagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each view must exist with the expected type, or binding throws and the fragment gets none of
    // its views.
    target.basefragmentPulltorefreshTopContent = Utils.findRequiredViewAsType(source, R.id.basefragment_pulltorefresh_top_content, "field 'basefragmentPulltorefreshTopContent'", FrameLayout.class);
    target.baseRecyclerViewPullRecycler = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewPull_recycler, "field 'baseRecyclerViewPullRecycler'", RecyclerView.class);
    target.baseRecyclerViewpullSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baseRecyclerViewpull_smartRefreshLayout, "field 'baseRecyclerViewpullSmartRefreshLayout'", SmartRefreshLayout.class);



  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basefragmentPulltorefreshTopContent = null;
    target.baseRecyclerViewPullRecycler = null;
    target.baseRecyclerViewpullSmartRefreshLayout = null;



    this.target = null;
  }
}
