// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface ExpressInteractionListener {
    void onBind(com.bytedance.adsdk.ugeno.view.BaseWidget a0);
    void onVideoPause();
    void onVideoResume();
    void onVideoStop();
    void onVideoRelease();
    long getActualPlayDuration();
    int getVideoStatus();
    void onVideoComplete();
    int getPlayState();
    void onVideoStateChanged(int a0);
    void setPauseFromExpressView(boolean a0);
    void onVideoStart();
    void onVideoReplay();
    long getCurrentPlayPosition();
    void onProgressUpdate(float a0);
    void onVideoTouch(float a0, float a1, float a2, float a3, int a4);
    void onVideoError(int a0, java.lang.String a1);
    void setAutoPlay(boolean a0);
    void onVideoDestroy();
    void controlVideo(int a0);
}
