/* Stand-in for Rong IM (io.rong.imlib.model.MessageContent): the body of a message. */
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

/**
 * Carries no sender user info, whereas Rong IM's MessageContent does.
 */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    /**
     * The words a conversation list shows for this message; null when it has none.
     */
    public List<String> getSearchableWord() {
        return null;
    }
}
