/*
 * Declares the ad entry points, keyed by environment name: set them up from a Context, check
 * whether an environment has loaded, add or remove listeners tied to a LifecycleOwner, and start a
 * load with an AdConfig and a listener, optionally with an AdRenderer.
 */
package ad.manager;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ads.loader.session.config.AdConfig;
import ads.loader.session.view.AdRenderer;
import app.ads.preload.manager.AdListener;

public interface AdManager {
    void initAds(Context context,
                 String... adEnvNames);

    boolean isLoaded(String env);

    /**
     * The AdListener here is the one imported from app.ads.preload.manager, not the interface of
     * the same name in this package.
     */
    void registerListener(
            LifecycleOwner lifecycleOwner,
            String env,
            AdListener listener);

    void unregisterListener(
            LifecycleOwner lifecycleOwner,
            String env,
            AdListener listener);

    void loadAdWithListener(
            LifecycleOwner lifecycleOwner,
            String env,
            AdConfig config,
            AdListener listener);

    void loadAdWithCallbacks(
            LifecycleOwner lifecycleOwner,
            String env,
            AdConfig config,
            AdRenderer renderer,
            AdListener listener);
}
