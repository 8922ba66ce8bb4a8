// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.kgeo.KGeoInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.kgeo;

public class KGeoInfo {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
    public KGeoInfo() {}
}
