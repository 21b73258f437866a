/*
 * Binds the personal center screen's views to the target activity's fields and sends clicks on
 * five of them to onButterKnifeClick. The constructor must run on the UI thread with the inflated
 * layout as source. It fills seven target fields and also keeps the five clickable views in its
 * own fields. unbind reverses this once: it nulls the target fields, detaches each listener
 * through the kept views and drops the target, so a second call throws.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.YxImageView;

/**
 * Binds the views of the personal center screen onto the activity and routes the five clickable
 * rows to onButterKnifeClick.
 */
public class MineCenterActivity_ViewBinding<T extends MineCenterActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * The five clicked views are held here, apart from the target fields, so unbind can still
     * reach them to remove their listeners after it has nulled the target's references.
     */
    private View view2131362890;
    private View view2131362886;
    private View view2131362888;
    private View view2131362887;
    private View viewSignature;

    @UiThread
    public MineCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type, so a layout without any of these views fails here rather than later with a null
        // field.
        target.personalCenterYxImageHead = Utils.findRequiredViewAsType(source, R.id.personalCenter_yxImage_head, "field 'personalCenterYxImageHead'", YxImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.personalCenter_rl_head, "field 'personalCenterRlHead'");
        target.personalCenterRlHead = Utils.castView(view, R.id.personalCenter_rl_head, "field 'personalCenterRlHead'", RelativeLayout.class);
        // Each listener captures target and forwards the clicked view, so onButterKnifeClick must
        // tell the five rows apart by id.
        view2131362890 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been processed, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_lineLayout_name, "field 'personalCenterLineLayoutName'");
        target.personalCenterLineLayoutName = Utils.castView(view, R.id.personalCenter_lineLayout_name, "field 'personalCenterLineLayoutName'", LineLayout.class);
        view2131362886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_lineLayout_sex, "field 'personalCenterLineLayoutSex'");
        target.personalCenterLineLayoutSex = Utils.castView(view, R.id.personalCenter_lineLayout_sex, "field 'personalCenterLineLayoutSex'", LineLayout.class);
        view2131362888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_lineLayout_phone, "field 'personalCenterLineLayoutPhone'");
        target.personalCenterLineLayoutPhone = Utils.castView(view, R.id.personalCenter_lineLayout_phone, "field 'personalCenterLineLayoutPhone'", LineLayout.class);
        view2131362887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personalCenter_lineLayout_signature, "field 'personalCenterLineLayoutSignature'");
        target.personalCenterLineLayoutSignature = Utils.castView(view, R.id.personalCenter_lineLayout_signature, "field 'personalCenterLineLayoutSignature'", LineLayout.class);
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        // The RecyclerView gets no listener, so unbind only nulls its field.
        target.personalCenterRecyclerViewOtherCount = Utils.findRequiredViewAsType(source, R.id.personalCenter_recyclerView_otherCount, "field 'personalCenterRecyclerViewOtherCount'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.personalCenterYxImageHead = null;
        target.personalCenterRlHead = null;
        target.personalCenterLineLayoutName = null;
        target.personalCenterLineLayoutSex = null;
        target.personalCenterLineLayoutPhone = null;
        target.personalCenterLineLayoutSignature = null;
        target.personalCenterRecyclerViewOtherCount = null;

        // Removing each listener breaks the reference that the anonymous listener classes hold
        // from the views back to the activity.
        view2131362890.setOnClickListener(null);
        view2131362890 = null;
        view2131362886.setOnClickListener(null);
        view2131362886 = null;
        view2131362888.setOnClickListener(null);
        view2131362888 = null;
        view2131362887.setOnClickListener(null);
        view2131362887 = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;

        this.target = null;
    }
}
