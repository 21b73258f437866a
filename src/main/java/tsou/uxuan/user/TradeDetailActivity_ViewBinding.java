/*
 * Connects TradeDetailActivity's five views to its fields. The constructor looks up the trade
 * banner, filter tab layout, service list, refresh layout and project grid by id in the root view.
 * unbind sets them all back to null and drops the target, so one instance serves a single
 * bind/unbind cycle.
 */
package tsou.uxuan.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tsou.uxuan.user.widget.ScreeningSearchTabLayout;
import tsou.uxuan.user.widget.YxImageView;

public class TradeDetailActivity_ViewBinding<T extends TradeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TradeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws through ButterKnife if the id is missing or the view is of another type.
    // The quoted field name appears in that error.
    target.tradedetailImgTradeicon = Utils.findRequiredViewAsType(source, R.id.tradedetail_img_tradeicon, "field 'tradedetailImgTradeicon'", YxImageView.class);
    target.tradedetailScreeningTablayout = Utils.findRequiredViewAsType(source, R.id.tradedetail_screening_tablayout, "field 'tradedetailScreeningTablayout'", ScreeningSearchTabLayout.class);
    target.tradedeatilRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.tradedeatil_recyclerview_content, "field 'tradedeatilRecyclerViewContent'", RecyclerView.class);
    target.tradedetailSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.tradedetail_smartrefreshlayout, "field 'tradedetailSmartrefreshlayout'", SmartRefreshLayout.class);
    target.tradedetailRecyclerViewServerProj = Utils.findRequiredViewAsType(source, R.id.tradedetail_recyclerView_serverProj, "field 'tradedetailRecyclerViewServerProj'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradedetailImgTradeicon = null;
    target.tradedetailScreeningTablayout = null;
    target.tradedeatilRecyclerViewContent = null;
    target.tradedetailSmartrefreshlayout = null;
    target.tradedetailRecyclerViewServerProj = null;

    // Dropping the target ends this binding's hold on the activity.
    this.target = null;
  }
}
