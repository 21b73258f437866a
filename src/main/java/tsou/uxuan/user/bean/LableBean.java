/*
 * Models a shop label with a name and an image URL. It is built from a JSON object by fill or from
 * an array by fillList, and it exposes the URL through getContent for the IStringContent
 * interface.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class LableBean implements IStringContent {
    /**
     * 商家标签
     * labelName    标签名
     * labelUrl     标签图片url
     */
    private String labelName;
    private String labelUrl;

    public LableBean(String url) {
        this.labelUrl = url;
    }

    public void setLabelName(String labeName){
        this.labelName = labeName;
    }

    public String getLabelName(){
        return labelName;
    }

    public void setLabelUrl(String labelUrl){
        this.labelUrl = labelUrl;
    }

    public String getLabelUrl(){
        return labelUrl;
    }

    public static LableBean fill(BaseJSONObject json) {
        // Starts with an empty-string URL, which stays if the JSON lacks labelUrl; labelName stays
        // null when absent.
        LableBean lable = new LableBean("");
        if(json.has("labelName")){
            lable.setLabelName(json.getString("labelName"));
        }
        if(json.has("labelUrl")){
            lable.setLabelUrl(json.getString("labelUrl"));
        }
        return lable;
    }

    public static List<LableBean> fillList(BaseJSONArray jsonArray) {
        // A null or zero-length array gives null, not an empty list.
        if (jsonArray == null || jsonArray.length() == 0){return null;}
        List<LableBean> lableList = new ArrayList<LableBean>();
        for(int i = 0; i < jsonArray.length(); ++i){
            lableList.add(fill(jsonArray.getJSONObject(i)));
        }
        return lableList;
    }

    @Override
    public String getContent() {
        // Returns the image URL, not the label name.
        return labelUrl;
    }
}
