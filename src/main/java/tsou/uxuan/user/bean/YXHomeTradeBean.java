/*
 * Holds one home-page trade entry as plain fields, each with a getter and a setter, and does no
 * JSON parsing of its own. The class extends BaseBean with a list of its own type as the type
 * argument. Nothing here links the fields to one another: id, tradeId and servprojId are separate
 * values, and tradeId is a String while id is an int.
 */
package tsou.uxuan.user.bean;

import java.util.List;

public class YXHomeTradeBean extends BaseBean<List<YXHomeTradeBean>> {
    private String description;
    private String icon;
    /**
     * Kept apart from icon; each has its own accessor pair, and neither falls back to the other.
     */
    private String newIcon;
    private String tripMode;

    private int id;
    private String name;
    private int level;
    private String tradeName;
    /**
     * Stored as text even though id is an int, so compare it with equals, not ==.
     */
    private String tradeId;
    private String servprojId;
    private String areaName;
    private String updateTime;
    /**
     * A plain int; this class never sorts or compares by it.
     */
    private int sort;
    /**
     * Like the other strings, this stays null until its setter is called.
     */
    private String tradeAdPic;

    public String getTripMode() {
        return tripMode;
    }

    public void setTripMode(String tripMode) {
        this.tripMode = tripMode;
    }

    public String getTradeAdPic() {
        return tradeAdPic;
    }

    public void setTradeAdPic(String tradeAdPic) {
        this.tradeAdPic = tradeAdPic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setServprojId(String servprojId) {
        this.servprojId = servprojId;
    }

    public String getServprojId() {
        return servprojId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

}
