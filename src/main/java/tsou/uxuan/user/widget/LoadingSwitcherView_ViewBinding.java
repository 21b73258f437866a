/*
 * Fills the five view fields of a LoadingSwitcherView from a source view by id and clears them on
 * unbind. Each required lookup throws, naming the field, if its id is missing or has the wrong
 * type.
 */
package tsou.uxuan.user.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;

public class LoadingSwitcherView_ViewBinding<T extends LoadingSwitcherView> implements Unbinder {
    protected T target;

    @UiThread
    public LoadingSwitcherView_ViewBinding(T target, View source) {
        this.target = target;

        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", LinearLayout.class);
        target.loadingStatusContent = Utils.findRequiredViewAsType(source, R.id.loading_status_content, "field 'loadingStatusContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadingImg = null;
        target.loadingProgressBar = null;
        target.loadingText = null;
        target.loadingContainer = null;
        target.loadingStatusContent = null;

        this.target = null;
    }
}
