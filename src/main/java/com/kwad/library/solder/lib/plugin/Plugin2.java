package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * the instance of plugin.
 */
public abstract class Plugin2 {

    private final byte[] lock = new byte[0];

    //Name of the plugin.
    private final String pluginName;

    //Version of the plugin.
    public String mVersion;
    //Id of the plugin, which differentiates it from other plugins.
    public String pluginId;
    //Plugin alias.
    public String alias;
    //Where this plugin is originated from.
    public PluginInfo source;
    //Plugin file.
    public File pluginFile;
    //Configuration of plugin loading and other options.
    public PluginConfig settings;


    public Plugin2(String id) {
        this.pluginName = id;
        this.alias = id;
        this.settings = PluginManager2.getInstance().getOptions();
    }

    private boolean loaded = false;

    private void markLoaded() {
        if (loaded) {
            return;
        }
        synchronized (lock) {
            loaded = true;
        }
    }


    public final Plugin2 setSource(@NonNull PluginInfo source) {
        this.source = source;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setPluginId(String id) {
        this.pluginId = id;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }


    //called by loadPlugin().
    public abstract void onLoad(Context context, String target) throws PluginError.LoadError;

    // 获取插件id
    public final String getId() {
        return pluginId;
    }

    // 获取版本
    public final String getVersion() {
        return mVersion;
    }

    //Call to know whether the plugin is loaded.
    public final boolean isLoaded() {
        if (loaded) {
            return true;
        }
        synchronized (lock) {
            return loaded;
        }
    }

    //Load plugin internally, then mark it as loaded.
    public final void loadPlugin(Context context, String instagePath) throws PluginError.LoadError {
        onLoad(context, instagePath);
        markLoaded();
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 173)), pluginName, '\'', '}');
    }

    public final String getPluginName() {
        return pluginName;
    }

    public final String getSourceUrl() {
        return source != null ? source.sourceUrl : null;
    }
}
