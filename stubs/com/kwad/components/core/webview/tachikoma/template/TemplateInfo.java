// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.template.TemplateInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.template;

public class TemplateInfo {
    public java.lang.String templateName;
    public TemplateInfo() {}
}
