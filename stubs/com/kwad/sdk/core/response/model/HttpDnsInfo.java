// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.HttpDnsInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public HttpDnsInfo() {}
    public static class IpInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public java.lang.String ip;
        public int weight;
        public IpInfo() {}
    }
}
