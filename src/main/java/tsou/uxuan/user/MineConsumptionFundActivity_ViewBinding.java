/*
 * Binds the consumption fund screen's balance text and detail button into the activity's fields;
 * no listeners are attached here, because the activity sets its own. unbind nulls both fields and
 * the target, and throws if it is called again.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineConsumptionFundActivity_ViewBinding<T extends MineConsumptionFundActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineConsumptionFundActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or belongs to a view of another type.
        target.tvConsumptionFund = Utils.findRequiredViewAsType(source, R.id.tv_consumption_fund, "field 'tvConsumptionFund'", TextView.class);
        target.btConsumptionfundDetail = Utils.findRequiredViewAsType(source, R.id.bt_consumptionfund_detail, "field 'btConsumptionfundDetail'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvConsumptionFund = null;
        target.btConsumptionfundDetail = null;

        this.target = null;
    }
}
