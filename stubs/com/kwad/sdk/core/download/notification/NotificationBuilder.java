// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.notification.NotificationBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download.notification;

public class NotificationBuilder {
    private static final NotificationBuilder sInstance = new NotificationBuilder();
    public NotificationBuilder() {}
    public static com.kwad.sdk.core.download.notification.NotificationBuilder create(android.content.Context p0) { return sInstance; }
    public android.widget.RemoteViews build() { return null; }
    public void setName(java.lang.String p0) {}
    public com.kwad.sdk.core.download.notification.NotificationBuilder setStatus(java.lang.String p0) { return this; }
    public void setSize(java.lang.String p0) {}
    public void setInstallText(java.lang.String p0) {}
    public void setIcon(android.graphics.Bitmap p0) {}
}
