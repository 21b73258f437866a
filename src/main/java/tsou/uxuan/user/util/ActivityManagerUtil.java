/*
 * Keeps one process-wide stack of open Activity instances. Callers add activities with
 * pushOneActivity and take them out with popOneActivity. hasActivity asks whether some class is
 * open, and appExit finishes everything and empties the stack.
 */
package tsou.uxuan.user.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈
 */
public class ActivityManagerUtil {

    private static ActivityManagerUtil mInstance;

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static ActivityManagerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityManagerUtil();
        }
        return mInstance;
    }

    /**
     * 入栈
     */
    public void pushOneActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 出栈
     */
    public void popOneActivity(Activity activity) {
        // Removes by equality, not only from the top. If the activity is not on the stack, nothing
        // changes.
        mActivityStack.remove(activity);
    }

    /**
     * 栈中是否有该类的页面
     */
    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            // Only exact classes match, so a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void appExit(Context context) {
        // Loops over a copy, so the stack can change while activities finish without breaking the
        // loop. The stack is cleared afterwards in any case.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
