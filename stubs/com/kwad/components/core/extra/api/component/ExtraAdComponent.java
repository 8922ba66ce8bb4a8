// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.extra.api.component.ExtraAdComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.extra.api.component;

public class ExtraAdComponent {
    public ExtraAdComponent() {}
}
