/*
 * Holds the hot search items in dataList, which stays null until setDataList is called.
 */
package tsou.uxuan.user.bean;

import java.util.List;

public class Seacher_Hot_Str_Bean extends BaseBean<Seacher_Hot_Str_Bean> {

    List<Seacher_Hot_Str_Item> dataList;

    public List<Seacher_Hot_Str_Item> getDataList() {
        return dataList;
    }

    public void setDataList(List<Seacher_Hot_Str_Item> dataList) {
        this.dataList = dataList;
    }
}
