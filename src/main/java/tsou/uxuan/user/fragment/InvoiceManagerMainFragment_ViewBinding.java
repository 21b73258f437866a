/*
 * Binds the invoice manager's tab view and view pager for ButterKnife: the constructor looks them
 * up by id in the source view and assigns the fragment fields, and unbind clears them.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MenuTabView;

public class InvoiceManagerMainFragment_ViewBinding<T extends InvoiceManagerMainFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceManagerMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Binding throws if the layout lacks either id or a view has the wrong type.
        target.mMenuTabView = Utils.findRequiredViewAsType(source, R.id.menuLayout_menuTabView, "field 'mMenuTabView'", MenuTabView.class);
        target.mMenuViewPager = Utils.findRequiredViewAsType(source, R.id.menuLayout_viewPager, "field 'mMenuViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mMenuTabView = null;
        target.mMenuViewPager = null;

        this.target = null;
    }
}
