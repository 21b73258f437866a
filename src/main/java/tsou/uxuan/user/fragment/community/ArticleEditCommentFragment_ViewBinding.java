/*
 * Assigns the comment screen's edit box, counter label and submit button from the inflated layout,
 * and sets them back to null on unbind. No click listener is set here, because the fragment
 * attaches its own listener to the button in initView.
 */
package tsou.uxuan.user.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tsou.uxuan.user.R;
import tsou.uxuan.user.view.SingleBigButtonView;

public class ArticleEditCommentFragment_ViewBinding<T extends ArticleEditCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleEditCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is of another class.
    target.articleeditcommentEdit = Utils.findRequiredViewAsType(source, R.id.articleeditcomment_edit, "field 'articleeditcommentEdit'", EditText.class);
    target.articleeditcommentTextCount = Utils.findRequiredViewAsType(source, R.id.articleeditcomment_textCount, "field 'articleeditcommentTextCount'", TextView.class);
    target.articleeditcommentBtComplete = Utils.findRequiredViewAsType(source, R.id.articleeditcomment_bt_complete, "field 'articleeditcommentBtComplete'", SingleBigButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleeditcommentEdit = null;
    target.articleeditcommentTextCount = null;
    target.articleeditcommentBtComplete = null;

    this.target = null;
  }
}
