/* Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment stack kept in a support
   FragmentManager. Fragments are added (not replaced) into a container; a started fragment hides
   the one it was started from and remembers it (by tag, in its arguments), so pop removes the top
   one, shows the one below and hands a pending result to the fragment that asked for it.
   Transactions are committed and executed at once. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class FragmentStack {
    static final String ARG_FROM = "fragmentation_arg_from";
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_POP_ENTER = "fragmentation_arg_pop_enter";
    static final String ARG_POP_EXIT = "fragmentation_arg_pop_exit";

    private FragmentStack() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // already inside a transaction of this manager: it runs in the same pass
        }
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, fragment, tagOf(fragment));
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows one fragment and hides the other; with hide null, every other fragment of the same
     * container is hidden.
     */
    static void showHide(ISupportFragment show, ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        FragmentManager fm = showFragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide != null) {
            if (hide != show) {
                ft.hide((Fragment) hide);
            }
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != null && fragment != showFragment && fragment.getId() == showFragment.getId()) {
                    ft.hide(fragment);
                }
            }
        }
        commit(fm, ft);
    }

    /**
     * Adds to on top of from, in from's container, and hides from. requestCode -1: no result wanted
     * (other negative codes are asked for: the app uses names' hash codes).
     */
    static void start(SupportFragment from, ISupportFragment to, int requestCode, int enter, int exit, int popEnter,
                      int popExit, List<Pair<View, String>> sharedElements) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment toFragment = (Fragment) to;
        Bundle args = toFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            toFragment.setArguments(args);
        }
        args.putString(ARG_FROM, from.getTag());
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_POP_ENTER, popEnter);
        args.putInt(ARG_POP_EXIT, popExit);

        FragmentTransaction ft = fm.beginTransaction();
        if (enter != 0 || exit != 0) {
            ft.setCustomAnimations(enter, exit);
        }
        if (sharedElements != null) {
            for (Pair<View, String> element : sharedElements) {
                ft.addSharedElement(element.first, element.second);
            }
        }
        ft.add(from.getId(), toFragment, tagOf(toFragment));
        ft.hide(from);
        commit(fm, ft);
    }

    static boolean isStarted(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args != null && args.containsKey(ARG_FROM);
    }

    /**
     * Started fragments of the manager, bottom first.
     */
    static List<SupportFragment> started(FragmentManager fm) {
        List<SupportFragment> list = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment && !fragment.isRemoving() && isStarted(fragment)) {
                list.add((SupportFragment) fragment);
            }
        }
        return list;
    }

    /**
     * Top of the stack: the last started fragment, or else the last shown fragment.
     */
    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> started = started(fm);
        if (!started.isEmpty()) {
            return started.get(started.size() - 1);
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden() && !fragment.isRemoving()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Pops the top started fragment; when only root fragments are left in the activity's manager,
     * the activity finishes.
     */
    static void pop(FragmentManager fm, FragmentActivity activity) {
        List<SupportFragment> started = started(fm);
        if (started.isEmpty()) {
            if (activity != null && fm == activity.getSupportFragmentManager()) {
                activity.finish();
            }
            return;
        }
        remove(fm, started.subList(started.size() - 1, started.size()));
    }

    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget) {
        List<SupportFragment> started = started(fm);
        List<Fragment> all = fm.getFragments();
        int targetIndex = -1;
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment fragment = all.get(i);
            if (fragment != null && fragment.getClass() == targetClass && !fragment.isRemoving()) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex < 0) {
            return;
        }
        Fragment target = all.get(targetIndex);
        List<SupportFragment> toRemove = new ArrayList<>();
        for (SupportFragment fragment : started) {
            int index = all.indexOf(fragment);
            if (index > targetIndex || (includeTarget && fragment == target)) {
                toRemove.add(fragment);
            }
        }
        if (!toRemove.isEmpty()) {
            remove(fm, toRemove);
        }
    }

    /**
     * Removes the given started fragments (bottom first), shows the one the lowest of them was
     * started from, then delivers results to the fragments that asked and are still there.
     */
    private static void remove(FragmentManager fm, List<SupportFragment> fragments) {
        List<SupportFragment> removed = new ArrayList<>(fragments);
        SupportFragment bottom = removed.get(0);
        Fragment below = fm.findFragmentByTag(bottom.getArguments().getString(ARG_FROM));
        SupportFragment top = removed.get(removed.size() - 1);

        FragmentTransaction ft = fm.beginTransaction();
        int popEnter = bottom.getArguments().getInt(ARG_POP_ENTER);
        int popExit = top.getArguments().getInt(ARG_POP_EXIT);
        if (popEnter != 0 || popExit != 0) {
            ft.setCustomAnimations(popEnter, popExit);
        }
        for (SupportFragment fragment : removed) {
            ft.remove(fragment);
        }
        if (below != null && !removed.contains(below)) {
            ft.show(below);
        }
        commit(fm, ft);

        for (int i = removed.size() - 1; i >= 0; i--) {
            SupportFragment fragment = removed.get(i);
            int requestCode = fragment.getArguments().getInt(ARG_REQUEST_CODE, -1);
            if (requestCode == -1) {
                continue;
            }
            Fragment requester = fm.findFragmentByTag(fragment.getArguments().getString(ARG_FROM));
            if (requester instanceof ISupportFragment && !removed.contains(requester) && requester.isAdded()) {
                ((ISupportFragment) requester).onFragmentResult(requestCode, fragment.mResultCode, fragment.mResultData);
            }
        }
    }

    /**
     * Back goes first to the deepest shown fragment, then up through its parents.
     */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment active = active(fm);
        if (active == null) {
            return false;
        }
        if (active.isAdded() && dispatchBack(active.getChildFragmentManager())) {
            return true;
        }
        return active.onBackPressedSupport();
    }

    private static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint() && !fragment.isRemoving()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    static <T> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }
}
