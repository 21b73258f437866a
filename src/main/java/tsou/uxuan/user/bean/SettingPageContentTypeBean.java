/*
 * Fixed description of one settings row. The type, title and right-side text are set once in the
 * constructor with no setters, so changing the text means building a new bean.
 */
package tsou.uxuan.user.bean;

import tsou.uxuan.user.util.growingutils.parametertype.SettingClickType;

/**
 * 设置页面的条目：类型、标题、右侧描述.
 */
public class SettingPageContentTypeBean {

    private SettingClickType type;
    private String title;
    private String des;

    public SettingPageContentTypeBean(SettingClickType type, String title, String des) {
        this.type = type;
        this.title = title;
        this.des = des;
    }

    public SettingClickType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
