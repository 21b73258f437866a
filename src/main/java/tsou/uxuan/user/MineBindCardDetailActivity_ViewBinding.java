/*
 * Binds the views of MineBindCardDetailActivity for Butter Knife. The constructor looks up each
 * required view by id in source, checks its type and stores it in a target field. It also attaches
 * a debounced click listener to tv_tixian_delate that calls target.onViewClicked(). unbind()
 * reverses all of this by nulling every field, detaching the listener and clearing target, so it
 * belongs after construction and only once.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineBindCardDetailActivity_ViewBinding<T extends MineBindCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the one clickable view so unbind() can remove its listener; it is set to null there.
   */
  private View view2131363551;

  @UiThread
  public MineBindCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvBankZhihang = Utils.findRequiredViewAsType(source, R.id.tv_bank_zhihang, "field 'tvBankZhihang'", TextView.class);
    target.layoutZhihang = Utils.findRequiredViewAsType(source, R.id.layout_zhihang, "field 'layoutZhihang'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_bankCarnumber, "field 'tvBankCarnumber'", TextView.class);
    target.tvBankWhoNamename = Utils.findRequiredViewAsType(source, R.id.tv_bank_who_namename, "field 'tvBankWhoNamename'", TextView.class);
    target.tvBankWhoName = Utils.findRequiredViewAsType(source, R.id.tv_bank_who_name, "field 'tvBankWhoName'", TextView.class);
    // This view is fetched untyped and then cast in a second step because the plain View is also
    // stored in view2131363551 and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_tixian_delate, "field 'tvTixianDelate'");
    target.tvTixianDelate = Utils.castView(view, R.id.tv_tixian_delate, "field 'tvTixianDelate'", TextView.class);
    view2131363551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it becomes null only at the end of unbind(), so a second
    // call stops here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankType = null;
    target.layoutName = null;
    target.tvBankZhihang = null;
    target.layoutZhihang = null;
    target.tvBankName = null;
    target.tvBankCarnumber = null;
    target.tvBankWhoNamename = null;
    target.tvBankWhoName = null;
    target.tvTixianDelate = null;
    target.tvBankCardName = null;

    view2131363551.setOnClickListener(null);
    view2131363551 = null;

    this.target = null;
  }
}
