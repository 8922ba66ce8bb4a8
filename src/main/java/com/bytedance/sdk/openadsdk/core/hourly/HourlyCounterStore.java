/*
 * Singleton plugin that stores string values under caller-given keys in its own key-value store.
 * Reads ignore the key passed in and fetch the value for a key built from the current local hour
 * and network state.
 */
package com.bytedance.sdk.openadsdk.core.hourly;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.ats.StoreManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.plugin.EventArgs;
import com.bytedance.sdk.openadsdk.core.plugin.PluginLoader;
import com.bytedance.sdk.openadsdk.core.plugin.ResponseBody2;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class HourlyCounterStore extends PluginLoader implements ResponseBody2 {
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private HourlyCounterStore() {
    }

    private static volatile HourlyCounterStore instance;

    public static HourlyCounterStore getInstance() {
        if (instance == null) {
            synchronized (HourlyCounterStore.class) {
                if (instance == null) {
                    instance = new HourlyCounterStore();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the key from a decoded prefix, the hour of day (0 to 23, device time zone) and one of
     * two decoded markers. The second marker is used when a network is available. Example: at
     * 14:30 with a network, the key is prefix + "14" + second marker.
     */
    public static String getHourKey() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String middle = StringDecoder.decode(new byte[]{}, 19);
        if (NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            middle = StringDecoder.decode(new byte[]{}, 152);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 148) + hour + middle;
    }


    @Override
    public String getCacheName() {
        return StringDecoder.decode(new byte[]{}, 238);
    }

    @Override
    public String getCount(String key) {
        // 始终按当前小时的键读取，不使用传入的 key
        return StoreManager.getStore(getCacheName()).get(getHourKey(), "");
    }

    @Override
    public void recordEvent(String key, String value) {
        // Overwrites any earlier value. getCount only finds it if the key equals getHourKey() at
        // read time.
        StoreManager.getStore(getCacheName()).put(key, value);
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled.
        return true;
    }

    @Override
    public void onEvent(int action, EventArgs eventArgs) {

    }

    @Override
    public JSONObject buildContextInfo(Context context) {
        // Adds no context info; callers receive null.
        return null;
    }
}
