/*
 * Keeps one shared list of login-state listeners and sends login-success and logout events to them
 * in registration order. The single instance is created when Holder is first loaded, on the first
 * getInstance call.
 */
package tsou.uxuan.user.common;

import java.util.ArrayList;
import java.util.List;

public class LoginListenerManager {

    private List<OnUserStatusListener> mListeners = new ArrayList<>() ;

    private LoginListenerManager(){}

    public static final class Holder {
        public static final LoginListenerManager INSTANCE = new LoginListenerManager();
    }

    public static LoginListenerManager getInstance() {
            return Holder.INSTANCE;

    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice; remove drops only one
     * occurrence.
     */
    public void add(OnUserStatusListener mListener) {

        if(mListeners != null) {
            mListeners.add(mListener) ;
        }
    }
    public void remove(OnUserStatusListener mListener) {

        if(mListeners != null) {
            mListeners.remove(mListener) ;
        }
    }


    public void onRefreshLoginSuccessListener(){
        if(mListeners != null) {
            // A listener must not add or remove listeners inside its callback, or the for-each
            // iterator throws ConcurrentModificationException.
            for(OnUserStatusListener listener : mListeners) {
                listener.onUserLoginSuccess() ;
            }
        }
    }

    public void onRefreshLogOutListener(){
        if(mListeners != null) {
            for(OnUserStatusListener listener : mListeners) {
                listener.onUserLogOut() ;
            }
        }
    }


}
