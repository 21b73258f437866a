/*
 * Callback for a chosen item, reported either as an int or as an object.
 */
package tsou.uxuan.user.view;

public interface IMySelectListener {

	public abstract void onselect(int select);

	public abstract void onDataselect(Object t);
}
