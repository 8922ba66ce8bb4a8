/*
 * Lifecycle hooks like the activity plugin contract, but an activity-destroy callback replaces the
 * activity-result and new-intent callbacks.
 */
package app.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ReceiverPlugin {
    void init(Context context);
    void onApplicationCreate(Application application);
    void onAttachBaseContext(Application application, Context base);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDetach();
    void onDestroy(Activity activity);
}
