// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.scene.URLPackage: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.scene;

public class URLPackage {
    public java.lang.String identity;
    public int page;
    public URLPackage() {}
    public void parseJson(org.json.JSONObject p0) {}
}
