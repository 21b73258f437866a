/*
 * Generic envelope for a server reply: Gson fills status, showMessage and a payload of type T
 * through the fields, and status stays 0 when the reply omits it. As a Serializable it can travel
 * in an Intent or Bundle, but Java serialization then needs the runtime value of data to be
 * Serializable too.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

/**
 * 接口返回的公共结构 {status, showMessage, data}，由 Gson 解析.
 * status 为 1 表示成功.
 */
public class BaseBean<T> implements Serializable {

    private int status;
    private String showMessage;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    /**
     * 失败时的提示，即 showMessage.
     */
    public String getErrMsg() {
        // Alias of getShowMessage that reads the same field, so setShowMessage also changes what
        // this returns.
        return showMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 编辑页面用：与 bean 相比内容是否被修改过，默认未修改，子类按需重写.
     */
    public boolean isEdit(T bean) {
        return false;
    }
}
