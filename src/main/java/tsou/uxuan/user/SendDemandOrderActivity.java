/*
 * Lets the user post a booking demand for one service project, or re-edit an existing one when an
 * orderNumber extra is present. onCreate reads the intent extras and starts three asynchronous
 * requests: default address, project labels and service types. Each request that completes adds
 * one to initStatus and calls getDemandInfo, which loads the existing order only once the count
 * reaches 3, so the order's values land after the defaults and replace them. Address, time,
 * service type, label, images and voice are gathered through popups, activity results and
 * DemandAdditionalView. The send button runs checkInformation, then HcommitDemand posts the
 * collected fields.
 */
package tsou.uxuan.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import tsou.uxuan.user.adapter.recycler.ItemRoundTextAdapter;
import tsou.uxuan.user.baidu.BaiDuUtils;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.AddressDetailBean;
import tsou.uxuan.user.bean.ServerProjectLableBean;
import tsou.uxuan.user.bean.YXServerType;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailBespeakInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailInfo;
import tsou.uxuan.user.bean.order.demandorder.DemandOrderDetailServInfo;
import tsou.uxuan.user.common.RxPermissionsUtils;
import tsou.uxuan.user.config.ServTypeEnum;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.L;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.UmengStatisticsUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.util.YxDrawableUtils;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.ImageSheetItemEnum;
import tsou.uxuan.user.util.dialog.OnBottomSheetItemListener;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.view.DemandAdditionalView;
import tsou.uxuan.user.view.LineLayout;
import tsou.uxuan.user.view.SingleBigButtonView;
import tsou.uxuan.user.widget.ChannelPopupWindow;
import tsou.uxuan.user.widget.RecordButton;
import tsou.uxuan.user.widget.ServiceDatePopNew;

/**
 * <p>
 * 描述：
 * 1，发布预约需求
 * 2，重新编辑需求
 * 相关参数：
 * 需求编辑参数需要有orderNumber这个订单编号字段进行查询。
 */

public class SendDemandOrderActivity extends BasePhotoActivity implements RecordButton.OnFinishedRecordListener,
        OnBottomSheetItemListener<ImageSheetItemEnum> {

    /**
     * Request code used when opening MineAddressManagerActivity; onActivityResult matches on it to
     * read the chosen address.
     */
    public static final int SELECT_ADDRESS_REQUASE = 1003;

    /**
     * The bound views below exist only after ButterKnife.bind in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.senddemand_singleButtonView_send)
    SingleBigButtonView senddemandSingleButtonViewSend;
    @BindView(R.id.senddemand_rl_linkmaninfo)
    RelativeLayout senddemandRlLinkmaninfo;
    @BindView(R.id.senddeamnd_tv_linkman_tips)
    TextView senddemandTvLinkmanTips;
    @BindView(R.id.senddemand_tv_linkman_name_phone)
    TextView senddemandTvLinkmanNamePhone;
    @BindView(R.id.senddemand_tv_linkman_address)
    TextView senddemandTvLinkmanAddress;
    @BindView(R.id.senddemand_img_linkman_arrow)
    ImageView senddemandImgLinkmanArrow;
    @BindView(R.id.senddemand_linelayout_servertype)
    LineLayout senddemandLinelayoutServertype;
    @BindView(R.id.senddemand_linelayout_servertime)
    LineLayout senddemandLinelayoutServertime;
    @BindView(R.id.senddemand_roundLayout_addimage)
    RoundLinearLayout senddemandRoundLayoutAddimage;
    @BindView(R.id.senddemand_roundLayout_addradio)
    RecordButton senddemandRoundLayoutAddradio;
    @BindView(R.id.senddemand_ll_lable)
    LinearLayout senddemandLlLable;
    @BindView(R.id.senddemand_demandAdditionalView)
    DemandAdditionalView senddemandDemandAdditionalView;
    @BindView(R.id.senddemand_gridview_lable)
    RecyclerView senddemandGridviewLable;
    /**
     * Currently chosen address. Null means none: InitAdddressView then clears the linkman texts,
     * and checkInformation refuses to send.
     */
    private AddressDetailBean mAddressDetailBean;
    /**
     * Built lazily the first time the time row is tapped.
     */
    private ServiceDatePopNew mTimePop;
    /**
     * mServerTime keeps the dates string from the time popup and is sent as serviceTime. areaCode
     * stays "" unless onCreate finds a home area code.
     */
    private String mServerTime, areaCode = "";
    /**
     * Null until a type is chosen or loaded. checkInformation rejects null so that HcommitDemand
     * can call getType without a check.
     */
    private ServTypeEnum servType;
    /**
     * Built only once the service type list arrives; while it is null, tapping the type row asks
     * the server again.
     */
    private ChannelPopupWindow mServerTypeWindow;
    /**
     * Request body for the submit. It is cleared on each send tap, so every attempt starts from an
     * empty map.
     */
    private Map<String, String> mParams = new HashMap<>();
    private ItemRoundTextAdapter mLableAdapter;

    /**
     * True when the time popup reports quick service or when an existing order is loaded. It lets
     * validation skip the time check and sends isQuickly as 1.
     */
    private boolean isQuickServer;
    /**
     * A non-empty value switches the screen into edit mode: getDemandInfo then loads this order.
     */
    private String mOrderNumber;

    /**
     * Counts finished start-up requests; getDemandInfo proceeds only when the value is exactly 3.
     */
    private int initStatus;
    /**
     * These four values are replaced by intent extras in onCreate. They are sent with the order,
     * and servprojname also builds the title.
     */
    private String tradeId = "";
    private String tradeName = "";
    private String servprojid = "";
    private String servprojname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields would have no views
        // to attach to.
        setContentView(R.layout.activity_send_demand);
        ButterKnife.bind(this);
        tradeId = getIntent().getStringExtra("tradeId");
        servprojid = getIntent().getStringExtra("serverProjectId");
        tradeName = getIntent().getStringExtra("tradeName");
        servprojname = getIntent().getStringExtra("servprojname");
        mOrderNumber = getIntent().getStringExtra("orderNumber");

        // initView runs before the requests because their callbacks use mLableAdapter and the
        // bound views.
        initView();
        // The three requests finish in no fixed order, which is why initStatus counts them instead
        // of chaining them.
        getDefaultAddress();
        getServProJLable();
        getServProJServerType();

        // The area check runs only with a home area code. Otherwise areaCode stays "" and is
        // submitted that way.
        if (!TextUtils.isEmpty(Utils.getHomeAreaCode())) {
            areaCode = Utils.getHomeAreaCode();
            //是否开通当前地区服务
            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/areaGrade/areaIsOpenService", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                @Override
                public void onResponse(BaseJSONObject response) {

                    // Any isOpen value other than 1 counts as a closed area.
                    boolean isopen = response.optInt("isOpen") == 1;
                    // The isFinishing check keeps the dialog off an activity that is already
                    // closing.
                    if (!isopen && !isFinishing()) {

                        UXDialogUtils.createTipsSingleButtonAlertDialog(mActivity, "很抱歉！您当前选择的地区暂未开通服务", new UXDialogUtils.DialogOnClick() {
                            @Override
                            public void onRightClick() {
                                // Confirming the tip closes the screen, so no demand can be posted
                                // for a closed area.
                                finish();
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    }
                }

                // A failed area check is ignored and the user may go on.
                @Override
                public void onError(int requestCode, Request request) {
                }
            }, new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()));
        }
    }

    @Override
    protected void leftViewClick() {
        // onBack returns true when it has shown the leave-confirmation dialog; only otherwise does
        // the default title-back action run.
        if (!onBack())
            super.leftViewClick();

    }

    /**
     * Reports unsaved input: remark, images or voice in the additional view, quick service chosen,
     * or any service type text. For example, a chosen service type alone is enough to show the
     * dialog, and the screen closes only on its right button.
     */
    public boolean onBack() {
        //返回提示
        if (!senddemandDemandAdditionalView.isEmpty() || isQuickServer || !TextUtils.isEmpty(senddemandLinelayoutServertype.getDesStr())) {
            UXDialogUtils.createNoTipsAlertDialog(SendDemandOrderActivity.this, getString(R.string.sendDemand_ok), new UXDialogUtils.DialogOnClick() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false while the dialog is up keeps the back key from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键事件
            if (onBack())
                return false;
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    public void initView() {
        // Title is a fixed prefix plus the project name taken from the intent.
        mMainTitleView.setText("预约·" + servprojname);

        //开始录音
        senddemandRoundLayoutAddradio.getParent().requestDisallowInterceptTouchEvent(true);
        String saveDir = YXFileUtils.getDirCache(this).getAbsolutePath();
        // Every recording goes to the same cache file, so a new recording overwrites the previous
        // one on disk.
        saveDir += "/demand_temp.mp3";
        senddemandRoundLayoutAddradio.setSavePath(saveDir);
        senddemandRoundLayoutAddradio.setmTouchEvent_X(300);
        senddemandRoundLayoutAddradio.setmTouchEvent_Y(200);
        senddemandRoundLayoutAddradio.setOnFinishedRecordListener(this);

        //添加标签
        senddemandGridviewLable.setLayoutManager(new GridLayoutManager(this, 4));
        senddemandGridviewLable.addItemDecoration(YxDrawableUtils.getRecyclerViewGridOffsetsDivider(12));
        mLableAdapter = new ItemRoundTextAdapter<ServerProjectLableBean>(senddemandGridviewLable, R.layout.item_signle_roundtextview);
        mLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped label becomes the selection; HcommitDemand reads it back through
                // getSelectData.
                mLableAdapter.setSelectData((IStringContent) mLableAdapter.getItem(position));
            }
        });

        senddemandSingleButtonViewSend.setOnSingleButtonClickListener(new SingleBigButtonView.OnSingleButtonClickListener() {

            @Override
            public void onButtonClick() {
                // Clearing here keeps fields from an earlier attempt out of this submit.
                if (mParams != null) {
                    mParams.clear();
                }

                // The request is sent only when every check in checkInformation passes.
                if (checkInformation()) {
                    //验证成功
                    HcommitDemand();
                }
            }
        });
    }

    /**
     * 服务时间选择弹窗
     */
    public void initTimePop() {
        // The callback parameter named tradeId hides the field of the same name; it is a result
        // code from the popup.
        mTimePop = new ServiceDatePopNew(mActivity, new ServiceDatePopNew.MyOnClickListener() {
            @Override
            public void onresult(int tradeId, String dates, String header, boolean isQuick) {
                // Only result 1 applies a choice: dates is stored for the submit, header is shown
                // in the row, and the quick flag is copied.
                if (tradeId == 1) {
                    mServerTime = dates;
                    senddemandLinelayoutServertime.setDesStr(header);
                    isQuickServer = isQuick;

                }
            }
        });
    }

    /**
     * Shows or hides the linkman block by service type. GOSHOP shows name and phone without the
     * address line, GOHOME shows the address line only when an address is set, and every other
     * type hides the block. With servType null it returns at once, so nothing changes until a type
     * is known.
     */
    public void InitAdddressView() {
        if (servType == null)
            return;
        switch (servType) {
            case GOSHOP:
                //到店
                senddemandRlLinkmaninfo.setVisibility(View.VISIBLE);
                senddemandTvLinkmanAddress.setVisibility(View.GONE);
                break;
            case GOHOME:
                //上门
                senddemandRlLinkmaninfo.setVisibility(View.VISIBLE);
                if (mAddressDetailBean != null) {
                    senddemandTvLinkmanAddress.setVisibility(View.VISIBLE);
                } else {
                    senddemandTvLinkmanAddress.setVisibility(View.GONE);

                }
                break;
            default:
                senddemandRlLinkmaninfo.setVisibility(View.GONE);
                break;
        }

        // This row text is also what onBack checks for unsaved input.
        senddemandLinelayoutServertype.setDesStr(servType.getTypeStr());
        if (mAddressDetailBean != null) {
            senddemandTvLinkmanAddress.setText(mAddressDetailBean.getAddress());
            // Name and phone share one line, separated by three spaces.
            senddemandTvLinkmanNamePhone.setText(mAddressDetailBean.getLinkman() + "   " + mAddressDetailBean.getCellphone());
        } else {
            senddemandTvLinkmanAddress.setText("");
            senddemandTvLinkmanNamePhone.setText("");
        }

    }

    /**
     * Parses the type value as an integer. A non-numeric value throws, the exception is swallowed,
     * and servType keeps its old value; the view is refreshed anyway.
     */
    protected void setServerType(YXServerType type) {
        try {
            servType = YXStringUtils.getServTypEnum(Integer.valueOf(type.getValue()));
        } catch (Exception e) {
        }
        InitAdddressView();
    }


    @OnClick({R.id.senddemand_rl_linkmaninfo,
            R.id.senddemand_linelayout_servertime,
            R.id.senddemand_linelayout_servertype,
            R.id.senddemand_roundLayout_addimage})
    @Optional
    public void onButterKnifeClick(View mView) {
        // The base class gets the click first, then the cases below handle this screen's views.
        super.onClick(mView);
        switch (mView.getId()) {
            case R.id.senddemand_rl_linkmaninfo:
                // closeDecor runs before any other screen or popup opens.
                closeDecor();
                Intent selectintent = new Intent(this, MineAddressManagerActivity.class);
                if (mAddressDetailBean != null) {
                    // Passes the current address id so the address manager knows which entry is in
                    // use.
                    selectintent.putExtra("INDEX", mAddressDetailBean.getId());
                }
                startActivityForResult(selectintent, SELECT_ADDRESS_REQUASE);
                break;
            case R.id.senddemand_linelayout_servertime:
                closeDecor();
                if (mTimePop == null) {
                    initTimePop();
                }
                mTimePop.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.senddemand_linelayout_servertype:
                //选择服务方式
                if (mServerTypeWindow == null) {
                    getServProJServerType();
                    showToast("请稍后，正在获取...");
                } else {
                    closeDecor();
                    mServerTypeWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.senddemand_roundLayout_addimage:
                // Images are capped at six; onBottomChooseItemClick asks the album for six minus
                // the current count.
                if (senddemandDemandAdditionalView.getImageSize() >= 6) {
                    showToast(getString(R.string.only_choose_num));
                    return;
                }
                BottomSheetDialogUtils.showImageChooseSheet(SendDemandOrderActivity.this, SendDemandOrderActivity.this);


                break;

        }
    }

    /**
     * 服务项目的标签
     */
    public void getServProJLable() {
        // Both callbacks hide the progress that is shown here.
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/tag/listTagByServprojIdAndAreaCode", new OkHttpClientManager.ResultCallback<BaseJSONArray>() {
            @Override
            public void onError(int requestCode, Request request) {
                hideProgress();
                senddemandLlLable.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(BaseJSONArray response) {
                hideProgress();
                // A null or empty label list hides the whole label section.
                List<ServerProjectLableBean> list = ServerProjectLableBean.fillList(response);
                if (list != null && list.size() > 0) {
                    senddemandLlLable.setVisibility(View.VISIBLE);
                    mLableAdapter.setNewData(list);
                } else {
                    senddemandLlLable.setVisibility(View.GONE);
                }

                // The counter moves only on success, so a failed label request leaves edit mode
                // waiting.
                initStatus++;
                getDemandInfo();
            }
        }, new OkHttpClientManager.Param("servprojId", String.valueOf(servprojid)),
                new OkHttpClientManager.Param("areaCode", Utils.getHomeAreaCode()));
    }


    /**
     * 获取服务类型
     */
    public void getServProJServerType() {
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/qt/servproj/getServprojServTypeById", new OkHttpClientManager.ResultCallback<YXServerType>() {
            @Override
            public void onError(int requestCode, Request request) {
                hideProgress();
            }

            @Override
            public void onResponse(YXServerType response) {
                hideProgress();
                // Status 1 means success and the data list is handed to the list overload; any
                // other status shows the server's message.
                if (response != null && response.getStatus() == 1) {
                    setServerType((ArrayList<YXServerType>) response.getData());

                } else if (response != null) {
                    showToast(response.getShowMessage());
                }

                // The counter moves only on a response, not on error.
                initStatus++;
                getDemandInfo();
            }
        }, new OkHttpClientManager.Param("id", String.valueOf(servprojid)));
    }

    /**
     * 去掉值为"2"的服务类型，并创建服务方式选择弹窗
     */
    public void setServerType(ArrayList<YXServerType> list) {
        // Entries whose value is "2" are dropped before the popup is built. A null or empty list
        // builds no popup, so the type row keeps asking the server.
        if (null != list && list.size() > 0) {
            Iterator<YXServerType> iterator = list.iterator();
            while (iterator.hasNext()) {
                YXServerType type = iterator.next();
                if ("2".equals(type.getValue())) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iterator.remove();
                }

            }
            mServerTypeWindow = new ChannelPopupWindow<>(SendDemandOrderActivity.this, getString(R.string.service_mode), list, 0, new ChannelPopupWindow.MyOnClickListener<YXServerType>() {

                @Override
                public void onresult(int tradeId, YXServerType adapter) {
                    // A result of -1 means nothing was picked; anything else parses the chosen
                    // type through setServerType(YXServerType).
                    if (tradeId != -1) {
                        setServerType(adapter);
                    }
                }
            });
        }
    }


    /**
     * 提交订单
     */
    public void HcommitDemand() {

        // Any progress left from earlier is hidden first; a fresh one is shown just before the
        // post.
        hideProgress();
        String lable = "", lableName = "";
        // The label is optional: with no selection, both tag fields are sent as empty strings.
        ServerProjectLableBean lableBean = (ServerProjectLableBean) mLableAdapter.getSelectData();
        if (lableBean != null) {
            lable = lableBean.getId();
            lableName = lableBean.getTagName();
        }
        // checkInformation has already made sure that the address and servType are not null here.
        mParams.put("addressId", String.valueOf(mAddressDetailBean.getId()));
        mParams.put("areaCode", areaCode);
        mParams.put("describe", senddemandDemandAdditionalView.getRemark());
        mParams.put("imgUrls", senddemandDemandAdditionalView.getImageSourceUrl());
        mParams.put("lat", String.valueOf(BaiDuUtils.getLatitude()));
        mParams.put("lon", String.valueOf(BaiDuUtils.getLongitude()));
        // serviceTime may be null or "" when quick service was chosen, because validation skips
        // the time in that case.
        mParams.put("serviceTime", mServerTime);
        mParams.put("serviceType", "" + servType.getType());
        mParams.put("servprojId", String.valueOf(servprojid));
        mParams.put("servprojName", String.valueOf(servprojname));
        mParams.put("tagIds", String.valueOf(lable));
        mParams.put("tagNames", String.valueOf(lableName));
        mParams.put("tradeId", String.valueOf(tradeId));
        mParams.put("tradeName", String.valueOf(tradeName));
        mParams.put("voiceUrl", senddemandDemandAdditionalView.getSendVoiceSourceUrl());
        if (isQuickServer) {
            mParams.put("isQuickly", "1");
        } else {
            mParams.put("isQuickly", "0");
        }
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/BespeakAppUserController/bespeakOrder"

                , new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onError(int requestCode, Request request) {
                        hideProgress();
                        // A null request returns quietly, and so do codes 4 and 2; every other
                        // code shows a publish-failed toast.
                        if (request == null) {
                            return;
                        }
                        switch (requestCode) {
                            case 4: {
                                return;
                            }
                            case 2: {
                                return;

                            }

                            default:
                                showToast("发布失败");
                                break;
                        }
                    }

                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress();
                        // The new order number from the response goes to the waiting page.
                        String jsonObject = response.optString("orderNumber");

                        //发布预约统计
                        UmengStatisticsUtils.andOrderSubmit(SendDemandOrderActivity.this, "预约", tradeName, "", servprojname);
                        //跳转等待回复页面
                        Intent intent = new Intent(SendDemandOrderActivity.this, WaitingDemandOrderReplyActivity.class);
                        intent.putExtra("orderNumber", jsonObject);
                        startActivityForResult(intent, 1000);
                        // RESULT_OK tells the caller that a demand was posted, and this screen
                        // closes behind the waiting page.
                        setResult(RESULT_OK);
                        finish();

                    }
                }
                , mParams);
    }


    /**
     * 得到可用地址
     */
    public void getDefaultAddress() {
        // Asks for the default address with addressType "10".
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/address/getDefaultAddress", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onError(int requestCode, Request request) {
                // On error the counter still moves, so a failed address call does not block
                // loading an order being edited.
                initStatus++;
                getDemandInfo();
            }

            @Override
            public void onResponse(BaseJSONObject response) {
                AddressDetailBean bean = AddressDetailBean.fillItem(response);
                // A null bean or one with an empty id means there is no default address.
                if (bean == null || TextUtils.isEmpty(bean.getId())) {
                    //没有获取到默认地址
                    if (mAddressDetailBean != null && mAddressDetailBean.getIsdefault() == 1) {
                        mAddressDetailBean = null;
                    }
                    InitAdddressView();
                } else {
                    //有默认地址
                    if (mAddressDetailBean == null) {
                        //上次并没有地址，第一次进来 有默认地址赋值
                        mAddressDetailBean = bean;
                        InitAdddressView();
                    } else {
                        //上次有过地址，保留当前地址
                        if (!mAddressDetailBean.equals(bean)) {
                            InitAdddressView();
                        } else {
                            InitAdddressView();
                        }

                    }

                }
                initStatus++;
                getDemandInfo();

            }
        }, new OkHttpClientManager.Param("addressType", "10"));
    }

    /**
     * 检测信息是否完整
     */
    @SuppressLint("NewApi")
    private boolean checkInformation() {

        // Checks run in order: remark, service type, time, address, image upload, voice upload.
        // The first one that fails shows its own message and returns false.
        if (TextUtils.isEmpty(senddemandDemandAdditionalView.getRemark())) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(this, Utils.getStringFormResources(mContext, R.string.voice_search_hind), null);
            return false;
        }

        if (servType == null) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(this, Utils.getStringFormResources(mContext, R.string.change_Serv_type), null);
            return false;
        }

        // Time is required only when quick service is not chosen.
        if (!isQuickServer && TextUtils.isEmpty(mServerTime)) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(this, Utils.getStringFormResources(mContext, R.string.service_time_tips), null);
            return false;
        }

        if (mAddressDetailBean == null) {
            UXDialogUtils.createTipsSingleButtonAlertDialog(this, Utils.getStringFormResources(mContext, R.string.change_Service_address), null);
            return false;
        }

        // Images or voice that failed to upload block the submit until fixed.
        if (senddemandDemandAdditionalView.hasImage() && senddemandDemandAdditionalView.hasImageUpFail()) {
            showToast(getString(R.string.upImage_fail));
            return false;
        }

        if (senddemandDemandAdditionalView.isHasVoice() && senddemandDemandAdditionalView.isVoiceUpFail()) {
            showToast(getString(R.string.upAudio_fail));
            return false;
        }
        return true;
    }

    @Override
    public void onFinishedRecord(String audioPath, int time_len) {

        // The finished recording's path and length are handed to the additional view, which keeps
        // the voice for the submit.
        senddemandDemandAdditionalView.setUpSendVoiceBean(audioPath, time_len);
    }

    @Override
    public void onRequestAudioPermission() {
        L.i("请求录音权限");
        // Asks for the audio permission through the helper with no callback.
        RxPermissionsUtils.requestPermissions(this, null, StaticConstant.AUDIO_PERMISSION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @SuppressLint({"InlinedApi", "NewApi"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ADDRESS_REQUASE:
                // The picked address comes back in the "Extra" parcelable.
                if (data != null && data.getParcelableExtra("Extra") != null) {
                    mAddressDetailBean = data.getParcelableExtra("Extra");
                    InitAdddressView();
                } else {
                    //没有选择地址，也直接清除
                    if (resultCode == RESULT_OK) {
                        mAddressDetailBean = null;
                        getDefaultAddress();
                    }
                }
                break;
            // Camera return: a cancelled capture is ignored, and only RESULT_OK inserts the photo.
            case 411:
                //拍照返回
                if (resultCode != RESULT_OK)
                    return;
                onCameraResult();
                break;
        }
    }

    @Override
    protected void onSelectedResult(ArrayList arrayList) {
        // Images picked from the album are added to the additional view.
        senddemandDemandAdditionalView.insertListStringImage(arrayList);
    }

    public void onCameraResult() {
        // The photo path is rebuilt from the system picture folder and the file name stored under
        // prefs_key_cameraFileName, which defaults to "".
        File mFile = new File(YXFileUtils.getSysPicFile(mContext), Utils.getPreferenceData("prefs_key_cameraFileName", ""));
        senddemandDemandAdditionalView.insertImage(mFile.getAbsolutePath());
    }


    /**
     * 请求需求详情信息
     */
    public void getDemandInfo() {
        // Only edit mode loads an order, and only after all three start-up requests have counted
        // in.
        if (!TextUtils.isEmpty(mOrderNumber)) {
            //三个初始化请求都完成后再请求
            if (initStatus != 3) {
                return;
            }
            OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/order/v3.7.0/getUserBespeakOrderById", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                @Override
                public void onError(int requestCode, Request request) {
                }

                @Override
                public void onResponse(BaseJSONObject response) {
                    // The parsed detail goes straight to setDemandInfo, which ignores a null
                    // result.
                    DemandOrderDetailInfo mDemandOrderDetailInfo = DemandOrderDetailInfo.fill(response);

                    setDemandInfo(mDemandOrderDetailInfo);
                }
            }, new OkHttpClientManager.Param("orderNumber", String.valueOf(mOrderNumber)));
        }
    }

    /**
     * 预约详情 字段设置UI
     *
     * @param mDemandOrderDetailInfo
     */
    public void setDemandInfo(DemandOrderDetailInfo mDemandOrderDetailInfo) {
        // A null detail, or a missing bespeak or service part, leaves the screen unchanged.
        if (mDemandOrderDetailInfo == null)
            return;
        DemandOrderDetailBespeakInfo bespeakInfo = mDemandOrderDetailInfo.getBespeakInfo();
        DemandOrderDetailServInfo servInfo = mDemandOrderDetailInfo.getServInfo();
        if (bespeakInfo == null || servInfo == null) {
            return;
        }
        List<String> tagIds = bespeakInfo.getTagIds();
        // The label list must be loaded for matching to work; an empty adapter skips it. Each
        // label whose id is in tagIds is passed to setSelectData, and break leaves only the inner
        // loop. Example: tagIds [b] with labels [a, b, c] selects b at i = 1.
        if (tagIds != null && !tagIds.isEmpty() && mLableAdapter.getItemCount() > 0) {
            for (int i = 0; i < mLableAdapter.getItemCount(); i++) {
                for (int z = 0; z < tagIds.size(); z++) {
                    if (TextUtils.equals(tagIds.get(z), ((ServerProjectLableBean) mLableAdapter.getItem(i)).getId())) {
                        mLableAdapter.setSelectData((ServerProjectLableBean) mLableAdapter.getItem(i));
                        break;
                    }
                }
            }
        }


        // Remark, images and voice from the order are refilled into the additional view.
        senddemandDemandAdditionalView.setData(bespeakInfo.getRemark(),bespeakInfo.getImages(),bespeakInfo.getVoiceUrl());
        servType = servInfo.getServType();
        // A loaded order is always treated as quick service: the time is cleared and the row shows
        // the quick-service text.
        isQuickServer = true;
        mServerTime = "";
        senddemandLinelayoutServertime.setDesStr("尽快服务");
        // The address is rebuilt from the order's fields rather than taken from the address book,
        // so isdefault is left unset.
        mAddressDetailBean = new AddressDetailBean();
        mAddressDetailBean.setId(bespeakInfo.getAddressId());
        mAddressDetailBean.setAddress(servInfo.getAddress());
        mAddressDetailBean.setLinkman(servInfo.getLinkMan());
        mAddressDetailBean.setCellphone(servInfo.getLinkPhone());
        InitAdddressView();
    }

    @Override
    public void onBottomChooseItemClick(ImageSheetItemEnum selectvalue) {
        switch (selectvalue) {
            case ALBUM:
                // The album may return only as many images as fit under the limit of six.
                requestImage(6 - senddemandDemandAdditionalView.getImageSize());
                break;
            case CAMERA:
                openCamera();
                break;

        }
    }


    @Override
    public void onBottomChooseCancel() {

    }
}
