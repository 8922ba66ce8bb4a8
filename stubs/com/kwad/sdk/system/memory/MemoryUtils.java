// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.system.memory.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.system.memory;

public class MemoryUtils {
    public MemoryUtils() {}
    public static java.lang.Object getAvailableMemory(android.content.Context p0) { return null; }
}
