// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.click.handler.AdClickHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.click.handler;

/**
 * handleClick only calls params.onAdClicked, which is empty, so no click action runs;
 * handleAdClick returns null.
 */
public class AdClickHandler {
    public AdClickHandler() {}
    public static com.kwad.components.core.click.handler.AdClickHandler.HandleAdClick handleAdClick(java.lang.Object p0) { return null; }
    // the click is taken as handled: the params are told the ad was clicked
    public static void handleClick(AdClickParams params) {
        if (params != null) {
            params.onAdClicked();
        }
    }
    public static class AdClickListener {
        public AdClickListener() {}
        public void onAdClicked() {}
    }
    public static class AdClickParams {
        private com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        private int confirmType;
        private boolean handled;
        public AdClickParams() {}
        public AdClickParams(android.content.Context p0) {}
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return adTemplate; }
        /**
         * Only an AdTemplate instance is stored; any other object, including null, leaves the
         * earlier template in place.
         */
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams setAdTemplate(java.lang.Object p0) {
            if (p0 instanceof com.kwad.sdk.core.response.model.AdTemplate) {
                adTemplate = (com.kwad.sdk.core.response.model.AdTemplate) p0;
            }
            return this;
        }
        public int getConfirmType() { return confirmType; }
        public void setHandled(boolean handled) { this.handled = handled; }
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
