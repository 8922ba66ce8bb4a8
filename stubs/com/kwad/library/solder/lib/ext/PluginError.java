// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginError: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class PluginError extends java.lang.Throwable {
    public PluginError() {}
    public int getCode() { return 0; }
    public static class LoadError extends java.lang.Throwable {
        public LoadError() {}
        public LoadError(java.lang.String p0, int p1) {}
        public LoadError(java.lang.Exception p0, int p1) {}
        public LoadError(java.io.IOException p0, int p1) {}
        public LoadError(java.lang.Throwable p0, int p1) {}
    }
    public static class InstallError extends java.lang.Throwable {
        public InstallError() {}
        public InstallError(java.lang.String p0, int p1) {}
        public InstallError(java.lang.Throwable p0, int p1) {}
    }
    public static class UpdateError extends java.lang.Throwable {
        public UpdateError() {}
        public UpdateError(java.lang.Throwable p0, int p1) {}
        public UpdateError(java.lang.String p0, int p1) {}
    }
    public static class NotWifiDownloadError extends com.kwad.library.solder.lib.ext.PluginError {
        public NotWifiDownloadError() {}
        public NotWifiDownloadError(java.lang.String p0, int p1) {}
    }
    public static class CancelError extends java.lang.Throwable {
        public CancelError() {}
    }
}
