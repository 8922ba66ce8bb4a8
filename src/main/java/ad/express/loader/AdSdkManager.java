/*
 * Starts the Pangle SDK through one shared instance, using the Application from AdManager and the
 * app id a caller passes in; getAppId reports the id last used for init.
 */
package ad.express.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.control.AdManager;

/** Starts the Pangle SDK once, with the app id of the first request that needs it. */
public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private String appId;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String appId) {
        // An empty id, or an SDK that already reports a successful init, returns early, so later
        // requests with other ids leave the running init as it is.
        if (TextUtils.isEmpty(appId) || TTAdSdk.isInitSuccess()) {
            return;
        }
        this.appId = appId;
        TTAdConfig config = new TTAdConfig.Builder().appId(appId).build();
        TTAdSdk.init(AdManager.getInstance().getApplication(), config);
        TTAdSdk.start(null);
    }

    /**
     * Null until a call to init has passed the guard.
     */
    public String getAppId() {
        return appId;
    }
}
