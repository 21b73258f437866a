/* Stand-in for Rong IM (io.rong.message.ImageMessage): an image message (the stand-in chat sends text only). */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri uri;

    public Uri getRemoteUri() {
        return uri;
    }

    /**
     * Gives an empty array, whereas Rong IM encodes the image message as JSON.
     */
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uri == null ? null : uri.toString());
    }
}
