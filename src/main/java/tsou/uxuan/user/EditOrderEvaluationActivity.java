/*
 * Lets a user rate an order with one to five stars, write feedback, attach up to six photos and
 * submit it. On creation the views are bound, the photo grid is set up and the server is asked
 * about an activity for this order; a non-empty activity id shows a coin-reward banner and makes
 * star taps pop a reward label. Photos from the album or camera are appended to the adapter list
 * and uploaded one at a time by upLoadFileOne and netUpImage, which share mOSSAsyncTask so that
 * only one upload runs at once. Submitting first passes checkInformation, then posts the rating,
 * text, flags and uploaded URLs.
 */
package tsou.uxuan.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.flyco.roundview.RoundTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.AddImageAdapterListUtils;
import tsou.uxuan.user.adapter.recycler.RecyclerAddEditImageAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.ImageItem;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.recyclerview.decoration.GridOffsetsItemDecoration;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.ImageSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.ImageBrowse;
import tsou.uxuan.user.widget.goodview.GoodView;

public class EditOrderEvaluationActivity extends BasePhotoActivity implements View.OnClickListener, OnBottomSheetItemListener<ImageSheetItemEnum> {
	/**
	 * Wraps the adapter's list with a limit of six and answers image counts, upload failures and
	 * the uploaded URLs.
	 */
	private AddImageAdapterListUtils mAdapterListUtils;
	/**
	 * Filled from the activity lookup: mStarRatingNumber is the label shown on a star tap, and the
	 * other two are summed in the banner text.
	 */
	private int mTypingNumber, mSlideShowNumber, mStarRatingNumber;
	private String mOrderNumber, mIntegralActivityId;
    /**
     * Created only when the lookup returns a non-empty activity id, so it stays null otherwise and
     * star taps must check it.
     */
    private GoodView mGoodView;
    private MyOnClickListener mOnClickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderNumber = getIntent().getStringExtra("orderNumber");
		// 设置布局内容
		setContentView(R.layout.activity_edit_customer_evaluation);
		ButterKnife.bind(this);
		// initView has to run before the lookup, because its response calls initGoodView, which
		// reads EditCustomerEvaluationTvGold.
		initView();
        initPhoto();
        changeOrderIntegralActivities();
	}

    /**
     * Posts the order number and stores whatever the server returns; errors are ignored, which
     * leaves mGoodView null and star taps without a label.
     */
    private void changeOrderIntegralActivities(){
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/integral/userIntegral/selectShopByActivityRights", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int code, Request mRequest) {
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                mIntegralActivityId = response.optString("activityId");
                mStarRatingNumber = response.optInt("starRatingNumber");
                mSlideShowNumber = response.optInt("slideShowNumber");
                mTypingNumber = response.optInt("typingNumber");
                // Only a non-empty id turns on the banner and the label.
                if(!TextUtils.isEmpty(mIntegralActivityId)) {
                    initGoodView();
                }
            }
        }, new OkHttpClientManager.Param("orderNumber", mOrderNumber));
    }

    @BindView(R.id.editCustomerEvaluation_Rv_button) RoundTextView editCustomerEvaluationRvButton;
    @OnClick(R.id.editCustomerEvaluation_Rv_button)
    public void onButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.editCustomerEvaluation_Rv_button:
                // Nothing is sent unless every check passes; checkInformation shows its own
                // message on the first one that fails.
                if(checkInformation()){
                    submit();
                }
                break;
        }
    }

    private RadioGroup ll_evaluation_bt;
    private LinearLayout ll_banner_image, ll_visible;
    private EditText bbs_report_cotentET;
    private RatingBar rating1;
    private CheckBox check_anonymous, check_collected;
    private RecyclerView noScrollgridview;
    private TextView EditCustomerEvaluationTvGold;


    public void initGoodView(){
        View Parent = (View) EditCustomerEvaluationTvGold.getParent();
        Parent.setVisibility(View.VISIBLE);
        // The two counts are added as ints before formatting; with slideShow 5 and typing 10 the
        // text ends in "15金币".
        String textTips = String.format("15字评价+图片共得" + "%s金币", mSlideShowNumber + mTypingNumber);
        SpannableStringBuilder builder = new SpannableStringBuilder(textTips);
        // Colours everything after the first "得" up to the end, which here is the coin amount,
        // e.g. "15金币".
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#e1a908")), textTips.indexOf("得") + 1,
                textTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        EditCustomerEvaluationTvGold.setText(builder);

        // Configured once here and then shown again on each star tap by MyOnClickListener.
        mGoodView = new GoodView(this);
        mGoodView.setBgBackgroundColor(Color.parseColor("#1Affffff"));
        int dp3 = DisplayUtil.dpToPx(this, 3);
        mGoodView.setTvPadding(dp3, dp3, dp3, dp3);
        mGoodView.setBgIsRadiusHalfHeight(true);
        mGoodView.setTvCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_glod_label,0,0,0);
        mGoodView.setTextInfo("+" + mStarRatingNumber + "金币", Color.parseColor("#eca400"), 10);
        mGoodView.addDrawableWidth(DisplayUtil.dpToPx(this,32));
    }

    private void initView() {
        EditCustomerEvaluationTvGold = (TextView) findViewById(R.id.editCustomerEvaluation_tv_gold);

        mMainLeftView.setVisibility(View.VISIBLE);
        mMainTitleView.setText(R.string.service_evaluation);


		ll_evaluation_bt = (RadioGroup) findViewById(R.id.ll_evaluation_bt);
		ll_banner_image = (LinearLayout) findViewById(R.id.ll_banner_image);
		ll_visible = (LinearLayout) findViewById(R.id.ll_visible);
        RelativeLayout rl_visible = (RelativeLayout) findViewById(R.id.rl_visible);
        rl_visible.getLayoutParams().height = (int) (StaticConstant.scaleRate_W * 30);

		rating1 = (RatingBar) findViewById(R.id.rating1);
		bbs_report_cotentET = (EditText) findViewById(R.id.bbs_report_cotentET);

		// 内容长度限制
		Utils.SetEditTextContentLength(bbs_report_cotentET, 200);
		
		check_anonymous = (CheckBox) findViewById(R.id.check_anonymous);
		check_collected = (CheckBox) findViewById(R.id.check_collected);

        mOnClickListener = new MyOnClickListener();
		// Every RadioButton in the group shares one listener, and it tells the stars apart by
		// their tags; children of other types get no listener.
		for (int i = 0; i < ll_evaluation_bt.getChildCount(); i++) {
			if (ll_evaluation_bt.getChildAt(i) instanceof RadioButton) {
				ll_evaluation_bt.getChildAt(i).setOnClickListener(mOnClickListener);
			}
		}
	}



	/**
	 * Each star button's tag must be a String holding an integer, or Integer.valueOf throws. Tag i
	 * makes banner image i visible and sets the rating to i+1; tag "2", for example, shows the
	 * third image and 3.0 stars.
	 */
	public class MyOnClickListener implements View.OnClickListener {

		@Override
    @Instrumented
		public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
			// checkInformation treats this container being GONE as "no star chosen yet", so this
			// line is what lets a submit through.
			ll_visible.setVisibility(View.VISIBLE);
			for (int i = 0; i < ll_banner_image.getChildCount(); i++) {
				View mView = ll_banner_image.getChildAt(i);
				if (i == Integer.valueOf((String) arg0.getTag())) {
					mView.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the hidden images' space, so the layout does not shift
					// between taps.
					mView.setVisibility(View.INVISIBLE);
				}
			}

			switch (Integer.valueOf((String) arg0.getTag())) {
			case 0:
				rating1.setRating(1.0f);
				break;
			case 1:
				rating1.setRating(2.0f);
				break;
			case 2:
				rating1.setRating(3.0f);
				break;
			case 3:
				rating1.setRating(4.0f);
				break;
			case 4:
				rating1.setRating(5.0f);
				break;
			// Tags above 4 still switch the banner images but leave the rating unchanged.
			default:
				break;
			}
            if(mGoodView != null){
                mGoodView.show(arg0);
            }

		}
	}

	public void initPhoto(){
		// 选择附近图片
		noScrollgridview = (RecyclerView) findViewById(R.id.noScrollgridview);

        // Cell width is a third of the screen after 40dp of margins; on a 1080px screen at density
        // 3 that is (1080-120)/3 = 320px.
        mYXAddImageAdapter = new RecyclerAddEditImageAdapter(noScrollgridview ,(StaticConstant.screenWidth - DisplayUtil.dip2px(mContext, 40)) / 3);
        noScrollgridview.setLayoutManager(new GridLayoutManager(mContext, 3));
        GridOffsetsItemDecoration offsetsItemDecoration = new GridOffsetsItemDecoration(1);
        offsetsItemDecoration.setVerticalItemOffsets(DisplayUtil.dpToPx(mContext, 8));
        noScrollgridview.addItemDecoration(offsetsItemDecoration);


        mAdapterListUtils = new AddImageAdapterListUtils(mYXAddImageAdapter, 6);
        mYXAddImageAdapter.setMonItemChildClickListener(new RecyclerAddEditImageAdapter.MonItemChildClickListener() {
			@Override
			public void onMItemChildClick(View v ,ImageItem item ,final int position) {
				switch (v.getId()) {
					case R.id.addimage_yximage_content: {// 内容区域点击监听
						if (item.getTAG() == 2) {
                            // At six images the add cell only shows a toast instead of opening the
                            // chooser.
                            if (mAdapterListUtils.getImageSize() >= 6) {
								showToast(getString( R.string.only_choose_num));
							} else {
								BottomSheetDialogUtils.showImageChooseSheet(mActivity, EditOrderEvaluationActivity.this);
							}
						} else {
                            ImageItem clickBean = item;
							if (clickBean.getUpLoadStatus() == 1) {// 上传成功的，才可以让查看
								ImageBrowse mImageBrowse = new ImageBrowse(mActivity);
								// The browser gets only the uploaded images, so the position
								// selected is the clicked image's place in that list.
								List<String> successImgs = mAdapterListUtils.getSuccessImgs();
								mImageBrowse.setData(successImgs);
								mImageBrowse.selectImage(successImgs.indexOf(clickBean.getSourceUrl()));
								mImageBrowse.showAtLocation(v, Gravity.CENTER, 0, 0);
							}
						}
					}
						break;
					case R.id.addimage_ll_progress: {// 进度的
                        ImageItem clickBean = item;
						// Rows that are uploading or already uploaded ignore taps on the progress
						// area.
						if ((clickBean.getUpLoadStatus() == 1) || (clickBean.getUpLoadStatus() == 0)) {
							// 已上传成功或正在上传，不做处理

						} else {// 上传失败
							// 重新上传
							upLoadFileOne(0);
						}

					}
						break;
					case R.id.addimage_img_delete: {// 删除按钮
                        ImageItem clickBean = item;
						// Deleting the image that is uploading is refused; the upload callback looks
						// up the other items' positions again.
						if (clickBean.getUpLoadStatus() == 0) {// 正在上传，无法删除
							showToast("上传中，无法删除");
						} else {// 不在上传，可以删除
							mAdapterListUtils.removeData(position);

						}
					}
						break;
					default:
						break;
				}
			}
		});
	}

	// 提交评价
	public void submit() {
        showProgress();
		String orderNumber = "" + mOrderNumber;
		// The cast drops any fraction, so 4.0 stars is sent as "4".
		String score = String.valueOf((int)rating1.getRating());// 分数
		String content = bbs_report_cotentET.getText().toString(); // 体验

		String isAnonymous = "0";
		if (check_anonymous.isChecked()) {
			isAnonymous = "1";
		}

		String isCollect = "0";
		if (check_collected.isChecked()) {
			isCollect = "1";
		}

		String fileUrls = mAdapterListUtils.getImageSourceUrls();
        Map<String, String> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("score", score);
        params.put("content", content);
        params.put("isAnonymous", isAnonymous);
        params.put("isCollect", isCollect);
        params.put("fileUrls", fileUrls);
        // The activity id is null when the lookup failed or has not answered yet: sent empty then.
        params.put("activityId", mIntegralActivityId == null ? "" : mIntegralActivityId);
		OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/qtOrder/orderEvaluateSubmit", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
			@Override
			public void onError(int code, Request mRequest) {
                hideProgress();
			}

			@Override
			public void onResponse(BaseJSONObject response) {
                hideProgress();
                UmengStatisticsUtils.andOrderCompleteEvaluation(EditOrderEvaluationActivity.this);
                // The dialog is built once and reused if submit succeeds more than once.
                if(mDialog == null) {
                    mDialog = UXDialogUtils.createStatusImageAlertDialog(EditOrderEvaluationActivity.this,
                            R.mipmap.img_dialog_commentsuccess,
                            "",
                            "完成",
                            true,
                            getString(R.string.comment_submit_success_title),
                            false,
                            getString(R.string.comment_submit_success_tips),
                            false,
                            getResources().getColor(R.color.text_color_00CF71)
                            ,null );
                }
                // Dismissing the success dialog reports RESULT_OK to the caller and closes the
                // screen.
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
			}
		}, params);
	}


    private RecyclerAddEditImageAdapter mYXAddImageAdapter;
    private OSSAsyncTask mOSSAsyncTask;
    private Dialog mDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK adds the camera photo.
        if (requestCode == 411) {
            if(resultCode == RESULT_OK){
                onCameraResult();
            }
        }
    }

    @Override
    protected void onSelectedResult(ArrayList listTotal) {
        // New picks are appended, then the chain starts at row 0 and skips rows that are already
        // uploaded.
        mAdapterListUtils.insertListStringImage(listTotal);
        if (mAdapterListUtils.getImageSize() > 0) {
            upLoadFileOne(0);
        }
    }

    public void onCameraResult(){
        // The photo's file is located off the main thread from the saved camera file name;
        // onPostExecute runs on the main thread, where the adapter may be changed.
        new AsyncTask<Void ,Void ,ImageItem>(){
            @Override
            protected ImageItem doInBackground(Void... params) {
                File cameraFile = new File( YXFileUtils.getSysPicFile(mContext), Utils.getPreferenceData("prefs_key_cameraFileName", ""));
                ImageItem cameraImage = new ImageItem();
                cameraImage.setImagePath(cameraFile.getPath());
                return cameraImage;
            }

            @Override
            protected void onPostExecute(ImageItem imageItem) {
                super.onPostExecute(imageItem);
                hideProgress();
                mAdapterListUtils.insertImage(imageItem);
                upLoadFileOne(0);
            }
        }.execute();
    }


   /**
    * Checks run in order (star chosen, feedback non-empty, no failed upload), and the first
    * failure stops the rest.
    */
   public boolean checkInformation(){
        if(ll_visible.getVisibility() == View.GONE){
            UXDialogUtils.createTipsSingleButtonAlertDialog(EditOrderEvaluationActivity.this,
                    Utils.getStringFormResources(mContext, R.string.evaluation_score), null);
            return false;
        }
        if(TextUtils.isEmpty(bbs_report_cotentET.getText().toString())){
            UXDialogUtils.createTipsSingleButtonAlertDialog(EditOrderEvaluationActivity.this,
                    Utils.getStringFormResources(mContext, R.string.evaluation_edit_yourFeed), null);
            return false;
        }
        if(mAdapterListUtils.getImageSize() > 0) {
            if (mAdapterListUtils.hasUpFail()) {
                showToast(getString(R.string.upImage_fail));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBottomChooseItemClick(ImageSheetItemEnum item) {
        switch (item) {
            case ALBUM:
                // Asks for only as many photos as free slots; if the limit is 6 with 2 chosen, up
                // to 4 are requested.
                requestImage(mAdapterListUtils.getMaxCount() - mAdapterListUtils.getImageSize());
                break;
            case CAMERA:
                openCamera();
                break;
        }
    }

    @Override
    public void onBottomChooseCancel() {

    }

    /**
     * 从指定位置起逐张压缩并上传评价图片
     */
    public void upLoadFileOne(final int position) {
        // A null item (past the end) or a TAG 2 cell ends the chain.
        final ImageItem itemBean = mAdapterListUtils.get(position);
        if(itemBean == null || itemBean.getTAG() == 2){
            return;
        }
        // While another upload is running this returns at once; that upload's callback carries the
        // chain on.
        if( mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted()){
            return;
        }
        try{
            if(itemBean.getUpLoadStatus() == 1 ){// 上传成功的。继续下一个
                upLoadFileOne(position + 1);
            }else {
                YXFileUtils.LubanCompressionFile(mActivity, itemBean.getImagePath(), new YXFileUtils.LuBanCompressionListener() {
                    @Override
                    public void onResult(boolean isSuccess, String imagePath) {
                        netUpImage(position, imagePath, itemBean);
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            itemBean.setUpLoadStatus(2);
            mYXAddImageAdapter.myNotify(position ,2);
            upLoadFileOne(position + 1);
        }
    }

    public void netUpImage(final int position,String imagePath,final ImageItem itemBean){
        // Marks the row as uploading before the put starts, so it cannot be deleted until a
        // callback clears that state.
        mYXAddImageAdapter.myNotify(position ,0);
        // Storing the task here is what makes upLoadFileOne wait for it.
        mOSSAsyncTask = MImageService.getInstance().asyncPutFile(imagePath, 0, MImageService.ModuleType.ORDER, new IUIDisplayerCallback() {
            @Override
            public void uploadComplete(String sourceUrl) {
                super.uploadComplete(sourceUrl);
                itemBean.setUpLoadStatus(1);
                itemBean.setSourceUrl(sourceUrl);
                // The item's current position is looked up again, since rows may have been removed
                // meanwhile; a removed item restarts the chain from the first row.
                int currentPosition = mYXAddImageAdapter.getData().indexOf(itemBean);
                if (currentPosition >= 0) {
                    mYXAddImageAdapter.myNotify(currentPosition ,1);
                }
                upLoadFileOne(currentPosition + 1);
            }

            @Override
            public void uploadFail(String error) {
                super.uploadFail(error);
                // A failed image does not stop the chain; later rows still upload, and the row can
                // be retried by tapping its progress area.
                itemBean.setUpLoadStatus(2);
                int currentPosition = mYXAddImageAdapter.getData().indexOf(itemBean);
                if (currentPosition >= 0) {
                    mYXAddImageAdapter.myNotify(currentPosition ,2);
                }
                upLoadFileOne(currentPosition + 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running upload so that it does not go on after the screen is destroyed.
        if( mOSSAsyncTask != null){
            mOSSAsyncTask.cancel();
        }
    }
}
