/*
 * Connects a SingleBigButtonView to its inflated layout. The constructor looks up the required
 * button, stores it in the target's field and installs a debounced click listener that calls
 * onButterKnifeClick. unbind reverses both steps and may run only once.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class SingleBigButtonView_ViewBinding<T extends SingleBigButtonView> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View view2131363380;

    @UiThread
    public SingleBigButtonView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, and castView does the same if the view is
        // not a RoundTextView.
        view = Utils.findRequiredView(source, R.id.singleButtonView_roundTv_send, "field 'singleButtonViewRoundTvSend'");
        target.singleButtonViewRoundTvSend = Utils.castView(view, R.id.singleButtonView_roundTv_send, "field 'singleButtonViewRoundTvSend'", RoundTextView.class);
        view2131363380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.singleButtonViewRoundTvSend = null;

        view2131363380.setOnClickListener(null);
        view2131363380 = null;

        this.target = null;
    }
}
