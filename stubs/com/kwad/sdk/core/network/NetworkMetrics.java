// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkMetrics: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkMetrics extends NetworkErrorInfo {
    public long connectCost;
    public long connectStartTime;
    public int connectionReused;
    public long dnsCost;
    public int dnsFromCache;
    public long dnsStartTime;
    public long downloadSize;
    public long elapsedTime;
    public long endTime;
    public int errorFlag;
    public java.lang.String errorReason;
    public long firstByteCost;
    public int hasData;
    public long headerReceivedCost;
    public java.lang.Object headerWaitCost;
    public int ipDirectFailureCount;
    public int ipDirectFallbackCount;
    public int ipDirectSuccessCount;
    public int networkType;
    public java.lang.String protocol;
    public java.lang.String remark;
    public long requestBodySize;
    public long requestSendCost;
    public long requestSendStartTime;
    public long requestStartTime;
    public long responseBodySize;
    public long responseCost;
    public java.lang.Object responseStartCost;
    public long responseStartTime;
    public int result;
    public int retryCount;
    public int sampleRate;
    public java.lang.Object sendDuration;
    public java.lang.String sessionId;
    public long startTime;
    public int statusCode;
    public int successFlag;
    public long tlsCost;
    public long tlsStartTime;
    public long totalCost;
    public long totalTime;
    public long waitingCost;
    public NetworkMetrics() {}
}
