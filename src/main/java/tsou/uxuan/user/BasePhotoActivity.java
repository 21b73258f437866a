/*
 * Base for screens that pick images. Both request methods open the gallery picker with request
 * code 17, either in single mode or capped at maxCount, and onActivityResult hands the returned
 * path list to the subclass.
 */
package tsou.uxuan.user;

import android.content.Intent;

import com.zhongjiang.dyn.imageselector.utils.ImageSelectorUtils;

import java.util.ArrayList;

import tsou.uxuan.user.base.TsouActivity;

/**
 * 图库选择
 */
public abstract class BasePhotoActivity extends TsouActivity {

	private final static int REQUEST_CODE = 17;

	/**
	 * 选择单张图片
	 */
	public void requestSingleImage() {
		ImageSelectorUtils.openPhoto(this, REQUEST_CODE, true, 0);
	}

	public void requestImage(int maxCount) {
		ImageSelectorUtils.openPhoto(this, REQUEST_CODE, false, maxCount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			// A null intent produces no callback. resultCode is not checked, so any intent
			// returned for code 17 is passed on, and paths may be null if the extra is absent.
			if (data != null) {
				ArrayList<String> paths = data.getStringArrayListExtra("select_result");
				this.onSelectedResult(paths);
			}
		}
	}

	/**
	 * 返回所选择的图片
	 * @param paths 图片地址
	 */
	protected abstract void onSelectedResult(ArrayList<String> paths);
	
}
