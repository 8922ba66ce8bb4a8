// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.InitCallBack: told whether an offline component's init succeeded.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean fromOfflineComponent);
    void onError(int errorCode);
}
