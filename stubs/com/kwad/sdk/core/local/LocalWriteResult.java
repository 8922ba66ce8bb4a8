// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.local.LocalWriteResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.local;

public class LocalWriteResult {
    public static com.kwad.sdk.core.local.LocalWriteResult FAIL;
    public static com.kwad.sdk.core.local.LocalWriteResult SUCCESS;
    public LocalWriteResult() {}
}
