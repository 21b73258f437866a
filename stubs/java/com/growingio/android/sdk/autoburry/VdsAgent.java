/* Stand-in for GrowingIO (com.growingio.android.sdk.autoburry.VdsAgent): the hooks its build plugin put
   next to clicks, dialogs and page events for automatic tracking. No analytics here: every hook does
   nothing (the app itself shows the dialogs, popups and toasts before calling them). */
package com.growingio.android.sdk.autoburry;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

public class VdsAgent {

    /**
     * Empty, unlike GrowingIO, which records this click for its automatic event tracking.
     */
    public static void onClick(Object object, View view) {
    }

    public static void onClick(Object object, DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(Object object, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object object, RadioGroup group, int checkedId) {
    }

    public static void onFocusChange(Object object, View view, boolean hasFocus) {
    }

    public static void onItemClick(Object object, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onStopTrackingTouch(Object object, SeekBar seekBar) {
    }

    public static void onNewIntent(Object object, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }

    public static void onProgressChangedStart(WebView view, int newProgress) {
    }

    public static void onProgressChangedEnd(WebView view, int newProgress) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAlertDialogBuilder(AlertDialog.Builder builder, AlertDialog dialog) {
    }

    public static void showDialogFragment(Object fragment, Object transaction, String tag, int commitId) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }
}
