/*
 * Wraps a push message whose JSON uses one-letter keys. fill copies t, c and dnid as strings when
 * present and parses the nested object under d with PushMessageBean.fill. It is Serializable and
 * holds a PushMessageBean, which is Serializable too, so the whole message can be serialized.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 推送消息基本元素
 */

public class PushMessageBaseBean implements Serializable {

    private String t; // 消息的类型（公告、系统消息、报价、订单等）

    private String c;// 消息的标题

    private PushMessageBean d;// 消息的内容

    /**
     * Kept as a String here, while the nested PushMessageBean stores its own dnid as an int.
     */
    private String dnid;// 预留接口

    public void setT(String t) {
        this.t = t;
    }

    public String getT() {
        return t;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
    }

    public void setD(PushMessageBean d) {
        this.d = d;
    }

    public PushMessageBean getD() {
        return d;
    }

    public void setDnid(String dnid) {
        this.dnid = dnid;
    }

    public String getDnid() {
        return dnid;
    }

    public static PushMessageBaseBean fill(BaseJSONObject ja) {
        PushMessageBaseBean bean = new PushMessageBaseBean();

        if (ja.has("t")) {
            bean.setT(ja.getString("t"));
        }

        if (ja.has("c")) {
            bean.setC(ja.getString("c"));
        }

        // The nested object is fetched with optBaseJSONObject and handed straight to
        // PushMessageBean.fill.
        if (ja.has("d")) {
            bean.setD(PushMessageBean.fill(ja.optBaseJSONObject("d")));
        }

        if (ja.has("dnid")) {
            bean.setDnid(ja.getString("dnid"));
        }

        return bean;
    }
}
