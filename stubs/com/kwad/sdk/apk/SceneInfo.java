// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.apk.SceneInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.apk;

public class SceneInfo {
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public java.util.List<com.kwad.sdk.apk.ApkInfo> apkInfos;
    public java.lang.String sceneId;
    public SceneInfo() {}
}
