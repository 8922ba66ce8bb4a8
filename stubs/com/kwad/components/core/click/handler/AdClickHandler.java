// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.click.handler.AdClickHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.click.handler;

public class AdClickHandler {
    public AdClickHandler() {}
    public static com.kwad.components.core.click.handler.AdClickHandler.HandleAdClick handleAdClick(java.lang.Object p0) { return null; }
    public static class AdClickListener {
        public AdClickListener() {}
    }
    public static class AdClickParams {
        public AdClickParams() {}
        public AdClickParams(android.content.Context p0) {}
        public java.lang.Object getAdTemplate() { return null; }
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams setAdTemplate(java.lang.Object p0) { return this; }
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams setApkDownloadHelper(com.kwad.components.core.download.helper.ApkDownloadHelper p0) { return this; }
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams setVideoClick(boolean p0) { return this; }
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams setClickType(int p0) { return this; }
        public java.lang.Object setClickListener(com.kwad.components.core.click.handler.AdClickHandler.AdClickListener p0) { return null; }
        public void onAdClicked() {}
    }
    public static class HandleAdClick {
        public HandleAdClick() {}
    }
}
