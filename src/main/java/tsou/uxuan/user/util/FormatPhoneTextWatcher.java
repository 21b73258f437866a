/*
 * A TextWatcher that rewrites phone input into groups of 3, 4 and 4 separated by spaces. It
 * forwards every callback to an optional wrapped watcher. afterTextChanged strips the spaces, puts
 * them back at the grouping points, and moves the cursor so it stays after the same number of
 * digits. isFormatting stops the edit this class makes from being formatted again.
 */
package tsou.uxuan.user.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入时按 3-4-4 加空格显示，如 138 1234 5678；取值时需去掉空格
 */
public class FormatPhoneTextWatcher implements TextWatcher {

    /**
     * Used only to read and set the cursor. It should be the field this watcher is attached to.
     */
    private final EditText mEditText;
    /**
     * 格式化之后再通知的监听，可为 null
     */
    private final TextWatcher mTextWatcher;
    private boolean isFormatting;

    public FormatPhoneTextWatcher(EditText editText, TextWatcher textWatcher) {
        this.mEditText = editText;
        this.mTextWatcher = textWatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Forwarded even during the internal replace, so the wrapped watcher also sees the before
        // and on callbacks of the reformatting edit.
        if (mTextWatcher != null) {
            mTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTextWatcher != null) {
            mTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again on this same watcher. This guard ends that
        // nested call, and also keeps the wrapped watcher from getting a second afterTextChanged.
        if (isFormatting) {
            return;
        }
        String digits = s.toString().replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and 8th characters. For example, "13812345" becomes "138
            // 1234 5". The length is not limited, and characters other than spaces are kept as
            // they are.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Text that is already formatted is left alone, which avoids an endless loop of edits.
        if (!formatted.equals(s.toString())) {
            isFormatting = true;
            int selection = mEditText.getSelectionEnd();
            // 光标前的数字个数不变，换算成格式化后的位置
            int digitsBefore = s.subSequence(0, Math.min(selection, s.length())).toString().replaceAll(" ", "").length();
            s.replace(0, s.length(), formatted);
            // One space is added after 3 digits and a second after 7. For example, with "138
            // 12345" and the cursor at the end, 8 digits come before it, so the cursor moves to 8
            // + 2 = 10, the end of "138 1234 5".
            int newSelection = digitsBefore + (digitsBefore > 7 ? 2 : digitsBefore > 3 ? 1 : 0);
            // Clamped to the length so the cursor cannot fall past the new text.
            mEditText.setSelection(Math.min(newSelection, s.length()));
            isFormatting = false;
        }
        if (mTextWatcher != null) {
            mTextWatcher.afterTextChanged(s);
        }
    }
}
