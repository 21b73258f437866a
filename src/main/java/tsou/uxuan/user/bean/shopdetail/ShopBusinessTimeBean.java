/*
 * Holds one shop business-hours entry (a list of day names, a week type code, and start and end
 * times, all as strings) and builds it from a server JSON object through the static fill factory.
 * A field is set only when its key is present, so a missing key leaves that field null.
 */
package tsou.uxuan.user.bean.shopdetail;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ShopBusinessTimeBean {

    /**
     * "weeks": "[\"星期日\", \"星期一\", \"星期二\"]",
     * "weekType": "1",
     * "startTime": "2:18",
     * "endTime": "22:18"
     */

    private String weekType;

    private String startTime;

    private String endTime;

    private List<String> weeks;


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setWeekType(String weekType) {
        this.weekType = weekType;
    }

    public String getWeekType() {
        return weekType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    /**
     * Builds a fresh bean from one JSON object. The caller must pass a non-null object, because
     * has is called on it directly.
     */
    public static ShopBusinessTimeBean fill(BaseJSONObject object){
        ShopBusinessTimeBean bean=new ShopBusinessTimeBean();
        if (object.has("weeks")){
            BaseJSONArray jsonArray=object.optBaseJSONArray("weeks");
            if (bean.getWeeks()==null){
                bean.setWeeks(new ArrayList<String>());
            }
            bean.getWeeks().clear();
            // When "weeks" exists but is not an array or is empty, weeks ends up as an empty list
            // rather than null. Each element is read with optString, so the list keeps the
            // server's order.
            if (jsonArray!=null&&jsonArray.length()>0){
                for (int i = 0;i<jsonArray.length();i++){
                    bean.getWeeks().add(jsonArray.optString(i));
                }
            }
        }
        if (object.has("weekType")){
            bean.setWeekType(object.optString("weekType"));
        }
        if (object.has("startTime")){
            bean.setStartTime(object.getString("startTime"));
        }
        if (object.has("endTime")){
            bean.setEndTime(object.getString("endTime"));
        }

        return bean;
    }


}
