/*
 * Rows of the customer-service sheet, ONLINE then PHONE; declaration order is row order, and
 * OnHelpSelectorListener switches on these constants.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

public enum CustomerServiceSheetItemEnum implements IStringContent{
    ONLINE("在线客服"),
    PHONE("客服热线");

    private String content;

    CustomerServiceSheetItemEnum(String content) {
        this.content = content;
    }
    @Override
    public String getContent() {
        return content;
    }
}
