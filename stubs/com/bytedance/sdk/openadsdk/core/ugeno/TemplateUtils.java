// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

/**
 * Each check returns false, each lookup null, and getLimit and getDialogStatus 0. The cache, load
 * and render methods do nothing, so callbacks passed to loadTemplate or renderTemplate are never
 * called and getTemplate finds nothing stored.
 */
public class TemplateUtils {
    public TemplateUtils() {
    }
    public static java.lang.String buildDialogData(android.content.Context a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.config.AdModel a2, java.lang.String a3) {
        return null;
    }
    public static void cacheAdInfo(com.bytedance.sdk.openadsdk.core.config.AdInfo2 a0) {
    }
    public static void cacheTemplate(java.lang.String a0, java.lang.String a1) {
    }
    public static boolean canShowDialog(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2) {
        return false;
    }
    public static int getDialogStatus(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2) {
        return 0;
    }
    public static org.json.JSONObject getGlobalConfig() {
        return null;
    }
    public static int getLimit(java.lang.Object a0) {
        return 0;
    }
    public static org.json.JSONObject getTemplate(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static boolean isCountdownTemplate(java.lang.Object a0) {
        return false;
    }
    public static boolean isGuideEnabled(java.lang.Object a0) {
        return false;
    }
    public static boolean isInteractiveTemplate(java.lang.Object a0) {
        return false;
    }
    public static boolean isNativeTemplate(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTemplateAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTemplateReady(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTemplateRendered(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTextRewardTemplate(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTextRewardTemplate(java.lang.Object a0) {
        return false;
    }
    public static boolean isUgenoDialog(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static void loadTemplate(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {
    }
    public static void renderTemplate(java.lang.String a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateCallback a2) {
    }
    public static boolean skipClickEvent(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
