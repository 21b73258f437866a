/*
 * A JSONArray whose getters behave like the opt variants: they return null, "" or 0 instead of
 * throwing. Nested plain JSONObjects come back wrapped as BaseJSONObject. Wrapping copies the
 * elements into a new array, so changes to the wrapper's own slots do not reach the source array.
 */
package tsou.uxuan.user.okhttp.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSONArray 的封装：取值、存值不抛受检异常，
 * 数组里的对象以 BaseJSONObject 返回.
 */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }

    /**
     * 复制一个 JSONArray 的元素（嵌套的值在取出时再包装）
     */
    BaseJSONArray(JSONArray jsonArray) {
        super();
        for (int i = 0; i < jsonArray.length(); i++) {
            // put(Object) on JSONArray declares no checked exception, so the copy needs no try
            // block.
            super.put(jsonArray.opt(i));
        }
    }

    /**
     * Returns the value itself when it is already wrapped, a copy when it is a plain JSONArray,
     * and null for anything else, including null.
     */
    static BaseJSONArray toBase(Object value) {
        if (value instanceof BaseJSONArray) {
            return (BaseJSONArray) value;
        }
        if (value instanceof JSONArray) {
            return new BaseJSONArray((JSONArray) value);
        }
        return null;
    }

    @Override
    public Object get(int index) {
        // Never throws: an index out of range gives null.
        return opt(index);
    }

    @Override
    public String getString(int index) {
        // Out of range or missing gives the empty string rather than an exception.
        return optString(index);
    }

    @Override
    public int getInt(int index) {
        // Out of range or not a number gives 0.
        return optInt(index);
    }

    /**
     * 取对象，越界或不是对象时返回 null
     */
    @Override
    public BaseJSONObject getJSONObject(int index) {
        // Gives null when the index is out of range or the value is not an object.
        return BaseJSONObject.toBase(opt(index));
    }

    @Override
    public BaseJSONArray put(int index, Object value) {
        try {
            // JSON errors, such as a non-finite number, are only printed, and the array is
            // returned as it was.
            super.put(index, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
