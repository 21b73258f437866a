/*
 * Connects MineBalanceFragment's fields and click handlers to views found in a given view tree,
 * and later disconnects them. The constructor fills each required field by id through Utils, which
 * throws if a required view is missing. Every bound click goes to target.onButterKnifeClick
 * through a DebouncingOnClickListener, which drops a click that comes too soon after another. The
 * invitation and freeze detail views are looked up with plain findViewById and wired only if
 * present. Each view that gets a listener is also kept in a field, so unbind can remove its
 * listener before clearing all references.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * T is generic so that a subclass of the fragment can reuse the same binder.
 */
public class MineBalanceFragment_ViewBinding<T extends MineBalanceFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can detach the click listeners set in the constructor.
   */
  private View incomeRecordView;

  private View invitationUserView;

  private View withdrawalAccountView;

  private View consumptionFundView;

  private View payPasswordSettingView;

  private View invoiceManagerView;

  private View withdrawalRecordView;

  private View freezeDetailView;

  @UiThread
  public MineBalanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view in turn.
    View view;
    // A view with this id must exist and be a TextView, or binding throws.
    target.mineBalanceTvIncome = Utils.findRequiredViewAsType(source, R.id.mineBalance_tv_income, "field 'mineBalanceTvIncome'", TextView.class);
    target.mineBalanceTvMoney = Utils.findRequiredViewAsType(source, R.id.mineBalance_tv_money, "field 'mineBalanceTvMoney'", TextView.class);
    target.mineBalanceRlFreezeDetail = Utils.findRequiredViewAsType(source, R.id.mineBalance_rl_freezeDetail, "field 'mineBalanceRlFreezeDetail'", RelativeLayout.class);
    target.tvBalanceExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_balance_expenditure, "field 'tvBalanceExpenditure'", TextView.class);
    // Looking up and casting are split so the same view can be stored in the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_incomeRecord, "field 'mineBalanceLineLayoutIncomeRecord'");
    target.mineBalanceLineLayoutIncomeRecord = Utils.castView(view, R.id.mineBalance_lineLayout_incomeRecord, "field 'mineBalanceLineLayoutIncomeRecord'", LineLayout.class);
    incomeRecordView = view;
    // Each list row forwards to the fragment's single switch handler, which picks the screen by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_withdrawalRecord, "field 'mineBalanceLineLayoutWithdrawalRecord'");
    target.mineBalanceLineLayoutWithdrawalRecord = Utils.castView(view, R.id.mineBalance_lineLayout_withdrawalRecord, "field 'mineBalanceLineLayoutWithdrawalRecord'", LineLayout.class);
    withdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_withdrawalAccount, "field 'mineBalanceLineLayoutWithdrawalAccount'");
    target.mineBalanceLineLayoutWithdrawalAccount = Utils.castView(view, R.id.mineBalance_lineLayout_withdrawalAccount, "field 'mineBalanceLineLayoutWithdrawalAccount'", LineLayout.class);
    withdrawalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_consumptionFund, "field 'mineBalanceLineLayoutConsumptionFund'");
    target.mineBalanceLineLayoutConsumptionFund = Utils.castView(view, R.id.mineBalance_lineLayout_consumptionFund, "field 'mineBalanceLineLayoutConsumptionFund'", LineLayout.class);
    consumptionFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_payPasswordSetting, "field 'mineBalanceLineLayoutPayPasswordSetting'");
    target.mineBalanceLineLayoutPayPasswordSetting = Utils.castView(view, R.id.mineBalance_lineLayout_payPasswordSetting, "field 'mineBalanceLineLayoutPayPasswordSetting'", LineLayout.class);
    payPasswordSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineBalance_lineLayout_invoiceManager, "field 'mineBalanceLineLayoutInvoiceManager'");
    target.mineBalanceLineLayoutInvoiceManager = Utils.castView(view, R.id.mineBalance_lineLayout_invoiceManager, "field 'mineBalanceLineLayoutInvoiceManager'", LineLayout.class);
    invoiceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The big button gets no listener here; the fragment sets its own click listener in initView.
    target.mineBalanceSingleBt = Utils.findRequiredViewAsType(source, R.id.mineBalance_singleBt, "field 'mineBalanceSingleBt'", SingleBigButtonView.class);
    // Optional view: if the layout lacks this id, no listener is set and invitationUserView stays
    // null.
    view = source.findViewById(R.id.mineBalance_roundTv_invitationUser);
    if (view != null) {
      invitationUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButterKnifeClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.mineBalance_tv_freezeDetail);
    if (view != null) {
      freezeDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButterKnifeClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to views after unbinding.
    target.mineBalanceTvIncome = null;
    target.mineBalanceTvMoney = null;
    target.mineBalanceRlFreezeDetail = null;
    target.tvBalanceExpenditure = null;
    target.mineBalanceLineLayoutIncomeRecord = null;
    target.mineBalanceLineLayoutWithdrawalRecord = null;
    target.mineBalanceLineLayoutWithdrawalAccount = null;
    target.mineBalanceLineLayoutConsumptionFund = null;
    target.mineBalanceLineLayoutPayPasswordSetting = null;
    target.mineBalanceLineLayoutInvoiceManager = null;
    target.mineBalanceSingleBt = null;

    // Required click views are always set by the constructor, so they are not null-checked; the
    // two optional ones below are.
    incomeRecordView.setOnClickListener(null);
    incomeRecordView = null;
    withdrawalRecordView.setOnClickListener(null);
    withdrawalRecordView = null;
    withdrawalAccountView.setOnClickListener(null);
    withdrawalAccountView = null;
    consumptionFundView.setOnClickListener(null);
    consumptionFundView = null;
    payPasswordSettingView.setOnClickListener(null);
    payPasswordSettingView = null;
    invoiceManagerView.setOnClickListener(null);
    invoiceManagerView = null;
    if (invitationUserView != null) {
      invitationUserView.setOnClickListener(null);
      invitationUserView = null;
    }
    if (freezeDetailView != null) {
      freezeDetailView.setOnClickListener(null);
      freezeDetailView = null;
    }

    // Clearing target makes any later unbind call hit the exception above.
    this.target = null;
  }
}
