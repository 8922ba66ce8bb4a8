// Stand-in for the GDT (Tencent Youlianghui) ad SDK's manager of its state (GDTADManager), which no Maven registry
// serves: it holds the app id that GDTAdSdk starts with; it loads no plugin.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.plugin.PM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final SdkManager INSTANCE = new SdkManager();

    private volatile boolean initialized;
    private Context appContext;
    private String appId;
    private PM pluginManager;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    synchronized boolean init(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            return false;
        }
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.pluginManager = new PM(this.appContext, appId);
        this.initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    /** The tag that ties a download request to this app. */
    public String getAppTag() {
        return appContext == null ? null : appContext.getPackageName();
    }

    public PM getPluginManager() {
        return pluginManager;
    }
}
