/*
 * Result codes sent back to page scripts, each tied to its lowercase wire string.
 */
package tsou.uxuan.user.common.jshandler;

public enum JsCallbackCode {
    OK("ok"),FAIL("fail"),CANCEL("cancel");

    private String type;

    private JsCallbackCode(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
