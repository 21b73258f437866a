/*
 * Sort options, each pairing a display label returned by getContent with a code string from "10"
 * to "60" returned by getType. The constructor takes the label first and the code second.
 */
package tsou.uxuan.user.common;

import tsou.uxuan.user.core.iml.IStringContent;

public enum SortTypeEnum implements IStringContent {
    SORT_TYPE_SYNTHESIZE("综合排序","10"), //综合排序
    SORT_TYPE_POPULARITY("人气最高","20"), //人气最高
    SORT_TYPE_SCORE("评分最高","30"), //评分最高
    SORT_TYPE_SALES("销量最高","40"), //销量最高
    SORT_TYPE_PRICE("价格最低","50"), //价格最低
    SORT_TYPE_DISTANCE("距离最近", "60"); //距离最近

    private String type;
    private String typeStr;

    SortTypeEnum(String typeStr, String type) {
        this.type = type;
        this.typeStr = typeStr;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getContent() {
        return typeStr;
    }
}
