// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdResultData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Keeps a template list that setAdTemplateList replaces, turning null into an empty list;
 * parseJson ignores its input, and createFromResponseJson returns one shared instance for any
 * JSON.
 */
public class AdResultData {
    private static final AdResultData sInstance = new AdResultData();
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo adGlobalConfigInfo;
    public java.lang.String errorMsg;
    public int result;
    public java.lang.String testErrorMsg;
    public AdResultData() {}
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List<com.kwad.sdk.core.response.model.AdTemplate> p2) {}
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getAdTemplateList() { return mAdTemplateList; }
    public void parseJson(org.json.JSONObject p0) {}
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig obtainVideoPreCacheConfig(com.kwad.sdk.core.response.model.AdResultData p0, int p1) { return new com.kwad.sdk.core.response.model.AdVideoPreCacheConfig(); }
    public boolean isAdResultDataEmpty() { return mAdTemplateList.isEmpty(); }
    public void setAdTemplateList(java.util.List p0) { mAdTemplateList = p0 != null ? p0 : new java.util.ArrayList<>(); }
    public java.util.List<com.kwad.sdk.core.response.model.AdTemplate> getProceedTemplateList() { return new java.util.ArrayList<>(); }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public java.lang.Object getPosId() { return null; }
    public java.lang.String getResponseJson() { return ""; }
    public void setAdSource(java.lang.String p0) {}
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(java.lang.String p0, com.kwad.sdk.internal.api.SceneImpl p1) { return sInstance; }
    private java.util.List<com.kwad.sdk.core.response.model.AdTemplate> mAdTemplateList = new java.util.ArrayList<>();
}
