/*
 * Binds the four text views of the points screen to the activity and routes taps on the top card
 * to onButterKnifeClick. The card itself gets no field on the target; it is held only in
 * view2131362751 so unbind can remove its listener. unbind throws if the bindings were already
 * cleared.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineGoldActivity_ViewBinding<T extends MineGoldActivity> implements Unbinder {
    protected T target;

    private View view2131362751;

    @UiThread
    public MineGoldActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mineGoldDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.mineGoldDetail_tv_title, "field 'mineGoldDetailTvTitle'", TextView.class);
        target.mineGoldDetailTvDes = Utils.findRequiredViewAsType(source, R.id.mineGoldDetail_tv_des, "field 'mineGoldDetailTvDes'", TextView.class);
        target.mineGoldDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.mineGoldDetail_tv_remark, "field 'mineGoldDetailTvRemark'", TextView.class);
        target.mineGoldDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.mineGoldDetail_tv_price, "field 'mineGoldDetailTvPrice'", TextView.class);
        View view;
        // The description names the click method, so a missing card fails the bind with a message
        // pointing at onButterKnifeClick.
        view = Utils.findRequiredView(source, R.id.mineGoldDetail_roundRl_topContent, "method 'onButterKnifeClick'");
        view2131362751 = view;
        // Debouncing drops a repeat tap that arrives before the previous one has been processed,
        // so the record list is not opened twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mineGoldDetailTvTitle = null;
        target.mineGoldDetailTvDes = null;
        target.mineGoldDetailTvRemark = null;
        target.mineGoldDetailTvPrice = null;

        // Clearing the listener breaks the card's reference back to the activity.
        view2131362751.setOnClickListener(null);
        view2131362751 = null;

        this.target = null;
    }
}
