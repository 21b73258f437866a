/*
 * Binds TradeWholeCategoryActivity's indicator and pager fields for ButterKnife. The constructor
 * looks each one up by id in the given root view and assigns it to the target. unbind nulls both
 * fields and drops the target.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import tsou.uxuan.user.widget.HorizontalVerticalViewPager;

public class TradeWholeCategoryActivity_ViewBinding<T extends TradeWholeCategoryActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public TradeWholeCategoryActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.wholeCategoryMagicindicator =
                Utils.findRequiredViewAsType(source, R.id.whole_category_magicindicator, "field 'wholeCategoryMagicindicator'", MagicIndicator.class);
        target.wholeCategoryHorizontalverticalviewpager =
                Utils.findRequiredViewAsType(source, R.id.whole_category_horizontalverticalviewpager, "field 'wholeCategoryHorizontalverticalviewpager'", HorizontalVerticalViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.wholeCategoryMagicindicator = null;
        target.wholeCategoryHorizontalverticalviewpager = null;
        this.target = null;
    }
}
