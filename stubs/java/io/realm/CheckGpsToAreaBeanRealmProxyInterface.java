/* Stand-in for Realm's generated io.realm.CheckGpsToAreaBeanRealmProxyInterface: the accessors that
   tsou.uxuan.user.bean.CheckGpsToAreaBean implements. */
package io.realm;

public interface CheckGpsToAreaBeanRealmProxyInterface {

    int realmGet$AreateId();

    void realmSet$AreateId(int areateId);

    String realmGet$areaCode();

    void realmSet$areaCode(String areaCode);

    int realmGet$nlevel();

    void realmSet$nlevel(int nlevel);

    String realmGet$areaName();

    void realmSet$areaName(String areaName);

    int realmGet$isOpen();

    void realmSet$isOpen(int isOpen);

    int realmGet$isSign();

    void realmSet$isSign(int isSign);

    String realmGet$cityCode();

    void realmSet$cityCode(String cityCode);

    String realmGet$cityName();

    void realmSet$cityName(String cityName);
}
