// Stand-in for com.reyun.solar.engine.SolarEngineManager of Reyun SolarEngine, which no Maven registry serves:
// initialisation completes at once; events are kept in memory, not sent; with no attribution service reached,
// attribution fails (ATTRIBUTION_UNAVAILABLE) and getAttribution() answers null. The distinct id is a random id kept
// in the app's preferences.
package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class SolarEngineManager {
    public static final int ATTRIBUTION_UNAVAILABLE = -1;

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    private String appKey;
    private String channel;
    private String distinctId;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
                           final OnInitializationCallback callback) {
        preInit(context, appKey);
        final OnAttributionListener attributionListener = config == null ? null : config.getOnAttributionListener();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onInitializationCompleted(0);
                }
                if (attributionListener != null) {
                    attributionListener.onAttributionFail(ATTRIBUTION_UNAVAILABLE);
                }
            }
        });
    }

    /**
     * Here the channel is only stored, since no event is sent; the SDK reports it with its data.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public JSONObject getAttribution() {
        return null;
    }

    public synchronized String getDistinctId() {
        if (distinctId == null && context != null) {
            SharedPreferences prefs = context.getSharedPreferences("solar_engine", Context.MODE_PRIVATE);
            distinctId = prefs.getString("distinct_id", null);
            if (distinctId == null) {
                distinctId = UUID.randomUUID().toString();
                prefs.edit().putString("distinct_id", distinctId).apply();
            }
        }
        return distinctId;
    }

    public void track(SECustomEventModel event) {
        events.add(event);
    }

    public void trackAppRegister(SERegisterEventModel event) {
        events.add(event);
    }

    public void trackPurchase(SEPurchaseEventModel event) {
        events.add(event);
    }
}
