/*
 * Set-up and lifecycle hooks for the application and each activity, plus named events with string
 * parameters and keyed uploads of object-valued maps, either for crashes or in real time.
 */
package app.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import app.ads.callback.SuccessListener;

// The analytics service as app.analytics2.AnalyticsServiceImpl implements it (each call handed to AnalyticsManager).
public interface AnalyticsCallbacks {
    void preloadInstance();
    void crashUpload(String hKey, HashMap<String, Object> hValue);
    void init(Context context);
    /**
     * Registers the listener to be told when analytics set-up succeeds.
     */
    void setDNAnalyticsInitCallBack(SuccessListener aListener);
    void applicationOnCreate(Application app);
    void applicationAttachBaseContext(Application app, Context base);
    void activityOnCreate(Activity activity);
    void activityOnResume(Activity activity);
    void activityOnPause(Activity activity);
    void activityOnDestroy(Activity activity);
    /**
     * Parameters are string-to-string, unlike the object-valued maps the two upload calls take.
     */
    void event(Context context, String eventName, HashMap<String, String> params);
    void realTimeUpload(String hKey, HashMap<String, Object> hValue);
}
