/*
 * Supplies the settings the player component is initialised with: a wrapper built around a decoded
 * name, and a native library loader that hands the actual loading to SolderLoader.
 */
package com.kwad.components.offline.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.offline.plugin.impl.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.loader.SolderLoader;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {

    @Override
    public IOfflineCompoWrapper wrapper() {
        return new OfflineCompoWrapper(StringDecoder.decryptString(new byte[]{}, 78));
    }

    @Override
    public ISoLoader soLoader() {
        // Each call returns a new loader, and loadSo passes the context and listener through
        // unchanged, so any result reaches the caller only through that listener.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener soLoadListener) {
                SolderLoader.loadSo(context, soLoadListener);
            }
        };
    }
}
