// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.actions.click.AdClickHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.actions.click;

/**
 * Every method here is empty: handleClick does nothing, setters drop their argument, and setFromAd
 * returns null.
 */
public class AdClickHandler {
    public AdClickHandler() {}
    public static void unregister(java.lang.Object p0) {}
    public static void register(java.lang.Object p0) {}
    public static void handleClick(java.lang.Object p0) {}
    public static class AdClickParams {
        public AdClickParams() {}
        public AdClickParams(android.content.Context p0) {}
        public com.kwad.components.core.actions.click.AdClickHandler.AdClickParams setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
        public com.kwad.components.core.actions.click.AdClickHandler.AdClickParams setSceneType(int p0) { return this; }
        public com.kwad.components.core.actions.click.AdClickHandler.AdClickParams setShowToast(boolean p0) { return this; }
        public com.kwad.components.core.actions.click.AdClickHandler.AdClickParams setNeedJump(boolean p0) { return this; }
        public java.lang.Object setFromAd(boolean p0) { return null; }
    }
}
