/*
 * Requests Android runtime permissions and reports through a callback whether all of them were
 * granted. When every permission is already held, it answers at once. Otherwise, for a
 * FragmentActivity, it adds a view-less PermissionsFragment that asks the system, receives the
 * answer and then removes itself. For any other Activity it asks through ActivityCompat, and the
 * answer goes to that Activity's own onRequestPermissionsResult.
 */
package tsou.uxuan.user.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * 申请运行时权限，结果（是否全部允许）回调给 PermissionsCallback，callback 可为 null
 */
public class RxPermissionsUtils {

    private static final String FRAGMENT_TAG = "RxPermissionsUtils";
    /**
     * Both request paths use this code, and the fragment checks it again when a result arrives, so
     * results for other request codes are ignored there.
     */
    private static final int REQUEST_CODE = 1101;

    public static void requestPermissions(Activity activity, PermissionsCallback callback, String... permissions) {
        // With an empty permissions array this check passes, so the callback gets true without the
        // system being asked.
        if (hasAllPermissions(activity, permissions)) {
            if (callback != null) {
                callback.accept(true);
            }
            return;
        }
        // Only a FragmentActivity has the support FragmentManager that hosts the helper fragment.
        // The add is committed allowing state loss, so it still goes through after the activity
        // has saved its state.
        if (activity instanceof FragmentActivity) {
            // 用一个不显示的 Fragment 发起申请并接收结果
            PermissionsFragment fragment = new PermissionsFragment();
            // The permissions are set directly rather than through arguments, so they exist only
            // in this instance and are null in a fragment the system recreates.
            fragment.mPermissions = permissions;
            fragment.mCallback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    private static boolean hasAllPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. For example, with two permissions where
            // only the first is held, it returns false on the second.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsFragment extends Fragment {

        String[] mPermissions;
        PermissionsCallback mCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // 页面重建后没有待申请的权限
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The request starts as soon as the add transaction attaches and creates the fragment.
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as not granted. Otherwise a single denial among, say, three results makes
            // granted false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (mCallback != null) {
                mCallback.accept(granted);
            }
            // When the fragment is already detached at this point, it is not removed here.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
