/*
 * Rows of the neighbour sheet, EXIT then SHARE, shown in declaration order with the labels
 * returned by getContent.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

public enum NeighborSheetItemEnum implements IStringContent {
    EXIT("退出邻居"),
    SHARE("寻找儿时伙伴");

    private String content;
    NeighborSheetItemEnum(String content) {
        this.content = content;
    }
    @Override
    public String getContent() {
        return content;
    }
}
