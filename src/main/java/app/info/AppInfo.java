/*
 * Declares one contract for device, app and account details, such as ids, model, channel, region,
 * network type, token and config properties. It also covers login state and activity lifecycle
 * hooks. Login state is exposed twice: once as a MutableLiveData callers can post to, and once as
 * a read-only LiveData for observers.
 */
package app.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AppInfo {
    String getUserAgent();

    MutableLiveData<Boolean> getLoginStateLive();

    void setUserId(String userId);

    void clearCache();

    int getVersionCode();

    void setStyle(int styleCode);

    LiveData<Boolean> observeLoginState();

    String getAppId();

    String getToken();

    String encodeParam(String value);

    String getPackageName();

    String getAppKey();

    /**
     * Static helper that only delegates to getToken on the given instance; passing null throws
     * NullPointerException.
     */
    final class TokenFetcher {
        public static String fetchToken(AppInfo appInfo) {
            return appInfo.getToken();
        }
    }

    String getChannel();

    String getRegion();

    String getDeviceId();

    String getManufacturer();

    void trackActivityResume(Activity activity);

    String getAppName();

    void trackActivityPause(Activity activity);

    String getModel();

    int getNetworkType();

    String getAppVersion();

    void init(Context context);

    String getOaid();

    String getProperty(String key);

    void refreshConfig();

    void registerActivity(Activity activity);

    String getBrand();
}
