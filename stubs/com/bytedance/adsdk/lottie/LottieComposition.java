// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.LottieComposition (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie;

public class LottieComposition {
    public LottieComposition() {
    }
    public void addWarning(java.lang.String a0) {
    }
    public int getDurationFrames() {
        return 0;
    }
    public int getStartFrame() {
        return 0;
    }
    public void init(android.graphics.Rect a0, float a1, float a2, float a3, java.util.List<com.bytedance.adsdk.lottie.model.layer.Layer> a4, android.util.LongSparseArray<com.bytedance.adsdk.lottie.model.layer.Layer> a5, java.util.Map<java.lang.String,java.util.List<com.bytedance.adsdk.lottie.model.layer.Layer>> a6, java.util.Map<java.lang.String,com.bytedance.adsdk.lottie.Font> a7, android.util.SparseArray<com.bytedance.adsdk.lottie.model.ChildLayer> a8, java.util.Map<java.lang.String,com.bytedance.adsdk.lottie.model.Marker> a9, java.util.List<com.bytedance.adsdk.lottie.model.TextMarker> a10, com.bytedance.adsdk.lottie.LottieComposition.Metadata a11, java.lang.String a12, com.bytedance.adsdk.lottie.LottieComposition.ImageAsset a13, com.bytedance.adsdk.lottie.LottieComposition.StyleData a14, com.bytedance.adsdk.lottie.LottieComposition.FontInfo a15) {
    }
    public static class FontInfo {
        public java.lang.Object family;
        public java.lang.Object name;
        public java.lang.Object path;
        public java.lang.Object style;
        public FontInfo() {
        }
    }
    public static class ImageAsset {
        public java.lang.Object count;
        public java.lang.Object extras;
        public java.lang.Object fileName;
        public java.lang.Object files;
        public java.lang.Object id;
        public java.lang.Object params;
        public java.lang.Object size;
        public ImageAsset() {
        }
    }
    public static class Metadata {
        public java.lang.Object author;
        public java.lang.Object description;
        public java.lang.Object extras;
        public java.lang.Object generator;
        public java.lang.Object name;
        public int[] size;
        public java.lang.Object version;
        public Metadata() {
        }
    }
    public static class StyleData {
        public java.lang.Object data;
        public java.lang.Object name;
        public int[][] ranges;
        public StyleData() {
        }
    }
}
