/*
 * Connects the four TextViews of a red packet dialog row to the fields of its holder. The
 * constructor looks each one up by id in the row view, and unbind clears them again so the views
 * are no longer referenced.
 */
package tsou.uxuan.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class RedpackageDialogItemAdapter$ViewHolder_ViewBinding<T extends RedpackageDialogItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedpackageDialogItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.yxredpackageItemTvPrice = Utils.findRequiredViewAsType(source, R.id.yxredpackage_item_tv_price, "field 'yxredpackageItemTvPrice'", TextView.class);
    target.yxredpackageItemTvDes = Utils.findRequiredViewAsType(source, R.id.yxredpackage_item_tv_des, "field 'yxredpackageItemTvDes'", TextView.class);
    target.yxredpackageItemTvTrade = Utils.findRequiredViewAsType(source, R.id.yxredpackage_item_tv_trade, "field 'yxredpackageItemTvTrade'", TextView.class);
    target.yxredpackageItemTvTime = Utils.findRequiredViewAsType(source, R.id.yxredpackage_item_tv_time, "field 'yxredpackageItemTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yxredpackageItemTvPrice = null;
    target.yxredpackageItemTvDes = null;
    target.yxredpackageItemTvTrade = null;
    target.yxredpackageItemTvTime = null;

    this.target = null;
  }
}
