/*
 * Connects a VoicePlayView to its inflated layout. The constructor looks up ten required views by
 * id and stores each in the matching target field. The delete icon, the content bubble and the
 * upload-status overlay also get a debounced click listener that calls onButterKnifeClick with the
 * tapped view. Those three views are kept in their own fields so the listeners can be removed
 * later. unbind clears every target field, detaches the three listeners and drops the target, and
 * it may run only once.
 */
package tsou.uxuan.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;

import tsou.uxuan.user.R;

public class VoicePlayView_ViewBinding<T extends VoicePlayView> implements Unbinder {
    protected T target;

    /**
     * In order, these hold the delete icon, the content bubble and the upload-status overlay.
     */
    private View view2131363594;
    private View view2131363596;
    private View view2131363597;

    @UiThread
    public VoicePlayView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field if the layout lacks the id.
        // castView does the same if the view has a different type.
        view = Utils.findRequiredView(source, R.id.voiceplayview_img_delete, "field 'voiceplayviewImgDelete'");
        target.voiceplayviewImgDelete = Utils.castView(view, R.id.voiceplayview_img_delete, "field 'voiceplayviewImgDelete'", ImageView.class);
        view2131363594 = view;
        // Each listener passes the tapped view on, so onButterKnifeClick tells the three apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.voiceplayviewImgPlay = Utils.findRequiredViewAsType(source, R.id.voiceplayview_img_play, "field 'voiceplayviewImgPlay'", ImageView.class);
        target.voiceplayviewTvLength = Utils.findRequiredViewAsType(source, R.id.voiceplayview_tv_length, "field 'voiceplayviewTvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voiceplayview_ll_content, "field 'voiceplayviewLlContent'");
        target.voiceplayviewLlContent = Utils.castView(view, R.id.voiceplayview_ll_content, "field 'voiceplayviewLlContent'", LinearLayout.class);
        view2131363596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        target.voiceplayviewProgress = Utils.findRequiredViewAsType(source, R.id.voiceplayview_progress, "field 'voiceplayviewProgress'", ProgressBar.class);
        target.voiceplayviewTvProgressStatus = Utils.findRequiredViewAsType(source, R.id.voiceplayview_tv_progressStatus, "field 'voiceplayviewTvProgressStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voiceplayview_ll_progressStatus, "field 'voiceplayviewLlProgressStatus'");
        target.voiceplayviewLlProgressStatus = Utils.castView(view, R.id.voiceplayview_ll_progressStatus, "field 'voiceplayviewLlProgressStatus'", LinearLayout.class);
        view2131363597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterKnifeClick(p0);
            }
        });
        target.mError = Utils.findRequiredViewAsType(source, R.id.error, "field 'mError'", RoundRelativeLayout.class);
        target.mPercent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'mPercent'", TextView.class);
        target.mBuffer = Utils.findRequiredViewAsType(source, R.id.buffer, "field 'mBuffer'", RoundLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, any VoicePlayView method that touches a bound view can no longer be
        // used on this target.
        target.voiceplayviewImgDelete = null;
        target.voiceplayviewImgPlay = null;
        target.voiceplayviewTvLength = null;
        target.voiceplayviewLlContent = null;
        target.voiceplayviewProgress = null;
        target.voiceplayviewTvProgressStatus = null;
        target.voiceplayviewLlProgressStatus = null;
        target.mError = null;
        target.mPercent = null;
        target.mBuffer = null;

        // Removing the listeners drops the references that let clicks reach the target.
        view2131363594.setOnClickListener(null);
        view2131363594 = null;
        view2131363596.setOnClickListener(null);
        view2131363596 = null;
        view2131363597.setOnClickListener(null);
        view2131363597 = null;

        this.target = null;
    }
}
