/* Stand-in for Fragmentation (me.yokeyword.fragmentation.anim): the horizontal slide animator. The
   library's slide animation resources are not part of this build, so it carries none (0). */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
