/*
 * Loads a native-library plugin at most once per process through the plugin manager and reports
 * the outcome to a caller-supplied listener. loadSo first sets a static flag, then picks one of
 * two value sets depending on whether the device is arm64. It fills a map keyed by the static
 * configKey fields with those values and builds a PluginInfo from that map plus a resolved host,
 * file URL, version and plugin key. The info is handed to PluginManager.loadPlugin, whose callback
 * forwards success to listener.onLoaded and failure to listener.onFailed with the error's code.
 * The flag is the only state kept between calls.
 */
package com.kwad.components.offline.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public final class SolderLoader {

    /**
     * Process-wide guard that stays true once set, since nothing in this class resets it.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Later calls return at once and their listener is never notified, so a caller that needs the
     * result must pass its listener on the first call.
     */
    public static void loadSo(Context context, @NonNull final SoLoadListener listener) {
        // Only the first call starts loading
        if (initialized.get()) {
            return;
        }
        // The flag is set before the plugin load starts, so a failed load is not retried by
        // calling loadSo again in the same process.
        initialized.set(true);

        String pluginKey;
        String host;
        String fileUrl;
        // Either branch fills this map with sixteen entries, one per configKey field. The keys are
        // the same in both branches and only the values differ.
        HashMap<String, String> config = new HashMap<>();
        // Pick the library set matching the device ABI
        if (AbiUtil.isArm64(context)) {
            host = StringDecoder.decrypt(new byte[]{}, 56);
            fileUrl = Base64Decryptor.decrypt(new byte[]{}, 243);
            config.put(configKeyT, Base64Decryptor.decrypt(new byte[]{}, 160));
            config.put(configKeyA, Base64Decryptor.decrypt(new byte[]{}, 134));
            config.put(configKeyB, Base64Decryptor.decrypt(new byte[]{}, 16));
            config.put(configKeyP, Base64Decryptor.decrypt(new byte[]{}, 255));
            config.put(configKeyC, StringDecoder.decrypt(new byte[]{}, 240));
            config.put(configKeyS, StringDecoder.decrypt(new byte[]{}, 112));
            config.put(configKeyD, Base64Decryptor.decrypt(new byte[]{}, 184));
            config.put(configKeyE, StringDecoder.decrypt(new byte[]{}, 223));
            config.put(configKeyF, StringDecoder.decrypt(new byte[]{}, 77));
            config.put(configKeyG, Base64Decryptor.decrypt(new byte[]{}, 25));
            config.put(configKeyH, Base64Decryptor.decrypt(new byte[]{}, 46));
            config.put(configKeyI, Base64Decryptor.decrypt(new byte[]{}, 191));
            config.put(configKeyJ, Base64Decryptor.decrypt(new byte[]{}, 122));
            config.put(configKeyK, Base64Decryptor.decrypt(new byte[]{}, 1));
            config.put(configKeyL, Base64Decryptor.decrypt(new byte[]{}, 134));
            config.put(configKeyM, Base64Decryptor.decrypt(new byte[]{}, 246));
            // The plugin key is chosen per branch, so each ABI set is registered under its own
            // key.
            pluginKey = StringDecoder.decrypt(new byte[]{}, 9);
        } else {
            host = StringDecoder.decrypt(new byte[]{}, 189);
            fileUrl = StringDecoder.decrypt(new byte[]{}, 225);
            config.put(configKeyT, Base64Decryptor.decrypt(new byte[]{}, 69));
            config.put(configKeyA, StringDecoder.decrypt(new byte[]{}, 162));
            config.put(configKeyB, StringDecoder.decrypt(new byte[]{}, 109));
            config.put(configKeyP, StringDecoder.decrypt(new byte[]{}, 9));
            config.put(configKeyC, Base64Decryptor.decrypt(new byte[]{}, 252));
            config.put(configKeyS, StringDecoder.decrypt(new byte[]{}, 7));
            config.put(configKeyD, StringDecoder.decrypt(new byte[]{}, 36));
            config.put(configKeyE, StringDecoder.decrypt(new byte[]{}, 170));
            config.put(configKeyF, StringDecoder.decrypt(new byte[]{}, 19));
            config.put(configKeyG, StringDecoder.decrypt(new byte[]{}, 74));
            config.put(configKeyH, StringDecoder.decrypt(new byte[]{}, 49));
            config.put(configKeyI, StringDecoder.decrypt(new byte[]{}, 144));
            config.put(configKeyJ, StringDecoder.decrypt(new byte[]{}, 127));
            config.put(configKeyK, Base64Decryptor.decrypt(new byte[]{}, 60));
            config.put(configKeyL, Base64Decryptor.decrypt(new byte[]{}, 45));
            config.put(configKeyM, StringDecoder.decrypt(new byte[]{}, 103));
            pluginKey = StringDecoder.decrypt(new byte[]{}, 242);
        }
        PluginInfo info = new PluginInfo();
        // The loader is fetched only to borrow its class loader for the new plugin. The log line
        // reports whatever was returned, including null.
        PluginLoader pluginLoader = com.kwad.library.solder.manager.PluginManager.getPluginLoader(context, StringDecoder.decrypt(new byte[]{}, 20));
        Logger2.d(Base64Decryptor.decrypt(new byte[]{}, 90), StringDecoder.decrypt(new byte[]{}, 56) + pluginLoader);
        // For a value of the declared type this test fails only when getPluginLoader returned
        // null, and in that case info.classLoader keeps its default.
        if (pluginLoader instanceof PluginLoader) {
            info.classLoader = pluginLoader.getPluginClassLoader();
        }

        // The host string is passed through IdcManager before use, so the plugin is fetched from
        // whatever host that manager maps it to rather than from the literal value.
        info.host = IdcManager.getInstance().resolveHost(host);
        info.enable = true;
        info.fileUrl = fileUrl;
        info.version = StringDecoder.decrypt(new byte[]{}, 227);
        info.config = config;
        info.pluginKey = pluginKey;
        // enable and autoLoad are both set true whichever ABI branch was taken.
        info.autoLoad = true;

        // The listener is notified only from this callback and never from loadSo itself, so
        // callers must not expect a result by the time loadSo returns.
        com.kwad.library.solder.manager.PluginManager.loadPlugin(context, info, new PluginCallback.LoadCallback() {
            @Override
            public final void onPluginLoaded(PluginTask pluginTask, Plugin2 plugin2) {
                notifyLoaded();
            }

            @Override
            public final void onPluginLoadFailed(PluginTask pluginTask, PluginError pluginError) {
                notifyFailed(pluginError);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            private void notifyFailed(PluginError pluginError) {
                // Passes the error's code alongside the error object, so the listener can branch
                // on the code without inspecting the error.
                listener.onFailed(pluginError.getCode(), pluginError);
            }
        });
    }

    /**
     * Static fields are initialized when the class is initialized, so they are already set when
     * loadSo reads them even though they are declared below it. Each key is built by
     * FormatUtils.format from a format string and one argument, both taken from decoder calls.
     */
    private static final String configKeyP = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 225), StringDecoder.decrypt(new byte[]{}, 118));
    private static final String configKeyT = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 63), StringDecoder.decrypt(new byte[]{}, 30));
    private static final String configKeyA = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 200), Base64Decryptor.decrypt(new byte[]{}, 54));
    private static final String configKeyB = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 92), StringDecoder.decrypt(new byte[]{}, 145));
    private static final String configKeyC = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 243), Base64Decryptor.decrypt(new byte[]{}, 13));
    private static final String configKeyS = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 212), Base64Decryptor.decrypt(new byte[]{}, 73));
    private static final String configKeyD = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 23), StringDecoder.decrypt(new byte[]{}, 47));
    private static final String configKeyE = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 1), Base64Decryptor.decrypt(new byte[]{}, 82));
    private static final String configKeyF = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 130), Base64Decryptor.decrypt(new byte[]{}, 80));
    private static final String configKeyG = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 60), StringDecoder.decrypt(new byte[]{}, 249));
    private static final String configKeyH = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 125), Base64Decryptor.decrypt(new byte[]{}, 200));
    private static final String configKeyI = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 46), Base64Decryptor.decrypt(new byte[]{}, 216));
    private static final String configKeyJ = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 14), StringDecoder.decrypt(new byte[]{}, 6));
    private static final String configKeyK = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 165), StringDecoder.decrypt(new byte[]{}, 64));
    private static final String configKeyL = FormatUtils
            .format(StringDecoder.decrypt(new byte[]{}, 182), StringDecoder.decrypt(new byte[]{}, 156));
    private static final String configKeyM = FormatUtils
            .format(Base64Decryptor.decrypt(new byte[]{}, 143), Base64Decryptor.decrypt(new byte[]{}, 55));

}
