/*
 * Single SAVE row for the save-to-album sheet; getContent supplies its label.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

public enum SaveImageSheetItemEnum implements IStringContent{
    SAVE("保存至相册");

    private String content;

    SaveImageSheetItemEnum(String content) {
        this.content = content;
    }
    @Override
    public String getContent() {
        return content;
    }
}
