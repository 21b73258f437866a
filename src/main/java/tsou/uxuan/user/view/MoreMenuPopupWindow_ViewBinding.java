/*
 * Connects a MoreMenuPopupWindow to the views of an inflated layout and later disconnects it. The
 * constructor finds each required view by id in source, casts it to the field's type and stores it
 * in the target. The three entry containers also get a debouncing click listener that calls
 * target.onButterKnifeClick. unbind reverses this by clearing the target's view fields and the
 * listeners, and it may be called only once.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;

import tsou.uxuan.user.R;

public class MoreMenuPopupWindow_ViewBinding<T extends MoreMenuPopupWindow> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * The share container, kept so unbind can remove its click listener.
     */
    private View view2131362925;

    /**
     * The report container, kept so unbind can remove its click listener.
     */
    private View view2131362924;

    /**
     * The collect container, kept so unbind can remove its click listener.
     */
    private View view2131362922;

    @UiThread
    public MoreMenuPopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised when the view is missing from source or
        // has the wrong type.
        target.popmenuRbCollect = Utils.findRequiredViewAsType(source, R.id.popmenu_rb_collect, "field 'popmenuRbCollect'", ImageView.class);
        target.popmenuRbContent = Utils.findRequiredViewAsType(source, R.id.popmenu_roundRl_content, "field 'popmenuRbContent'", LinearLayout.class);
        // Each clickable container is first found as a plain View, then cast for the field, and
        // the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.popmenu_roundRl_share, "field 'popmenuRoundRlShare'");
        target.popmenuRoundRlShare = Utils.castView(view, R.id.popmenu_roundRl_share, "field 'popmenuRoundRlShare'", RoundRelativeLayout.class);
        view2131362925 = view;
        // A debouncing listener keeps a fast double tap from reaching onButterKnifeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popmenu_roundRl_report, "field 'popmenuRoundRlReport'");
        target.popmenuRoundRlReport = Utils.castView(view, R.id.popmenu_roundRl_report, "field 'popmenuRoundRlReport'", RoundRelativeLayout.class);
        view2131362924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popmenu_roundRl_collect, "field 'popmenuRoundRlCollect'");
        target.popmenuRoundRlCollect = Utils.castView(view, R.id.popmenu_roundRl_collect, "field 'popmenuRoundRlCollect'", RoundRelativeLayout.class);
        view2131362922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
        // The divider is only ever used as a View, so no cast is needed.
        target.popmenuViewShareLine = Utils.findRequiredView(source, R.id.popmenu_view_share_line, "field 'popmenuViewShareLine'");
        target.popmenuTvCollect = Utils.findRequiredViewAsType(source, R.id.popmenu_tv_collect, "field 'popmenuTvCollect'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.popmenuRbCollect = null;
        target.popmenuRbContent = null;
        target.popmenuRoundRlShare = null;
        target.popmenuRoundRlReport = null;
        target.popmenuRoundRlCollect = null;
        target.popmenuViewShareLine = null;
        target.popmenuTvCollect = null;

        // Detaching the listeners stops the containers from calling back into the window after
        // unbind.
        view2131362925.setOnClickListener(null);
        view2131362925 = null;
        view2131362924.setOnClickListener(null);
        view2131362924 = null;
        view2131362922.setOnClickListener(null);
        view2131362922 = null;

        // Clearing target last makes any later unbind call throw.
        this.target = null;
    }
}
