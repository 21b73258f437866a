/*
 * Carries a chat voice message being sent: an upload status code, the local file path, the remote
 * source URL and the clip length as text. Each is read and set through plain accessors with no
 * checks.
 */
package tsou.uxuan.user.bean;

/**
 * 用于发送聊天的语音数据
 */

public class SendVoiceBean {

    private int upStatus;
    private String localPath;
    private String sourceUrl;
    private String voiceLength;


    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }
}
