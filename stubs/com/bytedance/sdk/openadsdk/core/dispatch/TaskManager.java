// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dispatch.TaskManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dispatch;

public interface TaskManager {
    void dispatch(android.content.Context a0, org.json.JSONObject a1, java.lang.String a2, int a3, boolean a4, boolean a5);
    void dispatch(android.content.Context a0, org.json.JSONObject a1, java.lang.String a2, java.lang.String a3);
    void flush();
    void handleFinish(org.json.JSONObject a0);
    void release();
    void remove(org.json.JSONObject a0);
    void resume();
    void setEnabled(boolean a0);
    void setPaused(boolean a0);
    void setTaskEnabled(java.lang.String a0, boolean a1);
}
