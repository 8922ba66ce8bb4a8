/*
 * Contract for loading ads for a placement, reporting status, and delivering a cache outcome to a
 * ResultListener.
 */
package app.ads.api;

import android.content.Context;

import app.ads.callback.ResultListener;

public interface AdRequestHandler {
    void deliver(int cacheOutcome, ResultListener resultListener);
    void onStatus(boolean success, String message);
    void startLoad(Context context, String placement);
}
