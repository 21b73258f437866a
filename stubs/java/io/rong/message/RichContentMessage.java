/* Stand-in for Rong IM (io.rong.message.RichContentMessage): a picture-and-text message (the stand-in
   chat sends text only). */
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends MessageContent {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        // Gives an empty array, whereas Rong IM encodes the rich content message as JSON.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }
}
