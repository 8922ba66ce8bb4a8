/*
 * Wraps five KvPrefs keys in typed getters and setters, with the key strings set once in the
 * static initializer. Each read supplies its own default when the key is absent: false for active
 * and enabled, true for flag, and -1 for the last time.
 */
package app.throttle.prefs;

import com.strings.codec.runtime.StringDecoder;

import app.cache2.KvPrefs;
import app.crypto.Base64Decryptor;
import app.constants.ConstantsTable;

public final class PrefsAccess {

    public static final PrefsAccess instance = new PrefsAccess();

    private static final String reportKey;
    private static final String activeKey;
    private static final String lastTimeKey;
    private static final String enabledKey;
    private static final String flagKey;

    private PrefsAccess() {
    }

    public final void setEnabled(boolean value) {
        KvPrefs.instance.putBoolean(enabledKey, value);
    }

    public final void setFlag(boolean value) {
        KvPrefs.instance.putBoolean(flagKey, value);
    }

    public final boolean isActive() {
        return KvPrefs.instance.getBoolean(activeKey, false);
    }

    public final boolean isEnabled() {
        return KvPrefs.instance.getBoolean(enabledKey, false);
    }

    public final void setLastTime(long value) {
        KvPrefs.instance.putLong(lastTimeKey, value);
    }

    public final boolean isFlag() {
        // Defaults to true, so an unset flag reads as on, unlike the other booleans.
        return KvPrefs.instance.getBoolean(flagKey, true);
    }

    public final long getLastTime() {
        // -1 stands for never stored, which keeps a missing value apart from a stored 0.
        return KvPrefs.instance.getLong3(lastTimeKey, -1L);
    }

    public final void setActive(boolean value) {
        KvPrefs.instance.putBoolean(activeKey, value);
    }

    static {
        // The keys are set after instance is created; that is harmless because the constructor
        // touches no key.
        ConstantsTable tb = ConstantsTable.instance;
        reportKey = tb.getReportKey();
        activeKey = tb.getActiveKey();
        lastTimeKey = StringDecoder.decryptString(new byte[]{}, 54);
        enabledKey = Base64Decryptor.decodeString(new byte[]{}, 147);
        flagKey = Base64Decryptor.decodeString(new byte[]{}, 91);
    }
}
