// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.intercept.PreloadException (the SDK is not in this build): only the members its callers use.
// Ends a web resource preload: whether the page's resources were kept, and the size that ended it.
package com.bytedance.sdk.openadsdk.request.intercept;

public class PreloadException extends Exception {
    public boolean success;
    public boolean oversized;
    public long size;

    public PreloadException() {
    }
    public PreloadException(boolean success) {
        this.success = success;
    }
    public PreloadException(boolean success, long size) {
        this.success = success;
        this.size = size;
    }
    public PreloadException(boolean success, boolean oversized, long size) {
        this.success = success;
        this.oversized = oversized;
        this.size = size;
    }
}
