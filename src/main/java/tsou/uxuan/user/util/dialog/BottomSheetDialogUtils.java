/*
 * Builds and shows bottom-anchored dialogs of two kinds: a list sheet whose rows come from
 * IStringContent arrays, and a sheet that wraps any view the caller passes in. The public helpers
 * pass an enum's values() to showItemBottomSheet. That method keeps one dialog in static fields,
 * along with the context and array it was built for, and rebuilds it when either of them differs.
 * Tapping a row dismisses the sheet and reports the chosen constant, while the cancel row cancels
 * it and so reaches the listener's cancel callback. showViewSheet creates a new dialog on each
 * call and keeps no state.
 */
package tsou.uxuan.user.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Arrays;

import tsou.uxuan.user.R;
import tsou.uxuan.user.config.StaticConstant;
import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.util.DisplayUtil;
import tsou.uxuan.user.util.YxDrawableUtils;

public class BottomSheetDialogUtils {
    /**
     * 静态的底部dialog
     */
    private static Dialog mBottomSheetDialog;

    /**
     * 静态的上下文
     */
    private static Context mStaticActivity;
    /**
     * Array the cached dialog was built from. It is compared by reference, and each enum values()
     * call returns a new array, so the helpers in this class rebuild the dialog on every call.
     */
    private static IStringContent[] mItemData;


    /**
     * 显示图片选择类型
     */
    public static Dialog showImageChooseSheet(Activity context, OnBottomSheetItemListener listener) {
        return showItemBottomSheet(context, true, null, listener, ImageSheetItemEnum.values());
    }

    /**
     * 邻居操作选项
     */
    public static Dialog showNeighborSheet(Activity context, OnBottomSheetItemListener listener) {
        return showItemBottomSheet(context, true, null, listener, NeighborSheetItemEnum.values());
    }


    /**
     * 显示保存图片到相册
     */
    public static Dialog showSaveImageToAlbumSheet(Context context, OnBottomSheetItemListener items) {
        return showItemBottomSheet(context, false, null, items, SaveImageSheetItemEnum.values());
    }

    /**
     * 显示性别选择项
     */
    public static Dialog showSexSheet(Activity context, OnBottomSheetItemListener listener) {
        return showItemBottomSheet(context, true, null, listener, SexSheetItemEnum.values());
    }

    public static Dialog showCustomerServiceSheet(FragmentActivity context) {
        // Shows the service-hours string as the title and handles taps with
        // OnHelpSelectorListener, which starts fetching the hotline number as soon as it is
        // constructed.
        return showItemBottomSheet(context, true, context.getString(R.string.Customer_Service_time), new OnHelpSelectorListener(context), CustomerServiceSheetItemEnum.values());
    }


    /**
     * 显示条目dialog 已实现条目写死处理
     *
     * @param context      上下文
     * @param showTitle    是否显示title
     * @param title        显示的title
     * @param itemListener 条目点击事件
     * @param strings      显示条目
     */
    private static final Dialog showItemBottomSheet(final Context context, boolean showTitle, String title, final OnBottomSheetItemListener itemListener, IStringContent... strings) {
        // Reuses the cached dialog only when the context and the item array are both the very same
        // objects as last time; otherwise the whole view tree and all listeners are built again.
        if (mBottomSheetDialog == null || mStaticActivity != context || mItemData != strings) {
            mStaticActivity = context;
            mItemData = strings;
            mBottomSheetDialog = new Dialog(context, R.style.yxDialog_Ani_Bottom);
            LinearLayout root = (LinearLayout) View.inflate(context, R.layout.dialog_bottom_sheet, null);
            // A minimum width of the full display width makes the sheet span the screen edge to
            // edge.
            root.setMinimumWidth(DisplayUtil.getDisplayPxWidth(context));
            TextView titleTV = root.findViewById(R.id.bottomSheetDialog_tv_title);
            //list 填充
            RecyclerView recyclerView = root.findViewById(R.id.bottomSheetDialog_recyclerView);
            recyclerView.addItemDecoration(YxDrawableUtils.getRecyclerViewDefaultLineDivider(0.5f, true));
            BottomSheetItemAdapter itemAdapter = new BottomSheetItemAdapter(recyclerView);
            // A null array leaves the list with no rows, so only the title and cancel views show.
            if (strings != null) {
                itemAdapter.setNewData(Arrays.asList(strings));
            }
            root.findViewById(R.id.bottomSheetDialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Uses cancel() rather than dismiss() so the OnCancelListener set below fires
                    // and the caller receives onBottomChooseCancel.
                    mBottomSheetDialog.cancel();
                }
            });
            //显示标题
            if (!showTitle) {
                titleTV.setVisibility(View.GONE);
            }
            // The title text is set even when the title is hidden; a null or empty title keeps the
            // layout's default text.
            if (!TextUtils.isEmpty(title)) {
                titleTV.setText(title);
            }
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // dismiss() does not fire the cancel listener, so a row tap yields only
                    // onBottomChooseItemClick. Position indexes the array directly because the
                    // adapter holds Arrays.asList of the same array; for example, the second row
                    // of the sex sheet yields WOMAN.
                    mBottomSheetDialog.dismiss();
                    if (itemListener != null) {
                        itemListener.onBottomChooseItemClick(strings[position]);
                    }
                }
            });
            WindowManager.LayoutParams params1 = mBottomSheetDialog.getWindow().getAttributes();
            params1.gravity = Gravity.BOTTOM;
            // Pushes the gravity change to the window so the sheet sits at the bottom of the
            // screen.
            mBottomSheetDialog.onWindowAttributesChanged(params1);
            mBottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (itemListener != null) {
                        itemListener.onBottomChooseCancel();
                    }
                }
            });
            mBottomSheetDialog.setContentView(root);
        }
        // Runs on both the cached path and the fresh path, so every call shows the dialog.
        mBottomSheetDialog.show();
        VdsAgent.showDialog(mBottomSheetDialog);
        return mBottomSheetDialog;
    }

    /**
     * 显示View dialog
     *
     * @param gravity 对齐方式
     */
    public static final Dialog showViewSheet(Context context, int gravity, View view, int yourContentViewWidth, DialogInterface.OnDismissListener listener) {
        Dialog dialog = null;
        // Bottom gravity gets the bottom animation style; any other gravity uses the plain
        // yxdialog style.
        if (Gravity.BOTTOM == gravity) {
            dialog = new Dialog(context, R.style.yxDialog_Ani_Bottom);
        } else {
            dialog = new Dialog(context, R.style.yxdialog);
        }
        Window window = dialog.getWindow();
        // Clearing the alt-focusable flag lets inputs in the view bring up the soft keyboard, and
        // adjust-resize shrinks the window above the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (listener != null)
            dialog.setOnDismissListener(listener);
        try {
            // The view's width is scaled and truncated, so a rate of 1.5 with a width of 300 gives
            // 450 px; the height wraps the content.
            int margin = (int) (StaticConstant.scaleRate_W * yourContentViewWidth);
            dialog.addContentView(view, new ViewGroup.LayoutParams(margin, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.show();
            VdsAgent.showDialog(dialog);
        } catch (Exception e) {
        }
        // Any exception while adding the view or showing it is dropped, so the returned dialog may
        // not be showing.
        return dialog;
    }

}
