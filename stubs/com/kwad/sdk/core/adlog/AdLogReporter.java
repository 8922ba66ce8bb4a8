// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.AdLogReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    public AdLogReporter() {}
    /**
     * Every report method in this stub has an empty body: calls send and store nothing and ignore
     * their arguments.
     */
    public static void reportLaunch(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, int p2) {}
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) {}
    public static void reportWithInfo(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1, com.kwad.sdk.core.adlog.info.AdLogBuilder p2) {}
    public static void reportDialogShow(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) {}
    public static void reportDialogEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, org.json.JSONObject p2) {}
    public static void reportDialogCancel(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) {}
    public static void reportRewardStatus(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) {}
    public static void reportBackPress(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static void reportDismiss(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static void reportDeepLinkSuccess(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, int p2, java.lang.Object p3) {}
    public static void reportDeepLinkFailed(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, int p2, java.lang.Object p3) {}
    /**
     * Unlike the others, this reportAction overload is an instance method, so a caller needs an
     * AdLogReporter object to reach it.
     */
    public void reportAction(java.lang.Object p0, int p1, java.lang.Object p2) {}
    public static void reportSkipToEnd(java.lang.Object p0, java.lang.Object p1) {}
    public static void reportDialogEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) {}
    public static void reportEvent(java.lang.Object p0, int p1, java.lang.Object p2) {}
    public static void reportShow(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, com.kwad.sdk.core.adlog.info.AdLogBuilder p2) {}
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, com.kwad.sdk.core.adlog.info.AdLogBuilder p2) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.adlog.info.AdLogBuilder p1, org.json.JSONObject p2) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, java.lang.Object p2) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) {}
    public static class ResultInfo {
        public int code;
        public java.lang.String msg;
        public ResultInfo() {}
    }
}
