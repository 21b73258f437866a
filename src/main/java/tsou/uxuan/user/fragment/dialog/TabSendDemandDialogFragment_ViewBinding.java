/*
 * Connects the send-options dialog's fields to views in its inflated layout and routes clicks on
 * the demand text, the voice text and the backdrop to onButterKnifeClick. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target. unbind reverses this
 * once, nulling the fields and removing the three click listeners.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class TabSendDemandDialogFragment_ViewBinding<T extends TabSendDemandDialogFragment> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept here so that unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View view2131362714;

    private View view2131362703;

    private View view2131362702;

    @UiThread
    public TabSendDemandDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout, with a message naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.mainHome_send_tv_demand, "field 'mainHomeSendTvDemand' and method 'onButterKnifeClick'");
        target.mainHomeSendTvDemand = Utils.castView(view, R.id.mainHome_send_tv_demand, "field 'mainHomeSendTvDemand'", TextView.class);
        view2131362702 = view;
        // Clicks pass through a debouncing listener and then reach onButterKnifeClick with the
        // clicked view, whose id selects the hide status.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        target.mainHomeSendLlDemand = Utils.findRequiredViewAsType(source, R.id.mainHome_send_ll_demand, "field 'mainHomeSendLlDemand'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mainHome_send_tv_voice, "field 'mainHomeSendTvVoice' and method 'onButterKnifeClick'");
        target.mainHomeSendTvVoice = Utils.castView(view, R.id.mainHome_send_tv_voice, "field 'mainHomeSendTvVoice'", TextView.class);
        view2131362703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        target.mainHomeSendLlVoice = Utils.findRequiredViewAsType(source, R.id.mainHome_send_ll_voice, "field 'mainHomeSendLlVoice'", LinearLayout.class);
        target.mainHomeSendImgCancle = Utils.findRequiredViewAsType(source, R.id.mainHome_send_img_cancle, "field 'mainHomeSendImgCancle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mainhome_send_view, "field 'mainHomeSendView' and method 'onButterKnifeClick'");
        target.mainHomeSendView = Utils.castView(view, R.id.mainhome_send_view, "field 'mainHomeSendView'", RelativeLayout.class);
        view2131362714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        target.mainHomeSendLlRecommendActivity = Utils.findRequiredViewAsType(source, R.id.mainHome_send_ll_recommendActivity, "field 'mainHomeSendLlRecommendActivity'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainHomeSendTvDemand = null;
        target.mainHomeSendLlDemand = null;
        target.mainHomeSendTvVoice = null;
        target.mainHomeSendLlVoice = null;
        target.mainHomeSendImgCancle = null;
        target.mainHomeSendView = null;
        target.mainHomeSendLlRecommendActivity = null;

        // The listeners are removed so these views no longer call into the fragment through the
        // target.
        view2131362714.setOnClickListener(null);
        view2131362714 = null;
        view2131362703.setOnClickListener(null);
        view2131362703 = null;
        view2131362702.setOnClickListener(null);
        view2131362702 = null;

        this.target = null;
    }
}
