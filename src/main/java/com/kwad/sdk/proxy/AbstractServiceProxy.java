/*
 * Base service proxy whose create, rebind and destroy callbacks do nothing and whose bind returns
 * no binder. Unbind and start-command are forwarded to the hosting BaseProxyService's superclass
 * behaviour; any other Service type makes them throw a RuntimeException that includes the service.
 * Subclasses override only the callbacks they need.
 */
package com.kwad.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public abstract class AbstractServiceProxy implements IServiceProxy {
    @Override
    public void onCreate(@NonNull Service service) {
    }

    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        // A null binder means binding gives clients no interface unless a subclass overrides this.
        return null;
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        // Forwarding requires a BaseProxyService host, because only it exposes superOnUnbind.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnUnbind(intent);
        } else {
            throw new RuntimeException(StringBuilderHelper.decode(new byte[]{}, 238, new StringBuilder().append(service)));
        }
    }

    @Override
    public void onDestroy(@NonNull Service service) {
    }

    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
        // The result of superOnStartCommand is returned unchanged, so the host's restart behaviour
        // applies.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
        } else {
            throw new RuntimeException(StringBuilderHelper.decode(new byte[]{}, 161, new StringBuilder().append(service)));
        }
    }
}
