package app.ads.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface AnalyticsCallbacks {
    void init(Context context);
    void onApplicationCreate(Application application);
    void onAttachBaseContext(Application application, Context base);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDetach();
    void report(Context context, String event, Map<String, ?> params);
    void report(String event, Map<String, ?> params);
    void reportEvent(Application application, String event, Map<String, ?> params);
    void record(Application application, String event, Map<String, ?> params);
    void trackEvent(Context context, String event, Map<String, ?> params);
}
