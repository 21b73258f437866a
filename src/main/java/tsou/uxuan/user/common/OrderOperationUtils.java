/*
 * Turns an order-button tap, described by an `OrderOperationInfo`, into a screen jump, a
 * confirmation dialog or a server request. `requestOrderOperation` is the only public entry: it
 * switches on the button type and falls back to `showActionDialog` for actions that need
 * confirming. Confirmed and direct requests go through `requestOrderNet` or `requestDemandNet`,
 * which show a progress dialog, post the order number and, on success, return the same info object
 * through `IOnOrderOperationCallback` so the caller can refresh. Progress is hidden on both
 * success and error.
 */
package tsou.uxuan.user.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import okhttp3.Request;

import tsou.uxuan.user.ExpressDetailActivity;
import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.bean.order.IOnOrderOperationCallback;
import tsou.uxuan.user.bean.order.OrderButtonTypeEnum;
import tsou.uxuan.user.fragment.dialog.PayFragmentDialog;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.dialog.BottomSheetDialogUtils;
import tsou.uxuan.user.util.dialog.CustomDialog;
import tsou.uxuan.user.util.dialog.UXDialogUtils;
import tsou.uxuan.user.util.growingutils.parametertype.GoToServiceDetailType;

public class OrderOperationUtils {
    /**
     * Both come from the constructor; the callback may be null, and every use checks it first.
     */
    private FragmentActivity mActivity;
    private IOnOrderOperationCallback mIOnOrderOperationCallback;

    public OrderOperationUtils(FragmentActivity activity, IOnOrderOperationCallback callback) {
        this.mActivity = activity;
        this.mIOnOrderOperationCallback = callback;
    }

    /**
     * The progress dialog is static in `CustomDialog`, so hiding takes no activity; each request
     * below shows it first and hides it in both callbacks.
     */
    private void showProgress() {
        CustomDialog.showProgress(mActivity);
    }

    private void hideProgress() {
        CustomDialog.hideProgress();
    }

    /**
     * UI调度入口
     *
     * @param orderOperationInfo
     */
    public void requestOrderOperation(final OrderOperationInfo orderOperationInfo) {
        // Navigation types open a screen at once with no request. `TAG_TIMER_OVER` only notifies
        // the callback. The request types call the matching endpoint. Any type not listed here
        // falls to the confirmation dialog.
        switch (orderOperationInfo.getEventType()) {
            case TAG_GO_DETAIL_PAY:
                IntentUtils.gotoOrderDetail(mActivity, orderOperationInfo.getOrderNumber(), true);
                break;
            case TAG_GO_DETAIL:
                IntentUtils.gotoOrderDetail(mActivity, orderOperationInfo.getOrderNumber(), false);
                break;
            case TAG_GO_DEMAND_DETAIL:
                IntentUtils.gotoDemandDetail(mActivity, orderOperationInfo.getOrderNumber());
                break;
            case TAG_GO_EVALUATE:
                IntentUtils.gotoEditEvalution(mActivity, orderOperationInfo.getOrderNumber());
                break;
            case TAG_TIMER_OVER:
                if (mIOnOrderOperationCallback != null)
                    mIOnOrderOperationCallback.onOrderOperationCallbakc(orderOperationInfo);
                break;
            case TAG_SIMILARITY_SERVER:
                requestLookSimilarityShop(orderOperationInfo.getOrderNumber());
                break;
            case TAG_AGAIN_DOWN:
                requestAgainDownOrder(orderOperationInfo.getOrderNumber());
                break;
            case TAG_EXPEDITE_ORDER:
                // Reminding and closing the tip have no confirmation step, unlike the types
                // handled in `showActionDialog`.
                requestOrderNet(orderOperationInfo, "app/order/v3.8.0/addreminderOrder");
                break;
            case TAG_SELECTED_ARTIFICER:
                requestDemandNet(orderOperationInfo, "app/order/BespeakAppUserController/v3.7.0/choiceArtificerByDemandId");
                break;
            case TAG_ORDER_HELP:
                BottomSheetDialogUtils.showCustomerServiceSheet(mActivity);
                break;
            case TAG_CANCEL_NOTIFICATION:
                requestOrderNet(orderOperationInfo, "app/order/v3.8.0/closeTip");
                break;
            case TAG_GO_EXPRESS_DETAIL:
                Intent intent = new Intent(mActivity, ExpressDetailActivity.class);
                intent.putExtra("orderNumber", orderOperationInfo.getOrderNumber());
                mActivity.startActivity(intent);
                break;
            case TAG_GO_PAY:
                PayFragmentDialog.startPay(mActivity, orderOperationInfo.getOrderNumber(), false);
                break;
            // Only the seven types in `showActionDialog` get a dialog; other unlisted types end
            // there with nothing shown.
            default:
                showActionDialog(orderOperationInfo);
                break;
        }
    }

    /**
     * 需要二次进行二次确认的按钮
     *
     * @param orderOperationInfo
     */
    private void showActionDialog(final OrderOperationInfo orderOperationInfo) {
        String dialogContent = "";
        // Chooses the prompt text for each type that needs confirming. The types in this switch
        // must match those in `onRightClick`, or confirming sends no request.
        switch (orderOperationInfo.getEventType()) {
            case TAG_CANCEL_ORDER:
                dialogContent = "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u8be5\u7b14\u8ba2\u5355\u5417\uff1f";
                break;
            case TAG_APPLY_REFUND:
                dialogContent = "\u60a8\u786e\u5b9a\u8981\u7533\u8bf7\u9000\u6b3e\uff1f";
                break;
            case TAG_UNDO_REFUND_APPLY:
                dialogContent = "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u9000\u6b3e\u7533\u8bf7\uff1f";
                break;
            case TAG_CANCEL_DEMAND_ORDER:
                dialogContent = "\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u9884\u7ea6\uff1f";
                break;
            case TAG_APPLY_PLATFORM_IN:
                dialogContent = "\u60a8\u786e\u5b9a\u8981\u7533\u8bf7\u5ba2\u670d\u4ecb\u5165\uff1f";
                break;
            case TAG_QUE_REN_XIAOFEI:
                dialogContent = "\u786e\u5b9a\u6d88\u8d39\u540e\u4f60\u7684\u6d88\u8d39\u91d1\u989d\u5c06\u76f4\u63a5\u6253\u5165\u5546\u6237\u8d26\u53f7\uff1f";
                break;
            case TAG_QUE_REN_SHOUHUO:
                dialogContent = "\u786e\u5b9a\u6536\u8d27\u540e\u4f60\u7684\u6d88\u8d39\u91d1\u989d\u5c06\u76f4\u63a5\u6253\u5165\u5546\u6237\u8d26\u53f7\uff1f";
                break;
            // Types with no prompt return silently, so no dialog is shown.
            default:
                return;
        }

        // The left button's handler is empty. The right button picks the endpoint by type;
        // cancelling a demand order goes through `requestDemandNet` so the artisan ID is sent too.
        UXDialogUtils.DialogOnClick dialogOnClick = new UXDialogUtils.DialogOnClick() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                switch (orderOperationInfo.getEventType()) {
                    case TAG_CANCEL_ORDER:
                        requestOrderNet(orderOperationInfo, "app/order/v3.6.0/updateUserOrderCancle");
                        break;
                    case TAG_APPLY_REFUND:
                        requestOrderNet(orderOperationInfo, "app/order/refund/orderRefundApply");
                        break;
                    case TAG_UNDO_REFUND_APPLY:
                        requestOrderNet(orderOperationInfo, "app/order/refund/orderRefundeCancel");
                        break;
                    case TAG_CANCEL_DEMAND_ORDER:
                        requestDemandNet(orderOperationInfo, "app/order/v3.7.0/updateUserBespeakCancle");
                        break;
                    case TAG_APPLY_PLATFORM_IN:
                        requestOrderNet(orderOperationInfo, "app/order/refund/applyHelp");
                        break;
                    case TAG_QUE_REN_XIAOFEI:
                    // Both confirmation types share one endpoint and differ only in prompt text.
                    case TAG_QUE_REN_SHOUHUO:
                        requestOrderNet(orderOperationInfo, "app/order/orderUserController/orderConfirmClose");
                        break;
                }
            }
        };
        UXDialogUtils.createNoTipsAlertDialog(mActivity, "我再想想", "确定", dialogContent, dialogOnClick);
    }

    /**
     * @param orderOperationInfo
     */
    private void requestOrderNet(final OrderOperationInfo orderOperationInfo, String url) {
        // Posts only the order number. On success the callback gets the original info; on error
        // only the progress is hidden and the callback is not called.
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(url,
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress();
                        if (mIOnOrderOperationCallback != null) {
                            mIOnOrderOperationCallback.onOrderOperationCallbakc(orderOperationInfo);
                        }
                        // Only the reminder action adds a toast on top of the callback.
                        if (orderOperationInfo.getEventType() == OrderButtonTypeEnum.TAG_EXPEDITE_ORDER) {
                            ToastShow.getInstance().show("商家已收到了你的催单提醒");
                        }
                    }

                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                    }
                },
                new OkHttpClientManager.Param("orderNumber", orderOperationInfo.getOrderNumber()));
    }

    /**
     * 查看服务跳转
     *
     * @param orderNumber
     */
    private void requestLookSimilarityShop(String orderNumber) {
        // Fetches the order's trade ID, trade name and service-project ID, then opens the trade
        // detail screen with them; the callback is never called on this path.
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/order/v3.6.0/getOrderTradeInfo",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress();
                        String tradeId = response.optString("tradeId");
                        String tradeName = response.optString("tradeName");
                        String servprojId = response.optString("servprojId");
                        IntentUtils.gotoTradeDetailActivity(mActivity, tradeId, servprojId, tradeName);
                    }

                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                    }
                },
                new OkHttpClientManager.Param("orderNumber", orderNumber));
    }

    /**
     * 再下一单request
     *
     * @param orderNumber
     */
    private void requestAgainDownOrder(String orderNumber) {
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(
                "app/order/v3.7.0/getOrderAgainInfo",
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress();
                        int orderType = response.optInt("orderType");
                        // An order type of 20 takes the demand branch below; any other value, such
                        // as 10, opens service detail.
                        boolean isDemandOrder = orderType == 20;
                        String servId = response.optString("servId");
                        String servprojId = response.optString("servprojId");
                        String servprojName = response.optString("servprojName");
                        String tradeId = response.optString("tradeId");
                        String tradeName = response.optString("tradeName");
                        // Copies the `standId` array into a list; a missing or empty array leaves
                        // the list empty, and service detail still opens.
                        ArrayList<String> standIds = new ArrayList<String>();
                        BaseJSONArray standIdArray = response.optBaseJSONArray("standId");
                        if (standIdArray != null && standIdArray.length() > 0) {
                            for (int i = 0; i < standIdArray.length(); i++) {
                                String standId = standIdArray.getString(i);
                                standIds.add(standId);
                            }
                        }
                        // 如果是需求单，发布需求，如果是服务单，跳转服务
                        if (isDemandOrder){
                            // The demand branch passes the original order number along, not a
                            // value from the response.
                            IntentUtils.gotoSendDemandActivity(mActivity,tradeId,tradeName,servprojId, servprojName,orderNumber);
                        }else{
                            IntentUtils.gotoServiceDetail(mActivity, servId, standIds, GoToServiceDetailType.ORDERDETAIL);
                        }
                    }

                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                    }
                },
                new OkHttpClientManager.Param("orderNumber", orderNumber));
    }

    /**
     * 需求订单的相关请求
     *
     * @param orderOperationInfo
     */
    private void requestDemandNet(final OrderOperationInfo orderOperationInfo, String url) {
        // Sends both the order number and the artisan ID. The artisan-choice type opens payment
        // before the callback runs; errors only hide the progress.
        showProgress();
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn(url,
                new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
                    @Override
                    public void onResponse(BaseJSONObject response) {
                        hideProgress();
                        // Choosing an artisan creates a new order, so payment opens with the order
                        // number the server returns, not the number that was sent; the page
                        // refreshes in both cases.
                        if (orderOperationInfo.getEventType() == OrderButtonTypeEnum.TAG_SELECTED_ARTIFICER) {
                            String orderNumber = response.optString("orderNumber");
                            PayFragmentDialog.startPay(mActivity, orderNumber, false);
                        }
                        if (mIOnOrderOperationCallback != null) {
                            mIOnOrderOperationCallback.onOrderOperationCallbakc(orderOperationInfo);
                        }
                    }

                    @Override
                    public void onError(int code, Request request) {
                        hideProgress();
                    }
                },
                new OkHttpClientManager.Param("orderNumber", orderOperationInfo.getOrderNumber()),
                new OkHttpClientManager.Param("artificerId", orderOperationInfo.getArtificerId()));
    }
}
