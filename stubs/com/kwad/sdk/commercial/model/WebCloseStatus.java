// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.WebCloseStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus {
    public int closeType;
    public boolean interactSuccess;
    public WebCloseStatus() {}
}
