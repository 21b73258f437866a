/*
 * Lets a fragment pick an image from the album or camera, optionally crop it, compress it and
 * upload it, then hand the resulting URL to the subclass through onUpSuccess. showPhotoPop records
 * the mode and shows the chooser sheet, and the chosen item starts the album picker or the host
 * activity's camera. Results come back as EventBus events rather than through onActivityResult,
 * which is why EventBus registration is forced on. receiveEvent filters those events and passes
 * them to onMyActivityResult, which routes by request code into cropping or upPicture, then
 * netUpImage.
 */
package tsou.uxuan.user.fragment.base.backfragmentbase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhongjiang.dyn.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.data.ActivityResultEvent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.ImageSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;

/**
 * 上传图片的BaseFragment
 */

public abstract class BaseUpImageBackFragment extends BaseBackFragment implements OnBottomSheetItemListener<ImageSheetItemEnum> {
	/**
	 * Upload mode from showPhotoPop, expanded by initSetting: 0 uploads as picked, 1 crops to a
	 * square first.
	 */
	private int mType;
	private boolean isClipping;
	public Uri cropUri;
	private int mClippingWidth;
	private int mClippingHeight;
	private MImageService.ModuleType mModuleType;
	/**
	 * Set when this fragment starts a pick or crop and cleared when it takes a result, so shared
	 * result events reach only the fragment that asked.
	 */
	private boolean isMyContext;

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	public void requestSingleImage() {
		// Request code 410 is the one onMyActivityResult matches for picker results.
		ImageSelectorUtils.openPhoto(getActivity(), 410, true, 0);
	}

	public void requestImage(int selectCount) {
		ImageSelectorUtils.openPhoto(getActivity(), 410, false, selectCount);
	}


	/**
	 * @param type 0：普通上传，1：裁剪后上传
	 */
	protected void showPhotoPop(int type) {
		isMyContext = true;
		mType = type;
		initSetting();
		BottomSheetDialogUtils.showImageChooseSheet(_mActivity, this);
	}

	private void initSetting() {
		switch (mType) {
			case 0:
				mModuleType = MImageService.ModuleType.COMMUNITY;
				break;
			case 1:
				isClipping = true;
				// Width and height both use the screen width, giving a square crop, for example
				// 1080 by 1080 on a screen 1080 pixels wide.
				mClippingWidth = StaticConstant.screenWidth;
				mClippingHeight = StaticConstant.screenWidth;
				mModuleType = MImageService.ModuleType.COMMUNITY;
				break;
			default:
				break;
		}
	}

	protected abstract void onUpSuccess(String url);

	@Override
	protected void receiveEvent(Event event) {
		super.receiveEvent(event);
		L.i("isVisible = " + isVisible());
		// The visibility and isMyContext checks stop hidden or unrelated fragments from handling
		// the event. cropUri is copied before dispatch because doHandlePhoto reads it.
		if (event.getCode() == 6 && event.getData() instanceof ActivityResultEvent) {
			ActivityResultEvent activityResultEvent = (ActivityResultEvent) event.getData();
			if (activityResultEvent != null && isVisible() && isMyContext) {
				isMyContext = false;
				cropUri = activityResultEvent.getCropUri();
				onMyActivityResult(activityResultEvent.getRequestCode(), activityResultEvent.getResultCode(), activityResultEvent.getData());
			}
		}
	}

	/**
	 * 处理图片上传的返回结果
	 */
	public void onMyActivityResult(int requestCode, int resultCode, Intent data) {
		// Case 410 crops or uploads the first path the picker returned. Case 411, on success, uses
		// the camera file whose name is stored in preferences. Case 412 uploads the crop at
		// cropUri on success, ignores a cancel, and shows a failure toast otherwise.
		switch (requestCode) {
			case 410:
				if (YXFileUtils.isSDMounted()) {
					if (data != null) {
						ArrayList<String> voiceImagePos = data.getStringArrayListExtra("select_result");
						File file = new File(voiceImagePos.get(0));
						if (isClipping) {
							gotoClippingActivity(file);
						} else {
							upPicture(voiceImagePos.get(0));
						}
					}
				} else {
					showToast("SD卡不可用，请稍后重试");
				}
				break;
			case 411:
				if (resultCode == Activity.RESULT_OK) {
					if (YXFileUtils.isSDMounted()) {
						File takePhotoImg = new File(YXFileUtils.getSysPicFile(_mActivity)
								, Utils.getPreferenceData("prefs_key_cameraFileName", ""));
						if (isClipping) {
							gotoClippingActivity(takePhotoImg);
						} else {
							upPicture(takePhotoImg.getAbsolutePath());
						}
					} else {
						showToast("SD卡不可用，请稍后重试");
					}
				}
				break;
			case 412:
				if (resultCode == Activity.RESULT_OK && data != null) {
					doHandlePhoto();
				} else if (resultCode == Activity.RESULT_CANCELED) {
					//取消截取，不做操作
				} else {
					showToast("获取图片失败");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 修剪图片
	 */
	public void gotoClippingActivity(File photoFile) {
		if (getActivity() instanceof TsouActivity) {
			// Set again so the crop result, which comes back as another event, is accepted as
			// well.
			isMyContext = true;
			TsouActivity gpsearchActivity = (TsouActivity) getActivity();
			gpsearchActivity.startPhotoZoom(Uri.fromFile(photoFile), mClippingWidth, mClippingHeight, false);
		}
	}

	/**
	 * 相册返回的路径
	 */
	protected void doHandlePhoto() {
		try {
			// A missing crop URI ends quietly; conversion errors are only logged.
			if (cropUri == null) {
				return;
			}
			URI uri = new URI(cropUri.toString());
			File file = new File(uri);
			String photoPath = file.getAbsolutePath();
			upPicture(photoPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传图片(源头)
	 */
	public void upPicture(String path) {
		// The progress dialog stays up through compression and upload, and is hidden in
		// netUpImage's callbacks.
		startProgressDialog();
		YXFileUtils.LubanCompressionFile(_mActivity, path, new YXFileUtils.LuBanCompressionListener() {
			@Override
			public void onResult(boolean isSuccess, String path) {
				// The returned path is uploaded whatever isSuccess reports.
				netUpImage(path);
			}
		});
	}

	/**
	 * 图片上传
	 */
	public void netUpImage(String filePath) {
		// Both outcomes hide the progress dialog; only success reaches onUpSuccess, with the
		// returned URL.
		MImageService.getInstance().asyncPutFile(filePath, 0, mModuleType, new IUIDisplayerCallback() {
			@Override
			public void uploadComplete(String url) {
				super.uploadComplete(url);
				stopProgressDialog();
				onUpSuccess(url);
			}

			@Override
			public void uploadFail(String msg) {
				super.uploadFail(msg);
				stopProgressDialog();
				showToast("图片上传失败");
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBottomChooseItemClick(ImageSheetItemEnum itemEnum) {
		switch (itemEnum) {
			case ALBUM:
				requestSingleImage();
				break;
			case CAMERA:
				// The camera needs a TsouActivity host; otherwise this choice does nothing.
				if (getActivity() instanceof TsouActivity) {
					((TsouActivity) getActivity()).openCamera();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBottomChooseCancel() {
	}
}
