/*
 * Handles WebView chrome events for a host activity. It shows JS alert, confirm and prompt as
 * native OK/cancel dialogs, swaps a full-screen custom view in for the browser layout, drives a
 * progress bar and runs a file picker for page uploads. File selection happens in two phases: the
 * WebView's callback is stored, a chooser is launched with request code 1000, and the host
 * activity must forward its onActivityResult here so the stored callback receives the picked URIs.
 * The host should also call onPause so that any custom view still shown gets hidden.
 */
package tsou.uxuan.user.common.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.okhttp.L;

public class MineWebChromeClient extends WebChromeClient {
	private Activity mActivity;
	private RelativeLayout mWeiboBrowserLayout;
	private FrameLayout mCustomViewContainer;
	/**
	 * Non-null while a full-screen custom view is shown; used to refuse a second one.
	 */
	private View mCustomView;
	private ProgressBar mProgressbar;
	/**
	 * Stored as Object and answered reflectively by method name through WebViewSettingUtils.
	 */
	private Object mCustomViewCallback;
	/**
	 * Single-URI callback from the legacy openFileChooser hooks; the next result with code 1000
	 * answers it and then clears it.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Multi-URI callback from onShowFileChooser; when both callbacks are set, this one is answered
	 * first.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;

	public MineWebChromeClient(Activity activity,
			RelativeLayout mWeiboBrowserLayout,
			FrameLayout mCustomViewContainer, ProgressBar mProgressbar) {
		super();
		this.mActivity = activity;
		this.mWeiboBrowserLayout = mWeiboBrowserLayout;
		this.mProgressbar = mProgressbar;
		this.mCustomViewContainer = mCustomViewContainer;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Grants geolocation to every origin without asking the user; the false flag means the
		// grant is not retained.
		callback.invoke(origin, true, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Returning true tells WebView the dialog is handled here; the page waits until result is
		// confirmed or cancelled.
		alertDialog(message, result);
		return true;
	}

	/**
	 * These overloads are not part of WebChromeClient's public API; they match the hidden chooser
	 * hooks that WebView versions before Lollipop call by name. The one-argument form defaults to
	 * images.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		mUploadMessage = uploadMsg;
		openImageChooserActivity("image/*");
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		mUploadMessage = uploadMsg;
		openImageChooserActivity(acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType, String capture) {
		mUploadMessage = uploadMsg;
		openImageChooserActivity(acceptType);
	}

	@Override
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		// Returning true commits the app to answering filePathCallback later, through
		// onActivityResult.
		uploadMessageAboveL = filePathCallback;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			openImageChooserActivity(fileChooserParams.getAcceptTypes());
		}

		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		alertDialog(message, result);
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		// A prompt gets the same OK/cancel dialog with no input field, and defaultValue is not
		// shown.
		alertDialog(message, result);
		return true;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second custom view that arrives while one is shown is rejected by telling its callback
		// that it is hidden.
		if (mCustomView != null) {
			WebViewSettingUtils.invokeVoidMethod(callback, "onCustomViewHidden");
			return;
		} else {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
			mCustomViewContainer.addView(view, layoutParams);
		}
		mCustomView = view;
		mCustomViewCallback = callback;
		// Hides the browser layout and brings the container forward so the custom view fills the
		// screen.
		mWeiboBrowserLayout.setVisibility(View.GONE);
		mCustomViewContainer.setVisibility(View.VISIBLE);
		mCustomViewContainer.bringToFront();
	}

	@Override
	public void onHideCustomView() {
		// Reverses onShowCustomView: it removes the view, tells the stored callback that the view
		// is hidden, and restores the browser layout.
		if (mCustomView == null)
			return;
		mCustomView.setVisibility(View.GONE);
		mCustomViewContainer.removeView(mCustomView);
		mCustomView = null;
		mCustomViewContainer.setVisibility(View.GONE);
		WebViewSettingUtils.invokeVoidMethod(mCustomViewCallback, "onCustomViewHidden");
		mWeiboBrowserLayout.setVisibility(View.VISIBLE);
		mWeiboBrowserLayout.bringToFront();
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The VdsAgent start and end calls bracket the whole body, including the super call.
		VdsAgent.onProgressChangedStart(view, newProgress);
		// At 100 the bar is hidden; any lower value shows it again, so the next page load brings
		// it back.
		if (newProgress == 100) {
			mProgressbar.setVisibility(View.GONE);
		} else {
			if (mProgressbar.getVisibility() == View.GONE)
				mProgressbar.setVisibility(View.VISIBLE);
			mProgressbar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
		VdsAgent.onProgressChangedEnd(view, newProgress);
	}

	@Override
	@Deprecated
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota,
				estimatedSize, totalUsedQuota, quotaUpdater);
	}
	
	@Override
	public boolean onJsTimeout() {
		return super.onJsTimeout();
	}
	
	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}
	
	
	/**
	 * The dialog cannot be cancelled by back or outside taps, so result is always answered once
	 * through one of the two buttons.
	 */
	private void alertDialog(String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("提示信息")
				.setMessage(message)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							@Instrumented
							public void onClick(DialogInterface dialog,
									int which) {
								VdsAgent.onClick(this, dialog, which);
								result.confirm();
								dialog.dismiss();
							}
						})

				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							@Instrumented
							public void onClick(DialogInterface dialog,
									int which) {
								VdsAgent.onClick(this, dialog, which);
								result.cancel();
								dialog.dismiss();
							}

						}).setCancelable(false);
		// builder.show() creates and displays the dialog, and the dialog it returns is also passed
		// to VdsAgent.
		VdsAgent.showAlertDialogBuilder(builder,builder.show());
	}

	private void openImageChooserActivity(String... acceptTypes) {
		StringBuilder sBuilder = new StringBuilder();
		List<String> types = new ArrayList<String>();
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		if (acceptTypes != null && acceptTypes.length > 0) {
			for (String string : acceptTypes) {
				if (string == null)
					continue;
				for (String type : string.split(",")) {
					type = type.trim();
					if (type.length() > 0) {
						if (sBuilder.length() > 0)
							sBuilder.append(",");
						sBuilder.append(type);
						types.add(type);
					}
				}
			}
			L.i(sBuilder.toString());
		}
		if (types.size() == 1) {
			i.setType(types.get(0));
		} else {
			i.setType("*/*");
			if (types.size() > 1)
				i.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[types.size()]));
		}
		try {
			mActivity.startActivityForResult(
					Intent.createChooser(i, "文件选择"), 1000);
		} catch (Exception e) {
		}
	}

	/**
	 * The host activity must call this with its own onActivityResult arguments; only request code
	 * 1000 is handled here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1000) {
			if (null == mUploadMessage && null == uploadMessageAboveL)
				return;
			// A cancelled or empty result gives null to the legacy callback.
			Uri result = data == null || resultCode != mActivity.RESULT_OK ? null
					: data.getData();
			if (uploadMessageAboveL != null) {
				onActivityResultAboveL(resultCode, data);
			} else if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		}
	}

	/**
	 * The parameter named requestCode receives the result code passed in from onActivityResult.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, Intent intent) {
		if (requestCode != mActivity.RESULT_OK || intent == null) {
			uploadMessageAboveL.onReceiveValue(null);
			uploadMessageAboveL = null;
			return;
		}
		Uri[] results = null;
		String dataString = intent.getDataString();
		ClipData clipData = intent.getClipData();
		// Each selected clip item becomes one URI. A non-null data string then replaces that list
		// with a single URI, and if neither is present the callback receives null.
		if (clipData != null) {
			results = new Uri[clipData.getItemCount()];
			for (int i = 0; i < clipData.getItemCount(); i++) {
				ClipData.Item item = clipData.getItemAt(i);
				results[i] = item.getUri();
			}
		}
		if (dataString != null)
			results = new Uri[] { Uri.parse(dataString) };
		uploadMessageAboveL.onReceiveValue(results);
		// Cleared after answering, so a later result cannot reach a callback that was already
		// answered.
		uploadMessageAboveL = null;
	}

	/**
	 * Hides an active custom view by calling onHideCustomView reflectively on this client.
	 */
	public void onPause() {
		if (mCustomView != null) {
			WebViewSettingUtils.invokeVoidMethod(this, "onHideCustomView");
		}
	}

}
