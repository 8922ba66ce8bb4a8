// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.StreamRequestModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class StreamRequestModel {
    public StreamRequestModel() {}
    public static class StreamInfoModel {
        public int streamFormat;
        public int streamQuality;
        public int streamSource;
        public int streamType;
        public StreamInfoModel() {}
    }
}
