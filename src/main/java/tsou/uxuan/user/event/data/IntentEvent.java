/*
 * Carries an event type with optional key-value parameters and a request code.
 */
package tsou.uxuan.user.event.data;

import tsou.uxuan.user.bean.KeyValueParam;

public class IntentEvent {
    private int type;
    private KeyValueParam[] data;
    private int requestCode;

    /**
     * Leaves data null and requestCode at 0, unlike the varargs constructors.
     */
    public IntentEvent(int type) {
        this.type = type;
    }

    /**
     * Sets requestCode to -1; when called with no params, data is an empty array, not null.
     */
    public IntentEvent(int type, KeyValueParam... data) {
        this(type, -1, data);
    }

    public IntentEvent(int type, int requestCode, KeyValueParam... data) {
        this.type = type;
        this.data = data;
        this.requestCode = requestCode;
    }

    public int getType() {
        return type;
    }

    public KeyValueParam[] getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
