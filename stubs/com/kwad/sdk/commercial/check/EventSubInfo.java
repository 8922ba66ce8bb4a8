// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.check.EventSubInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.check;

public class EventSubInfo {
    public java.lang.String subKey;
    public java.lang.String subValue;
    public EventSubInfo() {}
    public static java.lang.Object create() { return null; }
}
