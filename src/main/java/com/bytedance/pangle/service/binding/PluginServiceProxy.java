/*
 * Runs plugin service classes inside the host process and imitates Android's start, bind, stop and
 * unbind lifecycle for them. The public entry points call the synchronized *Locked methods
 * directly on the main thread and post them to mainHandler from other threads; bind and start
 * calls made before Zeus is initialised are queued in pendingTasks until runPendingTasks posts
 * them. Instances are cached per ComponentName in services, with the first onBind result in
 * binders, the live connections in connections and each connection's binding intent in intents.
 * destroyIfUnused decides from startedComponents, pendingStop and connections when an instance
 * gets onDestroy. BinderSet and IntentMap also treat two connections with the same connection id
 * as the same connection.
 */
package com.bytedance.pangle.service.binding;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ServiceStubBase;
import com.bytedance.pangle.IServiceConnection;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.crypto.Base64Decryptor;

public class PluginServiceProxy extends ServiceStubBase.Stub {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PluginServiceProxy instance;
    /**
     * Holds the result of the first onBind per component, reused for every later bind until
     * destroyService removes it; a null result is cached as well, and while it stays cached no
     * connection is delivered.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap<>();
    /**
     * Per component, the connections currently bound; an entry exists only while its set is
     * non-empty, because unbindServiceLocked drops it when the last one leaves.
     */
    private final HashMap<ComponentName, BinderSet> connections = new HashMap<>();
    /**
     * Binding intent per connection, kept so that onUnbind receives the intent of the connection
     * that left last.
     */
    private final IntentMap<Intent> intents = new IntentMap<>();
    private final HashMap<ComponentName, PluginService> services = new HashMap<>();
    /**
     * Components whose instance was created by startService; instances created by a bind are not
     * listed and die as soon as their last connection goes.
     */
    private final HashSet<ComponentName> startedComponents = new HashSet<>();
    /**
     * Started components that received a stop request while still bound; they are destroyed once
     * their last connection is removed.
     */
    private final HashSet<ComponentName> pendingStop = new HashSet<>();
    /**
     * Bind and start requests made before Zeus is initialised, held until runPendingTasks posts
     * them.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PluginServiceProxy() {
    }

    /**
     * Lazily creates the single proxy; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static PluginServiceProxy getInstance() {
        if (instance == null) {
            synchronized (PluginServiceProxy.class) {
                if (instance == null) {
                    instance = new PluginServiceProxy();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean bindService(final Intent intent, final IServiceConnection connection, final int flags, final String pluginPkg) throws RemoteException {
        if (Zeus.hasInit()) {// 已初始化：主线程上直接执行，否则投递到主线程
           if (Looper.myLooper() == Looper.getMainLooper()) {
               return bindServiceLocked(intent, connection, flags, pluginPkg);
           } else {
               mainHandler.post(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           bindServiceOn(PluginServiceProxy.this, intent, connection, flags, pluginPkg);
                       } catch (RemoteException exception) {
                           ZeusLogger.errReport(StringDecoder.decryptString(new byte[]{}, 185), StringDecoder.decryptString(new byte[]{}, 122), exception);
                       }
                   }
               });
           }

        } else {// 未初始化，加入等待队列中
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindServiceOn(PluginServiceProxy.this, intent, connection, flags, pluginPkg);
                    } catch (RemoteException exception) {
                        ZeusLogger.errReport(StringDecoder.decryptString(new byte[]{}, 177), Base64Decryptor.decodeString(new byte[]{}, 241), exception);
                    }
                }
            });
        }

        // Reached on both deferred paths, so the caller sees true even if createService fails
        // later; such failures are only logged.
        return true;
    }

    /**
     * Posts each queued request to the main thread in queue order and then empties the queue; the
     * requests run later, on the main thread, not during this call.
     */
    public void runPendingTasks() {
        for (Runnable runnable : pendingTasks) {
            if (runnable != null) {
                mainHandler.post(runnable);
            }
        }
        pendingTasks.clear();
    }

    @Override
    public ComponentName startService(final Intent intent, final String pluginPkg) {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startServiceLocked(intent, pluginPkg);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startServiceOn(PluginServiceProxy.this, intent, pluginPkg);
                    }
                });
            }
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    startServiceOn(PluginServiceProxy.this, intent, pluginPkg);
                }
            });
        }



        return intent.getComponent();
    }

    @Override
    public boolean stopService(final Intent intent, String pluginPkg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().stopServiceByName(intent.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                public void run() {
                    getInstance().stopServiceByName(intent.getComponent());
                }
            }
            );
        }
        return true;
    }

    @Override
    public void unbindService(final IServiceConnection connection) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindServiceLocked(connection);
        } else {
            mainHandler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     unbindServiceOn(PluginServiceProxy.this, connection);
                                 }
                             }
            );
        }
    }


    /**
     * The three static helpers let the posted runnables call the private locked methods on the
     * given proxy.
     */
    public static void unbindServiceOn(PluginServiceProxy proxy, IServiceConnection connection) {
        proxy.unbindServiceLocked(connection);
    }

    public static boolean bindServiceOn(PluginServiceProxy proxy, Intent intent, IServiceConnection connection, int flags, String pluginPkg) throws RemoteException {
        return proxy.bindServiceLocked(intent, connection, flags, pluginPkg);
    }

    public static ComponentName startServiceOn(PluginServiceProxy proxy, Intent intent, String pluginPkg) {
        return proxy.startServiceLocked(intent, pluginPkg);
    }

    /**
     * Gets the plugin, calls Zeus.loadPlugin, instantiates the component's class name through the
     * plugin's class loader and attaches the plugin to the new instance; any Exception, including
     * a missing plugin or a class that is not a PluginService, is logged together with the
     * loadPlugin result and yields null.
     */
    private PluginService createService(Intent intent, String pluginPkg) {

        ComponentName componentName = intent.getComponent();

        Plugin plugin = PluginManager.getInstance().getPlugin(pluginPkg);
        boolean isLoad = false;
        try {
            isLoad = Zeus.loadPlugin(pluginPkg);
            ClassLoader classLoader = plugin.mClassLoader;
            PluginService service = (PluginService) classLoader.loadClass(componentName.getClassName()).newInstance();
            service.attach(plugin);
            return service;
        } catch (Exception e) {
            ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 22),
                    StringDecoder.decryptString(new byte[]{}, 24) + isLoad, e);
        }

        return null;
    }

    /**
     * Creates and starts the instance only on the first call for a component; every call, first or
     * repeated, delivers onStartCommand with flags 0 and start id 0. A failed creation still
     * returns the component, so callers cannot tell it apart from success.
     */
    private synchronized ComponentName startServiceLocked(Intent intent, String pluginPkg) {
        ComponentName componentName = intent.getComponent();
        if (!services.containsKey(componentName)) {
            PluginService initService = initService(intent, pluginPkg);
            if (initService == null) {
                return componentName;
            }
            // Only a newly created instance is added to startedComponents; one that already exists
            // from a bind keeps its bound-only status.
            services.put(componentName, initService);
            startedComponents.add(componentName);
        }
        PluginService service = services.get(componentName);
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        }
        return componentName;
    }


    /**
     * onCreate runs only when createService produced an instance, so callers must treat null as a
     * failed creation.
     */
    private PluginService initService(Intent intent, String pluginPkg) {
        PluginService service = createService(intent, pluginPkg);
        if (service != null) {
            service.onCreate();
        }
        return service;
    }

    /**
     * Destroys a bound-only component once it has no connections entry, and a started one only
     * after a stop request and with no connections left. Example: a started service with one
     * binding is stopped, so pendingStop gets it but the binding keeps it alive; when that
     * connection unbinds, its connections entry goes and this call destroys it.
     */
    private boolean destroyIfUnused(ComponentName componentName) {
        if (!startedComponents.contains(componentName)) {
            BinderSet binderSet = connections.get(componentName);
            if (binderSet == null) {
                destroyService(componentName);
                return true;
            }
        } else {
            if (pendingStop.contains(componentName) && !connections.containsKey(componentName)) {
                destroyService(componentName);
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every piece of per-component state before onDestroy, so the next start or bind
     * creates a fresh instance and calls onBind again.
     */
    private void destroyService(ComponentName componentName) {
        PluginService service = services.remove(componentName);
        pendingStop.remove(componentName);
        binders.remove(componentName);
        startedComponents.remove(componentName);
        if (service != null) {
            service.onDestroy();
        }
    }

    /**
     * Returns true only when the service was destroyed by this call; an unknown component gives
     * false, and a still-bound one is only marked for stopping.
     */
    public synchronized boolean stopServiceByName(ComponentName componentName) {
        if (services.containsKey(componentName)) {
            pendingStop.add(componentName);
            return destroyIfUnused(componentName);
        }
        return false;
    }


    /**
     * Returns false only when the instance cannot be created; a component created here is not
     * marked started. connected is called while the proxy's lock is held, and a connection already
     * present for this component, matched by object or by connection id, gets no second callback.
     */
    private synchronized boolean bindServiceLocked(Intent intent, IServiceConnection connection, int flags, String pluginPkg) throws RemoteException {
        ComponentName componentName = intent.getComponent();
        if (!services.containsKey(componentName)) {
            PluginService initService = initService(intent, pluginPkg);
            if (initService == null) {
                return false;
            }
            services.put(componentName, initService);
        }

        PluginService service = services.get(componentName);

        if (!binders.containsKey(componentName)) {
            binders.put(componentName, service.onBind(intent));
        }

        IBinder iBinder = binders.get(componentName);
        if (iBinder != null) {
            if (connections.containsKey(componentName)) {
                if (!connections.get(componentName).contains(connection)) {
                    connections.get(componentName).add(connection);
                    intents.put(connection, intent);
                    connection.connected(componentName, iBinder);
                }
            } else {
                BinderSet binderConnections = new BinderSet();
                binderConnections.add(connection);
                connections.put(componentName, binderConnections);

                intents.put(connection, intent);
                connection.connected(componentName, iBinder);
            }
        }
        return true;
    }

    /**
     * Detaches the connection from the first component whose set contains it; onUnbind fires only
     * when that component's last connection leaves, and destroyIfUnused then decides whether the
     * instance ends.
     */
    private synchronized void unbindServiceLocked(IServiceConnection connection) {
        for (ComponentName componentName : connections.keySet()) {
            BinderSet binderSet = connections.get(componentName);
            if(binderSet.contains(connection)) {
                binderSet.remove(connection);
                Intent intent = intents.remove(connection);
                if (binderSet.size() == 0) {
                    connections.remove(componentName);
                    PluginService service = services.get(componentName);
                    if(service != null) {
                        service.onUnbind(intent);
                    }
                }
                destroyIfUnused(componentName);
                // Returning right after connections.remove ends the keySet loop, so the removal
                // cannot disturb the iteration; a connection unknown to every component changes
                // nothing.
                return;
            }
        }

    }

    @Override
    public IBinder asBinder() {
        return null;
    }


    // 除对象相等外，也按连接标识匹配同一个连接
    public class BinderSet extends HashSet<IServiceConnection> {
        /**
         * Tries the normal hash lookup first, then scans for an element with the same connection
         * id; a RemoteException while reading an id is reported and the scan goes on with the next
         * element.
         */
        @Override
        public boolean contains(@Nullable Object o) {
            if (super.contains(o)) {
                return true;
            }

            if (!(o instanceof IServiceConnection)) {
                return false;
            }

            for (IServiceConnection connection : this) {
                try {
                    if (connection.getConnectionId() == ((IServiceConnection) o).getConnectionId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }
            return false;
        }

        @Override
        public boolean remove(@Nullable Object o) {
            if (super.remove(o)) {
                return true;
            }
            IServiceConnection target = null;
            for (IServiceConnection connection : this) {
                try {
                    if (connection.getConnectionId() == ((IServiceConnection) o).getConnectionId()) {
                        target = connection;
                        break;
                    }
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }

            return super.remove(target);
        }
    }


    // 除对象相等外，也按连接标识匹配同一个连接
    public class IntentMap<T> extends HashMap<IServiceConnection, T> {

        @Override
        public boolean containsKey(@Nullable Object key) {
            if (super.containsKey(key)) {
                return true;
            }

            if (!(key instanceof IServiceConnection)) {
                return false;
            }

            for (IServiceConnection iBinder :  this.keySet()) {
               try {
                   if (iBinder.getConnectionId() == ((IServiceConnection) key).getConnectionId()) {
                       return true;
                   }
               } catch (RemoteException e) {
                   ErrorReporter.report(e);
               }

            }
            return false;
        }

        @Nullable
        @Override
        public T remove(@Nullable Object key) {
            T removed = super.remove(key);
            if (removed != null) {
                return removed;
            }

            IServiceConnection target = null;
            for (IServiceConnection iBinder :  this.keySet()) {
                try {
                    if (iBinder.getConnectionId() == ((IServiceConnection) key).getConnectionId()) {
                        target = iBinder;
                        break;
                    }
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }


            return super.remove(target);
        }
    }

}
