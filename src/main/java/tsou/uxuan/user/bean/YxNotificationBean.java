/*
 * Carries the extra fields of a push notification as strings. Because it is Serializable, it can
 * be passed as the data of an Event or inside an Intent or Bundle.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

/**
 * 推送通知的附加字段（阿里云推送 extras），随事件 9 发出.
 */
public class YxNotificationBean implements Serializable {
    private String types;
    private String time;
    private String title;
    private String c;
    private String messageNumber;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * A string rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    public String getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(String messageNumber) {
        this.messageNumber = messageNumber;
    }
}
