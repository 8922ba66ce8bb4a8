// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.push.KsNotificationCompat: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {}
    public static class Builder {
        public Builder() {}
        public Builder(android.content.Context p0, java.lang.String p1) {}
        public java.lang.Object setWhen(long p0) { return null; }
        public void setDeleteIntent(android.app.PendingIntent p0) {}
        public java.lang.Object build() { return null; }
        public java.lang.Object setDecoratedCustomStyle() { return null; }
        public void setContent(android.widget.RemoteViews p0) {}
    }
}
