/*
 * onCreate binds the views, seeds one account row and sends two requests at once. getUserInfo
 * fills the profile rows and the stored LoginBean. bindThreeUserList merges the server's bind
 * state into rows of matching three_type. Every profile edit ends in submitUserInfo: the sex
 * sheet, the nickname dialog, and the avatar path of album or camera, then 500 by 500 crop, then
 * MImageService upload. Its mswitch code picks which row and cached login fields change before the
 * name and head image are pushed to RongIM.
 */
package tsou.uxuan.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.OtherAcountBindAdapter;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.bean.OtherAcountBindBean;
import tsou.uxuan.user.bean.UserInfoBean;
import tsou.uxuan.user.database.ApplicationRealmHelper;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.oss.IUIDisplayerCallback;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.ImageSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.util.dialog.SexSheetItemEnum;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.widget.YxImageView;

/**
 * Profile screen: shows the user's avatar, nickname, sex, phone and signature, edits them through
 * editUserInfo (the signature on SingleEditTextActivity), and binds or unbinds third-party accounts.
 */
public class MineCenterActivity extends BasePhotoActivity
    implements View.OnClickListener, OnBottomSheetItemListener<ImageSheetItemEnum> {

  @BindView(R.id.personalCenter_rl_head) RelativeLayout personalCenterRlHead;
  @BindView(R.id.personalCenter_lineLayout_name) LineLayout personalCenterLineLayoutName;
  @BindView(R.id.personalCenter_lineLayout_phone) LineLayout personalCenterLineLayoutPhone;
  @BindView(R.id.personalCenter_yxImage_head) YxImageView personalCenterYxImageHead;
  @BindView(R.id.personalCenter_recyclerView_otherCount)
  RecyclerView personalCenterRecyclerViewOtherCount;
  @BindView(R.id.personalCenter_lineLayout_sex) LineLayout personalCenterLineLayoutSex;
  @BindView(R.id.personalCenter_lineLayout_signature) LineLayout personalCenterLineLayoutSignature;
  /**
   * Null until the getUserInfo response fills it; refreshData reads it without a check, so it is
   * only called after the non-null test in that callback.
   */
  private UserInfoBean mUserInfoBean;
  private OtherAcountBindAdapter mOtherAcountBindAdapter;
  private Intent intent;
  /**
   * The same list instance is given to the adapter, so changing a bean and calling
   * notifyDataSetChanged redraws its row, and adapter positions index straight into this list.
   */
  private List<OtherAcountBindBean> mBindList = new ArrayList<>();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_center);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override protected void onResume() {
    super.onResume();
    // onResume also runs when the user returns from the phone or signature screens, so these rows
    // are refreshed from local values each time; whichever of this and refreshData runs later sets
    // the phone row.
    if (Utils.getUserName() != null) {
      personalCenterLineLayoutPhone.setDesStr(Utils.getUserName());
    }
    // The signature saved on SingleEditTextActivity comes back through the transfer cache.
    personalCenterLineLayoutSignature.setDesStr((String) Utils.getTransferCache("SINGLE_EDITTEXT_DATA"));
  }

  public void initData() {
    // Progress is shown once for both requests, but only the getUserInfo callbacks hide it; the
    // bind-list request never touches it.
    showProgress();
    OkHttpClientManager.getInstance(TsouApplication.getInstance())
        .postAsyn("app/user/2.0/getUserInfo", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
          @Override public void onError(int code, Request request) {
            hideProgress();
          }

          @Override public void onResponse(BaseJSONObject response) {
            hideProgress();
            // The reply can arrive after the user has left, so a finishing activity skips all view
            // updates.
            if (isFinishing()) return;
            // If the userInfo object cannot be filled, the result is null and the rows keep their
            // current text.
            mUserInfoBean = UserInfoBean.fill(response.optBaseJSONObject("userInfo"));
            if (mUserInfoBean != null) {
              refreshData();
            }
          }
        });
    OkHttpClientManager.getInstance(TsouApplication.getInstance())
        .postAsyn("app/user/2.0/bindThreeUserList",
            new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
              @Override public void onResponse(BaseJSONArray response) {
                if (isFinishing()) return;
                List<OtherAcountBindBean> otherAcountBindBeens = OtherAcountBindBean.fillList(response);
                // A null list ends the callback without a redraw.
                if (otherAcountBindBeens == null) return;
                // Each local row copies data from any server entry with the same three_type;
                // server entries without a local row are ignored. For example, if the server
                // returns types 0 and 1, only the seeded type-1 row changes.
                for (OtherAcountBindBean bean : mBindList) {
                  for (OtherAcountBindBean otherAcount : otherAcountBindBeens) {
                    if (otherAcount.getThree_type() == bean.getThree_type()) {
                      bean.RefreshBean(otherAcount);
                    }
                  }
                }
                mOtherAcountBindAdapter.notifyDataSetChanged();
              }

              // A failed list request is ignored; the rows keep whatever bind state they already
              // had.
              @Override public void onError(int code, Request request) {

              }
            });
  }

  public void refreshData() {
    personalCenterYxImageHead.setImageUserIconUrl(mUserInfoBean.getHead_img());
    personalCenterLineLayoutName.setDesStr(mUserInfoBean.getName());
    personalCenterLineLayoutSex.setDesStr(mUserInfoBean.getSex());
    personalCenterLineLayoutPhone.setDesStr(mUserInfoBean.getPhone());
    personalCenterLineLayoutSignature.setDesStr(mUserInfoBean.getAutograph());
    // The signature is handed through the transfer cache to SingleEditTextActivity; onDestroy
    // removes it.
    Utils.saveTransferCache("SINGLE_EDITTEXT_DATA", mUserInfoBean.getAutograph());
    // Copies head image, nickname and username into the application's login record and saves it
    // through the Realm helper, so later reads of the login data see the server values.
    LoginBean loginBean = TsouApplication.getInstance().getUserinfo();
    loginBean.setHeadImg(mUserInfoBean.getHead_img());
    loginBean.setNickname(mUserInfoBean.getName());
    loginBean.setUsername(mUserInfoBean.getUsername());
    ApplicationRealmHelper.getInstance().saveLoginBean(loginBean);
  }

  @SuppressLint("NewApi") private void initView() {
    mMainTitleView.setText(R.string.personal_center);
    mMainLeftView.setVisibility(View.VISIBLE);
    // Only one row is seeded, three_type 1, which bundOtherAcount maps to WEIXIN; the server merge
    // can update this row but never add others.
    OtherAcountBindBean bean = new OtherAcountBindBean();
    bean.setThree_type(1);
    mBindList.add(bean);
    mOtherAcountBindAdapter = new OtherAcountBindAdapter(personalCenterRecyclerViewOtherCount);
    mOtherAcountBindAdapter.setNewData(mBindList);
    mOtherAcountBindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OtherAcountBindBean item = mBindList.get(position);
        // The row's bind flag decides the action: a bound row asks for confirmation and then
        // unbinds, an unbound row starts authorization and binding.
        if (item.isBind()) {
          unBundOtherAcount(item);
        } else {
          bundOtherAcount(item);
        }
      }
    });
  }

  public void bundOtherAcount(final OtherAcountBindBean bean) {
    SHARE_MEDIA share_media;
    // Maps three_type to the Umeng platform: 0 is QQ, 1 is WEIXIN, 2 is SINA, and any other value
    // falls back to WEIXIN.
    switch (bean.getThree_type()) {
      case 2:
        share_media = SHARE_MEDIA.SINA;
        break;
      case 0:
        share_media = SHARE_MEDIA.QQ;
        break;
      case 1:
        share_media = SHARE_MEDIA.WEIXIN;
        break;
      default:
        share_media = SHARE_MEDIA.WEIXIN;
        break;
    }
    UmengShareUtils.OtherAuth(this, share_media, new UmengShareUtils.OnAuthSuccess() {
      @Override public void onSuccess(SHARE_MEDIA share_media, Map<String, String> data) {
        // The auth data becomes request parameters; an empty uid ends with a toast and no request,
        // otherwise the same map is posted to bindThreeUser and its name entry becomes the row's
        // nickname.
        final Map resultMap = UmengShareUtils.getRequestParam(share_media, data);
        if (TextUtils.isEmpty((CharSequence) resultMap.get("uid"))) {
          showToast("授权失败");
          return;
        }
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance())
            .postAsyn("app/user/2.0/bindThreeUser", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
              @Override public void onError(int code, Request request) {
                hideProgress();
              }

              @Override public void onResponse(BaseJSONObject response) {
                hideProgress();
                // On success the bean is updated in place rather than the list being fetched
                // again.
                bean.setBind(true);
                bean.setThreeNickName((String) resultMap.get("name"));
                mOtherAcountBindAdapter.notifyDataSetChanged();
              }
            }, resultMap);
      }
    });
  }

  public void unBundOtherAcount(final OtherAcountBindBean bean) {
    String type = "";
    // Picks the platform label inserted into the unbundothercount_tips text through String.format;
    // a type with no case leaves the empty string.
    switch (bean.getThree_type()) {
      case 1:
        type = "微信";
        break;
      case 2:
        type = "微博";
        break;
      case 0:
        type = "QQ";
        break;
    }
    UXDialogUtils.createNoTipsAlertDialog(this, null, getString(R.string.unbund),
        String.format(getString(R.string.unbundothercount_tips), type),
        new UXDialogUtils.DialogOnClick() {
          @Override public void onRightClick() {
            showProgress();
            OkHttpClientManager.getInstance(TsouApplication.getInstance())
                .postAsyn("app/user/2.0/unBindThreeUser", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                  @Override public void onError(int code, Request request) {
                    hideProgress();
                  }

                  @Override public void onResponse(BaseJSONObject response) {
                    hideProgress();
                    bean.setBind(false);
                    mOtherAcountBindAdapter.notifyDataSetChanged();
                  }
                }, new OkHttpClientManager.Param("type", bean.getThree_type() + ""));
          }

          // The left button closes the dialog without sending anything.
          @Override public void onLeftClick() {

          }
        });
  }

  @Optional @OnClick({
      R.id.personalCenter_rl_head, R.id.personalCenter_lineLayout_sex,
      R.id.personalCenter_lineLayout_name, R.id.personalCenter_lineLayout_phone,
      R.id.personalCenter_lineLayout_signature
  }) public void onButterKnifeClick(View view) {
    if (view.getId() == R.id.personalCenter_rl_head) {
      //更换头像
      BottomSheetDialogUtils.showImageChooseSheet(this, this);
    } else if (view.getId() == R.id.personalCenter_lineLayout_sex) {
      //性别
      BottomSheetDialogUtils.showSexSheet(this, new OnBottomSheetItemListener<SexSheetItemEnum>() {
        @Override public void onBottomChooseItemClick(SexSheetItemEnum chooseEnum) {
          // The chosen sex is sent as its display text with mswitch 1, and the same text is
          // written to the row after success.
          switch (chooseEnum) {
            case MAN:
              submitUserInfo("sex", "男", 1);
              break;
            case WOMAN:
              submitUserInfo("sex", "女", 1);
              break;
            case UNKNOWN:
              submitUserInfo("sex", "未知", 1);
              break;
          }
        }

        @Override public void onBottomChooseCancel() {

        }
      });
    } else if (view.getId() == R.id.personalCenter_lineLayout_name) {
      //用户昵称
      UXDialogUtils.createEditAlertDialog(1, this, R.string.edit_user_name, R.string.edit_user_name_hint,
          personalCenterLineLayoutName.getDesStr(), -1, new UXDialogUtils.EditDialogonClick() {
            @Override public void onRightClick(String value) {
              // An empty nickname is rejected before any request; a valid one goes out under key
              // name with mswitch 0.
              if (TextUtils.isEmpty(value)) {
                showToast("请输入姓名");
                return;
              }
              submitUserInfo("name", value, 0);
            }

            @Override public void onLeftClick(String value) {

            }
          });
    } else if (view.getId() == R.id.personalCenter_lineLayout_phone) {
      //绑定手机号
      intent = new Intent(this, UpdateMineBindPhoneStartActivity.class);
      startActivity(intent);
    } else if (view.getId() == R.id.personalCenter_lineLayout_signature) {
      //个性签名
      intent = new Intent(this, SingleEditTextActivity.class);
      // The signature screen is opened with startActivity, not startActivityForResult, so no
      // result code for it reaches onActivityResult.
      intent.putExtra("type", 1);
      intent.putExtra("ExtraTitle", getString(R.string.lb_signature));
      startActivity(intent);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // Request code 411: the file named by the prefs_key_cameraFileName preference, inside
      // YXFileUtils.getSysPicFile, is cropped to 500 by 500 when the SD card is mounted.
      case 411:
        if (resultCode == RESULT_OK) {
          if (YXFileUtils.isSDMounted()) {
            startPhotoZoom(Uri.fromFile(new File(YXFileUtils.getSysPicFile(this),
                Utils.getPreferenceData("prefs_key_cameraFileName", ""))), 500, 500, true);
          } else {
            showToast("SD卡不可用，请稍后重试");
          }
        }
        break;

      // Request code 412 handles the crop result: RESULT_OK with data continues the upload,
      // resultCode 0 does nothing, and any other outcome shows a failure toast.
      case 412:
        if (resultCode == RESULT_OK && data != null) {
          // 剪切完成
          doHandlePhoto(data);
        } else if (resultCode == 0) {

        } else {
          showToast("获取图片失败");
        }
        break;
      default:
        break;
    }
  }

  @Override protected void onSelectedResult(ArrayList<String> result) {
    // Only the first selected path is cropped; an empty or null result does nothing.
    if (result != null && result.size() > 0) {
      if (YXFileUtils.isSDMounted()) {
        startPhotoZoom(Uri.fromFile(new File(result.get(0))), 500, 500, true);
      } else {
        showToast("SD卡不可用，请稍后重试");
      }
    }
  }

  protected void doHandlePhoto(Intent data) {
    // The intent's contents are not read; the cropped file is located through cropUri, and a null
    // cropUri stops here.
    if (cropUri == null) return;
    File imgFile = null;
    try {
      // If the URI cannot be parsed, imgFile stays null and postFile returns at once, before
      // showing progress.
      imgFile = new File(new URI(cropUri.toString()));
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
    postFile(imgFile);
  }

  public void postFile(File imgFile) {
    if (imgFile == null) return;
    try {
      showProgress();
      // On upload failure the progress is hidden with a toast. On completion it stays visible, and
      // the URL goes to submitUserInfo with mswitch 2, whose callbacks hide it.
      MImageService.getInstance()
          .asyncPutFile(imgFile.getAbsolutePath(), 0, MImageService.ModuleType.HEAD,
              new IUIDisplayerCallback() {
                @Override public void uploadFail(String error) {
                  super.uploadFail(error);
                  showToast("头像上传失败");
                  hideProgress();
                }

                @Override public void uploadComplete(String url) {
                  super.uploadComplete(url);
                  submitUserInfo("headUrl", url, 2);
                }
              });
    } catch (Exception e) {
      // Only exceptions thrown while starting the upload land here; they hide the progress shown
      // just above.
      e.printStackTrace();
      hideProgress();
    }
  }

  /**
   * key is the server field name and value its text; mswitch picks the local update (0 nickname, 1
   * sex, 2 head image), and any other code changes no row but still refreshes RongIM.
   */
  public void submitUserInfo(String key, final String value, final int mswitch) {
    showProgress();
    OkHttpClientManager.getInstance(TsouApplication.getInstance())
        .postAsyn("app/user/2.0/editUserInfo",
            new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
              @Override public void onError(int code, Request request) {
                hideProgress();
              }

              @Override public void onResponse(BaseJSONObject response) {
                hideProgress();
                // Example: nickname "abc" arrives as key name and mswitch 0, so the login record's
                // nickname becomes "abc", is saved, and the name row shows it.
                switch (mswitch) {
                  case 0:
                    //修改昵称
                    LoginBean loginBean = TsouApplication.getInstance().getUserinfo();
                    loginBean.setNickname(value);
                    ApplicationRealmHelper.getInstance().saveLoginBean(loginBean);
                    personalCenterLineLayoutName.setDesStr(value);
                    showToast(getString(R.string.nickname) + "修改成功");
                    break;
                  case 1:
                    //修改性别
                    personalCenterLineLayoutSex.setDesStr(value);
                    showToast("性别修改成功");
                    break;
                  case 2:
                    //修改头像
                    LoginBean loginBean2 = TsouApplication.getInstance().getUserinfo();
                    loginBean2.setHeadImg(value);
                    ApplicationRealmHelper.getInstance().saveLoginBean(loginBean2);
                    personalCenterYxImageHead.setImageUserIconUrl(value);
                    showToast("头像修改成功");
                    break;
                }
                // The RongIM profile is rebuilt from the Utils user getters; if building the
                // portrait Uri throws, for example Uri.parse on a null head image, the catch
                // retries with no portrait.
                try {
                  UserInfo userInfo =
                      new UserInfo(Utils.getUserId(), Utils.getUserNickName(), Uri.parse(Utils.getUserHeadImg()));
                  RongIM.getInstance().setCurrentUserInfo(userInfo);// 更新当前用户信息
                  RongIM.getInstance().refreshUserInfoCache(userInfo);// 更新用户信息缓存
                } catch (Exception e) {
                  UserInfo userInfo = new UserInfo(Utils.getUserId(), Utils.getUserNickName(), null);
                  RongIM.getInstance().setCurrentUserInfo(userInfo);// 更新当前用户信息
                  RongIM.getInstance().refreshUserInfoCache(userInfo);// 更新用户信息缓存
                }
              }
            }, new OkHttpClientManager.Param(key, value));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Utils.removeTransferCache("SINGLE_EDITTEXT_DATA");
  }

  /**
   * ALBUM asks the base activity for one image and CAMERA opens the camera; both are
   * BasePhotoActivity methods, and their results come back to this class's result handlers.
   */
  @Override public void onBottomChooseItemClick(ImageSheetItemEnum chooseEnum) {
    switch (chooseEnum) {
      case ALBUM:
        requestSingleImage();
        break;
      case CAMERA:
        openCamera();
        break;
    }
  }

  @Override public void onBottomChooseCancel() {

  }
}
