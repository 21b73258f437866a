/*
 * Defines a keyed store for passing data, where entries can be put, read or taken out by key.
 */
package tsou.uxuan.user.core;

/**
 * 按键存取、移除传递数据的缓存
 */
public interface IYXTransferCache {

    void putTransferData(Object key, Object value);

    Object getTransferData(Object key);

    Object removeTransferData(Object key);
}
