// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.LifecycleListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface LifecycleListener extends com.bytedance.adsdk.ugeno.render.StateListener {
    void onData(org.json.JSONObject a0);
    void onDestroy();
    void onEvent(com.bytedance.adsdk.ugeno.layout.Event a0);
    void onPause();
    void onResume();
    void onStart();
    void onStop();
    void onVisibilityChanged(boolean a0);
    default public boolean handleEvent(java.lang.Object[] a0) {
        return false;
    }
}
