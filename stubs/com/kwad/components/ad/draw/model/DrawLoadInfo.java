// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.draw.model.DrawLoadInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.draw.model;

public class DrawLoadInfo {
    public int adNum;
    public int adStyle;
    public long elapsedTime;
    public int extraType;
    public long loadTime;
    public int materialType;
    public java.lang.String materialUrl;
    public java.lang.String methodName;
    public long renderTime;
    public int renderType;
    public int status;
    public DrawLoadInfo() {}
}
