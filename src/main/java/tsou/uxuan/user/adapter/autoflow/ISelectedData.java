/*
 * Contract for a text item that stores its own selected flag, so selection adapters can read and
 * toggle it directly.
 */
package tsou.uxuan.user.adapter.autoflow;

import tsou.uxuan.user.core.iml.IStringContent;

public interface ISelectedData extends IStringContent{

    /**
     * 设置选中效果
     * @param isSelect true：选中
     *                 false：不选中
     */
    void setSelect(boolean isSelect);

    /**
     * 获取此时是否是选中状态
     */
    boolean isSelected();
}
