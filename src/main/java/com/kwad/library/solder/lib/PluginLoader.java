/*
 * Runs a plugin task from request to loaded plugin on the calling thread. loadPlugin checks for
 * cancellation and the in-memory cache, then picks a stored candidate of the requested version or
 * downloads one, checks the resulting task state and hands off to installPlugin. installPlugin
 * reuses a loaded plugin, loads from an earlier install whose files are still there, or installs
 * the file through the storage and loads it. Each outcome is reported by a notify helper, which
 * sets the task's numeric state before calling the matching event dispatcher method. Loaded
 * plugins are kept per plugin name in pluginCache and shared across tasks.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginCandidate;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginContext;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

public final class PluginLoader implements PluginInstaller {
    private final Context mContext;
    /**
     * Plugins by plugin name. cachePlugin only adds loaded ones, and getLoadedPlugin hides entries
     * that are no longer loaded without removing them.
     */
    private final ConcurrentHashMap<String, Plugin2> pluginCache = new ConcurrentHashMap<>();

    public PluginLoader(Context context) {
        super();
        // Only the application context is kept, so a passed Activity or other short-lived context
        // is not held here.
        this.mContext = context.getApplicationContext();
    }

    /**
     * A null or not-yet-loaded plugin is skipped silently, so a failed load never reaches the
     * cache.
     */
    private synchronized void cachePlugin(String pluginId, Plugin2 plugin) {
        if((plugin != null) && (plugin.isLoaded())) {
            this.pluginCache.put(pluginId, plugin);
        }
    }

    /**
     * Sets state 7 and reports install start. installPlugin calls it first, before any file check.
     */
    private static void notifyCancelled(PluginTask task) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 101)).append(task.getState());
        task.setState(7);
        task.getStorage().getEventDispatcher().onInstallStart(task);
    }

    private static void notifyLoadStarted(PluginTask task) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 113)).append(task.getState());
        task.getStorage().getEventDispatcher().onLoadStart(task);
    }

    /**
     * Returns the task to state 0 and reports it as cancelled. loadPlugin uses it whenever it
     * finds the task cancelled.
     */
    private static void notifyReset(PluginTask task) {
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 183)).append(task.getState());
        task.setState(0);
        task.getStorage().getEventDispatcher().onCanceled(task);
    }

    /**
     * Throws on failure instead of notifying, leaving loadPlugin to turn the error into a failed
     * event. Every successful path ends with notifyInstalled.
     */
    private Plugin2 installPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
        notifyCancelled(task);
        Plugin2 plugin = task.createPlugin(task.getPath()).setSource(task.getSource());
        String pluginPath = plugin.getPluginName();
        // The name the plugin returns after createPlugin is used as the file path of the package
        // to install.
        File pluginFile = new File(pluginPath);
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 228)).append(task.getPluginName()).append(StringDecoder.decryptString(new byte[]{}, 91)).append(pluginPath);
        PluginContext context = task.getStorage();
        // The existence check comes before the cache lookup, so even a reused plugin needs this
        // file present. Otherwise it fails with LoadError 3001.
        if(!pluginFile.exists()) {
            throw new PluginError.LoadError(Base64Decryptor.decodeString(new byte[]{}, 105), 3001);
        }
        String pluginId = task.getPluginName();
        String version = task.getVersion();
        // A plugin already loaded under this id is reused as it is.
        Plugin2 loaded = this.getLoadedPlugin(pluginId);
        if(loaded != null) {
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 68)).append(version);
            notifyInstalled(task);
            return loaded;
        }
        plugin.setPluginId(pluginId);
        plugin.setVersion(version);
        // Load from an earlier installation of the same version when its files are still there.
        if(context.getStorage().isInstalled(pluginId, version, task.getSourceUrl())) {
            String installPath = context.getStorage().getInstallPath(pluginId, version);
            if(FileUtils.exists(installPath)) {
                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 17)).append(pluginId);
                plugin.setAlias(installPath);
                plugin.loadPlugin(this.mContext, installPath);
                this.cachePlugin(pluginId, plugin);
                notifyInstalled(task);
                return plugin;
            }
        }
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 163)).append(pluginId);
        // For a fresh install, the storage installs the plugin and returns its install path, which
        // becomes both the alias and the load location.
        String installPath = context.getStorage().install(plugin);
        plugin.setAlias(installPath);
        plugin.loadPlugin(this.mContext, installPath);
        this.cachePlugin(pluginId, plugin);
        // The downloaded temporary file is no longer needed once installed.
        if(pluginPath.endsWith(context.getExecutorProvider().getTempFileSuffix())) {
            FileUtils.delete(pluginPath);
        }

        notifyInstalled(task);
        return plugin;
    }

    @Override
    public final synchronized Plugin2 getLoadedPlugin(String pluginId) {
        Plugin2 plugin = this.pluginCache.get(pluginId);
        if((plugin != null) && !plugin.isLoaded()) {
            plugin = null;
        }

        return plugin;
    }

    @Override
    public final void loadPlugin(@NonNull PluginTask task) {
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 190)).append(task.getPluginName());
        task.appendLog(StringDecoder.decryptString(new byte[]{}, 117));
        notifyLoadStarted(task);
        // A task cancelled before any work is reset to state 0 instead of being marked failed.
        if(task.isCanceled()) {
            notifyReset(task);
            return;
        }

        // A cached, loaded plugin short-circuits the whole flow: there is no download, no install
        // and no install event, only the loaded event.
        Plugin2 loaded = this.pluginCache.get(task.getPluginName());
        if((loaded != null) && (loaded.isLoaded())) {
            task.setPlugin(loaded);
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 252)).append(task.getPluginName()).append(Base64Decryptor.decodeString(new byte[]{}, 101)).append(loaded.getPluginName());
            notifyLoaded(task, loaded);
            return;
        }

        PluginInfo info = task.getSource();
        // Without source info neither the Wi-Fi policy nor the download can run, so the task fails
        // with code 2006.
        if(info == null) {
            notifyFailed(task, new PluginError.LoadError(StringDecoder.decryptString(new byte[]{}, 212), 2006));
            return;
        }

        // Keep the candidate matching the requested version and remove the other versions.
        List candidates = task.getCandidates();
        PluginCandidate matched = null;
        if((candidates != null) && (!candidates.isEmpty())) {
            for(PluginCandidate candidate : (List<PluginCandidate>) candidates) {
                // If several candidates carry the requested version, the last one wins. Every
                // listed candidate with another version is removed from storage. task.getVersion()
                // must be non-null here.
                if(task.getVersion().equals(candidate.version)) {
                    matched = candidate;
                    continue;
                }

                task.getStorage().getStorage().remove(task.getPluginName(), candidate.version);
            }
        }

        if(matched == null) {
            // Downloading is refused off Wi-Fi when wifiOnly is set, or when wifiOnlyOnRetry is
            // set and this is a retry. With wifiOnlyOnRetry alone, retry count 0 downloads on
            // mobile data, while retry count 1 fails with 2007.
            if(!NetworkUtils.isWifiConnected(this.mContext) && (info.wifiOnly || info.wifiOnlyOnRetry && task.getRetryCount() > 0)) {
                notifyFailed(task, new PluginError.NotWifiDownloadError(StringDecoder.decryptString(new byte[]{}, 183), 2007));
                return;
            }

            boolean downloaded;
            try {
                downloaded = task.getStorage().getDownloader().download(task);
            }
            catch(Throwable e) {
                notifyFailed(task, new PluginError.UpdateError(e, 2006));
                return;
            }
            // A false result ends the task here without any event from this method.
            if(!downloaded) {
                return;
            }
        }
        else {
            // A stored candidate needs no download. Both paths point at its install directory and
            // the state is set to 2, which passes the check below.
            String installPath = task.getStorage().getStorage().getInstallPath(matched.pluginId, matched.version);
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 130)).append(installPath);
            task.setLocalPath(installPath);
            task.setRemotePath(installPath);
            task.setState(2);
            task.setVersion(matched.version);
        }

        // Only states 2, 3 and 4 may proceed to install. Any other state left by the download
        // fails with InstallError 2002.
        if(!((task.getState() == 2) || (task.getState() == 3) || (task.getState() == 4))) {
            notifyFailed(task, new PluginError.InstallError(Base64Decryptor.decodeString(new byte[]{}, 137), 2002));
            return;
        }

        String path = task.getPath();
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 89)).append(task.getPluginName()).append(StringDecoder.decryptString(new byte[]{}, 26)).append(path);
        // A null or empty path fails with 2009 before installPlugin would build a File from it.
        if(TextUtils.isEmpty(path)) {
            notifyFailed(task, new PluginError.LoadError(StringDecoder.decryptString(new byte[]{}, 215), 2009));
            return;
        }

        // Cancellation is checked again after the download, since TaskHandle.cancel can be called
        // from another thread while it runs.
        if(!task.isCanceled()) {
            try {
                Plugin2 plugin = this.installPlugin(task);
                task.setPlugin(plugin);
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 60)).append(task.getPluginName()).append(StringDecoder.decryptString(new byte[]{}, 73)).append(path);
                notifyLoaded(task, plugin);
            }
            catch(PluginError.LoadError | PluginError.InstallError e) {
                notifyFailed(task, e);
            }
            catch(Throwable e) {
                SolderLog.e(Base64Decryptor.decodeString(new byte[]{}, 172), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 185)).append(path).toString(), e);
                notifyFailed(task, new PluginError.InstallError(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 118)).append(e.getMessage()).toString(), 4004));
                return;
            }

            return;
        }

        notifyReset(task);
    }

    /**
     * Sets state 8 and calls onInstalled. It is reached on every successful installPlugin path,
     * before notifyLoaded sets state 5.
     */
    private static void notifyInstalled(PluginTask task) {
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 129)).append(task.getState());
        task.setState(8);
        task.getStorage().getEventDispatcher().onInstalled(task);
    }

    /**
     * Records the error on the task and sets state 6 before dispatching, so listeners see both.
     */
    private static void notifyFailed(PluginTask task, PluginError error) {
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 166)).append(task.getState());
        task.setState(6);
        task.setError(error);
        task.getStorage().getEventDispatcher().onFailed(task, error);
    }

    /**
     * Sets state 5 and passes the plugin to onLoaded, whether it came from the cache or from
     * installPlugin.
     */
    private static void notifyLoaded(PluginTask task, Plugin2 plugin) {
        new StringBuilder(StringDecoder.decryptString(new byte[]{}, 141)).append(task.getState());
        task.setState(5);
        task.getStorage().getEventDispatcher().onLoaded(task, plugin);
    }
}
