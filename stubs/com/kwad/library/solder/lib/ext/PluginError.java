// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginError: a plugin load/install/update failure with its code.
package com.kwad.library.solder.lib.ext;

/**
 * Subclasses only forward to base constructors, which keep the code for getCode; the no-argument
 * and CancelError forms give empty message and code 0.
 */
public class PluginError extends java.lang.Exception {
    private final int code;
    public PluginError() { this("", 0); }
    public PluginError(java.lang.String message, int code) { super(message); this.code = code; }
    public PluginError(java.lang.Throwable cause, int code) { super(cause); this.code = code; }
    public int getCode() { return code; }
    public static class LoadError extends PluginError {
        public LoadError(java.lang.String message, int code) { super(message, code); }
        public LoadError(java.lang.Throwable cause, int code) { super(cause, code); }
    }
    public static class InstallError extends PluginError {
        public InstallError(java.lang.String message, int code) { super(message, code); }
        public InstallError(java.lang.Throwable cause, int code) { super(cause, code); }
    }
    public static class UpdateError extends PluginError {
        public UpdateError(java.lang.String message, int code) { super(message, code); }
        public UpdateError(java.lang.Throwable cause, int code) { super(cause, code); }
    }
    public static class NotWifiDownloadError extends PluginError {
        public NotWifiDownloadError(java.lang.String message, int code) { super(message, code); }
    }
    public static class CancelError extends PluginError {
        public CancelError() { super("", 0); }
    }
}
