package app.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ModuleLifecycle {
    void onReady();
    void init(Context applicationContext);
    void attachApplication(Application app, Context baseContext);
    void onApplicationCreated(Application app);
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityDestroyed(Activity activity);
    /** Called when the SDK detaches; a module with nothing to release keeps this. */
    default void onDetach() {
    }
}
