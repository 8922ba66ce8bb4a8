// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.Font (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie;

public class Font {
    public Font() {
    }
    public java.lang.Object getId() {
        return null;
    }
    public void put(com.bytedance.adsdk.lottie.Font a0) {
    }
    public static class FontGlyph {
        public java.lang.Object ascent;
        public java.lang.Object character;
        public java.lang.Object data;
        public java.lang.Object fontFamily;
        public java.lang.Object group;
        public java.lang.Object size;
        public java.lang.Object style;
        public java.lang.Object weight;
        public java.lang.Object width;
        public FontGlyph() {
        }
    }
    public static class FontStyle {
        public java.lang.Object italic;
        public java.lang.Object metrics;
        public FontStyle() {
        }
        public static class Metrics {
            public Metrics() {
            }
        }
    }
}
