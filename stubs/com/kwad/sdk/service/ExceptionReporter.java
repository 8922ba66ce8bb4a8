// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.ExceptionReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service;

public class ExceptionReporter {
    public ExceptionReporter() {}
    public static void gatherException(java.lang.Exception p0) {}
}
