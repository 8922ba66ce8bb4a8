// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.IOfflineCompo: an offline (plugin-delivered) component, started
// with its init config.
package com.kwad.components.offline.api;

public interface IOfflineCompo<T> {
    void init(android.content.Context context, T initConfig, InitCallBack callBack);
}
