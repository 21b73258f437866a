/*
 * Represents one selectable option read from JSON, holding a key, a value text and an int checked
 * flag. It serves as a picker item by returning its key as the display text. fill builds one
 * instance from an object, fillList maps an array in order, and isChecked turns the int flag into
 * a boolean.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

public class YXServerType extends BaseBean<ArrayList<YXServerType>> implements IPickerViewData {
    private String value;
    private int checked;
    private String key;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getChecked() {
        return checked;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Each key is copied only when has finds it, so an absent checked key leaves the flag at 0 and
     * an absent key or value leaves null.
     */
    public static YXServerType fill(BaseJSONObject object) {
        YXServerType bean = new YXServerType();

        if (object.has("value")) {
            bean.setValue(object.getString("value"));
        }
        if (object.has("checked")) {
            bean.setChecked(object.getInt("checked"));
        }
        if (object.has("key")) {
            bean.setKey(object.getString("key"));
        }
        return bean;
    }

    public static List<YXServerType> fillList(BaseJSONArray array) {
        // Null or empty input returns null, not an empty list.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<YXServerType> list = new ArrayList<YXServerType>();
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject object = array.getJSONObject(i);
            YXServerType bean = fill(object);
            list.add(bean);
        }
        return list;
    }

    /**
     * Only the exact value 1 counts as checked; 0, 2 or -1 all give false, as does a bean whose
     * checked key was absent in fill.
     */
    public boolean isChecked() {
        if (checked == 1) {
            return true;
        }
        return false;
    }

    /**
     * The picker shows key rather than value, and this returns null if key was never set.
     */
    @Override
    public String getPickerViewText() {
        return getKey();
    }
}
