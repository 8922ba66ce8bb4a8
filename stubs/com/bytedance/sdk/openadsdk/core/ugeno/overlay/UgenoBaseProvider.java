// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoBaseProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class UgenoBaseProvider {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public com.bytedance.sdk.openadsdk.report.ReportBridge bridge;
    public java.lang.Object clickCount;
    public android.view.ViewGroup container;
    public android.content.Context context;
    public java.lang.Object dataSource;
    public java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem> items;
    public java.lang.Object limit;
    public java.lang.Object retryCount;
    public java.lang.Object visibilityMap;
    public UgenoBaseProvider() {
    }
    public void bindVideoData(java.lang.Object a0) {
    }
    public void bindVideoItem(java.lang.Object a0) {
    }
    public void controlVideo(int a0) {
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem> createItems() {
        return null;
    }
    public long getActualPlayDuration() {
        return 0L;
    }
    public long getCurrentPlayPosition() {
        return 0L;
    }
    public int getPlayState() {
        return 0;
    }
    public java.lang.Object getRemainingCount() {
        return null;
    }
    public int getVideoStatus() {
        return 0;
    }
    public void handleMessage(android.os.Message a0) {
    }
    public void loadData() {
    }
    public void notifyWidgetUpdate(java.lang.Object a0) {
    }
    public void onItemShow(java.lang.Object a0, int a1, android.view.View a2, com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem a3) {
    }
    public void onProgressUpdate(float a0) {
    }
    public void onRecyclerScroll(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) {
    }
    public void onScrollChanged(int a0, int a1) {
    }
    public void onVideoComplete() {
    }
    public void onVideoDestroy() {
    }
    public void onVideoError(int a0, java.lang.String a1) {
    }
    public void onVideoPause() {
    }
    public void onVideoRelease() {
    }
    public void onVideoReplay() {
    }
    public void onVideoResume() {
    }
    public void onVideoStart() {
    }
    public void onVideoStateChanged(int a0) {
    }
    public void onVideoStop() {
    }
    public void onVideoTouch(float a0, float a1, float a2, float a3, int a4) {
    }
    public void onWidgetDetached(java.lang.Object a0) {
    }
    public void reportExposure() {
    }
    public void resumeVideo(java.lang.Object a0) {
    }
    public void setAutoPlay(boolean a0) {
    }
    public void setPauseFromExpressView(boolean a0) {
    }
}
