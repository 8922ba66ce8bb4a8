// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public class KsScene {
    public int adNum = 1;
    public int height;
    public long posId;
    public int width;
    public KsScene() {}
    public long getPosId() { return posId; }
    public void setAdNum(int p0) { adNum = p0; }
    public int getAdNum() { return adNum; }
    public static class Builder {
        private final KsScene scene = new KsScene();
        public Builder(long posId) { scene.posId = posId; }
        public Builder adNum(int n) { scene.adNum = n; return this; }
        public Builder width(int w) { scene.width = w; return this; }
        public Builder height(int h) { scene.height = h; return this; }
        public KsScene build() { return scene; }
    }
}
