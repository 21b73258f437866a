/*
 * Ties each service type to a label, an integer code and a drawable, and maps a code back to its
 * constant.
 */
package tsou.uxuan.user.config;

import android.support.annotation.DrawableRes;

import tsou.uxuan.user.R;

public enum ServTypeEnum {
    GOHOME("到家",1, R.mipmap.img_servertype_gohome),
    UNKNOWN("未知类型",-1, R.mipmap.img_servertype_gohome),
    GOSHOP("到店",0, R.mipmap.img_servertype_goshop),
    PEISONG("配送",2, R.mipmap.img_servertype_dispatching);;

    private int type;
    private String typeStr;
    @DrawableRes
    private int imgSrc;

    ServTypeEnum(String typeStr, int type,@DrawableRes int imgSrc) {
        this.type = type;
        this.typeStr = typeStr;
        this.imgSrc = imgSrc;
    }

    public int getType() {
        return type;
    }

    public String getTypeToString(){
        return String.valueOf(type);
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    /**
     * Scans every constant for an equal code. The codes 1, -1, 0 and 2 are distinct, so at most
     * one matches: 2 gives PEISONG, and 5 gives UNKNOWN, which also owns -1.
     */
    public static ServTypeEnum convertIntToType(int typeStr)
    {
        ServTypeEnum type = ServTypeEnum.UNKNOWN;
        for (ServTypeEnum item : ServTypeEnum.values()) {
            if (item.type == typeStr) {
                type = item;
            }
        }

        return type;
    }
}
