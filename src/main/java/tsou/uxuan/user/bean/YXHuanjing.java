/*
 * Pairs a name with a URL and a selection flag that list screens toggle through setSelect.
 */
package tsou.uxuan.user.bean;

/**
 * 一项环境（名称 + 地址），带选中状态；也用于资质图片列表（只用 url）.
 */
public class YXHuanjing {

    private String name;
    private String url;
    /**
     * False for every new instance, because the constructor never sets it.
     */
    private boolean isSelect;

    public YXHuanjing(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
