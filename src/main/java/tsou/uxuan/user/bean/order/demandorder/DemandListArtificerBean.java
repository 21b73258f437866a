/*
 * Turns a JSON array of artificer entries into a list of beans, each holding a head image URL and
 * a name. fillList walks the array and calls fill once per element. getContent exposes the head
 * URL through the IStringContent interface.
 */
package tsou.uxuan.user.bean.order.demandorder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;

/**
 * 更多需求单列表  artificerList
 *
 */

public class DemandListArtificerBean implements IStringContent {

	private String headUrl;;
	private String artificerName;
	
	public String getArtificerName() {
		return artificerName;
	}
	public void setArtificerName(String artificerName) {
		this.artificerName = artificerName;
	}

	public String getHeadUrl() {
		return headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	
	/**
	 * Each field is set only when its key exists in the object, so a missing key leaves that field
	 * null.
	 */
	public static DemandListArtificerBean fill(JSONObject jsonObject){
		DemandListArtificerBean demandListArtificerBean = new DemandListArtificerBean();
		if (jsonObject.has("headUrl")) {
			demandListArtificerBean.setHeadUrl(jsonObject.optString("headUrl"));
		}
		if (jsonObject.has("artificerName")) {
			demandListArtificerBean.setArtificerName(jsonObject.optString("artificerName"));
		}
		return demandListArtificerBean;
	}
	
	/**
	 * Returns null, not an empty list, when the array is null or has no elements, so callers must
	 * check for null. Otherwise the list holds one bean per element, in array order.
	 */
	public static List<DemandListArtificerBean> fillList(BaseJSONArray jsonArrays) {
		if (jsonArrays == null || jsonArrays.length() == 0)
			return null;
		List<DemandListArtificerBean> demandListArtificerBean = new ArrayList<DemandListArtificerBean>();
		for (int i = 0; i < jsonArrays.length(); i++) {
			demandListArtificerBean.add(fill(jsonArrays.getJSONObject(i)));
		}
		return demandListArtificerBean;
		
	}
	/**
	 * The string content of this bean is the head image URL, so an IStringContent consumer
	 * receives the image URL and not the name.
	 */
	@Override
	public String getContent() {
		return headUrl;
	}

}
