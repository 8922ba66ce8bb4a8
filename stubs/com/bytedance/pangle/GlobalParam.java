// Stand-in for the Pangle SDK's com.bytedance.pangle.GlobalParam (the SDK is not in this build): the host's settings for
// the plugin framework; no download directory is set, so callers use their default.
package com.bytedance.pangle;

import java.io.File;

public class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;
    private final com.bytedance.pangle.plugin.PluginReporter reporter = new com.bytedance.pangle.plugin.PluginReporter();

    public GlobalParam() {
    }
    public static GlobalParam getInstance() {
        return INSTANCE;
    }
    public com.bytedance.pangle.plugin.PluginReporter getReporter() {
        return reporter;
    }
    public boolean isCloseBgDex2oat() {
        return false;
    }
    public long getDexOptDelayTime() {
        return 0L;
    }
    public File getDownloadDir() {
        return downloadDir;
    }
}
