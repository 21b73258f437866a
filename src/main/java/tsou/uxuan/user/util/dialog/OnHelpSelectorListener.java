/*
 * Handles choices from the customer-service sheet. ONLINE opens a web chat page after a login
 * check, and PHONE dials a hotline number fetched from the server. The number is requested once at
 * construction. If it has not arrived when PHONE is tapped, the user is told and the request is
 * sent again, this time dialling when the response arrives.
 */
package tsou.uxuan.user.util.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import okhttp3.Request;

import tsou.uxuan.user.base.TsouApplication;
import tsou.uxuan.user.okhttp.OkHttpClientManager;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.util.IntentUtils;
import tsou.uxuan.user.util.ToastShow;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXStringUtils;

public class OnHelpSelectorListener implements OnBottomSheetItemListener<CustomerServiceSheetItemEnum> {
    private FragmentActivity mActivity;
    /**
     * Null until a response containing "value" arrives; errors leave it unchanged.
     */
    private String mServicePhone;

    public OnHelpSelectorListener(FragmentActivity activity){
        mActivity = activity;
        getServicePhone(false);
    }
    public void getServicePhone(final boolean isCall){
        OkHttpClientManager.getInstance(TsouApplication.getInstance()).postAsyn("app/appcenter/getConfigByKey", new OkHttpClientManager.ResultCallback<BaseJSONObject>() {
            @Override
            public void onResponse(BaseJSONObject o) {
                // Responses without "value" are ignored, so the number stays as it was and no call
                // is placed.
                if(o.has("value")){
                    mServicePhone = o.optString("value");
                    if(isCall){
                        YXStringUtils.callPhone(mActivity, mServicePhone);
                    }
                }
            }

            @Override
            public void onError(int code, Request request) {

            }
        },new OkHttpClientManager.Param("key", "app_custom_service_phone"));
    }
    @Override
    public void onBottomChooseItemClick(CustomerServiceSheetItemEnum chooseItems) {
        switch (chooseItems){
            case ONLINE:{
                // The chat page opens only when the login check returns true; otherwise handling
                // is left to that method.
                if(IntentUtils.checkLoginAndGoLogin(mActivity)){
                    IntentUtils.gotoWebViewShowDetailActivityIsDefault(mActivity,"在线客服","http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&nickName="+ Utils.getUserNickName()+"&customerId=10_"+Utils.getAes128UserName());
                }
            }
            break;
            case PHONE:
                // When the number is empty or not yet fetched, a second request with isCall true
                // dials once the number arrives; each such tap sends one request.
                if(TextUtils.isEmpty(mServicePhone)){
                    ToastShow.getInstance().showToast("暂无客服电话，请稍后重试...");
                    getServicePhone(true);
                    return;
                }
                YXStringUtils.callPhone(mActivity, mServicePhone);
                break;
        }
    }
    /**
     * Cancelling the sheet needs no action here.
     */
    @Override
    public void onBottomChooseCancel() {

    }
}
