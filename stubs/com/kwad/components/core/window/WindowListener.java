// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.window.WindowListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.window;

public interface WindowListener {
    default void dispatchDestroyed(java.lang.Object p0) {}
    default void onActivityDestroyed(android.app.Activity p0) {}
    default void onViewDetached() {}
}
