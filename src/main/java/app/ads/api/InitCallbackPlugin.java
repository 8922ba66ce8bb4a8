/*
 * Start-up hooks (context set-up, application create) plus registration of listeners to be told on
 * exit.
 */
package app.ads.api;

import android.app.Application;
import android.content.Context;

import app.ads.callback.ExitListener;

public interface InitCallbackPlugin {
    void init(Context context);
    void onApplicationCreate(Application application);
    void addExitListener(ExitListener listener);
}
