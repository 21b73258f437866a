/*
 * Screen for sending user feedback: the user picks a feedback type, writes text counted against
 * 100 characters and attaches images, and the submit button turns clickable only once a type and
 * some text are present. Images come from the camera or the album through a bottom sheet and are
 * inserted into the list helper. They are then uploaded one at a time: upLoadFileOne compresses an
 * item, netUpImage puts it to the image service, and that service's callbacks set the item's
 * status and move on to the next position. The shared mOSSAsyncTask lets only one upload run at a
 * time, and onDestroy cancels it. On submit, the text, type and uploaded image source URLs are
 * posted with device details, and the screen closes on success.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.flyco.roundview.RoundTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.AddImageAdapterListUtils;
import tsou.uxuan.user.adapter.recycler.RecyclerAddEditImageAdapter;
import tsou.uxuan.user.adapter.recycler.SelectorFeedbackTypeAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.AppVersionUtil;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.SystemUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.ImageSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.view.ImageBrowse;

/**
 * 意见反馈
 */
public class EditFeedbackActivity extends BasePhotoActivity implements OnBottomSheetItemListener<ImageSheetItemEnum> {
    @BindView(R.id.feedbackActivity_recyclerView_Type)
    RecyclerView feedbackActivityRecyclerViewType;
    @BindView(R.id.feedbackActivity_tv_textCount)
    TextView feedbackActivityTvTextCount;
    @BindView(R.id.feedbackActivity_editTv_content)
    AppCompatEditText feedbackActivityEditTvContent;
    @BindView(R.id.feedbackActivity_tv_imgCount)
    TextView feedbackActivityTvImgCount;
    @BindView(R.id.feedbackActivity_recyclerView_img)
    RecyclerView feedbackActivityRecyclerViewImg;
    @BindView(R.id.feedbackActivity_roundTv_submit)
    RoundTextView feedbackActivityRoundTvSubmit;
    private Unbinder unbinder;


    /**
     * Its listener writes mFeedbackType, but submit reads the chosen value from this adapter's
     * getSelectedPayWay instead.
     */
    private SelectorFeedbackTypeAdapter mFeedbackTypeAdapter;
    private RecyclerAddEditImageAdapter mYXAddImageAdapter;
    /**
     * Wraps the image adapter and owns the image list, position lookups and the count of
     * successful uploads.
     */
    private AddImageAdapterListUtils mAdapterListUtils;
    /**
     * Stays zero until a type is chosen, which keeps the submit button disabled.
     */
    private int mFeedbackType;
    /**
     * Most recent image upload; while it is not completed, no other upload starts, and onDestroy
     * cancels it.
     */
    private OSSAsyncTask mOSSAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_new);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMainTitleView.setText("意见反馈");
        feedbackActivityRecyclerViewType.addItemDecoration(YxDrawableUtils.getRecyclerViewLineDividerOffsets(0.5f, R.color.line_bg, true, 12, 12));
        mFeedbackTypeAdapter = new SelectorFeedbackTypeAdapter(feedbackActivityRecyclerViewType, R.layout.item_selecter_feedbacktype, new SelectorFeedbackTypeAdapter.OnFeedTypeResultListener() {
            @Override
            public void onFeedTypeResult(int feedType) {
                mFeedbackType = feedType;
                refreshButtonStatus();
            }
        });


        // Each cell is a quarter of the screen width minus 40dp; for example, 1080 px wide with
        // 40dp as 120 px gives (1080 - 120) / 4 = 240 px.
        mYXAddImageAdapter = new RecyclerAddEditImageAdapter(feedbackActivityRecyclerViewImg, (StaticConstant.screenWidth - DisplayUtil.dip2px(mContext, 40)) / 4);
        feedbackActivityRecyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        feedbackActivityRecyclerViewImg.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(8, false, false));
        // The 3 passed here matches the denominator shown in the image count label.
        mAdapterListUtils = new AddImageAdapterListUtils(mYXAddImageAdapter, 3);

        mYXAddImageAdapter.setMonItemChildClickListener(new RecyclerAddEditImageAdapter.MonItemChildClickListener() {
            @Override
            public void onMItemChildClick(View view, ImageItem bean, int position) {
                switch (view.getId()) {
                    case R.id.addimage_yximage_content:
                        // TAG 2 是"添加图片"入口
                        if (bean.getTAG() == 2) {
                            // Refuses to open the chooser once the list holds as many images as
                            // the helper allows.
                            if (mAdapterListUtils.getImageSize() >= mAdapterListUtils.getMaxCount()) {
                                showToast(getString(R.string.only_choose_num));
                                return;
                            }
                            BottomSheetDialogUtils.showImageChooseSheet(mActivity, EditFeedbackActivity.this);

                        } else {
                            // Only images whose upload succeeded (status 1) open in the
                            // full-screen browser.
                            if (bean.getUpLoadStatus() == 1) {
                                ImageBrowse imageBrowse = new ImageBrowse(mActivity);
                                //将图片读大图
                                imageBrowse.setData(mAdapterListUtils.getSuccessImgs());
                                imageBrowse.selectImage(position);
                                imageBrowse.showAtLocation(view, Gravity.CENTER, 0, 0);
                            }
                        }
                        break;
                    case R.id.addimage_img_delete:
                        // Status 0 marks an image that is still uploading, so it cannot be removed
                        // while its task runs.
                        if (bean.getUpLoadStatus() == 0) {
                            showToast("上传中，无法删除");
                        } else {
                            mAdapterListUtils.removeData(position);

                            // The label shows successful uploads out of 3 and hides when none
                            // remain; for example, two uploaded and then one deleted gives 1/3.
                            if (mAdapterListUtils.getSuccessSize() > 0) {
                                feedbackActivityTvImgCount.setVisibility(View.VISIBLE);
                                feedbackActivityTvImgCount.setText(mAdapterListUtils.getSuccessSize() + "/" + 3);
                            } else {
                                feedbackActivityTvImgCount.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.addimage_ll_progress:
                        // Tapping the progress area of an image that is neither uploading nor
                        // uploaded restarts the chain from position 0. That pass skips finished
                        // items and retries the rest.
                        if (bean.getUpLoadStatus() != 0 && bean.getUpLoadStatus() != 1) {
                            upLoadFileOne(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        Utils.SetEditTextContentLength(feedbackActivityEditTvContent, 100);
        bindEditTextView(null, feedbackActivityEditTvContent);
        // This first refresh leaves the button disabled because no type is chosen yet.
        refreshButtonStatus();
    }

    @Override
    protected void buttonStatus(View view, boolean status) {
        // Base-class hook that ignores its arguments, recomputes the submit state and shows the
        // raw length, spaces included, against 100.
        refreshButtonStatus();
        String trim = feedbackActivityEditTvContent.getText().toString();
        feedbackActivityTvTextCount.setText(trim.length() + "/100");
    }

    public void refreshButtonStatus() {
        // Clickability and colour change together: red when both conditions hold, grey otherwise.
        if (mFeedbackType != 0 && !TextUtils.isEmpty(feedbackActivityEditTvContent.getText())) {
            feedbackActivityRoundTvSubmit.setClickable(true);
            feedbackActivityRoundTvSubmit.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        } else {
            feedbackActivityRoundTvSubmit.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_c8));
            feedbackActivityRoundTvSubmit.setClickable(false);
        }
    }


    @OnClick({R.id.feedbackActivity_roundTv_submit})
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.feedbackActivity_roundTv_submit:
                // The images value holds the source URLs the helper collected from successful
                // uploads. The phoneSysVersion value joins brand, SDK level and app version name
                // into one string.
                Map<String, String> params = new HashMap<>();
                params.put("content", feedbackActivityEditTvContent.getText().toString());
                params.put("feedbackType", String.valueOf(mFeedbackTypeAdapter.getSelectedPayWay()));
                params.put("images", mAdapterListUtils.getImageSourceUrls());
                params.put("phoneIdentifi", Utils.getPhoneUniqueIdentification());
                params.put("phoneSysVersion", "型号" + SystemUtil.getDeviceBrand() + "SDK" + AppVersionUtil.getSDKVersionNumber() + " AppVersion" + AppVersionUtil.getVersionName());
                params.put("phoneType", "Android");

                // On success the activity shows a toast and finishes; on error the screen stays as
                // it is.
                OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/other/SelectAppFeedback/insertAppFeedback",
                        new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                            @Override
                            public void onResponse(BaseJSONObject response) {
                                showToast("提交成功");
                                finish();
                            }

                            @Override
                            public void onError(int code, Request request) {

                            }
                        }, params);
                break;
            default:
                break;
        }
    }

    // 拍照回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 411 with an OK result adds a photo; other results are ignored here.
        if (requestCode == 411 && resultCode == RESULT_OK) {
            onCameraResult();
        }
    }

    /**
     * 相机拍照成功
     */
    public void onCameraResult() {
        new AsyncTask<Void, Void, ImageItem>() {

            @Override
            protected ImageItem doInBackground(Void... voids) {
                // Rebuilds the photo's path off the main thread, from the system picture folder
                // and the file name stored under the preference key.
                File picFile = new File(YXFileUtils.getSysPicFile(mContext), Utils.getPreferenceData("prefs_key_cameraFileName", ""));
                ImageItem bean = new ImageItem();
                bean.setImagePath(picFile.getPath());
                return bean;
            }

            @Override
            protected void onPostExecute(ImageItem bean) {
                super.onPostExecute(bean);
                // Back on the main thread, this clears the progress, adds the image, then starts
                // the upload walk from the start of the list.
                hideProgress();
                mAdapterListUtils.insertImage(bean);
                upLoadFileOne(0);
            }
        }.execute();
    }

    /**
     * 选择图片回调的方法
     *
     * @param selectedImages 选择图片的名称集合
     */
    @Override
    protected void onSelectedResult(ArrayList<String> selectedImages) {
        mAdapterListUtils.insertListStringImage(selectedImages);
        // Starts uploading only if the list holds at least one image.
        if (mAdapterListUtils.getImageSize() > 0) {
            upLoadFileOne(0);
        }
    }

    /**
     * 循环上传，获取图片源地址
     *
     * @param position 开始上传的图片位置
     */
    public void upLoadFileOne(int position) {
        // Walks forward from position; a null item or the add-image entry (TAG 2) ends the chain.
        final ImageItem fileBean = mAdapterListUtils.get(position);
        if (fileBean == null || fileBean.getTAG() == 2) {
            return;
        }
        // Only one upload may run at a time. A call made while the task is still active just
        // returns and relies on the running chain to reach later items.
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted()) {
            return;
        }
        try {
            // Items already uploaded are skipped by recursing to the next position; for example,
            // with statuses 1, 1, 2 and a start at 0, only position 2 is compressed.
            if (fileBean.getUpLoadStatus() == 1) {
                upLoadFileOne(position + 1);
                return;
            }

            // Compression reports back through a callback, which hands its result path to
            // netUpImage with the original position and item.
            YXFileUtils.LubanCompressionFile(mActivity, fileBean.getImagePath(), new YXFileUtils.LuBanCompressionListener() {
                @Override
                public void onResult(boolean isSuccess, String data) {
                    netUpImage(position, data, fileBean);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception before the upload marks the item failed (2) and moves on, so one bad
            // file does not stop the rest.
            fileBean.setUpLoadStatus(2);
            mYXAddImageAdapter.myNotify(position, 2);
            upLoadFileOne(position + 1);
        }
    }

    // 上传图片
    public void netUpImage(final int finalPosition, String olePhoneUrl, final ImageItem fileBean) {
        // Shows the item as uploading (0) before the put starts.
        mYXAddImageAdapter.myNotify(finalPosition, 0);
        // The task is kept so that upLoadFileOne can see an upload is busy and onDestroy can
        // cancel it.
        mOSSAsyncTask = MImageService.getInstance().asyncPutFile(olePhoneUrl, 0, MImageService.ModuleType.FEEDBACK, new IUIDisplayerCallback() {
            @Override
            public void uploadComplete(String imgUrl) {
                super.uploadComplete(imgUrl);
                //notify，然后继续上传下一张
                fileBean.setUpLoadStatus(1);
                //源地址
                fileBean.setSourceUrl(imgUrl);
                mYXAddImageAdapter.myNotify(finalPosition, 1);
                // Chains to the next position before refreshing the count label.
                upLoadFileOne(finalPosition + 1);

                if (mAdapterListUtils.getSuccessSize() > 0) {
                    feedbackActivityTvImgCount.setVisibility(View.VISIBLE);
                    feedbackActivityTvImgCount.setText(mAdapterListUtils.getSuccessSize() + "/" + 3);
                }
            }

            @Override
            public void uploadFail(String error) {
                super.uploadFail(error);
                // 上传失败
                fileBean.setUpLoadStatus(2);
                mYXAddImageAdapter.myNotify(finalPosition, 2);
                upLoadFileOne(finalPosition + 1);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOSSAsyncTask != null) {
            // Cancels any upload still running before the views are unbound.
            mOSSAsyncTask.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBottomChooseItemClick(ImageSheetItemEnum value) {
        switch (value) {
            case CAMERA:// 打开相机
                openCamera();
                break;
            case ALBUM:// 打开相册
                // The album request is limited to the free slots; for example, a limit of 3 with 1
                // image already chosen asks for at most 2.
                requestImage(mAdapterListUtils.getMaxCount() - mAdapterListUtils.getImageSize());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBottomChooseCancel() {
    }
}
