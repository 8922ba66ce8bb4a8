// Stand-in for the Pangle SDK's com.bytedance.pangle.GlobalParam (the SDK is not in this build): the host's settings for
// the plugin framework; no download directory is set, so callers use their default.
package com.bytedance.pangle;

import java.io.File;

public class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;

    public GlobalParam() {
    }
    public static GlobalParam getInstance() {
        return INSTANCE;
    }
    public File getDownloadDir() {
        return downloadDir;
    }
}
