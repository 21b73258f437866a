package tsou.uxuan.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.RecyclerEditImageAdapter;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.bean.SendVoiceBean;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.recyclerview.decoration.GridOffsetsItemDecoration;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.YXStringUtils;

/**
 * 需求/售后 -- 填写需求 添加补充条款
 */

public class DemandAdditionalView extends LinearLayout {


    @BindView(R.id.demandorder_additional_editView_remark)
    EditText demandorderAdditionalEditViewRemark;
    @BindView(R.id.demandorder_additional_recyclerView_image)
    RecyclerView demandorderAdditionalRecyclerViewImage;
    @BindView(R.id.demandorder_additional_voicePlayView)
    VoicePlayView demandorderAdditionalVoicePlayView;
    /*
    是否全显示
     */
    private boolean isShow;
    //初始化收起展开类型
    private boolean isMoreType;

    private RecyclerEditImageAdapter mRecyclerEditImageAdapter;
    private OSSAsyncTask mOSSAsyncTask;
    private OSSAsyncTask mOSSAsyncVoiceTask;
    //是否可编辑
    private boolean isEditable;
    private int hideTextMaxLine;
    private SendVoiceBean mRadioBean;
    /*
     * hasVoice 是否有语音
     * textOut 文字长度是否大于限制
     * */
    private boolean mHasVoice, mTextOut;

    @ColorInt
    private int mRemarkTextColot;

    public String getRemark() {
        return demandorderAdditionalEditViewRemark != null ? demandorderAdditionalEditViewRemark.getText().toString() : "";
    }


    public DemandAdditionalView(Context context) {
        this(context, null);
    }


    public DemandAdditionalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemandAdditionalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices 0-3 are positional in R.styleable.DemandAdditionalView: 0 collapsed
        // line limit (default 1), 1 editable (default false), 2 collapse/expand mode, 3 remark
        // text colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DemandAdditionalView, defStyleAttr, 0);
        try {
            isEditable = typedArray.getBoolean(1, false);
            hideTextMaxLine = typedArray.getInt(0, 1);
            isMoreType = typedArray.getBoolean(2, false);
            mRemarkTextColot = typedArray.getColor(3, getResources().getColor(R.color.text_color_33));
        } finally {
            // The TypedArray is recycled in finally so it is released even when reading an
            // attribute throws.
            typedArray.recycle();
        }

        // initView reads the attribute fields, so it has to run after they are loaded.
        initView();
    }

    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dip2px(getContext(), 12);
        setPadding(padding, padding, padding, padding);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        View inflate = inflate(getContext(), R.layout.merage_demand_additional, this);
        // Binding needs the merged layout in place; every bound field is null before this call.
        ButterKnife.bind(this, inflate);
        // When not editable the remark box is neither focusable nor enabled, so it acts as
        // read-only display text.
        demandorderAdditionalEditViewRemark.setFocusable(isEditable);
        demandorderAdditionalEditViewRemark.setEnabled(isEditable);
        demandorderAdditionalEditViewRemark.setTextColor(mRemarkTextColot);

        demandorderAdditionalRecyclerViewImage.setLayoutManager(new GridLayoutManager(getContext(), 3));

        GridOffsetsItemDecoration gridOffsetsItemDecoration = new GridOffsetsItemDecoration(1);

        gridOffsetsItemDecoration.setVerticalItemOffsets(DisplayUtil.dpToPx(getContext(), 8));
        demandorderAdditionalRecyclerViewImage.addItemDecoration(gridOffsetsItemDecoration);
        // The adapter is created before the editable check so getters like getImageSize work in
        // read-only mode too.
        mRecyclerEditImageAdapter = new RecyclerEditImageAdapter(demandorderAdditionalRecyclerViewImage, R.layout.item_edit_image, isEditable);

        demandorderAdditionalVoicePlayView.setDelete(isEditable);
        if (!isEditable) {
            demandorderAdditionalEditViewRemark.setMinLines(1);
        } else {
            initAdapterChildClick();
            demandorderAdditionalVoicePlayView.setOnVoiceDeleteListener(new VoicePlayView.onVoiceDeleteListener() {
                @Override
                public void onDelete() {
                    // 删掉语音即没有语音：不再挡提交
                    mRadioBean = null;
                }

                @Override
                public void onUpload() {
                    upLoadVoiceFile();
                }
            });
            // Only the editable form limits input, to 300 characters.
            Utils.SetEditTextContentLength(demandorderAdditionalEditViewRemark, 300);//限制300字符可编辑输入
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending voice and image uploads are cancelled when the view leaves the window so their
        // callbacks stop updating a detached view.
        if (mOSSAsyncVoiceTask != null) {
            mOSSAsyncVoiceTask.cancel();
        }

        if (mOSSAsyncTask != null) {
            mOSSAsyncTask.cancel();
        }
    }

    private void setRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            demandorderAdditionalEditViewRemark.setVisibility(GONE);
        } else {
            demandorderAdditionalEditViewRemark.setVisibility(VISIBLE);
            demandorderAdditionalEditViewRemark.setText(remark);
        }
        // Line count is only known after layout, so the overflow check is posted instead of run
        // inline.
        post(new Runnable() {

            @Override
            public void run() {
                // mTextOut is true only if the text wraps past hideTextMaxLine; for example, 3
                // lines with a limit of 1 count as overflowing.
                mTextOut = demandorderAdditionalEditViewRemark.getLineCount() > hideTextMaxLine;
                // In collapse/expand mode the current expanded state is reapplied once the
                // overflow result is known.
                if (isMoreType)
                    showMore(isShow);
            }
        });
    }

    public void setData(String remark, String mediaUrls, String voice) {
        setDataResource(remark, YXStringUtils.getImgUrlToImageItems(mediaUrls), voice);
    }

    public void setData(String remark, List<String> mediaUrls, String voice) {
        List<ImageItem> imageItems = new ArrayList<>();
        if (mediaUrls != null && !mediaUrls.isEmpty()) {
            for (int i = 0; i < mediaUrls.size(); i++) {
                ImageItem bean = new ImageItem();
                // Remote URLs are marked status 1 (uploaded) so the upload chain skips them.
                bean.setUpLoadStatus(1);
                bean.setSourceUrl(mediaUrls.get(i));
                imageItems.add(bean);
            }
        }
        setDataResource(remark, imageItems, voice);
    }

    private void setDataResource(String remark, List<ImageItem> mediaUrls, String voice) {
        setRemark(remark);
        if (!TextUtils.isEmpty(voice)) {
            mRadioBean = new SendVoiceBean();
            // The voice string is parsed once into a URL and a length; the URL is used for both
            // the local and the source path.
            mRadioBean.setLocalPath(YXStringUtils.getVoiceUrl(voice));
            mRadioBean.setSourceUrl(YXStringUtils.getVoiceUrl(voice));
            mRadioBean.setVoiceLength(YXStringUtils.getVoiceLength(voice));
            mRadioBean.setUpStatus(1);
            demandorderAdditionalVoicePlayView.setVisibility(VISIBLE);
            demandorderAdditionalVoicePlayView.setPlayPath(YXStringUtils.getVoiceUrl(voice), YXStringUtils.getVoiceLength(voice));
            mHasVoice = true;
        } else {
            demandorderAdditionalVoicePlayView.setVisibility(GONE);
            mHasVoice = false;
        }
        // An empty or null image list leaves the adapter's existing data untouched.
        if (mediaUrls != null && !mediaUrls.isEmpty()) {
            mRecyclerEditImageAdapter.setNewData(mediaUrls);
        }

        // The whole view hides itself only when remark, voice and image grid are all GONE.
        if (demandorderAdditionalEditViewRemark.getVisibility() == GONE && demandorderAdditionalVoicePlayView.getVisibility() == GONE && demandorderAdditionalRecyclerViewImage.getVisibility() == GONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public boolean isEmpty() {
        // Empty means no images, no remark text and no voice play path.
        return getImageSize() == 0 && TextUtils.isEmpty(getRemark()) && TextUtils.isEmpty(demandorderAdditionalVoicePlayView.getPlayPath());
    }

    /**
     * 显示更多
     */
    public void showMore(boolean isShow) {
        this.isShow = isShow;
        //展开
        if (isShow) {
            // Text settings are changed only when the remark actually overflows; short text is
            // left alone.
            if (mTextOut) {
                // Removing the key listener keeps the text read-only while the line settings
                // change.
                demandorderAdditionalEditViewRemark.setKeyListener(null);
                demandorderAdditionalEditViewRemark.setEllipsize(null);
                demandorderAdditionalEditViewRemark.setSingleLine(false);
            }
            mRecyclerEditImageAdapter.setShowImg(true);
            if (mHasVoice) {
                demandorderAdditionalVoicePlayView.setVisibility(VISIBLE);
            }
        } else {
            if (mTextOut) {
                demandorderAdditionalEditViewRemark.setKeyListener(null);
                // Lines and maxLines are both set to hideTextMaxLine so the collapsed height stays
                // fixed and the end is ellipsized.
                demandorderAdditionalEditViewRemark.setLines(hideTextMaxLine);
                demandorderAdditionalEditViewRemark.setEllipsize(TextUtils.TruncateAt.END);
                demandorderAdditionalEditViewRemark.setMaxLines(hideTextMaxLine);
            }

            mRecyclerEditImageAdapter.setShowImg(false);
            if (mHasVoice) {
                demandorderAdditionalVoicePlayView.setVisibility(GONE);
            }
        }

    }

    // 图片重新上传与删除
    public void initAdapterChildClick() {
        mRecyclerEditImageAdapter.setMonItemChildClickListener(new RecyclerEditImageAdapter.MonItemChildClickListener() {
            @Override
            public void onMItemChildClick(View view, ImageItem imageItem, int position) {
                switch (view.getId()) {
                    case R.id.addimage_ll_progress:
                        // Retry only for items that are neither uploaded (1) nor uploading (0);
                        // the scan restarts at 0, and finished items are skipped.
                        if (imageItem.getUpLoadStatus() != 1 && imageItem.getUpLoadStatus() != 0) {
                            upLoadFileOne(0);
                        }
                        break;
                    case R.id.addimage_img_delete:
                        removeImageData(position);
                        break;
                }
            }

        });
    }


    //本地文件
    public void insertImage(List<ImageItem> imageItems) {
        if (mRecyclerEditImageAdapter == null) return;
        mRecyclerEditImageAdapter.addData(imageItems);
    }

    //String 是相机返回，图片路径
    public void insertListStringImage(List<String> imagePaths) {
        if (mRecyclerEditImageAdapter == null) {
            return;
        }
        for (String filePath : imagePaths) {
            ImageItem bean = new ImageItem();
            // Status 3 marks a local file that still has to be uploaded.
            bean.setUpLoadStatus(3);
            bean.setImagePath(filePath);
            mRecyclerEditImageAdapter.addData(bean);
        }

        // Images are shown and the sequential upload is started from the first item after adding.
        mRecyclerEditImageAdapter.setShowImg(true);
        upLoadFileOne(0);
    }

    public void insertImage(String imagePath) {
        if (mRecyclerEditImageAdapter == null) {
            return;
        }
        ImageItem bean = new ImageItem();
        bean.setUpLoadStatus(3);
        bean.setImagePath(imagePath);
        mRecyclerEditImageAdapter.addData(bean);
        mRecyclerEditImageAdapter.setShowImg(true);
        upLoadFileOne(0);
    }

    public void removeImageData(int position) {
        if (mRecyclerEditImageAdapter != null) {
            mRecyclerEditImageAdapter.remove(position);
        }
    }

    public int getImageSize() {
        return mRecyclerEditImageAdapter.getItemCount();
    }

    public boolean hasImage() {
        return mRecyclerEditImageAdapter.getItemCount() > 0;
    }

    public boolean hasImageUpFail() {
        boolean canNot = false;
        List<ImageItem> ls = getImageData();
        for (ImageItem bean : ls) {
            // Any item not at status 1, or lacking a returned URL, counts as a failure.
            if (bean.getUpLoadStatus() != 1 || TextUtils.isEmpty(bean.getSourceUrl())) {
                canNot = true;
                break;
            }
        }


        return canNot;
    }

    /**
     * Builds a comma-separated URL list with no trailing comma, for example "a,b,c" for three
     * images.
     */
    public String getImageSourceUrl() {
        if (getImageSize() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getImageData().size(); i++) {
            if (i == getImageSize() - 1) {
                sb.append(getImageInPosition(i).getSourceUrl());
            } else {
                sb.append(getImageInPosition(i).getSourceUrl() + ",");
            }
        }
        return sb.toString();
    }

    public List<ImageItem> getImageData() {
        return mRecyclerEditImageAdapter.getData();
    }

    public ImageItem getImageInPosition(int position) {
        ImageItem imageItem = null;
        // Returns null past the end, which is what stops the upload chain.
        if (position < mRecyclerEditImageAdapter.getItemCount()) {
            imageItem = mRecyclerEditImageAdapter.getItem(position);
        }
        return imageItem;
    }


    /**
     * Uploads run one at a time: each finished item starts index x+1 until getImageInPosition
     * returns null.
     */
    public void upLoadFileOne(final int x) {
        final ImageItem itemBean = getImageInPosition(x);
        if (itemBean == null) {
            return;
        }
        // When an upload is still running, the call is ignored; the running chain moves on to the
        // next items when it finishes.
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted()) {
            return;
        }
        final int finalPosition = x;
        try {
            // Already uploaded items are skipped by recursing to the next index.
            if (itemBean.getUpLoadStatus() == 1) {
                upLoadFileOne(finalPosition + 1);
            } else {

                YXFileUtils.LubanCompressionFile(getContext(), itemBean.getImagePath(), new YXFileUtils.LuBanCompressionListener() {
                    @Override
                    public void onResult(boolean compress, String filePath) {
                        netUpImage(finalPosition, filePath, itemBean);
                    }
                });
            }
        } catch (Exception e) {
            // A compression error marks the item as failed (2) and carries on with the next one.
            e.printStackTrace();
            itemBean.setUpLoadStatus(2);
            mRecyclerEditImageAdapter.myNotify(x, 2);
            upLoadFileOne(finalPosition + 1);
        }
    }

    public void netUpImage(int x, final String filePath, final ImageItem itemBean) {
        final int finalPosition = x;
        // Status 0 is shown as uploading before the request starts.
        mRecyclerEditImageAdapter.myNotify(x, 0);
        // mOSSAsyncTask tracks the current image upload and acts as the one-at-a-time lock checked
        // above.
        mOSSAsyncTask = MImageService.getInstance().asyncPutFile(filePath, 0, MImageService.ModuleType.ORDER, new IUIDisplayerCallback() {
            @Override
            public void uploadComplete(String returnUrl) {
                super.uploadComplete(returnUrl);
                itemBean.setUpLoadStatus(1);
                itemBean.setSourceUrl(returnUrl);
                // The item's current position is looked up again, since rows may have been removed
                // meanwhile; a removed item restarts the chain from the first row.
                int position = getImageData().indexOf(itemBean);
                if (position >= 0) {
                    mRecyclerEditImageAdapter.myNotify(position, 1);
                }
                // Success and failure both continue the chain, so one failure does not halt later
                // images.
                upLoadFileOne(position + 1);
            }

            @Override
            public void uploadFail(String errorMsg) {
                super.uploadFail(errorMsg);
                itemBean.setUpLoadStatus(2);
                int position = getImageData().indexOf(itemBean);
                if (position >= 0) {
                    mRecyclerEditImageAdapter.myNotify(position, 2);
                }
                upLoadFileOne(position + 1);
            }
        });
    }

    //有语音
    public boolean isHasVoice() {
        // True while a voice clip is attached (deleting it drops the bean).
        return mRadioBean != null;
    }

    //语音是否上传失败
    public boolean isVoiceUpFail() {
        boolean canNot = false;

        // mRadioBean must be non-null here; check isHasVoice first.
        if (mRadioBean.getUpStatus() != 1 || TextUtils.isEmpty(mRadioBean.getSourceUrl())) {
            canNot = true;
        }
        return canNot;
    }

    /**
     * Reuses the existing voice bean if there is one, so a new recording replaces the old and is
     * uploaded straight away.
     */
    public void setUpSendVoiceBean(String path, int time) {
        if (mRadioBean == null) {
            mRadioBean = new SendVoiceBean();
        }
        mRadioBean.setLocalPath(path);
        mRadioBean.setVoiceLength(String.valueOf(time));
        demandorderAdditionalVoicePlayView.setUpSendVoiceBean(mRadioBean);
        upLoadVoiceFile();
    }

    public void upLoadVoiceFile() {
        try {
            if (mRadioBean == null) {
                return;
            }
            // 上传结果记在这一段语音上：上传中删掉语音（mRadioBean 置空）也不出错
            final SendVoiceBean voiceBean = mRadioBean;
            File fileJson = new File(mRadioBean.getLocalPath());
            mRadioBean.setUpStatus(0);
            demandorderAdditionalVoicePlayView.notifyUploadStatus();
            // The second argument is 1 here and 0 for images in netUpImage.
            mOSSAsyncVoiceTask = MImageService.getInstance().asyncPutFile(fileJson.getAbsolutePath(), 1, MImageService.ModuleType.ORDER, new IUIDisplayerCallback() {
                @Override
                public void uploadComplete(String returnUrl) {
                    super.uploadComplete(returnUrl);
                    voiceBean.setUpStatus(1);
                    voiceBean.setSourceUrl(returnUrl);
                    demandorderAdditionalVoicePlayView.notifyUploadStatus();
                }

                @Override
                public void uploadFail(String errorMsg) {
                    super.uploadFail(errorMsg);
                    voiceBean.setUpStatus(2);
                    demandorderAdditionalVoicePlayView.notifyUploadStatus();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mRadioBean.setUpStatus(2);
            demandorderAdditionalVoicePlayView.notifyUploadStatus();
        }
    }

    public String getSendVoiceSourceUrl() {
        // Format is "url|length"; with no voice the result is an empty string.
        return mRadioBean == null ? "" : mRadioBean.getSourceUrl() + "|" + mRadioBean.getVoiceLength();
    }


}
