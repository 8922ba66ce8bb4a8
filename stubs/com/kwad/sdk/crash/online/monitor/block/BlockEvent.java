// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.online.monitor.block.BlockEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public java.lang.String currentActivity;
    public java.lang.String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.StackSample> stackTraceSample;
    public BlockEvent() {}
    public static class BlockInfo {
        public boolean blocked;
        public long duration;
        public java.lang.String message;
        public int repeatCount;
        public long timestamp;
        public BlockInfo() {}
    }
    public static class StackSample {
        public StackSample() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
