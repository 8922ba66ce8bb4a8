// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.draw.model.DrawMaterialInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.draw.model;

public class DrawMaterialInfo {
    public long loadDuration;
    public int materialType;
    public java.lang.String materialUrl;
    public int status;
    public DrawMaterialInfo() {}
}
