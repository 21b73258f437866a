/* Stand-in for Fragmentation (me.yokeyword.fragmentation): a start with custom animations and shared
   elements, built by SupportFragment.extraTransaction(). */
package me.yokeyword.fragmentation;

import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ExtraTransaction {
    private final SupportFragment mFrom;
    private int mEnter, mExit, mPopEnter, mPopExit;
    private List<Pair<View, String>> mSharedElements;

    ExtraTransaction(SupportFragment from) {
        mFrom = from;
    }

    public ExtraTransaction setCustomAnimations(int targetFragmentEnter, int currentFragmentPopExit,
                                                int currentFragmentPopEnter, int targetFragmentExit) {
        mEnter = targetFragmentEnter;
        mExit = currentFragmentPopExit;
        mPopEnter = currentFragmentPopEnter;
        mPopExit = targetFragmentExit;
        return this;
    }

    public ExtraTransaction addSharedElement(View sharedElement, String sharedName) {
        if (mSharedElements == null) {
            mSharedElements = new ArrayList<>();
        }
        // the fragment manager needs the view to carry a transition name
        if (ViewCompat.getTransitionName(sharedElement) == null) {
            ViewCompat.setTransitionName(sharedElement, sharedName);
        }
        mSharedElements.add(new Pair<>(sharedElement, sharedName));
        return this;
    }

    public void start(ISupportFragment toFragment) {
        FragmentStack.start(mFrom, toFragment, -1, mEnter, mExit, mPopEnter, mPopExit, mSharedElements);
    }
}
