/*
 * Binds UpdateMineBindPhoneStartActivity's two RoundTextView fields and their clicks. For each
 * button the constructor finds the view by id, casts it into the activity field, keeps its own
 * reference and attaches a DebouncingOnClickListener that calls onButterKnifeClick. unbind
 * reverses all of this: it clears the fields, detaches both listeners and drops the target.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class UpdateMineBindPhoneStartActivity_ViewBinding<T extends UpdateMineBindPhoneStartActivity>
        implements Unbinder {
    protected T target;

    /**
     * The binder keeps its own view references because unbind nulls the activity fields before it
     * detaches the listeners.
     */
    private View view2131361995;

    private View view2131361998;

    @UiThread
    public UpdateMineBindPhoneStartActivity_ViewBinding(
            final T target, View source) {
        this.target = target;

        View view;
        view =
                Utils.findRequiredView(source, R.id.bt_sms, "field 'btSms'");
        // Throws if the found view is not a RoundTextView.
        target.btSms = Utils.castView(view, R.id.bt_sms, "field 'btSms'", RoundTextView.class);
        view2131361998 = view;
        // The debouncing listener ignores clicks that arrive right after another one, so a quick
        // double tap does not start two screens.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButterKnifeClick(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source, R.id.bt_payworld, "field 'btPayworld'");
        target.btPayworld = Utils.castView(view, R.id.bt_payworld, "field 'btPayworld'", RoundTextView.class);
        view2131361995 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButterKnifeClick(p0);
                    }
                });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btSms = null;
        target.btPayworld = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer refer to the activity.
        view2131361998.setOnClickListener(null);
        view2131361998 = null;
        view2131361995.setOnClickListener(null);
        view2131361995 = null;

        this.target = null;
    }
}
