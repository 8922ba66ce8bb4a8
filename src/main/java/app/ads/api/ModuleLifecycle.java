package app.ads.api;

import android.app.Activity;
import android.content.Context;

public interface ModuleLifecycle {
    void init(Context context);
    void onCreate(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDetach();
}
