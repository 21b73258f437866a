/*
 * Builds styled text as a SpannableStringBuilder whose append calls attach spans to just the
 * appended piece and return the builder for chaining. Every span set through it uses the flag
 * field, which is SPAN_EXCLUSIVE_EXCLUSIVE unless setFlag changes it; setFlag affects only spans
 * set afterwards. findAndSpan styles each occurrence of a substring, and the static spanText
 * helpers wrap a whole text in a SpannableString with a fixed flag.
 */
package tsou.uxuan.user.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class Spanny extends SpannableStringBuilder {

    private int flag;

    /**
     * @param spanText The text that will be used to apply spans
     */
    public Spanny(CharSequence spanText, Object what) {
        super(spanText);
        // Each constructor sets the flag before any span is applied, because the private setSpan
        // reads it.
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        setSpan(what, 0, spanText.length());
    }

    /**
     * @param spanText The text that will be used to apply spans
     */
    public Spanny(CharSequence spanText, Object... what) {
        super(spanText);
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        for (Object what1 : what) {
            // Every span covers the whole initial text.
            setSpan(what1, 0, length());
        }
    }

    public Spanny() {
        this("");
    }

    /**
     * @param spanText The text to apply the spans
     */
    public Spanny(CharSequence spanText) {
        super(spanText);
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public Spanny append(CharSequence charSequence, Object... what) {
        append(charSequence);
        for (Object o : what) {
            // The range is taken after appending, as the last charSequence.length() chars: "ab"
            // plus "cd" spans 2..4.
            setSpan(o, length() - charSequence.length(), length());
        }
        return this;
    }

    public Spanny append(CharSequence charSequence, Object what) {
        append(charSequence);
        setSpan(what, length() - charSequence.length(), length());
        return this;
    }

    public Spanny append(CharSequence charSequence, ImageSpan what) {
        // A "." placeholder is prepended and only that char receives the image span, so the image
        // sits before the text. Example: on "ab", appending "cd" gives "ab.cd" and spans 2..3.
        charSequence = "." + charSequence;
        append(charSequence);
        setSpan(what, length() - charSequence.length(), length() -charSequence.length() + 1);
        return this;
    }

    @Override
    public Spanny append(CharSequence charSequence) {
        super.append(charSequence);
        return this;
    }

    /**
     * @deprecated Use {@link Spanny#append(CharSequence)} instead
     */
    @Deprecated
    public Spanny appendText(CharSequence charSequence) {
        return append(charSequence);
    }

    /**
     * @param flag Specify if the span will have an exclusive
     *             policy. The default is {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    public Spanny findAndSpan(CharSequence charSequence, GetSpan getSpan) {
        int fromIndex = 0;
        // The search resumes after each match, so matches don't overlap: "aaa" searched for "aa"
        // spans only 0..2. getSpan is called once per match because setting the same span object
        // again would move it instead of adding a second range.
        while (fromIndex != -1) {
            fromIndex = toString().indexOf(charSequence.toString(), fromIndex);
            if (fromIndex != -1) {
                setSpan(getSpan.getSpan(), fromIndex, fromIndex + charSequence.length());
                fromIndex += charSequence.length();
            }
        }
        return this;
    }

    public interface GetSpan {
        Object getSpan();
    }

    public static SpannableString spanText(CharSequence text, Object... spans) {
        SpannableString spannableString = new SpannableString(text);
        for (Object span : spans) {
            // Always uses SPAN_EXCLUSIVE_EXCLUSIVE, ignoring any setFlag value.
            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString spanText(CharSequence text, Object span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
