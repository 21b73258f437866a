/* Stand-in for Fragmentation (me.yokeyword.fragmentation): an AppCompatActivity holding a fragment
   stack in its support FragmentManager. Back goes to the deepest shown fragment's
   onBackPressedSupport (then its parents'); if none handles it, onBackPressedSupport pops the top
   started fragment or finishes the activity. */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    /**
     * Animations for fragment changes. The stand-in does not apply them: it starts and pops
     * without animation unless a start asks for one (extraTransaction).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        // In this stub the default animator carries no animation resources, unlike Fragmentation,
        // whose activity defaults to a vertical animator.
        return new FragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        if (FragmentStack.dispatchBack(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (!FragmentStack.started(getSupportFragmentManager()).isEmpty()) {
            FragmentStack.pop(getSupportFragmentManager(), this);
        } else {
            finish();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(showFragment, hideFragment);
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }
}
