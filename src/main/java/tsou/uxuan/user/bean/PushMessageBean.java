/*
 * Holds the payload of a push message, which PushMessageBaseBean reads from its "d" key. fill sets
 * sn, did, dnid, messageDesc and messageNumber only when each key exists. A missing key leaves
 * null or 0, so a messageNumber of 0 looks the same as an absent one. It is Serializable so it can
 * be serialized inside its wrapper.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class PushMessageBean implements Serializable {

    private String sn;// 推送消息编号

    private int did;// 对应报价单编号

    private int dnid;// 对应消息编号

    private String messageDesc;// 推送消息描述

    private int messageNumber;// 消息数量

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setDnid(int dnid) {
        this.dnid = dnid;
    }

    public int getDnid() {
        return dnid;
    }


    /**
     * sn, did and dnid are read with get methods. messageDesc and messageNumber use opt variants.
     */
    public static PushMessageBean fill(BaseJSONObject ja) {
        PushMessageBean bean = new PushMessageBean();

        if (ja.has("sn")) {
            bean.setSn(ja.getString("sn"));
        }

        if (ja.has("did")) {
            bean.setDid(ja.getInt("did"));
        }

        if (ja.has("dnid")) {
            bean.setDnid(ja.getInt("dnid"));
        }

        if (ja.has("messageDesc")) {
            bean.setMessageDesc(ja.optString("messageDesc"));
        }

        if (ja.has("messageNumber")) {
            bean.setMessageNumber(ja.optInt("messageNumber"));
        }

        return bean;
    }
}
