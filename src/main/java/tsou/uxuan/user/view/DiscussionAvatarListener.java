package tsou.uxuan.user.view;

/**
 * Callbacks for the start and end of an avatar animation.
 */
public interface DiscussionAvatarListener {

    void onAnimationStart();

    void onAnimationEnd();
}
