/*
 * Carries a list of ServerServer_Vidio entries as dataList, with only a plain getter and setter.
 */
package tsou.uxuan.user.bean;

import java.util.List;

/**
 * 服务大类列表
 */
public class ServerServer_VidioList extends  BaseBean<ServerServer_VidioList>{

	List<ServerServer_Vidio> dataList;

	public List<ServerServer_Vidio> getDataList() {
		return dataList;
	}

	public void setDataList(List<ServerServer_Vidio> dataList) {
		this.dataList = dataList;
	}

}
