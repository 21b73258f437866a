/*
 * Holds the customer block of an order detail (address, artificer name, nickname, phone, remark
 * and service time), filled from a BaseJSONObject by fill. Two getters derive display text.
 * getServTime returns a fixed as-soon-as-possible label when the quick flag is 1, and otherwise
 * formats the stored time string with DateUtil. getServTypeStr maps the ServTypeEnum obtained from
 * servType to a section heading.
 */
package tsou.uxuan.user.bean.order;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;
import tsou.uxuan.user.util.YXStringUtils;

public class OrderDetailUserInfo {

    private  String		address;
    private  String 	artificerName;
    private  String		nickName;
    private  String 	phone;
    private  String		remark;
    private  String     servTime;
    private  int        isQuickServer;
    private  int        servType;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setArtificerName(String artificerName) {
        this.artificerName = artificerName;
    }

    public String getArtificerName() {
        return artificerName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setServTime(String servTime) {
        this.servTime = servTime;
    }

    /**
     * Checks the quick flag first, so when isQuickServer is 1 the stored servTime is ignored;
     * otherwise the raw string goes to DateUtil's String overload.
     */
    public String getServTime() {
        if (isQuickServer()){
            return "尽快服务";
        }
        return DateUtil.formatTimeStampToString(servTime);
    }

    public void setIsQuickServer(int isQuickServer) {
        this.isQuickServer = isQuickServer;
    }

    /**
     * Only the value 1 means quick service; 0 or an absent key makes getServTime format the stored
     * time instead.
     */
    public boolean isQuickServer() {
        return isQuickServer == 1;
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    public ServTypeEnum getServType() {
        return YXStringUtils.getServTypEnum(servType);
    }

    /**
     * PEISONG, GOSHOP and GOHOME each map to their own heading; any other enum constant falls
     * through to an empty string.
     */
    public String getServTypeStr(){
        ServTypeEnum s = getServType();
        switch (s){
            case PEISONG:
                return "配送信息";
            case GOSHOP:
                return "到店信息";
            case GOHOME:
                return "到家信息";
        }
        return "";
    }

    public static OrderDetailUserInfo fill(BaseJSONObject obj){
        OrderDetailUserInfo orderDetailUserInfo = new OrderDetailUserInfo();

        if (obj.has("address")){
            orderDetailUserInfo.setAddress(obj.getString("address"));
        }
        if (obj.has("artificerName")){
            orderDetailUserInfo.setArtificerName(obj.getString("artificerName"));
        }
        if (obj.has("nickName")){
            orderDetailUserInfo.setNickName(obj.getString("nickName"));
        }
        if (obj.has("phone")){
            orderDetailUserInfo.setPhone(obj.getString("phone"));
        }
        if (obj.has("remark")){
            orderDetailUserInfo.setRemark(obj.getString("remark"));
        }
        if (obj.has("servTime")){
            // servTime is read with optString while the other strings use getString; it is stored
            // unformatted and formatted only when read.
            orderDetailUserInfo.setServTime(obj.optString("servTime"));
        }
        if (obj.has("isQuickServer")){
            orderDetailUserInfo.setIsQuickServer(obj.getInt("isQuickServer"));
        }
        if (obj.has("servType")){
            orderDetailUserInfo.setServType(obj.getInt("servType"));
        }
        return orderDetailUserInfo;
    }
}
