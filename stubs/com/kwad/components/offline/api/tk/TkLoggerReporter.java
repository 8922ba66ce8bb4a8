// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.tk.TkLoggerReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    private static final TkLoggerReporter sInstance = new TkLoggerReporter();
    public TkLoggerReporter() {}
    public static com.kwad.components.offline.api.tk.TkLoggerReporter get() { return sInstance; }
    public void reportTKSODownload(java.lang.String p0, java.lang.Object p1) {}
    public void reportTKSOLoad(java.lang.String p0, java.lang.Object p1) {}
}
