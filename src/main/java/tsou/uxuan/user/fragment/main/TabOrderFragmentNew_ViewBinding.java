/*
 * Binds the order tab's two required views onto TabOrderFragmentNew and clears them again. The
 * constructor looks up and casts each view by id, throwing if one is missing. unbind nulls both
 * fields and the target.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MainMenuTabLayout;

public class TabOrderFragmentNew_ViewBinding<T extends TabOrderFragmentNew> implements Unbinder {
    protected T target;

    @UiThread
    public TabOrderFragmentNew_ViewBinding(T target, View source) {
        this.target = target;

        target.mainTabOrderMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.mainTabOrder_menuTabLayout, "field 'mainTabOrderMenuTabLayout'", MainMenuTabLayout.class);
        target.mainTabOrderViewPager = Utils.findRequiredViewAsType(source, R.id.mainTabOrder_viewPager, "field 'mainTabOrderViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTabOrderMenuTabLayout = null;
        target.mainTabOrderViewPager = null;
        this.target = null;
    }
}
