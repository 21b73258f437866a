/*
 * Holds one tag parsed from JSON and exposes it through ISelectedData. getContent returns tagName
 * for display, and isSelected/setSelect track a selection flag that exists only on the client.
 * Every parse starts unselected, so a reload drops an earlier choice unless the caller copies it
 * back by id.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.adapter.autoflow.ISelectedData;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 服务项目标签（按服务项目和区域查询）；选中状态只在客户端.
 */
public class ServerProjectLableBean implements ISelectedData {
    // 标签id
    private String id;
    // 标签名
    private String tagName;
    // 是否被选中
    private boolean isSelected;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public static ServerProjectLableBean fill(BaseJSONObject jsonObj) {
        ServerProjectLableBean bean = new ServerProjectLableBean();
        if (jsonObj.has("id")) {
            bean.setId(jsonObj.optString("id"));
        }
        if (jsonObj.has("tagName")) {
            bean.setTagName(jsonObj.optString("tagName"));
        }
        return bean;
    }

    public static List<ServerProjectLableBean> fillList(BaseJSONArray jsonArray) {
        // Null or empty arrays fall through to return null, so callers get null rather than an
        // empty list when there are no tags.
        if (null != jsonArray && jsonArray.length() != 0) {
            List<ServerProjectLableBean> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(ServerProjectLableBean.fill(jsonArray.getJSONObject(i)));
            }
            return list;
        }
        return null;
    }

    @Override
    public String getContent() {
        return tagName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelect(boolean isSelected) {
        // Only the local field changes and nothing is saved, so the selection lasts only as long
        // as this object.
        this.isSelected = isSelected;
    }
}
