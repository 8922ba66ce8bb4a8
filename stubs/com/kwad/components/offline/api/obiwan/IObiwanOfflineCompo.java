// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo: the offline log (Obiwan) component.
package com.kwad.components.offline.api.obiwan;

public interface IObiwanOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<java.lang.Object> {
}
