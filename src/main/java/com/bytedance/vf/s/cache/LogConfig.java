/*
 * Holds logging settings with fixed defaults: enabled, a tag and a default name from decoded
 * strings, a max count of 512, level 1, and debug mode and auto upload both off. No method here
 * changes a field, so each getter returns its initial value.
 */
package com.bytedance.vf.s.cache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.crash.settings.data.local.LogSettings;

import app.crypto.Base64Decryptor;

public class LogConfig {

    private boolean enabled = true;

    private String tag = Base64Decryptor.decodeString(new byte[]{}, 50);
    private String defaultName = StringDecoder.decryptString(new byte[]{}, 6);

    private int maxCount = 512;

    private int level = 1;

    private boolean debugMode = false;

    private boolean autoUpload = false;

    private static LogSettings sharedInstance;

    public boolean isDebugEnabled() {
        return debugMode;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getLevel() {
        return level;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getTag() {
        return tag;
    }

}
