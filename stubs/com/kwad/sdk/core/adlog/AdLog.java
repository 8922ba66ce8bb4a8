// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.AdLog: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog;

public class AdLog {
    public AdLog() {}
    public static class TrackInfo {
        public TrackInfo() {}
        /**
         * addTrack has an empty body in this stub: the template, both strings and the callback are
         * ignored, and the callback never fires.
         */
        public void addTrack(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.functions.Callback p3) {}
    }
    public static class AdLogInfo {
        public int clickCount;
        public int duration;
        public int errorCode;
        public java.lang.String eventType;
        public java.lang.String extraInfo;
        public int interval;
        public boolean isRepeat;
        public int logType;
        public int pageSource;
        public int pageStatus;
        public java.lang.String pageTitle;
        public java.lang.String pageUrl;
        public int retryCount;
        public int sourceType;
        public java.lang.String templateId;
        public AdLogInfo() {}
        public static class Duration {
            public Duration() {}
        }
    }
    public static class Extra {
        public int source;
        public Extra() {}
    }
    public static class Params {
        public Params() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
