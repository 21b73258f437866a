/*
 * Describes one entry in the personal center. Its type, title and icon are fixed at construction,
 * and only the description can change later, through setDes.
 */
package tsou.uxuan.user.bean;

import android.support.annotation.DrawableRes;

import tsou.uxuan.user.util.growingutils.parametertype.MineClickType;

/**
 * 个人中心的入口项：类型、标题、描述和图标资源.
 */
public class MinePageContentTypeBean {

    private MineClickType type;
    private String title;
    private String des;
    private @DrawableRes
    int img;

    public MinePageContentTypeBean(MineClickType type, String title, String des, @DrawableRes int img) {
        this.type = type;
        this.title = title;
        this.des = des;
        this.img = img;
    }

    public MineClickType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }
}
