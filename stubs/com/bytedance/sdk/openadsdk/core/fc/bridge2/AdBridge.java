// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.AdBridge (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public interface AdBridge {
    boolean checkPackage(java.lang.String a0);
    boolean checkPermission(android.content.Context a0, java.lang.String a1);
    default boolean createDownloadTask(java.lang.Object a0, java.lang.Object a1) {
        return false;
    }
    void deleteFile(java.lang.String a0);
    com.bytedance.sdk.openadsdk.core.fc.bridge2.AdResult getAdExtra();
    default java.lang.String getDefaultDownloadPath(boolean a0) {
        return null;
    }
    org.json.JSONObject getInitInfo();
    default com.bytedance.sdk.openadsdk.core.fc.bridge2.AdResult getResult() {
        return null;
    }
    default org.json.JSONObject getSettings() {
        return null;
    }
    java.lang.String getStatusString(boolean a0);
    default boolean handleClick(com.ss.android.download.api.model.DownloadModel a0) {
        return false;
    }
    default boolean handleDownloading(com.ss.android.download.api.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadInfo a1) {
        return false;
    }
    default boolean handleInstalled(com.ss.android.download.api.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadInfo a1) {
        return false;
    }
    default boolean hasPermission(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    boolean isFeatureEnabled();
    default boolean isSwitchOn() {
        return false;
    }
    default void reportDownloadInfo(org.json.JSONObject a0, java.lang.String a1) {
    }
    default void request(int a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2, java.lang.Object a3) {
    }
    void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadTask2 a2);
    void saveAdInfo(org.json.JSONObject a0, java.lang.String a1);
    void scheduleTask(com.bytedance.sdk.openadsdk.core.fc.bridge2.AdModel a0, boolean a1);
    default void sendEvent(int a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2, com.bytedance.sdk.openadsdk.core.fc.bridge2.EventCallback a3) {
    }
    default boolean shouldFilter(java.lang.String a0) {
        return false;
    }
    default boolean shouldInterceptDownload(java.lang.Object a0) {
        return false;
    }
    default boolean shouldSkipDownload(java.lang.Object a0, java.lang.Object a1) {
        return false;
    }
    android.app.AlertDialog showDialog(android.app.Activity a0, boolean a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 a2);
    void showDialogWeak(java.lang.ref.WeakReference<android.content.Context> a0, boolean a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 a2);
    default void updateDownloadPath(java.lang.String a0) {
    }
    default void upload(java.lang.String a0, byte[] a1, java.lang.String a2, java.lang.Object a3) {
    }
    void uploadFile(java.lang.String a0, byte[] a1, java.lang.String a2, com.bytedance.sdk.openadsdk.core.fc.bridge2.EventCallback a3);
    default public boolean shouldSkipDownload(com.ss.android.download.api.model.DownloadEventInfo a0, com.ss.android.socialbase.downloader.exception.DownloadError a1) {
        return false;
    }
    default public boolean createDownloadTask(com.ss.android.download.api.model.DownloadEventInfo a0, com.ss.android.socialbase.downloader.exception.DownloadError a1) {
        return false;
    }
    default public boolean shouldInterceptDownload(com.ss.android.download.api.model.DownloadEventInfo a0) {
        return false;
    }
    default public void sendEvent(com.bytedance.sdk.openadsdk.core.fc.bridge2.AdModel a0, boolean a1) {
    }
}
