/*
 * Describes one image (an id, a source URL, and a VR flag with its URL) and builds instances from
 * JSON. fill accepts the source URL under either source_url or sourceUrl, and fillList maps every
 * object of an array through fill.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ImagesBean {

	private static final long serialVersionUID = 1L;
	int id;
	String source_url;
	int isVr;
	private String vrUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSource_url() {
		return source_url;
	}

	public void setSource_url(String source_url) {
		this.source_url = source_url;
	}

	public int getIsVr() {
		return isVr;
	}

	public void setIsVr(int isVr) {
		this.isVr = isVr;
	}

	public String getVrUrl() {
		return vrUrl;
	}

	public void setVrUrl(String vrUrl) {
		this.vrUrl = vrUrl;
	}
	
	
	public static ImagesBean fill(BaseJSONObject json){
		ImagesBean images = new ImagesBean();
		// source_url wins when both keys are present, and sourceUrl is read only as a fallback; if
		// neither key exists the field stays null.
		if (json.has("source_url")){
			images.setSource_url(json.getString("source_url"));
		}else if (json.has("sourceUrl")){
			images.setSource_url(json.getString("sourceUrl"));
		}
		if (json.has("id")){
			images.setId(json.getInt("id"));
		}
		
		if (json.has("vrUrl")){
			images.setVrUrl(json.getString("vrUrl"));
		}
		if (json.has("isVr")){
			images.setIsVr(json.getInt("isVr"));
		}
		
		return images;
	}
	
	public static List<ImagesBean> fillList(BaseJSONArray jsonarray) {
		// A null or empty array gives null rather than an empty list.
		if (jsonarray == null || jsonarray.length() == 0) {
			return null;
		}
		List<ImagesBean> list = new ArrayList<ImagesBean>();
		for (int i = 0; i < jsonarray.length(); ++i) {
			list.add(fill(jsonarray.getJSONObject(i)));
		}
		return list;
	}
}
