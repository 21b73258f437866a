/*
 * Records which platform a share went to and what kind of content was shared; both can be changed
 * after creation.
 */
package tsou.uxuan.user.event.data;

import com.umeng.socialize.bean.SHARE_MEDIA;

import tsou.uxuan.user.util.UmengShareUtils;

public class ShareSuccessEvent {

    /**
     * These fields are package-private, so code in this package can read them without the getters.
     */
    SHARE_MEDIA media;
    UmengShareUtils.AppShareTypeEnum type;

    public ShareSuccessEvent(SHARE_MEDIA media, UmengShareUtils.AppShareTypeEnum type) {
        this.media = media;
        this.type = type;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    public void setMedia(SHARE_MEDIA media) {
        this.media = media;
    }

    public UmengShareUtils.AppShareTypeEnum getType() {
        return type;
    }

    public void setType(UmengShareUtils.AppShareTypeEnum type) {
        this.type = type;
    }
}
