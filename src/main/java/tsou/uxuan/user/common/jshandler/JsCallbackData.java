/*
 * Builds the JSON reply strings that bridge handlers hand back to page scripts: a message, a code
 * from JsCallbackCode and an optional data payload. The static helpers return ready strings for
 * plain success and failure. The data constructor wraps a result object as a success.
 */
package tsou.uxuan.user.common.jshandler;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class JsCallbackData {

    private String msg;
    private JsCallbackCode code;
    private Object data;

    public JsCallbackData(String msg,JsCallbackCode code){
        this.msg = msg;
        this.code = code;
    }

    public static String newSuccess(){
        return new JsCallbackData("操作成功",JsCallbackCode.OK).toString();
    }

    public static String newFail(){
        return new JsCallbackData("操作失败",JsCallbackCode.FAIL).toString();
    }

    public JsCallbackData(Object data){
        this.msg = "操作成功";
        this.code = JsCallbackCode.OK;
        this.data = data;
    }


    /**
     * Yields an object with msg, code (the code's type string) and data, where null data becomes
     * an empty string; for example newSuccess() gives msg 操作成功, code ok and data "".
     */
    @Override
    public String toString() {
        try {
            if (data instanceof BaseJSONArray) {
                return new BaseJSONObject()
                        .put("msg", msg)
                        .put("code", code.getType())
                        .put("data", data == null ? "" : data)
                        .toString();
            }else{
                return new BaseJSONObject()
                        .put("msg", msg)
                        .put("code", code.getType())
                        .put("data", data == null ? "" : data)
                        .toString();
            }
        }catch (Exception e){
            // Any failure while building falls back to a fixed reply holding only the fail code,
            // so callers always get a string.
            return "{\"code\":\"fail\"}";
        }
    }
}
