// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.style.PageStyle: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page.style;

public class PageStyle {
    public int adStyle;
    public int styleFlag;
    public PageStyle() {}
}
