// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.Font (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie;

public class Font {
    private java.lang.String id;
    public Font() {
    }
    public Font(int a0, int a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.util.List<com.bytedance.adsdk.lottie.Font.FontGlyph> a6, java.lang.String a7, int[][] a8, org.json.JSONArray a9, java.lang.String a10, java.lang.String a11, com.bytedance.adsdk.lottie.Font.FontStyle a12) {
        this.id = a2;
    }
    public java.lang.String getId() {
        return id;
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
        public com.bytedance.adsdk.lottie.Font.FontStyle.Metrics metrics;
        public FontStyle() {
        }
        public static class Metrics {
            public float ratio;
            public Metrics() {
            }
        }
    }
}
