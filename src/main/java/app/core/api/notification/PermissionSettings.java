package app.core.api.notification;

/** The phone maker whose push and notification-permission channel a {@code NotificationHost} serves. */
public enum PermissionSettings {
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO,
    MEIZU,
    DEFAULT
}
