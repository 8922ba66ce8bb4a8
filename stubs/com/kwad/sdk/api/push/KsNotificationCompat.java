// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.push.KsNotificationCompat: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {}
    public static class Builder {
        public Builder() {}
        public Builder(android.content.Context p0, java.lang.String p1) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setWhen(long p0) { return this; }
        public void setDeleteIntent(android.app.PendingIntent p0) {}
        public java.lang.Object build() { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setDecoratedCustomStyle() { return this; }
        public void setContent(android.widget.RemoteViews p0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOngoing(boolean p0) { return this; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setCustomBigContentView(android.widget.RemoteViews p0) { return this; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setAutoCancel(boolean p0) { return this; }
        public java.lang.Object setCustomContentView(android.widget.RemoteViews p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOnlyAlertOnce(boolean p0) { return this; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setPriority(int p0) { return this; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContentIntent(android.app.PendingIntent p0) { return this; }
        public java.lang.Object setSmallIcon(java.lang.Object p0) { return null; }
    }
}
