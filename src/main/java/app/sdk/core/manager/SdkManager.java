package app.sdk.core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.promo.banner.ConfigPayload;
import app.promo.banner.XmlConfig;

/**
 * The app's core state, shared by the ad, config and analytics code: the application and its
 * context, the activity in front, whether the SDK part has been initialised, the loaded
 * configurations, and the attribution status (source, campaign) that the config and the
 * attribution report, handed on to the registered result callbacks.
 */
public final class SdkManager {

    private static final String TAG = "SdkManager";

    /** Told of each attribution status reported: its source and its campaign. */
    public interface ResultCallback {
        void onResult(String source, String campaign);
    }

    private static final SdkManager sharedInstance = new SdkManager();

    private Application application;
    private Context context;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean initialized;
    private boolean loggingEnabled;
    private boolean strictMode;
    private String userKey = "";
    private ConfigPayload sdkConfig;
    private XmlConfig activeSlot;
    private String statusSource;
    private String statusCampaign;
    private final List<ResultCallback> resultCallbacks = new CopyOnWriteArrayList<>();

    private SdkManager() {
    }

    public static SdkManager getSharedInstance() {
        return sharedInstance;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        context = base;
    }

    public void applicationOnCreate(Application app) {
        application = app;
        context = app.getApplicationContext();
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Application getApplication() {
        return application;
    }

    /** The application's context (the base context until the application is created). */
    public Context getContext() {
        if (context == null && application != null) {
            context = application.getApplicationContext();
        }
        return context;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The activity in front, or null when none is (or it has finished). */
    public Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        if (activity != null && activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public void activityOnCreate(Activity activity) {
        setCurrentActivity(activity);
    }

    public void activityOnResume(Activity activity) {
        setCurrentActivity(activity);
    }

    public void activityOnPause(Activity activity) {
        if (currentActivity.get() == activity && activity.isFinishing()) {
            currentActivity = new WeakReference<>(null);
        }
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** The log level that the app's logging uses: verbose while logging is on, else only errors. */
    public int getLogLevel() {
        return loggingEnabled ? Log.VERBOSE : Log.ERROR;
    }

    public void setStrictMode(boolean strict) {
        strictMode = strict;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public void setUserKey(String key) {
        userKey = key == null ? "" : key;
    }

    public String getUserKey() {
        return userKey;
    }

    /** The app's ad/agreement configuration, read from the assets or the files on first use. */
    public ConfigPayload getSdkConfig() {
        if (sdkConfig == null && getContext() != null) {
            sdkConfig = ConfigPayload.resolve(getContext());
        }
        return sdkConfig;
    }

    public boolean isConfigLoaded() {
        return getSdkConfig() != null;
    }

    public void setActiveSlot(XmlConfig slot) {
        activeSlot = slot;
    }

    public XmlConfig getActiveSlot() {
        return activeSlot;
    }

    /**
     * Records the attribution status (its source and campaign) and tells the result callbacks;
     * a callback added later is told the last status at once.
     */
    public void reportStatus(String source, String campaign, int code) {
        statusSource = source;
        statusCampaign = campaign;
        Log.d(TAG, "status " + source + " " + campaign + " " + code);
        for (ResultCallback callback : resultCallbacks) {
            callback.onResult(source, campaign);
        }
    }

    public void addResultCallback(ResultCallback callback) {
        resultCallbacks.add(callback);
        if (statusSource != null || statusCampaign != null) {
            callback.onResult(statusSource, statusCampaign);
        }
    }
}
