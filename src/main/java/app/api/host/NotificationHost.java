/*
 * Contract for reading notification permission settings, requesting notification permission and
 * switching prompting on or off.
 */
package app.api.host;

import android.content.Context;

import app.core.api.notification.PermissionSettings;

public interface NotificationHost {

    PermissionSettings getSettings();

    void requestNotificationPermission();
    void setPromptEnabled(Context context, boolean enabled);
}
