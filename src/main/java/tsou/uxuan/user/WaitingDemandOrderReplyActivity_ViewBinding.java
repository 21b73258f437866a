/*
 * Connects the two RoundTextView buttons of WaitingDemandOrderReplyActivity to its fields and
 * sends their clicks to onButterKnifeClick. The constructor finds each view in the given root and
 * casts it into the activity's field. It also keeps its own reference so the click listener can be
 * detached later. unbind reverses every step and clears target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class WaitingDemandOrderReplyActivity_ViewBinding<T extends WaitingDemandOrderReplyActivity> implements Unbinder {
    protected T target;

    private View goOrderView;
    private View goHomeView;

    @UiThread
    public WaitingDemandOrderReplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and its message names the field.
        View waitingreplay_bt_goOrder = Utils.findRequiredView(source, R.id.waitingreplay_bt_goOrder, "field 'waitingreplayBtGoOrder'");
        target.waitingreplayBtGoOrder = Utils.castView(waitingreplay_bt_goOrder, R.id.waitingreplay_bt_goOrder, "field 'waitingreplayBtGoOrder'", RoundTextView.class);
        // Kept so unbind can remove the listener without looking the view up again.
        goOrderView = waitingreplay_bt_goOrder;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not
        // trigger onButterKnifeClick twice.
        waitingreplay_bt_goOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
        View waitingreplay_bt_goHome = Utils.findRequiredView(source, R.id.waitingreplay_bt_goHome, "field 'waitingreplayBtGoHome'");
        target.waitingreplayBtGoHome = Utils.castView(waitingreplay_bt_goHome, R.id.waitingreplay_bt_goHome, "field 'waitingreplayBtGoHome'", RoundTextView.class);
        goHomeView = waitingreplay_bt_goHome;
        waitingreplay_bt_goHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.waitingreplayBtGoOrder = null;
        target.waitingreplayBtGoHome = null;

        // Removing the listener drops the anonymous class's hold on the activity as well as the
        // view reference.
        goOrderView.setOnClickListener(null);
        goOrderView = null;
        goHomeView.setOnClickListener(null);
        goHomeView = null;

        this.target = null;
    }
}
