/* Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment type that SupportActivity and
   SupportFragment load, start and pop; SupportFragment is its only implementation. */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /**
     * Back press reached this fragment; true means it was handled here.
     */
    boolean onBackPressedSupport();

    /**
     * Result of a fragment started with startForResult, delivered when it is popped.
     */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
