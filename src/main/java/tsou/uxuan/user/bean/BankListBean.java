/*
 * Represents one bank entry read from JSON and lets a wheel picker show it by its name. fill
 * copies bankId, bankName and bankLogo when present, and fillList applies fill to each element of
 * an array to build the list the picker shows.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;
import tsou.uxuan.user.widget.wheelview.model.IPickerViewData;

public class BankListBean implements IPickerViewData {
    /**
     * bankId : ICBC
     * bankName : 中国工商银行
     * bankLogo : http://www.baidu.com/a.jpg
     */

    private String bankId;
    private String bankName;
    private String bankLogo;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    /**
     * The picker text is bankName alone, so this returns null for an entry whose JSON had no
     * bankName key.
     */
    @Override
    public String getPickerViewText() {
        return bankName;
    }

    public static BankListBean fill(BaseJSONObject object) {
        BankListBean bankListBean = new BankListBean();
        if (object.has("bankId"))
            bankListBean.setBankId(object.optString("bankId"));
        if (object.has("bankName"))
            bankListBean.setBankName(object.optString("bankName"));
        if (object.has("bankLogo"))
            bankListBean.setBankLogo(object.optString("bankLogo"));
        return bankListBean;
    }

    public static ArrayList<BankListBean> fillList(BaseJSONArray object) {
        // A null or empty array yields null rather than an empty list, so callers must null-check
        // the result before iterating it.
        if (object == null || object.length() == 0) {
            return null;
        }
        ArrayList<BankListBean> bankListBeans = new ArrayList<>();
        for (int i = 0; i < object.length(); i++) {
            bankListBeans.add(fill(object.getJSONObject(i)));
        }

        return bankListBeans;
    }
}
