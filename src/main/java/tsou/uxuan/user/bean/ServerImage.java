/*
 * Holds one image of a service. fill reads id as an int and source_url as a string, each only when
 * present, and fillList maps an array onto a list.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 服务列表项中的服务图片.
 */
public class ServerImage {

	int id;
	String source_url;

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

	public static ServerImage fill(BaseJSONObject json) {
		ServerImage image = new ServerImage();
		if (json.has("id")) {
			// An absent id leaves the default 0, so it reads the same as an id of 0.
			image.setId(json.optInt("id"));
		}
		if (json.has("source_url")) {
			image.setSource_url(json.optString("source_url"));
		}
		return image;
	}

	public static List<ServerImage> fillList(BaseJSONArray jsonArray) {
		// Null or empty input returns null, never an empty list, so callers check before
		// iterating.
		if (jsonArray == null || jsonArray.length() == 0) {
			return null;
		}
		List<ServerImage> list = new ArrayList<ServerImage>();
		for (int i = 0; i < jsonArray.length(); ++i) {
			list.add(fill(jsonArray.getJSONObject(i)));
		}
		return list;
	}
}
