package tsou.uxuan.user.bean;

import java.util.List;

/**
 * Wraps the privilege list. dataList is not filled here, so it stays null until it is set.
 */
public class MyPrivilegeBean extends BaseBean<MyPrivilegeBean> {


    /**dataList":[{
     "shopId":老铁推荐id
     "categoryId":店铺行业id
     "reservationId":预约id
     "categoryName":店铺行业名称
     "shopLogoUrl":店铺logoUrl
     "shopName":店铺名称
     "lootTime":领取的时间
     "remind":
     Integer	0表示没预约  1表示已预约*/

    List<PrivilegeDetailsBean>dataList;

    public List<PrivilegeDetailsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrivilegeDetailsBean> dataList) {
        this.dataList = dataList;
    }
}
