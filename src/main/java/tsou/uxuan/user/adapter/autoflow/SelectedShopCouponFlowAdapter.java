/*
 * Supplies one coupon widget per item to a flow layout, passing the item's content string to a new
 * widget created with the layout's context; with the raw FlowAdapter type, getView takes any
 * IStringContent.
 */
package tsou.uxuan.user.adapter.autoflow;

import android.view.View;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.widget.AutoFlowLayout;
import tsou.uxuan.user.widget.FlowAdapter;
import tsou.uxuan.user.widget.ShopCouponWeight;

/**
 * 显示商家优惠券流式布局的适配器，这里展示的数据为已选中的优惠券
 */
public class SelectedShopCouponFlowAdapter extends FlowAdapter {

    public SelectedShopCouponFlowAdapter(AutoFlowLayout autoFlowLayout) {
        super(autoFlowLayout);
    }

    @Override
    public View getView(IStringContent content) {
        ShopCouponWeight shopCouponWeight = new ShopCouponWeight(mAutoFlowLayout.getContext());
        shopCouponWeight.setContent(content.getContent());
        return shopCouponWeight;
    }
}
