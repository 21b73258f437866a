package tsou.uxuan.user.adapter;

import android.view.View;

/**
 * 列表适配器子项里面的内容点击事件，用于分发非当前选择的item，其他item的子项的点击
 */

public interface IOnAdapterChildClickListener<T> {

    /**
     * 列表适配器子项里面的内容点击事件，用于分发非当前选择的item，其他item的子项的点击
     * @param parentPosition 父item角标
     * @param childPosition 子item角标
     * @param childEntity 子item实体
     */
    void OnAdapterChildClick(int parentPosition,int childPosition,T childEntity);

    /**
     * item内容的点击事件
     * @param view 当前点击的item
     * @param viewObj 当前点击item的子view即(图片，按钮等，item的子view)
     * @param childEntity 子item实体
     */
    void OnItemContentClick(View view,Object viewObj,T childEntity);
}
