// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.ExceptionGatherer: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class ExceptionGatherer {
    public ExceptionGatherer() {}
    public void gatherException(java.lang.Throwable p0) {}
}
