// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.stats.RequestReport: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network.stats;

public interface RequestReport {
    default com.kwad.sdk.core.network.stats.RequestReport markStart() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markSend() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport computeConnectCost() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markHeaderReceivedStage() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markFirstByte() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markResponseStageStart() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markStageEnd() { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setTimeCost(long p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setHttpStatus(int p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport markSuccess(int p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setResultCode(int p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setErrorFlag(int p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setRequestUrl(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setRequestHost(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setErrorText(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setNetworkDetail(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.stats.RequestReport setExtraInfo(java.lang.String p0) { return null; }
    default void report() {}
}
