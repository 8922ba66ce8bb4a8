// Stand-in for the Pangle SDK's com.bytedance.pangle.service.PluginService (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.service;

public class PluginService {
    public PluginService() {
    }
    public void attach(com.bytedance.pangle.plugin.Plugin a0) {
    }
    public android.os.IBinder onBind(android.content.Intent a0) {
        return null;
    }
    public void onCreate() {
    }
    public void onDestroy() {
    }
    public void onStartCommand(android.content.Intent a0, int a1, int a2) {
    }
    public void onUnbind(android.content.Intent a0) {
    }
}
