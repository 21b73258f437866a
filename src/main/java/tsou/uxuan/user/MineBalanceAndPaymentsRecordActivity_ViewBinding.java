/*
 * Binds the seven views of the balance record activity onto its fields using ButterKnife, and
 * unbinds them again. Only the month row gets a click listener. That listener is debounced and
 * forwards to onButterKnifeClick, which opens the date picker.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 余额流水
 */
public class MineBalanceAndPaymentsRecordActivity_ViewBinding<T extends MineBalanceAndPaymentsRecordActivity> implements Unbinder {
    protected T target;
    /**
     * The month row is kept here so unbind can remove its listener after the target's field has
     * been cleared.
     */
    private View monthLinearLayoutView;

    @UiThread
    public MineBalanceAndPaymentsRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.balancePaymentsRecordTvYear = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_tv_year, "field 'balancePaymentsRecordTvYear'", TextView.class);
        target.balancePaymentsRecordTvMonth = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_tv_month, "field 'balancePaymentsRecordTvMonth'", TextView.class);
        View view;
        // The row is looked up first and cast afterwards because the raw view is needed both for
        // the listener and for the private field.
        view = Utils.findRequiredView(source, R.id.balancePaymentsRecord_linearlayout_month, "field 'balancePaymentsRecordLinearlayoutMonth'");
        target.balancePaymentsRecordLinearlayoutMonth = Utils.castView(view, R.id.balancePaymentsRecord_linearlayout_month, "field 'balancePaymentsRecordLinearlayoutMonth'", LinearLayout.class);
        monthLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        target.balancePaymentsRecordTvIncome = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_tv_income, "field 'balancePaymentsRecordTvIncome'", TextView.class);
        target.balancePaymentsRecordTvExpenditure = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_tv_expenditure, "field 'balancePaymentsRecordTvExpenditure'", TextView.class);
        target.balancePaymentsRecordRadiogroup = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_radiogroup, "field 'balancePaymentsRecordRadiogroup'", RadioGroup.class);
        target.balancePaymentsRecordViewPager = Utils.findRequiredViewAsType(source, R.id.balancePaymentsRecord_viewPager, "field 'balancePaymentsRecordViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.balancePaymentsRecordTvYear = null;
        target.balancePaymentsRecordTvMonth = null;
        target.balancePaymentsRecordLinearlayoutMonth = null;
        target.balancePaymentsRecordTvIncome = null;
        target.balancePaymentsRecordTvExpenditure = null;
        target.balancePaymentsRecordRadiogroup = null;
        target.balancePaymentsRecordViewPager = null;

        // The anonymous listener holds the activity, so it is removed before the reference is
        // dropped.
        monthLinearLayoutView.setOnClickListener(null);
        monthLinearLayoutView = null;

        this.target = null;
    }
}
