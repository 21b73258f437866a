/*
 * Callback reporting whether an entered pay password was correct, with the text entered.
 */
package tsou.uxuan.user.fragment.dialog;

public interface OnVerificationPayPasswordListener{
    void onVerificationCallBack(boolean isCorrectPayPassword, String inputPassword);
}
