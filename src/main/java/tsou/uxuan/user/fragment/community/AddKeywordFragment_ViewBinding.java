/*
 * Binds AddKeywordFragment's three view fields to views looked up by id in the given source view,
 * casting each to its field type. Clicks on the add button are routed to onButterKnifeClick.
 * unbind reverses this by clearing the fields, detaching the click listener and dropping the
 * target; it must be called once, after the constructor.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.swipemenu.SwipeMenuRecyclerView;

public class AddKeywordFragment_ViewBinding<T extends AddKeywordFragment> implements Unbinder {
  protected T target;

  private View addkeywordTvAddView;

  @UiThread
  public AddKeywordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.addkeyword_tv_add, "field 'addkeywordTvAdd'");
    target.addkeywordTvAdd = Utils.castView(view, R.id.addkeyword_tv_add, "field 'addkeywordTvAdd'", TextView.class);
    // Kept so unbind can detach the listener later.
    addkeywordTvAddView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive within the same frame, so a
    // double tap runs onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButterKnifeClick(clicked);
      }
    });
    target.addkeywordEditText = Utils.findRequiredViewAsType(source, R.id.addkeyword_edit_text, "field 'addkeywordEditText'", EditText.class);
    target.addkeywordList = Utils.findRequiredViewAsType(source, R.id.addkeyword_recyclerview, "field 'addkeywordList'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addkeywordTvAdd = null;
    target.addkeywordEditText = null;
    target.addkeywordList = null;

    // Detaching the listener stops the view from holding a reference to the fragment after
    // unbinding.
    addkeywordTvAddView.setOnClickListener(null);
    addkeywordTvAddView = null;

    this.target = null;
  }
}
