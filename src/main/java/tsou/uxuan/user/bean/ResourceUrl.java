/*
 * Wraps a single resource URL string taken from the resourceUrl key of a JSON object. fill builds
 * one instance, and fillList builds one per array element.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class ResourceUrl {

    private String resourceUrl;

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getResourceUrl() {
        return this.resourceUrl;
    }


    public static ResourceUrl fill(BaseJSONObject object) {

        ResourceUrl bean = new ResourceUrl();
        if (object.has("resourceUrl")) {
            bean.setResourceUrl(object.getString("resourceUrl"));
        }
        return bean;
    }


    /**
     * Returns null, not an empty list, when the array is null or has no elements.
     */
    public static List<ResourceUrl> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        List<ResourceUrl> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }


}
