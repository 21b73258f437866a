/*
 * Assigns OrderDetailStatusView's three bound fields from views found by id in a source view, and
 * sets them back to null on unbind.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class OrderDetailStatusView_ViewBinding<T extends OrderDetailStatusView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailStatusView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has a different type.
    target.orderdetailStatusImg = Utils.findRequiredViewAsType(source, R.id.orderdetail_status_img, "field 'orderdetailStatusImg'", ImageView.class);
    target.orderdetailStatusTvTitle = Utils.findRequiredViewAsType(source, R.id.orderdetail_status_tv_title, "field 'orderdetailStatusTvTitle'", TextView.class);
    target.orderdetailStatusTvDes = Utils.findRequiredViewAsType(source, R.id.orderdetail_status_tv_des, "field 'orderdetailStatusTvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderdetailStatusImg = null;
    target.orderdetailStatusTvTitle = null;
    target.orderdetailStatusTvDes = null;

    this.target = null;
  }
}
