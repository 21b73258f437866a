/*
 * Rows of the sex sheet, MAN, WOMAN and UNKNOWN, in that order; the row position maps to these
 * constants.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

public enum SexSheetItemEnum implements IStringContent {
    MAN("男"),
    WOMAN("女"),
    UNKNOWN("未知");

    private String content;

    SexSheetItemEnum(String content) {
        this.content = content;
    }
    @Override
    public String getContent() {
        return content;
    }
}
