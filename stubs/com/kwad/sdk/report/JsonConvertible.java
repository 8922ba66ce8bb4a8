// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.JsonConvertible: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.report;

public interface JsonConvertible {
    default org.json.JSONObject toJson() { return null; }
}
