/*
 * Stores values under string keys, in two forms: typed values read back using a default's type,
 * and serialized objects read back without a default.
 */
package tsou.uxuan.user.util;

/**
 * 本地偏好存储
 */
public interface IYXPreference {

    /**
     * 存储值，基本类型和字符串直接存，其它对象序列化后存
     */
    void saveValue(String key, Object value);

    /**
     * 按默认值的类型取值，没有时返回默认值
     */
    Object getValue(String key, Object defValue);

    void removeValue(String key);

    /**
     * 取序列化存储的对象，没有时返回 null
     */
    Object getValue(String key);
}
