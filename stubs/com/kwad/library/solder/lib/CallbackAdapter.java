// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.CallbackAdapter: passes a task's events on to the caller's callback
// (or the default one when there is none); a failure goes through notifyFailed.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class CallbackAdapter<P extends Plugin2, R extends PluginTask> implements PluginCallback<P, R> {
    private final PluginCallback<P, R> delegate;

    public CallbackAdapter(PluginCallback<P, R> callback, PluginCallback<P, R> fallback) {
        this.delegate = callback != null ? callback : fallback;
    }

    public void notifyFailed(R task, PluginError error) {
        delegate.onFail(task, error);
    }

    @Override public void onStart(R task) { delegate.onStart(task); }
    @Override public void onPreUpdate(R task) { delegate.onPreUpdate(task); }
    @Override public void onPostUpdate(R task) { delegate.onPostUpdate(task); }
    @Override public void onCanceled(R task) { delegate.onCanceled(task); }
    @Override public void onPreLoad(R task) { delegate.onPreLoad(task); }
    @Override public void onPostLoad(R task, P plugin) { delegate.onPostLoad(task, plugin); }
    @Override public void onFail(R task, PluginError error) { notifyFailed(task, error); }
}
