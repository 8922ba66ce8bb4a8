// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginError: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class PluginError {
    public PluginError() {}
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getMessage() { return null; }
    public static class LoadError {
        public LoadError() {}
        public LoadError(java.lang.String p0, int p1) {}
        public LoadError(java.lang.Exception p0, int p1) {}
        public LoadError(java.io.IOException p0, int p1) {}
        public LoadError(java.lang.Throwable p0, int p1) {}
    }
    public static class InstallError {
        public InstallError() {}
        public InstallError(java.lang.String p0, int p1) {}
        public InstallError(java.lang.Throwable p0, int p1) {}
    }
    public static class UpdateError {
        public UpdateError() {}
        public UpdateError(java.lang.Throwable p0, int p1) {}
        public UpdateError(java.lang.String p0, int p1) {}
        public java.lang.Object getLocalizedMessage() { return null; }
    }
    public static class NotWifiDownloadError {
        public NotWifiDownloadError() {}
        public NotWifiDownloadError(java.lang.String p0, int p1) {}
    }
    public static class CancelError {
        public CancelError() {}
    }
}
