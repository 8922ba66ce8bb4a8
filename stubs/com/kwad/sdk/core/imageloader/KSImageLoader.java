// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.imageloader.KSImageLoader: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public KSImageLoader() {}
    public static void loadAppIcon(android.widget.ImageView p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2, int p3) {}
    // no network: the placeholder is shown
    public static void loadCircleIcon(android.widget.ImageView view, java.lang.String url, android.graphics.drawable.Drawable placeholder) {
        if (view != null) view.setImageDrawable(placeholder);
    }
}
