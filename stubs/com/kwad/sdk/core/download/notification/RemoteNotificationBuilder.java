// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.notification.RemoteNotificationBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download.notification;

public class RemoteNotificationBuilder {
    private static final RemoteNotificationBuilder sInstance = new RemoteNotificationBuilder();
    public RemoteNotificationBuilder() {}
    public static com.kwad.sdk.core.download.notification.RemoteNotificationBuilder create(android.content.Context p0, int p1, java.lang.Object p2) { return sInstance; }
    public android.widget.RemoteViews build() { return null; }
    public void setName(java.lang.String p0) {}
    public com.kwad.sdk.core.download.notification.RemoteNotificationBuilder setStatus(java.lang.String p0) { return this; }
    public void setSize(java.lang.String p0) {}
    public void setPercentNum(java.lang.String p0) {}
    public void setProgress(int p0, int p1, boolean p2) {}
    public void setControlBtnPaused(boolean p0) {}
    public void setIcon(android.graphics.Bitmap p0) {}
}
