/*
 * Binds the balance screen's views onto fields of a MineBalanceActivity using ButterKnife. The
 * constructor looks up each view in the given source view by id and assigns it to the matching
 * field on the target. Eight of these views also get a debouncing click listener that forwards to
 * the target's single onClick method. Each of those eight views is kept in a private field so
 * unbind can detach its listener later. unbind clears the target's fields, then the listeners,
 * then the target itself, and it can run only once.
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

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;

/**
 * 我的余额
 */
public class MineBalanceActivity_ViewBinding<T extends MineBalanceActivity> implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, and that null is what
     * marks the binding as already cleared.
     */
    protected T target;
    /**
     * The clickable views are kept here as well as on the target because unbind nulls the target's
     * fields first and still needs these references to remove the listeners.
     */
    private View shouzhiRecordView;
    private View withdrawalRecordView;
    private View freezeDetailView;
    private View withdrawalAccountView;
    private View consumptionFundView;
    private View paypasswordSettingView;
    private View invitationUserView;
    private View invoiceManagerView;

    @UiThread
    public MineBalanceActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another class. The quoted field name only appears in that error message.
        target.tvBalanceCount = Utils.findRequiredViewAsType(source, R.id.tv_balance_count, "field 'tvBalanceCount'", TextView.class);
        target.tvBalanceIncome = Utils.findRequiredViewAsType(source, R.id.tv_balance_income, "field 'tvBalanceIncome'", TextView.class);
        target.tvBalanceExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_balance_expenditure, "field 'tvBalanceExpenditure'", TextView.class);
        // This button is bound without a listener, so its clicks are handled somewhere other than
        // this binding.
        target.btBalanceWithdrawals = Utils.findRequiredViewAsType(source, R.id.mineBalance_singleBt, "field 'btBalanceWithdrawals'", SingleBigButtonView.class);
        View view;
        // The lookup and the cast are split into two steps because the raw view is needed three
        // times: for the typed field, for the private field and for the listener.
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_shouzhi_record, "field 'mybalanceLinelayoutShouzhiRecord'");
        target.mybalanceLinelayoutShouzhiRecord = Utils.castView(view, R.id.mybalance_linelayout_shouzhi_record, "field 'mybalanceLinelayoutShouzhiRecord'", LineLayout.class);
        shouzhiRecordView = view;
        // The debouncing listener drops rapid repeat taps. Every clickable view here calls the
        // same target.onClick, so that method must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_withdrawal_record, "field 'mybalanceLinelayoutWithdrawalRecord'");
        target.mybalanceLinelayoutWithdrawalRecord = Utils.castView(view, R.id.mybalance_linelayout_withdrawal_record, "field 'mybalanceLinelayoutWithdrawalRecord'", LineLayout.class);
        withdrawalRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybalance_tv_freezeDetail, "field 'mybalanceTvFreezeDetail'");
        target.mybalanceTvFreezeDetail = Utils.castView(view, R.id.mybalance_tv_freezeDetail, "field 'mybalanceTvFreezeDetail'", TextView.class);
        freezeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the freeze-detail text view is clickable. The relative layout around it is bound as
        // a plain field with no listener.
        target.mybalanceRlFreezeDetail = Utils.findRequiredViewAsType(source, R.id.mybalance_rl_freezeDetail, "field 'mybalanceRlFreezeDetail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_withdrawal_account, "field 'mybalanceLinelayoutWithdrawalAccount'");
        target.mybalanceLinelayoutWithdrawalAccount = Utils.castView(view, R.id.mybalance_linelayout_withdrawal_account, "field 'mybalanceLinelayoutWithdrawalAccount'", LineLayout.class);
        withdrawalAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_consumption_fund, "field 'mybalanceLinelayoutConsumptionFund'");
        target.mybalanceLinelayoutConsumptionFund = Utils.castView(view, R.id.mybalance_linelayout_consumption_fund, "field 'mybalanceLinelayoutConsumptionFund'", LineLayout.class);
        consumptionFundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_paypasswordsetting, "field 'mybalanceLinelayoutPaypasswordSetting'");
        target.mybalanceLinelayoutPaypasswordSetting = Utils.castView(view, R.id.mybalance_linelayout_paypasswordsetting, "field 'mybalanceLinelayoutPaypasswordSetting'", LineLayout.class);
        paypasswordSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // RoundTextView comes from the flyco roundview library and is bound the same way as the
        // line layouts.
        view = Utils.findRequiredView(source, R.id.mybalance_roundTv_invitationUser, "field 'mybalanceRoundTvInvitationUser'");
        target.mybalanceRoundTvInvitationUser = Utils.castView(view, R.id.mybalance_roundTv_invitationUser, "field 'mybalanceRoundTvInvitationUser'", RoundTextView.class);
        invitationUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mybalance_linelayout_invoiceManager, "field 'mybalanceLinelayoutInvoiceManager'");
        target.mybalanceLinelayoutInvoiceManager = Utils.castView(view, R.id.mybalance_linelayout_invoiceManager, "field 'mybalanceLinelayoutInvoiceManager'", LineLayout.class);
        invoiceManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBalanceCount = null;
        target.tvBalanceIncome = null;
        target.tvBalanceExpenditure = null;
        target.btBalanceWithdrawals = null;
        target.mybalanceLinelayoutShouzhiRecord = null;
        target.mybalanceLinelayoutWithdrawalRecord = null;
        target.mybalanceTvFreezeDetail = null;
        target.mybalanceRlFreezeDetail = null;
        target.mybalanceLinelayoutWithdrawalAccount = null;
        target.mybalanceLinelayoutConsumptionFund = null;
        target.mybalanceLinelayoutPaypasswordSetting = null;
        target.mybalanceRoundTvInvitationUser = null;
        target.mybalanceLinelayoutInvoiceManager = null;

        // Each listener is an anonymous class that captures the target, so removing it keeps the
        // views from pointing back at the activity after unbind.
        shouzhiRecordView.setOnClickListener(null);
        shouzhiRecordView = null;
        withdrawalRecordView.setOnClickListener(null);
        withdrawalRecordView = null;
        freezeDetailView.setOnClickListener(null);
        freezeDetailView = null;
        withdrawalAccountView.setOnClickListener(null);
        withdrawalAccountView = null;
        consumptionFundView.setOnClickListener(null);
        consumptionFundView = null;
        paypasswordSettingView.setOnClickListener(null);
        paypasswordSettingView = null;
        invitationUserView.setOnClickListener(null);
        invitationUserView = null;
        invoiceManagerView.setOnClickListener(null);
        invoiceManagerView = null;

        // Nulling the target last makes any later unbind call hit the check at the top.
        this.target = null;
    }
}
