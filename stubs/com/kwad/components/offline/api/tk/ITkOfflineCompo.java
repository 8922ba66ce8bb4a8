// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.tk.ITkOfflineCompo: the offline Tachikoma (template) component.
package com.kwad.components.offline.api.tk;

public interface ITkOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<java.lang.Object> {
}
