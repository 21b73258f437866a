/*
 * Packs an int code and an optional payload into one object posted on the event bus, so
 * subscribers can switch on the code and cast the payload.
 */
package tsou.uxuan.user.event;

/**
 * EventBus 传递的事件：code 区分事件（见 IEventCode），data 为携带的数据
 */
public class Event<T> {
    private int code;
    private int type;
    private T data;

    /**
     * Leaves data null, for events that carry only a code.
     */
    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * @param type 同一事件下的细分类型
     */
    public Event(int code, int type, T data) {
        this.code = code;
        this.type = type;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
