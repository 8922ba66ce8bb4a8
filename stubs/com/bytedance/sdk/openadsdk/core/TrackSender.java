// Stand-in for Pangle's tracking-URL sender: only the members the tree calls (no network: the URL is not fetched).
package com.bytedance.sdk.openadsdk.core;

public class TrackSender {
    public TrackSender() {
    }
    public void sendTrackUrl(java.lang.String url) {
    }
}
