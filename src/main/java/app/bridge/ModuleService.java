/*
 * Forwards module lifecycle callbacks to the AgentManager singleton. onReady fetches the instance
 * and init initialises it. Activity create, resume, pause and destroy are passed on one-to-one.
 * The application attach and create hooks do nothing.
 */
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
        // The result is discarded; only the getInstance call itself matters here.
        AgentManager.getInstance();
    }

    @Override
    public void init(Context applicationContext) {
        AgentManager.getInstance().init();
    }

    @Override
    public void attachApplication(Application app, Context baseContext) {

    }

    @Override
    public void onApplicationCreated(Application app) {

    }

    @Override
    public void onActivityCreated(Activity activity) {
        AgentManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AgentManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AgentManager.getInstance().activityOnDestroy(activity);
    }
}
