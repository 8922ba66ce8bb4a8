// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.view.precache.PreloadCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.view.precache;

public class PreloadCallback {
    public PreloadCallback() {}
    public void onSuccess() {}
    public void onFailure() {}
}
