/*
 * Fills ExpressDetailActivity's four view fields from a source view and routes clicks on the info
 * row, and on the reload image if the layout has one, to onButterKnifeClick. The required lookups
 * throw when a view is missing or of the wrong type. unbind nulls the fields, removes the
 * listeners and clears target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class ExpressDetailActivity_ViewBinding<T extends ExpressDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the info row so unbind can remove its listener.
   */
  private View view2131362194;

  /**
   * Stays null when the layout has no reload image, which is why unbind checks it.
   */
  private View view2131362191;

  @UiThread
  public ExpressDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.expressDetailMapView = Utils.findRequiredViewAsType(source, R.id.expressDetail_mapView, "field 'expressDetailMapView'", MapView.class);
    target.expressDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.expressDetail_tv_title, "field 'expressDetailTvTitle'", TextView.class);
    target.expressDetailTvDes = Utils.findRequiredViewAsType(source, R.id.expressDetail_tv_des, "field 'expressDetailTvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expressDetail_rl_info, "field 'expressDetailRlInfo'");
    target.expressDetailRlInfo = Utils.castView(view, R.id.expressDetail_rl_info, "field 'expressDetailRlInfo'", RelativeLayout.class);
    view2131362194 = view;
    // Setting a click listener also makes the row clickable until setData changes it; the
    // debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // A plain findViewById instead of a required lookup, so a layout without the reload image
    // binds without error, in line with @Optional.
    view = source.findViewById(R.id.expressDetail_img_reload);
    if (view != null) {
      view2131362191 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View p0) {
          target.onButterKnifeClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expressDetailMapView = null;
    target.expressDetailTvTitle = null;
    target.expressDetailTvDes = null;
    target.expressDetailRlInfo = null;

    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    if (view2131362191 != null) {
      view2131362191.setOnClickListener(null);
      view2131362191 = null;
    }

    this.target = null;
  }
}
