/* Stand-in for PictureSelector (com.luck.picture.lib): the kinds of media to pick. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** images */
    public static int ofImage() {
        return 1;
    }

    /** the MIME type the system picker is asked for */
    public static String toMimeType(int type) {
        return type == ofImage() ? "image/*" : "*/*";
    }
}
