/*
 * Rows of the image-source sheet, CAMERA then ALBUM; declaration order is row order, and
 * getContent supplies each row's label.
 */
package tsou.uxuan.user.util.dialog;

import tsou.uxuan.user.core.iml.IStringContent;

/**
 * 显示的条目枚举
 *
 */

public enum ImageSheetItemEnum implements IStringContent {
    CAMERA("启动相机"),
    ALBUM("本地相册");

    private String content;

    ImageSheetItemEnum(String content) {
        this.content = content;
    }
    @Override
    public String getContent() {
        return content;
    }
}
