// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.jsbridge.WebJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.jsbridge;

public interface WebJsHandler {
    default void onDestroy() {}
    default void setCallback(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    default void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    default void parseJson(org.json.JSONObject p0) {}
    default void doTask() {}
    default void handle(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    default java.lang.String getKey() { return ""; }
}
