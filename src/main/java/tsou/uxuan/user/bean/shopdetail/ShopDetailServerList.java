/*
 * Holds one service offered by a shop (name, tag texts, id, price, type codes and image) and
 * parses it from a JSON object with fill. fillList maps a service array in order. Tag texts are
 * copied as strings, while type codes are converted one by one into ServTypeEnum values. The id is
 * taken from servId, or from id when servId is missing, so payloads using either key are accepted.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopDetailServerList {

    /**
     * "servName": "测试门店服务2",
     * "servTypeStr": [
     * "房间"
     * ],
     * "servId": "40283187599c2ead01599c30e5800001",
     * "price": "39.0000",
     * "servType": [
     * 3
     * ],
     * "image": "/assets/images/20160127/4b15e336ef1491e379da8c550226a8ab.jpg"
     */

    private String servName;//服务名称

    private List<String> servTypeStr;//服务标签

    private String servId;//服务id

    /**
     * Kept as the raw string, such as "39.0000" in the sample, with no rounding or parsing.
     */
    private String price;//服务费用

    private List<ServTypeEnum> servType;//服务类型(1房间、2包厢、3外送、4自取)

    private String image;//服务图片

    public void setServName(String servName) {
        this.servName = servName;
    }

    public String getServName() {
        return servName;
    }

    public void setServTypeStr(List<String> servTypeStr) {
        this.servTypeStr = servTypeStr;
    }

    public List<String> getServTypeStr() {
        return servTypeStr;
    }

    public void setServId(String servId) {
        this.servId = servId;
    }

    public String getServId() {
        return servId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setServType(List<ServTypeEnum> servType) {
        this.servType = servType;
    }

    public List<ServTypeEnum> getServType() {
        return servType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public static ShopDetailServerList fill(BaseJSONObject jsonObject){
        ShopDetailServerList serverList=new ShopDetailServerList();
        if (jsonObject.has("servName")){
            serverList.setServName(jsonObject.optString("servName"));
        }
        if (jsonObject.has("servTypeStr")){
            BaseJSONArray jsonArray=jsonObject.optBaseJSONArray("servTypeStr");
            List<String> serviceStr=new ArrayList<>();
            // If the key exists but its value is not an array or is empty, servTypeStr becomes an
            // empty list rather than null.
            if (jsonArray!=null&&jsonArray.length()>0){
                for (int i = 0;i<jsonArray.length();i++){
                    serviceStr.add(jsonArray.optString(i));
                }
            }
            serverList.setServTypeStr(serviceStr);
        }
        // servId wins when both keys are present. With neither key, servId stays null.
        if (jsonObject.has("servId")){
            serverList.setServId(jsonObject.optString("servId"));
        }else if (jsonObject.has("id")){
            serverList.setServId(jsonObject.optString("id"));
        }
        if (jsonObject.has("price")){
            serverList.setPrice(jsonObject.optString("price"));
        }
        if (jsonObject.has("servType")){
            BaseJSONArray jsonArray=jsonObject.optBaseJSONArray("servType");
            List<ServTypeEnum> serviceEnum=new ArrayList<>();
            if (jsonArray!=null&&jsonArray.length()>0){
                for (int i = 0;i<jsonArray.length();i++){
                    // Each element is read with optInt and passed to
                    // ServTypeEnum.convertIntToType, so the enum list has the array's order and
                    // length.
                    serviceEnum.add(ServTypeEnum.convertIntToType(jsonArray.optInt(i)));
                }
            }
            serverList.setServType(serviceEnum);
        }
        if (jsonObject.has("image")){
            serverList.setImage(jsonObject.optString("image"));
        }
        return serverList;
    }


    public static List<ShopDetailServerList> fillList(BaseJSONArray jsonArray){
        // Returns null for a null or empty array, and ShopDetailBean stores that null unchanged.
        if (jsonArray==null||jsonArray.length()==0){
            return null;
        }
        List<ShopDetailServerList> serverList=new ArrayList<>();
        for (int i = 0;i<jsonArray.length();i++){
            serverList.add(fill(jsonArray.getJSONObject(i)));
        }
        return serverList;

    }

}
