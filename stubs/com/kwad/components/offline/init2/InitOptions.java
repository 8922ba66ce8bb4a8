// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.init2.InitOptions: the Obiwan component's init options (none are set).
package com.kwad.components.offline.init2;

public class InitOptions {
    public InitOptions() {}
}
