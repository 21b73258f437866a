/*
 * Keeps transfer data in a HashMap keyed by object and ignores null keys and values, so a null
 * result means the key was null or nothing is stored under it.
 */
package tsou.uxuan.user.core.iml;

import java.util.HashMap;

import tsou.uxuan.user.core.IYXTransferCache;

/**
 * 用于存储共享数据，忽略为null的键或值
 */
public class TYXTransferCache implements IYXTransferCache{

    private HashMap<Object, Object> cache = new HashMap<>();

    @Override
    public void putTransferData(Object key, Object data) {
        // A null value is dropped rather than stored, so it never replaces an existing entry for
        // that key.
        if (null != key && null != data) {
            cache.put(key, data);
        }
    }

    @Override
    public Object getTransferData(Object key) {
        if (null != key) {
            return cache.get(key);
        }
        return null;
    }

    @Override
    public Object removeTransferData(Object key) {
        if (null != key) {
            return cache.remove(key);
        }
        return null;
    }

}
