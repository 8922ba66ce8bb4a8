// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginCallback: the events of a plugin task (no-ops unless overridden).
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

/**
 * Every event is a no-op default; Adapter and DefaultCallback add nothing, and LoadCallback's two
 * methods are empty.
 */
public interface PluginCallback<P extends Plugin2, R extends PluginTask> {
    default void onStart(R task) {}
    default void onPreUpdate(R task) {}
    default void onPostUpdate(R task) {}
    default void onCanceled(R task) {}
    default void onPreLoad(R task) {}
    default void onPostLoad(R task, P plugin) {}
    default void onFail(R task, PluginError error) {}

    class Adapter implements PluginCallback<Plugin2, PluginTask> {
        public Adapter() {}
    }

    class DefaultCallback<P extends Plugin2, R extends PluginTask> implements PluginCallback<P, R> {
        public DefaultCallback() {}
    }

    class LoadCallback {
        public LoadCallback() {}
        public void onPluginLoaded(PluginTask task, Plugin2 plugin) {}
        public void onPluginLoadFailed(PluginTask task, PluginError error) {}
    }
}
