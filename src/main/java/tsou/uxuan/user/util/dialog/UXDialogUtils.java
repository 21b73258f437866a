/*
 * Builds and shows modal dialogs on a transparent window that is three quarters of the screen
 * wide. There are three kinds: a message dialog with one or two buttons, a variant with a status
 * image on top, and a single-field input dialog. Each builder creates the AlertDialog and shows it
 * first, and only then puts the custom layout into its window. Button taps are passed to
 * DialogOnClick or EditDialogonClick, either before or without dismissing the dialog. All the
 * createTips and createNoTips overloads call createAlertDialog with fixed flag combinations and
 * return the dialog, which is already showing.
 */
package tsou.uxuan.user.util.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.sortlist.ClearEditText;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.YxImageView;

public class UXDialogUtils {
    /**
     * Marker meaning no string resource: getStringFromResource returns null for it instead of
     * looking it up.
     */
    public final static int  STRING_RES_ID_NULL = -1;
    /**
     * Tags for the input dialog. TAG_USER_NICKNAME sets a length limit on the field.
     * TAG_REGISTER_CODE relabels the buttons and keeps the dialog open on taps.
     */
    public final static int  TAG_USER_NICKNAME = 1;
    public final static int  TAG_REGISTER_CODE = 2;
    /**
     * onLeftClick is fired by the bt_left button and onRightClick by bt_right.
     */
    public interface DialogOnClick {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Same left/right mapping as DialogOnClick, but each callback gets the field's text as it is
     * at the moment of the tap.
     */
    public interface EditDialogonClick {
        void onLeftClick(String str);

        void onRightClick(String str);
    }

    /**
     * Empty button texts and an empty title leave the layout's default texts in place, but the
     * title view is still shown. The dialog can be cancelled with the back key.
     */
    public static Dialog createTipsAlertDialog(Context context, String msg, DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", "", true, "", true, msg, true, dialogonClick, Gravity.CENTER);

    }

    /**
     * Same as above, but setCancelable(false) stops both the back key and an outside tap from
     * closing the dialog.
     */
    public static Dialog createTipsAlertDialogCancelfalse(Context context, String msg, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", "", true, "", true, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * Uses custom button labels. Unlike the matching createNoTipsAlertDialog overload, this one is
     * not cancelable.
     */
    public static Dialog createTipsAlertDialog(Context context, String left, String right, String msg, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, left, right, true, "", true, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * The left button is hidden, so only the right button with its default label remains.
     */
    public static Dialog createTipsSingleButtonAlertDialog(Context context, String msg,final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", "", true, "", false, msg, false, dialogonClick, Gravity.CENTER);
    }

    public static Dialog createTipsSingleButtonAlertDialog(Context context, String msg,String right, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", right, true, "", false, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * The parameter order is msg, title, rightText, but they are passed to createAlertDialog as
     * rightText, then title, then msg.
     */
    public static Dialog createTipsSingleButtonAlertDialog(Context context, String msg, String title,String rightText, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", rightText, true, title, false, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * With no title, the message gets 12dp top and bottom margins in createAlertDialog.
     */
    public static Dialog createNoTipsSingleButtonAlertDialog(Context context, String msg, String rightText, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, "", rightText, false, "", false, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * If isDismLDialog is false, button taps only fire the callback, and the caller has to dismiss
     * the dialog.
     */
    public static Dialog createNoTipsSingleButtonDialog(Context context, boolean isDismLDialog, String rightText, String msg, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, isDismLDialog, "", rightText, false, "", false, msg, false, dialogonClick, Gravity.CENTER);

    }

    /**
     * Still shows the dialog, but the Dialog reference is thrown away, so the caller can only
     * close it from a callback.
     */
    public static void createNoTipsAlertDialog(Context context, String msg, final DialogOnClick dialogonClick) {
        createAlertDialog(context, true, "", "", false, "", true, msg, true, dialogonClick, Gravity.CENTER);

    }

    public static Dialog createNoTipsAlertDialog(Context context, String left, String right, String msg, final DialogOnClick dialogonClick) {
        return createAlertDialog(context, true, left, right, false, "", true, msg, true, dialogonClick, Gravity.CENTER);

    }

    public static void createNoTipsAlertDialogRight(Context context, String rightText, String msg, final DialogOnClick dialogonClick) {
        createAlertDialog(context, true, "", rightText, false, "", true, msg, true, dialogonClick, Gravity.CENTER);
    }


    /**
     * The title row is shown only when title is non-empty, for example "" hides it and "Notice"
     * shows it.
     */
    public static void createNoTipsAlertDialogRight(Context context, String title, String rightText, String msg, final DialogOnClick dialogonClick) {
        createAlertDialog(context, true, "", rightText, !TextUtils.isEmpty(title), title, true, msg, true, dialogonClick, Gravity.CENTER);
    }

    /**
     * Shared builder for message dialogs. The flags work one by one: isDissmDialog decides whether
     * taps dismiss, isShowTitle and isShowLeftBtn toggle views, isCancelable controls back-key
     * cancelling, and gravity aligns the message text.
     */
    public static Dialog createAlertDialog(Context mContext,boolean isDissmDialog, String left, String right, boolean isShowTitle, String title, boolean isShowLeftBtn, String msg, boolean isCancelable, final DialogOnClick dialogonClick, int gravity) {
        final Dialog dlg = new AlertDialog.Builder(mContext).create();

        // A newly created dialog is never showing, so show is always tried. Any exception it
        // throws is swallowed and setup continues.
        if (!dlg.isShowing()) {
            try {
                dlg.show();
                VdsAgent.showDialog(dlg);
            } catch (Exception e) {
            }
        }
        dlg.setCancelable(isCancelable);
        final Window window = dlg.getWindow();
        // AlertDialog installs its own content when it is first shown, so setting the custom
        // layout after show makes this layout the one that stays.
        window.setContentView(R.layout.dialog_uxdialog_model);
        // The width is taken from StaticConstant.screenWidth in pixels. For example, 1080 gives
        // 810. If screenWidth has not been set yet and is 0, the width is 0.
        window.setLayout(StaticConstant.screenWidth * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv = (TextView) window.findViewById(R.id.title);
        final TextView textView = (TextView) window.findViewById(R.id.des);
        RoundTextView cancel = (RoundTextView) window.findViewById(R.id.bt_left);
        RoundTextView confirm = (RoundTextView) window.findViewById(R.id.bt_right);
        // The layout is shared with the input dialog, so its input field is hidden here.
        window.findViewById(R.id.edit).setVisibility(View.GONE);
//      设置左边按钮
        if (!TextUtils.isEmpty(left)) {
            cancel.setText(left);
        }
//      设置右边按钮
        if (!TextUtils.isEmpty(right)) {
            confirm.setText(right);
        }
//      设置标题
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
//      判断是否显示标题
        if (isShowTitle) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            // Without a title, the message margins are changed in place to 12dp above and 12dp
            // below.
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 12);
            layoutParams.bottomMargin = layoutParams.topMargin;


        }
        textView.setGravity(gravity);
        // Tapping a link in the message opens it in a web view. mContext is cast to
        // FragmentActivity, so that cast requires an activity of that type.
        textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                IntentUtils.gotoWebViewShowDetailActivityIsDefault(((FragmentActivity) mContext), "", link);
                return true;
            }
        }));
        // A message containing "http" is parsed as HTML so anchor tags become links. Any other
        // message is shown as literal text, tags included. msg must not be null.
        textView.setText(msg.contains("http") ? Html.fromHtml(msg) : msg);
//      判断是否显示左边按钮
        if (!isShowLeftBtn) {
            cancel.setVisibility(View.GONE);
            confirm.getDelegate().setCornerRadius_BL(DisplayUtil.dpToPx(mContext, 12));
        }
//      取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismissal happens before the callback. The callback runs whether or not the
                // dialog is dismissed.
                if (isDissmDialog) {
                    dlg.dismiss();
                }
                if (null != dialogonClick) {
                    dialogonClick.onLeftClick();
                }
            }

        });
//      确认按钮
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isDissmDialog) {
                    dlg.dismiss();
                }
                if (null != dialogonClick) {
                    dialogonClick.onRightClick();
                }
            }

        });

        return dlg;
    }

    /**
     * Variant with an optional top image. The des argument sets the left button text, not the
     * message, and msg is set as plain text without link handling. Every tap dismisses the dialog.
     * Unlike the other builders, show is not wrapped in a try.
     */
    public static Dialog createStatusImageAlertDialog(Context context,int resId, String des, String right, boolean isShowTitle, String title, boolean isShowLeftBtn, String msg, boolean isCancel, int rightBtnFontColor, final DialogOnClick dialogonClick) {
        final Dialog dlg = new AlertDialog.Builder(context).create();

        if (!dlg.isShowing()) {
            dlg.show();
            VdsAgent.showDialog(dlg);
        }
        dlg.setCancelable(isCancel);
        final Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_imagestatus_model);
        window.setLayout(StaticConstant.screenWidth * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tv = (TextView) window.findViewById(R.id.title);
        TextView textView = (TextView) window.findViewById(R.id.des);
        RoundTextView cancel = (RoundTextView) window.findViewById(R.id.bt_left);
        RoundTextView confirm = (RoundTextView) window.findViewById(R.id.bt_right);
        YxImageView img=(YxImageView)window.findViewById(R.id.dialog_top_image);
        // Any resId of 0 or less hides the image. It also sets the top margins of the title and
        // its parent to 0, so no gap is left where the image was.
        if (resId<=0){
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)  tv.getLayoutParams();
            layoutParams.topMargin = 0;
            final ViewGroup.MarginLayoutParams parentLayoutParams=(ViewGroup.MarginLayoutParams)  ((View)(tv.getParent())).getLayoutParams();
            parentLayoutParams.topMargin=0;
            img.setVisibility(View.GONE);
        }else{
            img.setImageResource(resId);
            img.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(des)) {
            cancel.setText(des);
        }
        if (!TextUtils.isEmpty(right)) {
            confirm.setText(right);
        }
        // rightBtnFontColor is applied directly as a color value, not as a resource id.
        confirm.setTextColor(rightBtnFontColor);
        //设置标题
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        //判断是否显示标题
        if (isShowTitle) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        textView.setText(msg);
        //判断是否显示左边按钮
        if (!isShowLeftBtn) {
            cancel.setVisibility(View.GONE);
            confirm.getDelegate().setCornerRadius_BL(DisplayUtil.dpToPx(context,12));
        }
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dlg.dismiss();
                if (null != dialogonClick) {
                    dialogonClick.onLeftClick();
                }
            }

        });
        //确认按钮
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dlg.dismiss();
                if (null != dialogonClick) {
                    dialogonClick.onRightClick();
                }
            }

        });

        return dlg;
    }

    /**
     * Turns the title and hint resource ids into strings. STRING_RES_ID_NULL or a missing resource
     * gives null: a null title shows as empty text, and a null hint is skipped.
     */
    public static Dialog createEditAlertDialog(int tag,Context context, int title, int hintResId, String inpText,int inputType,  final EditDialogonClick EditDialogonClick) {
        return createEditAlertDialog(tag,context, getStringFromResource(context, title), getStringFromResource(context, hintResId), inpText, inputType,EditDialogonClick);
    }

    /**
     * Input dialog on the same layout as the message dialog, with the message hidden and the input
     * field shown. Here the window size is set before the content view, the reverse of
     * createAlertDialog. dialogonClick is called without a null check, so it must not be null.
     */
    private   static Dialog createEditAlertDialog(final int tag,Context context,String title,  String hintResId, String inpText,int inputType, final EditDialogonClick dialogonClick) {
        final Dialog dlg = new AlertDialog.Builder(context).create();

        if (!dlg.isShowing()) {
            try {
                dlg.show();
                VdsAgent.showDialog(dlg);
            } catch (Exception e) {
            }
        }
        final Window window = dlg.getWindow();
        // AlertDialog blocks the soft keyboard by default. Clearing this flag lets the field in
        // the custom layout bring up the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setLayout(StaticConstant.screenWidth * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_uxdialog_model);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv = (TextView) window.findViewById(R.id.title);
        TextView cancel = (TextView) window.findViewById(R.id.bt_left);
        TextView confirm = (TextView) window.findViewById(R.id.bt_right);
        tv.setVisibility(View.VISIBLE);
        tv.setText(title);
        final ClearEditText edit = (ClearEditText) window.findViewById(R.id.edit);
        // The field takes focus first, so the keyboard opened next types into it.
        edit.requestFocus();
        Utils.openKeyboard(context);
        final TextView textView = (TextView) window.findViewById(R.id.des);
        textView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(inpText)) {
            edit.setText(inpText);
        }

        if (!TextUtils.isEmpty(hintResId)) {
            edit.setHint(hintResId);
        }
        // An inputType of -1 means plain text. Any other value is passed through unchanged.
        edit.setInputType(inputType==-1?InputType.TYPE_CLASS_TEXT:inputType);
        // Tags other than the two constants get no extra setup.
        switch (tag){
            case TAG_USER_NICKNAME:
                // The nickname field is given a length limit argument of 8.
                Utils.SetEditTextContentLength(edit,8);
                break;
            case TAG_REGISTER_CODE:
                // The invite-code dialog labels the left button "close (no invite code)" and the
                // right button "confirm", and uses a limit argument of 20.
                cancel.setText("关闭(无邀请码)");
                confirm.setText("确认");
                confirm.setTextColor(context.getResources().getColor(R.color.text_33_pressed_color));
                Utils.SetEditTextInviteCodeContentLength(edit,20);
                break;
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // For TAG_REGISTER_CODE neither button dismisses the dialog, so the callback must
                // close it itself. All other tags dismiss before the callback.
                switch (tag){
                    case TAG_REGISTER_CODE:
                        break;
                    default:
                        dlg.dismiss();
                        break;
                }
                dialogonClick.onLeftClick(edit.getText().toString());
            }

        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (tag){
                    case TAG_REGISTER_CODE:
                        break;
                    default:
                        dlg.dismiss();
                        break;
                }
                // Copying into a SpannableString and calling toString gives the field's plain text
                // without spans.
                String text = new SpannableString(edit.getText()).toString();
                dialogonClick.onRightClick(text);
            }

        });
        return dlg;
    }


    /**
     * Returns the resource's string, or null when resId is STRING_RES_ID_NULL (-1) or no such
     * resource exists. The NotFoundException is swallowed, so an unknown id and -1 give the same
     * null result.
     */
    public static String getStringFromResource(Context context, int resId) {
        if (resId != STRING_RES_ID_NULL) {
            try {
                return context.getResources().getString(resId);
            } catch (Resources.NotFoundException localNotFoundException) {
            }
        }
        return null;
    }

}
