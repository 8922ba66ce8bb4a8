package app.sdk.core.common.base.network.logging;

/**
 * What {@link GroupList} logs.
 */
public enum AppContextHolder {
    /** Request and response: lines, headers and bodies. */
    lastUpdateTime
}
