/*
 * Binds the pay password dialog's back image and password grid from its layout and forwards clicks
 * on the back image to onButterKnifeClick. unbind nulls both fields and removes the click
 * listener, and may run only once.
 */
package tsou.uxuan.user.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.widget.gridpasswordview.GridPasswordView;

public class VerificationPayPasswordDialog_ViewBinding<T extends VerificationPayPasswordDialog> implements Unbinder {
    protected T target;

    /**
     * The back image is kept here so that unbind can remove its click listener.
     */
    private View view2131363585;

    @UiThread
    public VerificationPayPasswordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.verificationPayPassDialog_img_back, "field 'verificationPayPassDialogImgBack' and method 'onButterKnifeClick'");
        target.verificationPayPassDialogImgBack = Utils.castView(view, R.id.verificationPayPassDialog_img_back, "field 'verificationPayPassDialogImgBack'", ImageView.class);
        view2131363585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButterKnifeClick(clickedView);
            }
        });
        // The grid has no click binding, so it is only looked up and cast; a view that is missing
        // or of the wrong type throws.
        target.verificationPayPassDialogGridView = Utils.findRequiredViewAsType(source, R.id.verificationPayPassDialog_gridView, "field 'verificationPayPassDialogGridView'", GridPasswordView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.verificationPayPassDialogImgBack = null;
        target.verificationPayPassDialogGridView = null;

        view2131363585.setOnClickListener(null);
        view2131363585 = null;

        this.target = null;
    }
}
