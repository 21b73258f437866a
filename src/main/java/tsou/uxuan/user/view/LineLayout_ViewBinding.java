/*
 * Connects LineLayout's annotated child fields to views found by id under a given root, and clears
 * them again on unbind. The constructor looks up each of the six ids with a required lookup. The
 * quoted field description is used in the error if an id is missing or has the wrong type. unbind
 * nulls the fields and then forgets the target. A second unbind call throws instead of clearing
 * twice.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class LineLayout_ViewBinding<T extends LineLayout> implements Unbinder {
  protected T target;

  @UiThread
  public LineLayout_ViewBinding(T target, View view) {
    this.target = target;

    // The lines need no cast, so findRequiredView is enough. The other views are checked against
    // their declared types.
    target.linelayoutTopLine = Utils.findRequiredView(view, R.id.linelayout_top_line, "field 'linelayoutTopLine'");
    target.linelayoutTvTitle = Utils.findRequiredViewAsType(view, R.id.linelayout_tv_title, "field 'linelayoutTvTitle'", TextView.class);
    target.linelayoutImgRightArrow = Utils.findRequiredViewAsType(view, R.id.linelayout_img_rightArrow, "field 'linelayoutImgRightArrow'", ImageView.class);
    target.linelayoutTvDes = Utils.findRequiredViewAsType(view, R.id.linelayout_tv_des, "field 'linelayoutTvDes'", TextView.class);
    target.linelayoutRelativelayoutContent = Utils.findRequiredViewAsType(view, R.id.linelayout_relativelayout_content, "field 'linelayoutRelativelayoutContent'", RelativeLayout.class);
    target.linelayoutBottomLine = Utils.findRequiredView(view, R.id.linelayout_bottom_line, "field 'linelayoutBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linelayoutTopLine = null;
    target.linelayoutTvTitle = null;
    target.linelayoutImgRightArrow = null;
    target.linelayoutTvDes = null;
    target.linelayoutRelativelayoutContent = null;
    target.linelayoutBottomLine = null;

    this.target = null;
  }
}
