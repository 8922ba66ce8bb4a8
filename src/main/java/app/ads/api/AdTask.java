/*
 * Contract for a cancellable, pausable ad task with lifecycle calls and error, load and click
 * notifications.
 */
package app.ads.api;

import app.ads.callback.LoadListener;

public interface AdTask {
    void cancel();
    void init();
    void start();
    void setRequestHandler(LoadListener listener);
    void onError(String message);
    void onLoaded(String message);
    void onClick(String messag);
    void pause();
}
