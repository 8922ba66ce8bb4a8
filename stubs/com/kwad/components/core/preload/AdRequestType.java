// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.AdRequestType: the kinds of preload request.
package com.kwad.components.core.preload;

public final class AdRequestType {
    public static final int SINGLE = 1;
    public static final int AGGREGATION = 2;
    private AdRequestType() {}
}
