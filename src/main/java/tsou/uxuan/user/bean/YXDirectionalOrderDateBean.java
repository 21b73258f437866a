/*
 * Describes one entry of a three-level time picker. Each entry carries a value to submit and a
 * label to show, and its child list holds the next level's entries, so days own hours and hours
 * own minutes.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

/**
 * 定向下单选择服务时间的滚轮项：日期 -> 小时 -> 分钟 三级，下一级放在 child 中.
 * date 为提交用的值（日期 / 小时 / 分钟，小时为 "-1" 表示随时），activityName 为显示的文字.
 */
public class YXDirectionalOrderDateBean implements IPickerViewData {

    private String date;
    private String activityName;
    /**
     * Starts as an empty list, not null, so a minute entry with no further level can still be
     * iterated; setChild may replace it with any list.
     */
    private List<YXDirectionalOrderDateBean> child = new ArrayList<>();

    public YXDirectionalOrderDateBean() {
    }

    public YXDirectionalOrderDateBean(String date, String activityName) {
        this.date = date;
        this.activityName = activityName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<YXDirectionalOrderDateBean> getChild() {
        return child;
    }

    public void setChild(List<YXDirectionalOrderDateBean> child) {
        this.child = child;
    }

    @Override
    public String getPickerViewText() {
        // The wheel shows only the label, never date, so an hour whose date is "-1" displays its
        // activityName.
        return activityName;
    }
}
