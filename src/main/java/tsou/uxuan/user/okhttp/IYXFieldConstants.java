/*
 * Defines a flat set of string constants on an interface, each naming one key, so other code can
 * refer to a constant instead of repeating the literal. Most values are camelCase identifiers, but
 * a few break that pattern: one has a leading underscore, one is snake_case, one starts with a
 * capital, and one is a hyphenated header-style name. The interface holds no methods or state.
 * Every field is implicitly public, static and final and is set from a literal, so each one is a
 * compile-time constant that the compiler copies into any class using it.
 */
package tsou.uxuan.user.okhttp;

public interface IYXFieldConstants {
	/**
	 * This field has no modifiers written out, yet as an interface field it is still public,
	 * static and final like all the others, so adding or removing those keywords anywhere here
	 * changes nothing.
	 */
	String API_DATA_FIELD_CODE = "code";
	public static final String API_DATA_FIELD_ID="id";
	public static final String API_DATA_FIELD_CONTENT="content";
	public static final String API_DATA_FIELD_TITLE="title";
	public static final String API_DATA_FIELD_STATUS="status";
	public static final String API_DATA_FIELD_UID="uid";
	public static final String API_DATA_FIELD_PHONE="phone";
	public static final String API_DATA_FIELD_KEY="key";
	/**
	 * The value begins with an underscore, and the constant name mirrors it with a double
	 * underscore after FIELD.
	 */
	public static final String API_DATA_FIELD__V="_v";	
	public static final String API_DATA_FIELD_VILLAGENAME="villageName";
	public static final String API_DATA_FIELD_HEADURL="headUrl";
	public static final String API_DATA_FIELD_WALLETMONEY="walletMoney";
	public static final String API_DATA_FIELD_INVITECODE="inviteCode";
	/**
	 * This key and the page-size key below are only strings, so renaming either changes only what
	 * callers send or read; no paging logic lives in this interface.
	 */
	public static final String API_DATA_FIELD_PAGE="page";
	public static final String API_DATA_FIELD_PAGESIZE="pageSize";
	public static final String API_DATA_FIELD_CHANGETYPE="changeType";
	public static final String API_DATA_FIELD_AREACODE="areaCode";
	public static final String API_DATA_FIELD_AREANAME="areaName";
	public static final String API_DATA_FIELD_CITYCODE="cityCode";
	public static final String API_DATA_FIELD_CITYNAME="cityName";
	public static final String API_DATA_FIELD_DATA="data";
	public static final String API_DATA_FIELD_REGTYPE="regType";
	public static final String API_DATA_FIELD_REGCODE="regCode";
	public static final String API_DATA_FIELD_SHOWMESSAGE="showMessage";
	/**
	 * The two GPS keys are separate strings from the lat, lng and lon keys further down, so a
	 * lookup made with one pair never finds an entry stored under the other.
	 */
	public static final String API_DATA_FIELD_GPSX="gpsX";
	public static final String API_DATA_FIELD_GPSY="gpsY";
	public static final String API_DATA_FIELD_OPERATIONTYPE="operationType";
	public static final String API_DATA_FIELD_COLLECTTYPE="collectType";
	public static final String API_DATA_FIELD_KEYWORDS="keywords";
	public static final String API_DATA_FIELD_SHOPID = "shopId";
	public static final String API_DATA_FIELD_IMAGEURLS="imgUrls";
	public static final String API_DATA_FIELD_ACTIVITYID="activityId";
	public static final String API_DATA_FIELD_ARTICLEID="articleId";
	public static final String API_DATA_FIELD_COMMENTID="commentId";
	public static final String API_DATA_FIELD_CONSUMERMONEY="consumerMoney";
	public static final String API_DATA_FIELD_ORDERNUMBER="orderNumber";
	public static final String API_DATA_FIELD_DIVISIONID="divisionId";
	public static final String API_DATA_FIELD_DIVISIONREDPAPERID="divisionRedpaperId";
	/**
	 * The value differs from the keywords constant only by its uppercase W. Java string and
	 * map-key comparisons are case-sensitive, so the two name distinct keys and cannot be swapped.
	 */
	public static final String API_DATA_FIELD_BIGKEYWORDS="keyWords";
	public static final String API_DATA_FIELD_INTEGERALMONEY="integeralMoney";
	public static final String API_DATA_FIELD_INTEGERALNUMBER="integeralNumber";
	public static final String API_DATA_FIELD_SEARCHKEY="searchKey";
	public static final String API_DATA_FIELD_SEARCHSTATUS="searchStatus";
	public static final String API_DATA_FIELD_DATALIST="dataList";
	public static final String API_DATA_FIELD_STANDLISTSTR="standListStr";
	public static final String API_DATA_FIELD_STANDNUM="standNum";
	public static final String API_DATA_FIELD_REDPAPERID="redPaperId";
	public static final String API_DATA_FIELD_ADDRESS="address";
	public static final String API_DATA_FIELD_ADDRESSID="addressId";
	public static final String API_DATA_FIELD_SERVICETIME="serviceTime";
	public static final String API_DATA_FIELD_PAYWAY="payWay";
	public static final String API_DATA_FIELD_PAYMONEY="payMoney";
	public static final String API_DATA_FIELD_PAYPASSWORD="payPassword";
	public static final String API_DATA_FIELD_ORDERMONEY="orderMoney";
	public static final String API_DATA_FIELD_OSTYPE="osType";
	public static final String API_DATA_FIELD_SORTTYPE="sortType";
	public static final String API_DATA_FIELD_ISSIGN="isSign";
	public static final String API_DATA_FIELD_TOTALPAGE="totalPage";
	public static final String API_DATA_FIELD_NONCE="nonce";
	public static final String API_DATA_FIELD_TIMESTAMP="timestamp";
	public static final String API_DATA_FIELD_SIGNATURE="signature";
	public static final String API_DATA_FIELD_TICKET="ticket";
	public static final String API_DATA_FIELD_SHOPSCORE="shopScore";
	public static final String API_DATA_FIELD_COMMENTS="comments";
	public static final String API_DATA_FIELD_SERVERID="serverId";/**服务ID*/
	public static final String API_DATA_FIELD_ORDERTYPE="orderType";/**消费业务类型*/
	public static final String API_DATA_FIELD_ORDERID="orderId";/**订单ID*/
	public static final String API_DATA_FIELD_POSITIONNAME="positionName";
	public static final String API_DATA_FIELD_COUPONID="couponId";
	public static final String API_DATA_FIELD_COUPONIDS="couponIds";
	public static final String API_DATA_FIELD_LAT="lat";
	public static final String API_DATA_FIELD_LNG="lng";
	/**
	 * This value and the lng key above are different strings, so a map or JSON lookup using "lon"
	 * never matches an entry written under "lng", and the reverse also holds.
	 */
	public static final String API_DATA_FIELD_LON="lon";
	public static final String API_DATA_FIELD_ISQUICKLY="isQuickly";
	/**
	 * The value is snake_case and its wording differs from the constant name, so searching the
	 * code by constant name and searching by the literal give different hits.
	 */
	public static final String API_DATA_FIELD_HASNOCHECKEMOJI="is_check_emoji";/**是否含有表情符号*/
	/**活动关联红包*/
	public static final String API_DATA_FIELD_ACTIVITYRAPLIST="activityRapList";
	public static final String API_DATA_FIELD_APPTYPE="appType";
	public static final String API_DATA_FIELD_CIDTYPE="cidType";
	
	/** 版本更新信息统一字段　*/
	public static final String API_DATA_FIELD_ANDROID="Android";/**客户端型号*/
	public static final String API_DATA_FIELD_VERSIONNAME="versionName";
	public static final String API_DATA_FIELD_APPMDF="appMdf";
	
	public static final String API_DATA_FIELD_SHOPNAME="shopName";
	public static final String API_DATA_FIELD_SHOPADDRESS="shopAddress";
	public static final String API_DATA_FIELD_SHOPPHONE="shopPhone";
	public static final String API_DATA_FIELD_SHOPIMG="shopImg";
	public static final String API_DATA_FIELD_REMARK="remark";
	public static final String API_DATA_FIELD_DESCRIBE="describe";
	public static final String API_DATA_FIELD_ISALL="isAll";
	
	public static final String API_DATA_FIELD_ISOPEN="isOpen";
	
	/**签到 */
	public static final String API_DATA_FIELD_SIGN_NUMBER = "signNumber";
	/**
	 * Constant names and values here do not line up word for word; for example, NO_SIGN_SUMNUMBER
	 * holds "noSignNumber", which has no "Sum" in it.
	 */
	public static final String API_DATA_FIELD_SIGN_SUMNUMBER = "signSumNumber";
	public static final String API_DATA_FIELD_NO_SIGN_SUMNUMBER = "noSignNumber";
	
	public static final String API_DATA_FIELD_DEVICEID = "deviceId";/**设备号ID*/
	public static final String API_DATA_FIELD_DEVTYPE = "devType";

	public static final String API_DATA_FIELD_TAGID = "tagId";
	public static final String API_DATA_FIELD_TAGIDS = "tagIds";
	public static final String API_DATA_FIELD_TAGNAMES = "tagNames";
	public static final String API_DATA_FIELD_COUPONTYPE = "couponType";
	
	public static final String API_DATA_FIELD_SERVID = "servId";
	public static final String API_DATA_FIELD_SERVTYPE = "servType";
	/**
	 * The value keeps "proj" lowercase after "serv", so it is cased differently from the servId
	 * and servType keys beside it.
	 */
	public static final String API_DATA_FIELD_SERVPROJID = "servprojId";
	public static final String API_DATA_FIELD_SERVPROJNAME = "servprojName";
	public static final String API_DATA_FIELD_SERVTIME = "servTime";
	public static final String API_DATA_FIELD_TRADEID = "tradeId";
	public static final String API_DATA_FIELD_TRADENAME = "tradeName";
	public static final String API_DATA_FIELD_DEMANDID = "demandId";
	public static final String API_DATA_FIELD_BESPEAKID = "bespeakId";
	public static final String API_DATA_FIELD_ISPOSSIBLE = "isPossible";
	public static final String API_DATA_FIELD_ARTIFICERID = "artificerId";
	public static final String API_DATA_FIELD_BRANDID = "brandId";
	
	public static final String API_DATA_FIELD_ARTICLESTATUS = "articleStatus";
	/**消息模块字段*/
	public static final String API_DATA_FIELD_MSGTYPE = "msgType";
	public static final String API_DATA_FIELD_MSGCONTENT = "msgContent";
	public static final String API_DATA_FIELD_SERVICETYPE = "serviceType";
	public static final String API_DATA_FIELD_SHARETYPE = "shareType";
	/**手机归属地返回*/
	public static final String API_DATA_FIELD_LOGINAREA = "loginArea"; 
    /** 通讯任务参数 */
	public static final String API_DATA_FIELD_CLIENTTYPE = "clientType";
	public static final String API_DATA_FIELD_LINKPHONE = "linkPhone";
	
	public static final String API_DATA_FIELD_CLIENTID= "clientId";
	/**
	 * Unlike the camelCase keys around it, this value is the standard HTTP User-Agent header name,
	 * with the hyphen and both capitals kept exactly.
	 */
	public static final String API_DATA_FIELD_USER_AGENT="User-Agent";
	public static final String API_DATA_FIELD_OSNAME= "osName";
	/** 分页参数*/
	public static final String API_DATA_FIELD_PAGE_INFO= "pageInfo";
	
	public static final String API_DATA_FIELD_ROLENAME= "roleName";/**角色名称*/
	public static final String API_DATA_FIELD_ROLEREMARK= "roleRemark";/**角色备注*/
	public static final String API_DATA_FIELD_HOMEPICTURE= "homePicture";/**门店首页图片*/
	public static final String API_DATA_FIELD_USERNAME= "userName";/**用户名称*/
	public static final String API_DATA_FIELD_SHOPCITY= "shopCity";/**所在城市*/
	public static final String API_DATA_FIELD_SHOPTYPE= "shopType";/**门店类型*/
	
	public static final String API_DATA_FIELD_VOICEURL= "voiceUrl";/**语音地址*/
	
	public static final String API_DATA_FIELD_USERID= "userId";/**用户ID*/
	public static final String API_DATA_FIELD_SUBTITLE= "subtitle";/**副标题*/
	public static final String API_DATA_FIELD_KEYID= "keyId";
	public static final String API_DATA_FIELD_INTENTIONCITYCODE="intentionCityCode";/** 意向城市 */
	public static final String API_DATA_FIELD_PARTNERNAME="partnerName";/**合作商名称*/
	
	/**
	 * Any value edited or added here is inlined into each class that reads it, so classes compiled
	 * against an older value keep using the old string until they are recompiled.
	 */
	public static final String API_DATA_FIELD_SENDPOINT="sendPoint";
}
