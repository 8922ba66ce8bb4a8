/*
 * A singleton that reads the application context from AppContextHolder.AppStateHolder on every
 * call. Two methods start activities and add FLAG_ACTIVITY_NEW_TASK, which startActivity needs
 * when the context is not an Activity. The other methods query the location system service and a
 * runtime permission, and no mutable state is kept.
 */
package app.main.feature.device.location;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import app.core.activity.monitor.AppContextHolder;

public final class LocationHelper {
	public final void openPackageScreen() {
		Intent intent = new Intent(StringDecoder.decryptString(new byte[] {}, 12));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String scheme = Base64Decryptor.decodeString(new byte[] {}, 157);
		AppContextHolder.AppStateHolder holder = AppContextHolder.AppStateHolder;
		// The Uri is built from the scheme plus this app's own package name as the scheme-specific
		// part, with no fragment, so the launched screen targets this package.
		android.net.Uri uri = Uri.fromParts(scheme, holder.getContext().getPackageName(), null);
		intent.setData(uri);
		android.content.Context context = holder.getContext();
		context.startActivity(intent);
	}

	public final void openActionScreen() {
		Intent intent = new Intent(StringDecoder.decryptString(new byte[] {}, 73));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContextHolder.AppStateHolder holder = AppContextHolder.AppStateHolder;
		android.content.Context context = holder.getContext();
		context.startActivity(intent);
	}

	public final android.location.LocationManager getLocationManager() {
		AppContextHolder.AppStateHolder holder = AppContextHolder.AppStateHolder;
		android.content.Context context = holder.getContext();
		String serviceName = StringDecoder.decryptString(new byte[] {}, 60);
		Object systemService = context.getSystemService(serviceName);
		// getSystemService may return null. This turns that case into a NullPointerException with
		// its own message, rather than letting the cast below pass null on to callers.
		if (systemService == null) {
			throw new NullPointerException(StringDecoder.decryptString(new byte[] {}, 16));
		}
		return (android.location.LocationManager) systemService;
	}

	public final boolean hasPermission() {
		AppContextHolder.AppStateHolder holder = AppContextHolder.AppStateHolder;
		android.content.Context context = holder.getContext();
		String permission = StringDecoder.decryptString(new byte[] {}, 11);
		int result = ContextCompat.checkSelfPermission(context, permission);
		// checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, and only a grant
		// yields true.
		return result == android.content.pm.PackageManager.PERMISSION_GRANTED;
	}

	public static final LocationHelper INSTANCE = new LocationHelper();
	public static final String decodedText = StringDecoder.decryptString(new byte[] {}, 78);
	/**
	 * The force argument does not affect the outcome: the action screen is opened and true is
	 * returned in every case.
	 */
	public final boolean onOpenRequested(boolean force) {
		openActionScreen();
		return true;
	}

	public final boolean isLocationProviderEnabled() {
		// If the system service is absent, this throws from getLocationManager instead of
		// returning false.
		android.location.LocationManager lm = getLocationManager();
		String provider = StringDecoder.decryptString(new byte[] {}, 5);
		return lm.isProviderEnabled(provider);
	}

	/**
	 * The private constructor leaves INSTANCE as the only instance.
	 */
	private LocationHelper() {
	}
}
