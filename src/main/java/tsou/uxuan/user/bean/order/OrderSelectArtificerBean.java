/*
 * Holds one technician entry for the technician-selection screen, built from JSON by one of two
 * static parsers that read different key sets into the same fields. fill reads the booking-list
 * shape (bespeakId, artificerName, price and so on), and fillList applies it to each element of an
 * array. fillArtificerDetailBean reads the detail shape (id, headUrl, name, orderNum, score,
 * intro) into the same fields. Several getters replace empty text, or the literal text "null",
 * with "0" for counts and "" for names and intros, so display code gets a usable string without
 * null checks.
 */
package tsou.uxuan.user.bean.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 选择技师界面  技师内容bean
 *
 */

public class OrderSelectArtificerBean implements Serializable {

    private String bespeakId;//		预约id
    private String artificerId;//		技师id
    private String artificerName;//		技师名称
    private String artificerImg;//		技师头像

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getServiceNumber() {
        // Null, empty or the literal text "null" all give "0", so a missing count shows as zero.
        // For example, a null serviceNumber returns "0" and "12" returns "12".
        if(TextUtils.isEmpty(serviceNumber)||TextUtils.equals("null",serviceNumber)){
            return "0";
        }   return serviceNumber;
    }

    private String serviceNumber;//			服务订单数
    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getEvaluateNumber() {
        // Uses the same rule as getServiceNumber. fillArtificerDetailBean never sets this field,
        // so beans from that parser always return "0" here.
        if(TextUtils.isEmpty(evaluateNumber)||TextUtils.equals("null",evaluateNumber)){
            return "0";
        }
        return evaluateNumber;
    }

    private String evaluateNumber;		//		评价数
    private String avgScore;			//		平均评分
    private String price;			//		价格
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getBespeakId() {
        return bespeakId;
    }

    public void setBespeakId(String bespeakId) {
        this.bespeakId = bespeakId;
    }

    public void setArtificerId(String artificerId) {
        this.artificerId = artificerId;
    }

    public String getArtificerId() {
        return artificerId;
    }

    public void setArtificerName(String artificerName) {
        this.artificerName = artificerName;
    }

    public String getArtificerName() {
        // A missing or "null" name gives an empty string rather than "0", so it can be shown as
        // text directly.
        if(TextUtils.isEmpty(artificerName)||TextUtils.equals("null",artificerName)){
            return "";
        }
        return artificerName;
    }

    public void setArtificerImg(String artificerImg) {
        this.artificerImg = artificerImg;
    }

    public String getArtificerImg() {
        return artificerImg;
    }
    /**
     * Each key is copied only when present, so an absent key leaves its field null. Guarded
     * getters then fall back to defaults, while plain getters such as getPrice and getArtificerImg
     * return null. This parser never sets artificerSex, artificerIntro or shopId.
     */
    public static OrderSelectArtificerBean fill(BaseJSONObject obj){
        OrderSelectArtificerBean bean=new OrderSelectArtificerBean();
        if(obj.has("bespeakId")){
            bean.setBespeakId(obj.getString("bespeakId"));
        }
        if(obj.has("artificerId")){
            bean.setArtificerId(obj.optString("artificerId"));
        }

        if(obj.has("artificerName")){
            bean.setArtificerName(obj.getString("artificerName"));
        }

        if(obj.has("artificerImg")){
            bean.setArtificerImg(obj.getString("artificerImg"));
        }

        if(obj.has("serviceNumber")){
            bean.setServiceNumber(obj.optString("serviceNumber"));
        }

        if(obj.has("evaluateNumber")){
            bean.setEvaluateNumber(obj.optString("evaluateNumber"));
        }

        if(obj.has("avgScore")){
            bean.setAvgScore(obj.optString("avgScore"));
        }

        if(obj.has("price")){
            bean.setPrice(obj.optString("price"));
        }

        return  bean;
    };
    /**
     * Returns null, not an empty list, for a null or zero-length array, so callers must check for
     * null. Elements are parsed in order, so list index i matches array index i.
     */
    public static List<OrderSelectArtificerBean> fillList(BaseJSONArray ja){
        if(ja==null||ja.length()==0)
            return  null;
        List<OrderSelectArtificerBean> list=new ArrayList<>();
        for(int i=0;i<ja.length();i++){
            list.add(OrderSelectArtificerBean.fill(ja.getJSONObject(i)));
        }
        return  list;
    };

    public String getArtificerSex() {
        return artificerSex;
    }

    public void setArtificerSex(String artificerSex) {
        this.artificerSex = artificerSex;
    }

    private String artificerSex;
    public String getArtificerIntro() {
        // Uses the same fallback as getArtificerName: a missing or "null" intro gives "".
        if(TextUtils.isEmpty(artificerIntro)||TextUtils.equals("null",artificerIntro)){
            return "";
        }return artificerIntro;
    }

    public void setArtificerIntro(String artificerIntro) {
        this.artificerIntro = artificerIntro;
    }

    private String artificerIntro;

    /**
     * Maps the detail keys onto the booking-list fields: id to artificerId, headUrl to
     * artificerImg, orderNum to serviceNumber, and score to avgScore. bespeakId, evaluateNumber
     * and price are never set here, so they stay null, and getEvaluateNumber returns "0".
     */
    public static OrderSelectArtificerBean fillArtificerDetailBean(BaseJSONObject obj){
        OrderSelectArtificerBean bean=new OrderSelectArtificerBean();
        if(obj.has("id")){
            bean.setArtificerId(obj.optString("id"));
        }
        if(obj.has("headUrl")){
            bean.setArtificerImg(obj.optString("headUrl"));
        }
        if(obj.has("sex")){
            bean.setArtificerSex(obj.optString("sex"));
        }
        if(obj.has("name")){
            bean.setArtificerName(obj.optString("name"));
        }
        if(obj.has("orderNum")){
            bean.setServiceNumber(obj.optString("orderNum"));
        }
        if(obj.has("score")){
            bean.setAvgScore(obj.optString("score"));
        }
        if(obj.has("intro")){
            bean.setArtificerIntro(obj.optString("intro"));
        }
        if(obj.has("shopId")){
            bean.setShopId(obj.optString("shopId"));
        }
        return bean;
    }
}
