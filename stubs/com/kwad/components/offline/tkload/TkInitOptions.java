// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.tkload.TkInitOptions: the Tachikoma component's init options (none are set).
package com.kwad.components.offline.tkload;

public class TkInitOptions {
    public TkInitOptions() {}
}
