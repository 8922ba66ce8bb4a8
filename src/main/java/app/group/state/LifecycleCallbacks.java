package app.group.state;

import androidx.annotation.NonNull;

/**
 * Callback taking a request.
 */
public interface LifecycleCallbacks {

    interface Action {

        /**
         * Invoked without arguments.
         */
        void onComplete();
    }

    /**
     * @param msg the request
     */
    void onOwnerReady(@NonNull LoadRequest msg);
}
