/*
 * Pairs each shop kind with a label and an integer code (COMPANY 10, PERSONAGE 20, BRAND 30), and
 * getTypeToString returns that code as text, for example "30" for BRAND.
 */
package tsou.uxuan.user.config;

public enum ShopTypeEnum {
    PERSONAGE("个人",20), COMPANY("企业",10),BRAND("品牌",30);
    private int type;
    private String typeStr;

    ShopTypeEnum(String typeStr,int type) {
        this.type = type;
        this.typeStr = typeStr;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getType() {
        return type;
    }


    public String getTypeToString(){
        return String.valueOf(type);
    }

}
