/*
 * Single-method listener that receives the index a wheel view settles on.
 */
package tsou.uxuan.user.widget.wheelview.listener;

/**
 * 滚轮停止后选中项的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
