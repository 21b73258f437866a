/*
 * Binds the speech fragment's views for ButterKnife. The constructor looks up each required view
 * in the source view by id, assigns it to the matching fragment field, and routes clicks on the
 * content layout to onButterKnifeClick. unbind reverses this by clearing the fields and the click
 * listener; it must be called only once, after construction.
 */
package tsou.uxuan.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import tsou.uxuan.user.R;

public class GlobalSearchSpeechFragment_ViewBinding<T extends GlobalSearchSpeechFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it registered.
     */
    private View globalSearchSpeechLlContentView;

    @UiThread
    public GlobalSearchSpeechFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so a mismatched layout fails here at bind time.
        target.globalSearchSpeechTvBtTips = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_tv_BtTips, "field 'globalSearchSpeechTvBtTips'", TextView.class);
        target.globalSearchSpeechRoundTvAnim = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_roundTv_anim, "field 'globalSearchSpeechRoundTvAnim'", RoundTextView.class);
        target.globalSearchSpeechImgTouchBt = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_img_touchBt, "field 'globalSearchSpeechImgTouchBt'", ImageView.class);
        target.globalSearchSpeechRlBt = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_rl_Bt, "field 'globalSearchSpeechRlBt'", RelativeLayout.class);
        target.globalSearchSpeechTvSpeechStatus = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_tv_speechStatus, "field 'globalSearchSpeechTvSpeechStatus'", TextView.class);
        target.globalSearchSpeechRecyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.globalSearchSpeech_recyclerView_recommend, "field 'globalSearchSpeechRecyclerViewRecommend'", RecyclerView.class);

        // The content layout is looked up once as a plain View because it serves both the field
        // and the click method; it is then cast for the field.
        View view = Utils.findRequiredView(source, R.id.globalSearchSpeech_ll_content, "field 'globalSearchSpeechLlContent' and method 'onButterKnifeClick'");
        target.globalSearchSpeechLlContent = Utils.castView(view, R.id.globalSearchSpeech_ll_content, "field 'globalSearchSpeechLlContent'", LinearLayout.class);
        globalSearchSpeechLlContentView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onButterKnifeClick once.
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.globalSearchSpeechTvBtTips = null;
        target.globalSearchSpeechRoundTvAnim = null;
        target.globalSearchSpeechImgTouchBt = null;
        target.globalSearchSpeechRlBt = null;
        target.globalSearchSpeechTvSpeechStatus = null;
        target.globalSearchSpeechRecyclerViewRecommend = null;
        target.globalSearchSpeechLlContent = null;

        // Removing the listener stops later clicks from reaching a fragment whose fields are now
        // null.
        globalSearchSpeechLlContentView.setOnClickListener(null);
        globalSearchSpeechLlContentView = null;

        this.target = null;
    }
}
