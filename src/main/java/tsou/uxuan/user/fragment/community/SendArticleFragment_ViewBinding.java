/*
 * Looks up each view of the send-article layout by id and assigns it to the matching field of the
 * target fragment, throwing if a view is missing or has the wrong type. The four row views also
 * get a debouncing click listener that forwards to onButterKnifeClick. Those four views are kept
 * in their own fields so that unbind can detach the listeners. unbind clears every target field,
 * removes those listeners and drops the target, so it can succeed only once.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;
import tsou.uxuan.user.widget.CollapsibleTextView;
import tsou.uxuan.user.widget.LoadingSwitcherView;

public class SendArticleFragment_ViewBinding<T extends SendArticleFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null at the end of unbind, which is how a
     * second unbind is detected.
     */
    protected T target;

    /**
     * These four fields hold the big-image, keyword, content and preview rows in that order, kept
     * only so that unbind can remove their click listeners.
     */
    private View view2131363265;
    private View view2131363267;
    private View view2131363266;
    private View view2131363268;

    @UiThread
    public SendArticleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.sendarticleBtSend = Utils.findRequiredViewAsType(source, R.id.sendarticle_bt_send, "field 'sendarticleBtSend'", SingleBigButtonView.class);
        target.sendarticleTvStatusContent = Utils.findRequiredViewAsType(source, R.id.sendarticle_tv_status_content, "field 'sendarticleTvStatusContent'", CollapsibleTextView.class);
        target.sendarticleLlStatus = Utils.findRequiredViewAsType(source, R.id.sendarticle_ll_status, "field 'sendarticleLlStatus'", LinearLayout.class);
        target.sendarticleEditTitle = Utils.findRequiredViewAsType(source, R.id.sendarticle_edit_title, "field 'sendarticleEditTitle'", EditText.class);
        target.sendarticleEditDes = Utils.findRequiredViewAsType(source, R.id.sendarticle_edit_des, "field 'sendarticleEditDes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendarticle_linelayout_bigimage, "field 'sendarticleLinelayoutBigimage'");
        target.sendarticleLinelayoutBigimage = Utils.castView(view, R.id.sendarticle_linelayout_bigimage, "field 'sendarticleLinelayoutBigimage'", LineLayout.class);
        view2131363265 = view;
        // The debouncing listener ignores a click that follows another before it re-enables
        // itself, so a rapid double tap reaches onButterKnifeClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendarticle_linelayout_keyword, "field 'sendarticleLinelayoutKeyword'");
        target.sendarticleLinelayoutKeyword = Utils.castView(view, R.id.sendarticle_linelayout_keyword, "field 'sendarticleLinelayoutKeyword'", LineLayout.class);
        view2131363267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendarticle_linelayout_content, "field 'sendarticleLinelayoutContent'");
        target.sendarticleLinelayoutContent = Utils.castView(view, R.id.sendarticle_linelayout_content, "field 'sendarticleLinelayoutContent'", LineLayout.class);
        view2131363266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendarticle_linelayout_preview, "field 'sendarticleLinelayoutPreview'");
        target.sendarticleLinelayoutPreview = Utils.castView(view, R.id.sendarticle_linelayout_preview, "field 'sendarticleLinelayoutPreview'", LineLayout.class);
        view2131363268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        target.sendarticleXloadingview = Utils.findRequiredViewAsType(source, R.id.sendarticle_xloadingview, "field 'sendarticleXloadingview'", LoadingSwitcherView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because target was set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sendarticleBtSend = null;
        target.sendarticleTvStatusContent = null;
        target.sendarticleLlStatus = null;
        target.sendarticleEditTitle = null;
        target.sendarticleEditDes = null;
        target.sendarticleLinelayoutBigimage = null;
        target.sendarticleLinelayoutKeyword = null;
        target.sendarticleLinelayoutContent = null;
        target.sendarticleLinelayoutPreview = null;
        target.sendarticleXloadingview = null;

        // Listeners are removed from the kept views so they no longer call into the fragment after
        // unbinding.
        view2131363265.setOnClickListener(null);
        view2131363265 = null;
        view2131363267.setOnClickListener(null);
        view2131363267 = null;
        view2131363266.setOnClickListener(null);
        view2131363266 = null;
        view2131363268.setOnClickListener(null);
        view2131363268 = null;

        this.target = null;
    }
}
