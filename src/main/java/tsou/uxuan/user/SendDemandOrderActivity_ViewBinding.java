/*
 * The constructor looks up thirteen views in source and stores each in a field of the activity.
 * Four of them get a debounced click listener that forwards the tapped view to onButterKnifeClick.
 * Those four views are also kept here, so unbind can remove their listeners after nulling all of
 * the activity's fields. target is the only state that marks the binding as live, and unbind
 * clears it before anything else.
 */
package tsou.uxuan.user;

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

import com.flyco.roundview.RoundLinearLayout;

import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;
import tsou.uxuan.user.widget.RecordButton;

/**
 * Binds the views of SendDemandOrderActivity and routes clicks on the contact row, the service
 * type and time rows and the add image block to onButterKnifeClick. unbind may be called only
 * once.
 */
public class SendDemandOrderActivity_ViewBinding<T extends SendDemandOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Views that got a click listener, kept so unbind can detach it again.
   */
  private View view2131100037;

  /**
   * The service type row, kept for unbind like the contact row.
   */
  private View view2131100042;

  /**
   * The service time row, kept for the same reason.
   */
  private View view2131100045;

  /**
   * The add image block, kept for the same reason.
   */
  private View view2131100047;

  @UiThread
  public SendDemandOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once when the id is missing or the view is not of the requested
    // class; the quoted field name goes into that exception's message.
    target.senddemandSingleButtonViewSend = Utils.findRequiredViewAsType(source, R.id.senddemand_singleButtonView_send, "field 'senddemandSingleButtonViewSend'", SingleBigButtonView.class);
    // Each clickable view is also a bound field, so its lookup is required and its listener is
    // set without a null check, although the handler is @Optional.
    view = Utils.findRequiredView(source, R.id.senddemand_rl_linkmaninfo, "field 'senddemandRlLinkmaninfo'");
    target.senddemandRlLinkmaninfo = Utils.castView(view, R.id.senddemand_rl_linkmaninfo, "field 'senddemandRlLinkmaninfo'", RelativeLayout.class);
    view2131100037 = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a quick
    // double tap reaches onButterKnifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.senddemandTvLinkmanTips = Utils.findRequiredViewAsType(source, R.id.senddeamnd_tv_linkman_tips, "field 'senddemandTvLinkmanTips'", TextView.class);
    target.senddemandTvLinkmanNamePhone = Utils.findRequiredViewAsType(source, R.id.senddemand_tv_linkman_name_phone, "field 'senddemandTvLinkmanNamePhone'", TextView.class);
    target.senddemandTvLinkmanAddress = Utils.findRequiredViewAsType(source, R.id.senddemand_tv_linkman_address, "field 'senddemandTvLinkmanAddress'", TextView.class);
    target.senddemandImgLinkmanArrow = Utils.findRequiredViewAsType(source, R.id.senddemand_img_linkman_arrow, "field 'senddemandImgLinkmanArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.senddemand_linelayout_servertype, "field 'senddemandLinelayoutServertype'");
    target.senddemandLinelayoutServertype = Utils.castView(view, R.id.senddemand_linelayout_servertype, "field 'senddemandLinelayoutServertype'", LineLayout.class);
    view2131100042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.senddemand_linelayout_servertime, "field 'senddemandLinelayoutServertime'");
    target.senddemandLinelayoutServertime = Utils.castView(view, R.id.senddemand_linelayout_servertime, "field 'senddemandLinelayoutServertime'", LineLayout.class);
    view2131100045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.senddemand_roundLayout_addimage, "field 'senddemandRoundLayoutAddimage'");
    target.senddemandRoundLayoutAddimage = Utils.castView(view, R.id.senddemand_roundLayout_addimage, "field 'senddemandRoundLayoutAddimage'", RoundLinearLayout.class);
    view2131100047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    // The record button handles its own touches; it gets no click listener here.
    target.senddemandRoundLayoutAddradio = Utils.findRequiredViewAsType(source, R.id.senddemand_roundLayout_addradio, "field 'senddemandRoundLayoutAddradio'", RecordButton.class);
    target.senddemandLlLable = Utils.findRequiredViewAsType(source, R.id.senddemand_ll_lable, "field 'senddemandLlLable'", LinearLayout.class);
    target.senddemandDemandAdditionalView = Utils.findRequiredViewAsType(source, R.id.senddemand_demandAdditionalView, "field 'senddemandDemandAdditionalView'", DemandAdditionalView.class);
    // Bound as a RecyclerView, so the activity's field must be declared with that type or a
    // supertype.
    target.senddemandGridviewLable = Utils.findRequiredViewAsType(source, R.id.senddemand_gridview_lable, "field 'senddemandGridviewLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.senddemandSingleButtonViewSend = null;
    target.senddemandRlLinkmaninfo = null;
    target.senddemandTvLinkmanTips = null;
    target.senddemandTvLinkmanNamePhone = null;
    target.senddemandTvLinkmanAddress = null;
    target.senddemandImgLinkmanArrow = null;
    target.senddemandLinelayoutServertype = null;
    target.senddemandLinelayoutServertime = null;
    target.senddemandRoundLayoutAddimage = null;
    target.senddemandRoundLayoutAddradio = null;
    target.senddemandLlLable = null;
    target.senddemandDemandAdditionalView = null;
    target.senddemandGridviewLable = null;

    // Listeners are removed through the kept references, since the target's fields are already
    // null by now; each reference is then dropped as well.
    view2131100037.setOnClickListener(null);
    view2131100037 = null;
    view2131100042.setOnClickListener(null);
    view2131100042 = null;
    view2131100045.setOnClickListener(null);
    view2131100045 = null;
    view2131100047.setOnClickListener(null);
    view2131100047 = null;
  }
}
