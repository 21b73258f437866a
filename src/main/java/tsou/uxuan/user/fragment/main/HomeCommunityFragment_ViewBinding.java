/*
 * Wires a HomeCommunityFragment to its layout. The constructor fills nine view fields on the
 * target. Four of them, the content-manager row, the send image, the recommended-shop-address text
 * and the neighbor row, also get a click listener that forwards to target.onButterKnifeClick, and
 * those four views are kept in this object's fields. unbind reverses both steps and may run only
 * once.
 */
package tsou.uxuan.user.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.MessageCountView;

public class HomeCommunityFragment_ViewBinding<T extends HomeCommunityFragment> implements Unbinder {
  /**
   * Null after unbind; checked there to refuse a second release.
   */
  protected T target;

  /**
   * Each of the four View fields holds one clickable view so unbind can remove its listener; which
   * view goes into which field follows the assignments in the constructor.
   */
  private View view2131363428;

  private View view2131363420;

  private View view2131363429;

  private View view2131362289;

  @UiThread
  public HomeCommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for the five views that
    // take no clicks, and it fails if the id is missing or the view has another type.
    target.tabCommunityImageMessage = Utils.findRequiredViewAsType(source, R.id.tab_community_img_message, "field 'tabCommunityImageMessage'", MessageCountView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the target field
    // and also kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.tab_community_rl_content_manager, "field 'tabCommunityLlContentManager'");
    target.tabCommunityLlContentManager = Utils.castView(view, R.id.tab_community_rl_content_manager, "field 'tabCommunityLlContentManager'", RelativeLayout.class);
    view2131363428 = view;
    // All four listeners forward the clicked view to one handler, so any branching on the view id
    // happens there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.homeCommunityRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeCommunity_recyclerView, "field 'homeCommunityRecyclerView'", RecyclerView.class);
    target.homeCommunitySmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeCommunity_smartRefreshLayout, "field 'homeCommunitySmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_community_img_send, "field 'tabCommunityImgSend'");
    target.tabCommunityImgSend = Utils.castView(view, R.id.tab_community_img_send, "field 'tabCommunityImgSend'", ImageView.class);
    view2131363420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_community_tv_recommendShopAddress, "field 'tabCommunityTvRecommendShopAddress'");
    target.tabCommunityTvRecommendShopAddress = Utils.castView(view, R.id.tab_community_tv_recommendShopAddress, "field 'tabCommunityTvRecommendShopAddress'", TextView.class);
    view2131363429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
    target.tabCommunityProgressBarAddressLoading = Utils.findRequiredViewAsType(source, R.id.tab_community_progressBar_addressLoading, "field 'tabCommunityProgressBarAddressLoading'", ProgressBar.class);
    target.homecommunityMessageCountNeighbor = Utils.findRequiredViewAsType(source, R.id.homecommunity_messageCountNeighbor, "field 'homecommunityMessageCountNeighbor'", MessageCountView.class);
    view = Utils.findRequiredView(source, R.id.homeCommunity_rl_neighbor, "field 'homeCommunityRlNeighbor'");
    target.homeCommunityRlNeighbor = Utils.castView(view, R.id.homeCommunity_rl_neighbor, "field 'homeCommunityRlNeighbor'", RelativeLayout.class);
    view2131362289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these nine assignments, fragment code that reads these fields sees null until the next
    // binding.
    target.tabCommunityImageMessage = null;
    target.tabCommunityLlContentManager = null;
    target.homeCommunityRecyclerView = null;
    target.homeCommunitySmartRefreshLayout = null;
    target.tabCommunityImgSend = null;
    target.tabCommunityTvRecommendShopAddress = null;
    target.tabCommunityProgressBarAddressLoading = null;
    target.homecommunityMessageCountNeighbor = null;
    target.homeCommunityRlNeighbor = null;

    // Each stored view loses its listener before its reference is cleared; the pairs follow the
    // order in which the listeners were set.
    view2131363428.setOnClickListener(null);
    view2131363428 = null;
    view2131363420.setOnClickListener(null);
    view2131363420 = null;
    view2131363429.setOnClickListener(null);
    view2131363429 = null;
    view2131362289.setOnClickListener(null);
    view2131362289 = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
