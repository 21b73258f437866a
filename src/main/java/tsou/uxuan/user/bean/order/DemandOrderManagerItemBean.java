/*
 * Holds one entry of the demand-order management list, built from a server JSON object by fill and
 * read through its getters. fillList turns a JSON array into beans by calling fill on each element
 * in order. fill copies only the keys that are present, so an absent key leaves its field null,
 * zero or false. Several getters reshape the stored value instead of returning it: remaining time
 * is parsed to a Long, the quick-service flag becomes a boolean, the service type becomes a label,
 * and the booking time is formatted through DateUtil.
 */
package tsou.uxuan.user.bean.order;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.bean.order.demandorder.DemandListArtificerBean;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.DateUtil;

/**
 *  需求单订单管理 集合里面的详情对象
 */

public class DemandOrderManagerItemBean {
    private String orderTime;//下单时间
    /**
     * Kept as the raw text from the "remainTime" key and parsed only when read.
     */
    private String orderRemainTime;//剩余时间
    private String orderNumber;//编号
    private OrderStatusEnum orderStatus;//订单状态
    private String orderTitle;//标题
    private String orderStatusStr;//状态:已取消
    private String orderPic;//图片（第一条独有）
    /**
     * Raw integer flag; getIsQuickServer treats only the value 1 as true.
     */
    private int isQuickServer;//是否是立即服务
    /**
     * Stored as received; formatting happens on every read, not when the value is set.
     */
    private String bespeakTime;//预约时间
    /**
     * Stays 0 when the key is missing, which getServTypeStr labels as store service.
     */
    private int servType;//服务类型
    private String remark;//服务说明
    private String demandId;// demandId
    private String tradeId;// 3000模块编号
    private String tradeName;// 3000模块名称
    private String servProjId;// 3001服务项目编号
    private String servProjName;// 3001服务项目名称
    private List<DemandListArtificerBean> mArtificerList; // //2801艺匠列表信息集合

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderRemainTime(String orderRemainTime) {
        this.orderRemainTime = orderRemainTime;
    }

    /**
     * Parses the stored text on each call, so "45" gives 45. Any failure, including text such as
     * "abc" or a value that was never set (null), returns 1000 instead of throwing.
     */
    public Long getOrderRemainTime() {
        try {
            return Long.valueOf(orderRemainTime);
        }catch (Exception e){
            return 1000L;
        }

    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderStatus(OrderStatusEnum orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderStatusEnum getOrderStatus() {
        return orderStatus;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public String getOrderPic() {
        return orderPic;
    }

    /**
     * Only 1 counts as quick service; 0, a missing key or any other number gives false.
     */
    public boolean getIsQuickServer() {
        return isQuickServer==1;
    }

    public void setIsQuickServer(int isQuickServer) {
        this.isQuickServer = isQuickServer;
    }

    /**
     * Passes the stored value through DateUtil.formatTimeStampToString, so callers get display
     * text rather than the raw JSON value.
     */
    public String getBespeakTime() {
        return DateUtil.formatTimeStampToString(bespeakTime);
    }

    public void setBespeakTime(String bespeakTime) {
        this.bespeakTime = bespeakTime;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DemandListArtificerBean> getArtificerList() {
        return mArtificerList;
    }

    public void setArtificerList(List<DemandListArtificerBean> artificerList) {
        mArtificerList = artificerList;
    }

    /** 获取服务类型字符串 */
    public String getServTypeStr(){
        // Maps 0, 1 and 2 to the store, home and delivery labels, and any other value to an empty
        // string. A missing servType key leaves 0, so the entry reads as store service.
        switch (servType){
            case 0 :
                return "到店服务";
            case 1 :
                return "到家服务";
            case 2 :
                return "配送服务";
            default :
                return "";
        }
    }

    public void setServType(int servType) {
        this.servType = servType;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getServProjId() {
        return servProjId;
    }

    public void setServProjId(String servProjId) {
        this.servProjId = servProjId;
    }

    public String getServProjName() {
        return servProjName;
    }

    public void setServProjName(String servProjName) {
        this.servProjName = servProjName;
    }



    /**
     * Creates a fresh bean and sets each known key only when json has it, so a key absent from the
     * response keeps its Java default. Server keys do not always match the field names.
     */
    public static DemandOrderManagerItemBean fill(BaseJSONObject json) {
        DemandOrderManagerItemBean data = new DemandOrderManagerItemBean();

        if (json.has("orderTime")) {
            data.setOrderTime(json.optString("orderTime"));
        }
        if (json.has("demandId")) {
            data.setDemandId(json.optString("demandId"));
        }
        if (json.has("isQuickServer")) {
            data.setIsQuickServer(json.optInt("isQuickServer"));
        }
        if (json.has("servType")) {
            data.setServType(json.optInt("servType"));
        }
        // The server key is remainTime, stored as text in orderRemainTime.
        if (json.has("remainTime")) {
            data.setOrderRemainTime(json.optString("remainTime"));
        }
        if (json.has("orderNumber")) {
            data.setOrderNumber(json.optString("orderNumber"));
        }
        if (json.has("orderStatus")) {
            // The integer status is converted to OrderStatusEnum once, here, so the bean holds the
            // enum rather than the number.
            data.setOrderStatus(OrderStatusEnum.getOrderStatusEnum(json.optInt("orderStatus")));
        }
        if (json.has("orderTitle")) {
            data.setOrderTitle(json.optString("orderTitle"));
        }
        if (json.has("orderStatusStr")) {
            data.setOrderStatusStr(json.optString("orderStatusStr"));
        }
        if (json.has("orderPic")) {
            data.setOrderPic(json.optString("orderPic"));
        }
        if (json.has("bespeakTime")) {
            data.setBespeakTime(json.optString("bespeakTime"));
        }
        if (json.has("remark")) {
            data.setRemark(json.optString("remark"));
        }
        if (json.has("tradeId")) {
            data.setTradeId(json.optString("tradeId"));
        }
        if (json.has("tradeName")) {
            data.setTradeName(json.optString("tradeName"));
        }
        // The keys use a lowercase p (servprojId, servprojName), while the fields use servProj.
        if (json.has("servprojId")) {
            data.setServProjId(json.optString("servprojId"));
        }
        if (json.has("servprojName")) {
            data.setServProjName(json.optString("servprojName"));
        }
        if (json.has("artificerList")) {
            // The nested array is parsed by DemandListArtificerBean.fillList, which decides how an
            // empty array is represented.
            data.setArtificerList(DemandListArtificerBean.fillList(json.optBaseJSONArray("artificerList")));
        }
        return data;
    }

    public static List<DemandOrderManagerItemBean> fillList(BaseJSONArray array) {
        // A null or empty array yields null, not an empty list, so callers must check for null
        // before iterating. Otherwise one bean is added per element, in array order.
        if (array==null || array.length() == 0) {
            return null;
        }
        List<DemandOrderManagerItemBean> list = new ArrayList<>();
        for (int i = 0, length = array.length(); i < length; i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }




}
