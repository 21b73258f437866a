/*
 * Binds the settings screen's views onto a SettingActivity: the constructor finds three views in
 * source, stores them in the target's fields and hooks two of them to target.onButterKnifeClick,
 * and unbind undoes all of it. The constructor must run first, and unbind may run only once,
 * because a second call finds target null and throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.LineLayout;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null here is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; the field below serves the
     * exit label the same way.
     */
    private View view2131363324;
    private View view2131363323;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a LineLayout, so a mismatched layout fails here at bind time.
        view = Utils.findRequiredView(source, R.id.setting_lineLayout_DevType, "field 'settingLineLayoutDevType'");
        target.settingLineLayoutDevType = Utils.castView(view, R.id.setting_lineLayout_DevType, "field 'settingLineLayoutDevType'", LineLayout.class);
        view2131363324 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onButterKnifeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_Tv_exit, "field 'settingTvExit'");
        target.settingTvExit = Utils.castView(view, R.id.setting_Tv_exit, "field 'settingTvExit'", TextView.class);
        view2131363323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButterKnifeClick(clicked);
            }
        });
        // The list gets no listener, so no private field keeps it and unbind only clears the
        // target field.
        target.settingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recyclerView, "field 'settingRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.settingLineLayoutDevType = null;
        target.settingTvExit = null;
        target.settingRecyclerView = null;

        // Listeners are detached as well as fields cleared, so the views stop holding listeners
        // that reference the target.
        view2131363324.setOnClickListener(null);
        view2131363324 = null;
        view2131363323.setOnClickListener(null);
        view2131363323 = null;

        this.target = null;
    }
}
