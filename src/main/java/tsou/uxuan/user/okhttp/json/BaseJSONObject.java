/*
 * A JSONObject whose getters fall back to defaults instead of throwing: "" for strings and 0 for
 * numbers. Nested objects and arrays come back as BaseJSONObject and BaseJSONArray. Wrapping a
 * plain JSONObject copies its keys into a new object; the nested values stay shared and are
 * wrapped again each time they are read.
 */
package tsou.uxuan.user.okhttp.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSONObject 的封装：取值、存值不抛受检异常（取不到时给默认值），
 * 嵌套的对象和数组以 BaseJSONObject / BaseJSONArray 返回.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    /**
     * 解析字符串，格式不对时抛 JSONException
     */
    public BaseJSONObject(String json) throws JSONException {
        // Only this constructor throws, so bad input shows up when the object is parsed.
        super(json);
    }

    /**
     * 复制一个 JSONObject 的键值（嵌套的值在取出时再包装）
     */
    BaseJSONObject(JSONObject jsonObject) {
        super();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Copies the value reference as it is. Nested objects are wrapped only when read
                // through optBaseJSONObject or optBaseJSONArray.
                super.put(key, jsonObject.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取对象，不是对象时返回 null
     */
    public BaseJSONObject optBaseJSONObject(String name) {
        // Missing keys and non-object values both give null.
        return toBase(opt(name));
    }

    /**
     * 取数组，不是数组时返回 null
     */
    public BaseJSONArray optBaseJSONArray(String name) {
        return BaseJSONArray.toBase(opt(name));
    }

    /**
     * The same rule as BaseJSONArray.toBase. A plain object is copied, so calling put on the
     * result does not change the source.
     */
    static BaseJSONObject toBase(Object value) {
        if (value instanceof BaseJSONObject) {
            return (BaseJSONObject) value;
        }
        if (value instanceof JSONObject) {
            return new BaseJSONObject((JSONObject) value);
        }
        return null;
    }

    @Override
    public String getString(String name) {
        // A missing key gives "" rather than throwing.
        return optString(name);
    }

    @Override
    public int getInt(String name) {
        return optInt(name);
    }

    @Override
    public long getLong(String name) {
        // A missing or non-numeric value gives 0.
        return optLong(name);
    }

    @Override
    public double getDouble(String name) {
        // An explicit 0 fallback; plain optDouble would return NaN for a missing key.
        return optDouble(name, 0);
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            // Errors such as a null name or a non-finite number are printed, and the object is
            // returned unchanged.
            super.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
