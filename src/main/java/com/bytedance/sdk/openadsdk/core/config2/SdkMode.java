/*
 * Tracks whether the SDK is in mode 1 or mode 2, keeping the value both in SharedPreferences and
 * in a static atomic integer. The stored mode is read once when the class loads. Only setMode
 * changes it, and a switch from 2 to 1 also runs a waiting plugin loader with its stored values.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.PluginLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.event.EventDispatcher;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

public class SdkMode {
  private static final AtomicInteger currentMode;
  private static PluginLoader pendingLoader;
  private static PluginValueSet pluginValues;

	static {
		// Current SDK mode
		final SharedPreferences sp = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 167), 0);
		// The default 1 applies when no value has been stored, so the SDK starts in normal mode.
		currentMode = new AtomicInteger(sp.getInt(Base64Decryptor.decodeString(new byte[]{}, 250), 1));
	}

	public static boolean isNormalMode() {
		return currentMode.get() == 1;
	}
	
	public static void setMode(int mode) {
		// Any value other than 1 or 2 is ignored: nothing is stored and the mode stays as it was.
		if (mode != 1 && mode != 2) {
			return;
		}
		final SharedPreferences sp = PluginDirs.getSharedPreferences(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 200), 0);
		// apply writes asynchronously, so the in-memory integer below is the value other callers
		// see right away.
		sp.edit().putInt(Base64Decryptor.decodeString(new byte[]{}, 190), mode).apply();
		
		final AtomicInteger state = currentMode;
		final int prev = state.get();
		state.set(mode);
		
		// Switching from mode 2 back to mode 1 loads the pending plugin
		if (prev != 2 || mode != 1) {
			return;
		}
		
		final PluginLoader loader = pendingLoader;
		
		// Without a pending loader, or with one already loaded, there is nothing to do.
		if (loader == null || loader.isLoaded()) {
			return;
		}
		
		try {
			// Slot 15 of the stored values supplies the Function that the EventDispatcher wraps
			// for the loader.
			final EventDispatcher func = new EventDispatcher(pluginValues.objectValue(15, Function.class));
			pendingLoader.load(SdkContext.getContext(), pluginValues, func);
			// The pending loader and values are cleared only after a successful load. On failure
			// they stay, so a later switch from 2 to 1 tries again.
			pendingLoader = null;
			pluginValues = null;
		} catch (Throwable e) {
			Logger2.logError(StringDecoder.decryptString(new byte[]{}, 195), Base64Decryptor.decodeString(new byte[]{}, 192), e);
		}
	}
}
