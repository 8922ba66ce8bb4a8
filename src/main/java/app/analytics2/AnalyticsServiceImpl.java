/*
 * Exposes AnalyticsManager through the AnalyticsCallbacks service interface, marked @ServiceImpl
 * so that annotation framework can find it. Each method fetches the shared manager and forwards
 * its arguments unchanged, so queuing, plugin loading and error handling all happen in the
 * manager. Only part of the manager is exposed here; level, payment and profile calls have to go
 * to AnalyticsManager directly.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.ads.api.AnalyticsCallbacks;
import app.ads.callback.SuccessListener;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsCallbacks {
    /**
     * @see AnalyticsManager#getInstance()
     */
    @Override
    public void preloadInstance() {
        // Creates the singleton early. The worker thread object is built here, but only init
        // starts it.
        AnalyticsManager.getInstance();
    }

    /**
     * @see AnalyticsManager#crashUpload(String, HashMap)
     */
    @Override
    public void crashUpload(String hKey, HashMap<String, Object> hValue) {
        // Adapter errors are caught inside the manager.
        AnalyticsManager.getInstance().crashUpload(hKey, hValue);
    }

    /**
     * @see AnalyticsManager#init(Context)
     */
    @Override
    public void init(Context context) {
        // Only the first call starts the worker and initialises adapters.
        AnalyticsManager.getInstance().init(context);
    }

    /**
     * @see AnalyticsManager#setDNAnalyticsInitCallBack(SuccessListener)
     */
    @Override
    public void setDNAnalyticsInitCallBack(SuccessListener aListener) {
        AnalyticsManager.getInstance().setDNAnalyticsInitCallBack(aListener);
    }

    /**
     * @see AnalyticsManager#applicationOnCreate(Application)
     */
    @Override
    public void applicationOnCreate(Application app) {
        AnalyticsManager.getInstance().applicationOnCreate(app);
    }

    /**
     * @see AnalyticsManager#applicationAttachBaseContext(Application, Context)
     */
    @Override
    public void applicationAttachBaseContext(Application app, Context base) {
        // Must come before init so the adapters exist when init runs. base is passed along, but
        // the manager ignores it.
        AnalyticsManager.getInstance().applicationAttachBaseContext(app, base);
    }

    /**
     * @see AnalyticsManager#activityOnCreate(Activity)
     */
    @Override
    public void activityOnCreate(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    /**
     * @see AnalyticsManager#activityOnResume(Activity)
     */
    @Override
    public void activityOnResume(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    /**
     * @see AnalyticsManager#activityOnPause(Activity)
     */
    @Override
    public void activityOnPause(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    /**
     * @see AnalyticsManager#activityOnDestroy(Activity)
     */
    @Override
    public void activityOnDestroy(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    /**
     * @see AnalyticsManager#event(Context, String, HashMap)
     */
    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {
        // The event is queued for the worker. A null params map is logged and the event is dropped
        // inside the manager.
        AnalyticsManager.getInstance().event(context, eventName, params);
    }

    /**
     * @see AnalyticsManager#realTimeUpload(String, HashMap)
     */
    @Override
    public void realTimeUpload(String hKey, HashMap<String, Object> hValue) {
        AnalyticsManager.getInstance().realTimeUpload(hKey, hValue);
    }

}
