/*
 * Declares a single no-argument callback, onSubmit, through which a listener is told about a
 * submit action.
 */
package tsou.uxuan.user.adapter.autoflow;

public interface ISubmitListener {
    void onSubmit();
}
