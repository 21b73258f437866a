/*
 * Holds area and city codes and names, a level and two flag values as a Realm database object
 * built from JSON. Every field is read and written through the realmGet$ and realmSet$ methods
 * rather than directly, so a Realm proxy subclass can override them to reach the stored row; the
 * versions here hold plain in-memory values. Both constructors first inject the Realm object
 * context when the instance is such a proxy, and only then set values. The flags isSign and isOpen
 * are stored as ints and exposed as booleans that are true only for the value 10.
 */
package tsou.uxuan.user.bean;

import io.realm.CheckGpsToAreaBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class CheckGpsToAreaBean extends RealmObject implements CheckGpsToAreaBeanRealmProxyInterface {
	/**
	 * Id : 1969
	 * AreaCode : 410181
	 * nLevel : 3
	 * AreaName : 巩义市
	 * Isopen : 0
	 * isSign : 10
	 * cityCode : 410100
	 * cityName : 郑州市
	 */

		@PrimaryKey
		private int AreateId;
		private String areaCode;
		private int nlevel;
		private String areaName;
		private int isOpen;
		private int isSign;
		private String cityCode;
		private String cityName;

	public CheckGpsToAreaBean() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Parameters come in the order isSign, isOpen, areaName, areaCode, cityName, cityCode, nlevel,
	 * which differs from the field order, so callers must pass them in exactly this sequence.
	 */
	public CheckGpsToAreaBean(int isSign,int isOpen,String areaName,String areaCode,String cityName,String cityCode,int nlevel) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$isOpen(isOpen);
		realmSet$isSign(isSign);
		realmSet$areaName(areaName);
		realmSet$areaCode(areaCode);
		realmSet$cityCode(cityCode);
		realmSet$cityName(cityName);
		realmSet$nlevel(nlevel);
	}

	public int getAreateId() {
		return realmGet$AreateId();
	}

	public void setAreateId(int areateId) {
		realmSet$AreateId(areateId);
	}

	public void setIsSign(int isSign) {
		realmSet$isSign(isSign);
	}

	/**
	 * True only when the stored value is exactly 10: for example 10 gives true, while 0 or 1 gives
	 * false.
	 */
	public boolean IsSign(){
		return realmGet$isSign()==10;
	}

	public void setAreaName(String areaName) {
		realmSet$areaName(areaName);
	}


	public String getAreaName() {return realmGet$areaName();}

	public void setAreaCode(String areaCode) {
		realmSet$areaCode(areaCode);
	}

	public String getAreaCode() {return realmGet$areaCode();}

	public void setNlevel(int nlevel) {
		realmSet$nlevel(nlevel);
	}

	public int getNlevel() { return realmGet$nlevel();}

	public void setIsOpen(int isOpen) {
		realmSet$isOpen(isOpen);
	}

	/**
	 * Follows the same rule as IsSign: only a stored isOpen of 10 returns true.
	 */
	public boolean IsOpen() {
		return realmGet$isOpen()==10;
	}

	public String getCityName() {
		return realmGet$cityName();
	}

	public void setCityName(String cityName) {
		realmSet$cityName(cityName);
	}

	public String getCityCode() {
		return realmGet$cityCode();
	}

	public void setCityCode(String cityCode) {
		realmSet$cityCode(cityCode);
	}

	/**
	 * Copies only keys that exist and match these exact spellings, such as isOpen and nlevel,
	 * because JSON key lookup is case-sensitive. AreateId is never read here, so it stays 0 unless
	 * setAreateId is called afterwards.
	 */
	public static CheckGpsToAreaBean fill(BaseJSONObject jsonObject){
		CheckGpsToAreaBean checkGpsToAreaBean=new CheckGpsToAreaBean();
			if (jsonObject.has("isSign")) {
				checkGpsToAreaBean.setIsSign(jsonObject.getInt("isSign"));
			}
			if (jsonObject.has("areaName")) {
				checkGpsToAreaBean.setAreaName(jsonObject.getString("areaName"));
			}
			if (jsonObject.has("areaCode")) {
				checkGpsToAreaBean.setAreaCode(jsonObject.getString("areaCode"));
			}
			if (jsonObject.has("cityName")) {
				checkGpsToAreaBean.setCityName(jsonObject.getString("cityName"));
			}
			if (jsonObject.has("cityCode")) {
				checkGpsToAreaBean.setCityCode(jsonObject.getString("cityCode"));
			}
			if (jsonObject.has("nlevel")) {
                checkGpsToAreaBean.setNlevel(jsonObject.getInt("nlevel"));
			}
			if (jsonObject.has("isOpen")) {
				checkGpsToAreaBean.setIsOpen(jsonObject.getInt("isOpen"));
			}
	      return checkGpsToAreaBean;
	}

	/**
	 * These accessors read and write the fields directly; every public getter and setter above
	 * routes through them.
	 */
	@Override
	public int realmGet$AreateId() {
		return AreateId;
	}

	@Override
	public String realmGet$areaCode() {
		return areaCode;
	}

	@Override
	public String realmGet$areaName() {
		return areaName;
	}

	@Override
	public String realmGet$cityCode() {
		return cityCode;
	}

	@Override
	public String realmGet$cityName() {
		return cityName;
	}

	@Override
	public int realmGet$isOpen() {
		return isOpen;
	}

	@Override
	public int realmGet$isSign() {
		return isSign;
	}

	@Override
	public int realmGet$nlevel() {
		return nlevel;
	}

	@Override
	public void realmSet$AreateId(int areateId) {
		AreateId = areateId;
	}

	@Override
	public void realmSet$areaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	@Override
	public void realmSet$areaName(String areaName) {
		this.areaName = areaName;
	}

	@Override
	public void realmSet$cityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	@Override
	public void realmSet$cityName(String cityName) {
		this.cityName = cityName;
	}

	@Override
	public void realmSet$isOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	@Override
	public void realmSet$isSign(int isSign) {
		this.isSign = isSign;
	}

	@Override
	public void realmSet$nlevel(int nlevel) {
		this.nlevel = nlevel;
	}

}
