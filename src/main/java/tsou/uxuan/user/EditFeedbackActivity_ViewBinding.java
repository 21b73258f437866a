/*
 * Binds the feedback activity's views and its submit click. The constructor looks up each required
 * view in the source layout, casts it to the field's type and stores it on the target. It also
 * attaches a click listener on the submit view that forwards to onButterKnifeClick. unbind
 * reverses this by clearing the fields and the listener, and it may only run once.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class EditFeedbackActivity_ViewBinding<T extends EditFeedbackActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the submit view so unbind can remove its listener.
     */
    private View view2131362202;

    @UiThread
    public EditFeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has the wrong type; the quoted text names
        // the field in that error.
        target.feedbackActivityRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.feedbackActivity_recyclerView_Type, "field 'feedbackActivityRecyclerViewType'", RecyclerView.class);
        target.feedbackActivityTvTextCount = Utils.findRequiredViewAsType(source, R.id.feedbackActivity_tv_textCount, "field 'feedbackActivityTvTextCount'", TextView.class);
        target.feedbackActivityEditTvContent = Utils.findRequiredViewAsType(source, R.id.feedbackActivity_editTv_content, "field 'feedbackActivityEditTvContent'", AppCompatEditText.class);
        target.feedbackActivityTvImgCount = Utils.findRequiredViewAsType(source, R.id.feedbackActivity_tv_imgCount, "field 'feedbackActivityTvImgCount'", TextView.class);
        target.feedbackActivityRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.feedbackActivity_recyclerView_img, "field 'feedbackActivityRecyclerViewImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.feedbackActivity_roundTv_submit, "field 'feedbackActivityRoundTvSubmit' and method 'onButterKnifeClick'");
        target.feedbackActivityRoundTvSubmit = Utils.castView(view, R.id.feedbackActivity_roundTv_submit, "field 'feedbackActivityRoundTvSubmit'", RoundTextView.class);
        view2131362202 = view;
        // After a click is handled, ButterKnife's debouncing listener drops further clicks until
        // the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.feedbackActivityRecyclerViewType = null;
        target.feedbackActivityTvTextCount = null;
        target.feedbackActivityEditTvContent = null;
        target.feedbackActivityTvImgCount = null;
        target.feedbackActivityRecyclerViewImg = null;
        target.feedbackActivityRoundTvSubmit = null;

        // Removing the listener drops its reference to the target.
        view2131362202.setOnClickListener(null);
        view2131362202 = null;

        this.target = null;
    }
}
