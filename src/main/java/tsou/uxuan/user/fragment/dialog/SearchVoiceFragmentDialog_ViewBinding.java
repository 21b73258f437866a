/*
 * Connects the views of the voice search layout to SearchVoiceFragmentDialog's fields and routes
 * clicks on the finish and explain images to its onButterKnifeClick. The constructor looks up each
 * required view by id, casts it to the field's type, and keeps the two clickable views so unbind
 * can detach their listeners. unbind clears every field and listener and can run only once.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class SearchVoiceFragmentDialog_ViewBinding<T extends SearchVoiceFragmentDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the finish image so unbind can remove its click listener.
   */
  private View view2131363235;

  /**
   * Holds the explain image, for the same reason.
   */
  private View view2131363234;

  @UiThread
  public SearchVoiceFragmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchVoice_img_finish, "field 'searchVoiceImgFinish' and method 'onButterKnifeClick'");
    target.searchVoiceImgFinish = Utils.castView(view, R.id.searchVoice_img_finish, "field 'searchVoiceImgFinish'", ImageView.class);
    view2131363235 = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so a
    // double tap does not run onButterKnifeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchVoice_img_explain, "field 'searchVoiceImgExplain' and method 'onButterKnifeClick'");
    target.searchVoiceImgExplain = Utils.castView(view, R.id.searchVoice_img_explain, "field 'searchVoiceImgExplain'", ImageView.class);
    view2131363234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.searchVoiceImgAnimations = Utils.findRequiredViewAsType(source, R.id.searchVoice_img_animations, "field 'searchVoiceImgAnimations'", ImageView.class);
    target.searchVoiceImgBt = Utils.findRequiredViewAsType(source, R.id.searchVoice_img_bt, "field 'searchVoiceImgBt'", ImageView.class);
    target.searchVoiceTvTipsTitle = Utils.findRequiredViewAsType(source, R.id.searchVoice_tv_tipsTitle, "field 'searchVoiceTvTipsTitle'", TextView.class);
    target.searchVoiceTvTipsDes = Utils.findRequiredViewAsType(source, R.id.searchVoice_tv_tipsDes, "field 'searchVoiceTvTipsDes'", TextView.class);
    target.searchVoiceRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.searchVoice_recyclerView_content, "field 'searchVoiceRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchVoiceImgFinish = null;
    target.searchVoiceImgExplain = null;
    target.searchVoiceImgAnimations = null;
    target.searchVoiceImgBt = null;
    target.searchVoiceTvTipsTitle = null;
    target.searchVoiceTvTipsDes = null;
    target.searchVoiceRecyclerViewContent = null;

    view2131363235.setOnClickListener(null);
    view2131363235 = null;
    view2131363234.setOnClickListener(null);
    view2131363234 = null;

    this.target = null;
  }
}
