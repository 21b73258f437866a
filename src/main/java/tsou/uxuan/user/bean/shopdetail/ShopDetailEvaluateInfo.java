/*
 * Holds one customer review for the shop detail page (reviewer name, time, text, avatar path and
 * score) and parses it from JSON with fill. fillList maps a review array in order. All five values
 * are stored as the strings optString returns, so any formatting of the time or score happens
 * wherever they are displayed.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopDetailEvaluateInfo {

    /**
     * "username": "用户名",
     * "createTime": "2016-01-31 23:12:34",
     * "content": "fghdgksdhfkdshdhfdshfdghl",
     * "headUrl": "/assets/images/20160106/b98c4410f7169b023609fb8fab31221f.jpg",
     * "score": "1"//评分
     */

    private String username;

    private String createTime;

    private String content;

    private String headUrl;

    /**
     * Kept as a string, unlike the int count in ShopDetailBrandInfo, so numeric use needs parsing
     * first.
     */
    private String score;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    /**
     * Every key is optional, and an absent key leaves its field null.
     */
    public static ShopDetailEvaluateInfo fill(BaseJSONObject jsonObject){
        ShopDetailEvaluateInfo evaluateInfo=new ShopDetailEvaluateInfo();
        if (jsonObject.has("username")){
            evaluateInfo.setUsername(jsonObject.optString("username"));
        }
        if (jsonObject.has("createTime")){
            evaluateInfo.setCreateTime(jsonObject.optString("createTime"));
        }
        if (jsonObject.has("content")){
            evaluateInfo.setContent(jsonObject.optString("content"));
        }
        if (jsonObject.has("headUrl")){
            evaluateInfo.setHeadUrl(jsonObject.optString("headUrl"));
        }
        if (jsonObject.has("score")){
            evaluateInfo.setScore(jsonObject.optString("score"));
        }
        return evaluateInfo;
    }

    public static List<ShopDetailEvaluateInfo> fillList(BaseJSONArray jsonArray){
        // Returns null rather than an empty list for a null or empty array, so ShopDetailBean's
        // review list can be null even when "evaluateList" was present.
        if (jsonArray==null||jsonArray.length()==0){
            return null;
        }
        List<ShopDetailEvaluateInfo> detailEvaluateInfos=new ArrayList<>();
        for (int i = 0;i<jsonArray.length();i++){
            detailEvaluateInfos.add(fill(jsonArray.getJSONObject(i)));
        }
        return detailEvaluateInfos;

    }

}
