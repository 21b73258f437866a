/*
 * Immutable pair of strings set once in the constructor; with no setters, changing either value
 * needs a new instance.
 */
package tsou.uxuan.user.bean;

/**
 * 键值对参数，IntentEvent 携带的跳转数据.
 */
public class KeyValueParam {

    private String key;
    private String value;

    public KeyValueParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
