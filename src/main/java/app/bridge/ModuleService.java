package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.api.ModuleLifecycle;

@ServiceImpl()
public class ModuleService implements ModuleLifecycle {

    @Override
    public void onReady() {
        AppContextHolder.getInstance();
    }

    @Override
    public void init(Context applicationContext) {
        AppContextHolder.getInstance().init();
    }

    @Override
    public void attachApplication(Application app, Context baseContext) {

    }

    @Override
    public void onApplicationCreated(Application app) {

    }

    @Override
    public void onActivityCreated(Activity activity) {
        AppContextHolder.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppContextHolder.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppContextHolder.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppContextHolder.getInstance().activityOnDestroy(activity);
    }
}
