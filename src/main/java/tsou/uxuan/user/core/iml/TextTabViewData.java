/*
 * Plain tab data: a title and a badge count, both set at construction and changeable later.
 */
package tsou.uxuan.user.core.iml;

public class TextTabViewData implements ITabViewData {

    private String title;
    private int badgeCount;

    public TextTabViewData(String title, int badgeCount) {
        this.title = title;
        this.badgeCount = badgeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    /**
     * Returns the same field as getTitle, so setTitle changes what the tab shows.
     */
    @Override
    public String getTitleStr() {
        return title;
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }
}
