package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.common.OrderOperationInfo;

/**
 * 下单界面button点击之后的回调，用来刷新删除等操作
 */
public interface IOnOrderOperationCallback {
    /**
     * @param orderOperationInfo 下单界面操作数据提供实体类
     */
    void onOrderOperationCallbakc(OrderOperationInfo orderOperationInfo);
}
