/*
 * Binds and unbinds the child views of ImageMessageLineLayout for ButterKnife. The constructor
 * looks up each of the five children by id in source and assigns it to the matching field on
 * target; unbind clears those fields and the stored target.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class ImageMessageLineLayout_ViewBinding<T extends ImageMessageLineLayout> implements Unbinder {
  protected T target;

  @UiThread
  public ImageMessageLineLayout_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imageMessageLinelayoutImgLeftLable = Utils.findRequiredViewAsType(source, R.id.imageMessageLinelayout_img_leftLable, "field 'imageMessageLinelayoutImgLeftLable'", ImageView.class);
    target.imageMessageLinelayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.imageMessageLinelayout_tv_title, "field 'imageMessageLinelayoutTvTitle'", TextView.class);
    target.imageMessageLinelayoutImgRightArrow = Utils.findRequiredViewAsType(source, R.id.imageMessageLinelayout_img_rightArrow, "field 'imageMessageLinelayoutImgRightArrow'", ImageView.class);
    target.imageMessageLinelayoutMessageCountView = Utils.findRequiredViewAsType(source, R.id.imageMessageLinelayout_messageCountView, "field 'imageMessageLinelayoutMessageCountView'", MessageCountView.class);
    target.imageMessageLinelayoutRoundTvHotLabel = Utils.findRequiredViewAsType(source, R.id.imageMessageLinelayout_roundTv_hotLabel, "field 'imageMessageLinelayoutRoundTvHotLabel'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageMessageLinelayoutImgLeftLable = null;
    target.imageMessageLinelayoutTvTitle = null;
    target.imageMessageLinelayoutImgRightArrow = null;
    target.imageMessageLinelayoutMessageCountView = null;
    target.imageMessageLinelayoutRoundTvHotLabel = null;

    // Clearing target marks this binding as spent, which the check above relies on.
    this.target = null;
  }
}
