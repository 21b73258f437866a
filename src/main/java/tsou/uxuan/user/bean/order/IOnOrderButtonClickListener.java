package tsou.uxuan.user.bean.order;

/**
 * 订单内部按钮的点击事件监听
 */
public interface IOnOrderButtonClickListener {
    /**
     * 订单底部按钮被点击
     * 
     * @param retType 点击类型，如去支付或者取消订单等
     */
    void onOrderBottomStatusClick(OrderButtonTypeEnum retType);
}
