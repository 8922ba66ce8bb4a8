// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.check.EventInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.check;

public class EventInfo {
    public java.lang.String key;
    public java.lang.String value;
    public EventInfo() {}
    public static java.lang.Object create() { return null; }
}
