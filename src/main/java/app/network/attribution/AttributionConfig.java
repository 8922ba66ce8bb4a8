/*
 * Keeps a process-wide attribution "reported" flag, seeded from MMKV when the class loads.
 * markReported sets it and persists true, while setReportedFlag changes only the in-memory value
 * without persisting it.
 */
package app.network.attribution;

import com.strings.codec.runtime.StringDecoder;

import app.session.store.SessionStore;

/**
 * 归因上报状态标志。
 *
 * 标志初始值从 MMKV 读取；markReported() 在 MMKV 中写入 true。
 */
public final class AttributionConfig {
    private static final int BAD_REQUEST = 400;
    private static final int FORBIDDEN = 403;
    private static final int SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;

    /** 单例实例 */
    public static final AttributionConfig INSTANCE = new AttributionConfig();
    /**
     * Read once at class initialisation; later storage writes are not read back into this field.
     */
    private static boolean reportedFlag = SessionStore.INSTANCE.getMmkv().getBoolean(StringDecoder.decryptString(new byte[]{}, 161), false);

    private AttributionConfig() {
    }

    public final boolean getReportedFlag() {
        return reportedFlag;
    }

    public final void markReported(int responseCode) {
        reportedFlag = true;
        SessionStore.INSTANCE.getMmkv().putBoolean(StringDecoder.decryptString(new byte[]{}, 14), true);
    }

    public final void setReportedFlag(boolean flag) {
        reportedFlag = flag;
    }
}
