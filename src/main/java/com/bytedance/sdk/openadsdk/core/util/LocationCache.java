/*
 * Keeps one device location in memory as a static CachedLocation with a fetch time, and fills it
 * from memory, from JSON kept in AdConfigStore, from the host's LocationConfig, or from Android's
 * LocationManager. loadLocation is the entry point. It returns the in-memory value while it is
 * fresh or while a refresh is being throttled, otherwise it reads the stored JSON and then either
 * asks the config directly or starts a background refresh. The refresh (saveLocationToCache) runs
 * resolveLocation on TaskExecutor and writes any result back to memory and to the store. The
 * volatile fields lastRequestTime and lastFetchTime are shared by all of these paths and control
 * how often refreshes start.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.thread.ThreadFutureTask;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.device.location.LocationConfig;
import com.bytedance.sdk.openadsdk.api.device.location.LocationData;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.schedule.ScheduleConfig;
import com.bytedance.sdk.openadsdk.core.schedule.ScheduledTask;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationCache {
    /**
     * Time the last refresh was started. Zero makes a refresh due at once, so both a finished
     * refresh and a rejected scheduled one reset it to 0.
     */
    private static volatile long lastRequestTime = 0;

    /**
     * Minimum gap between refreshes: 60000 ms, one minute.
     */
    private static long retryIntervalMs = 60000;

    /**
     * True once more than a minute has passed since lastRequestTime. With lastRequestTime at 0, it
     * is true for any real clock value.
     */
    private static boolean isRequestDue() {
        return System.currentTimeMillis() - lastRequestTime > retryIntervalMs;
    }

    private static volatile CachedLocation cachedLocation = null;

    private static volatile long lastFetchTime = 0;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so a location counts as fresh for half an hour after
     * lastFetchTime.
     */
    private static long cacheExpireMs = 30 * 60 * 1000;

    /**
     * Age is measured from lastFetchTime. When a location is read back from the store,
     * loadLocation sets that field to the stored timestamp, so the age runs from when the location
     * was first built, not from when it was loaded.
     */
    private static boolean isCacheExpired() {
        return System.currentTimeMillis() - lastFetchTime > cacheExpireMs;
    }

    public static void refreshLocation() {
        saveLocationToCache();
    }

    /**
     * Runs on TaskExecutor. It resolves a location, lifts the throttle, and on a non-null result
     * stores it in memory and writes a plain JSON copy and a JsonUtils-encoded copy under two
     * keys. A null result leaves the earlier value in memory and in the store unchanged.
     */
    private static void saveLocationToCache() {
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 61)) {
            @Override
            public void run() {
                CachedLocation location = getLocation(SdkContext.getContext());
                // Cleared before the null check, so even a failed lookup lets the next
                // loadLocation start another refresh without waiting a minute.
                setLastRequestTime(0);
                if (location != null) {
                    setCachedLocation(location);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 21), Float.toString(location.latitude));
                        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 82), Float.toString(location.longitude));
                        // This timestamp is the time resolveLocation built the location, and
                        // loadLocation later reads it back as lastFetchTime.
                        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 138), location.timestamp);
                        String locationJsonLit = jsonObject.toString();
                        String encoded = JsonUtils.encode(locationJsonLit);
                        AdConfigStore.getInstance().putString(Base64Decryptor.decodeString(new byte[]{}, 42), locationJsonLit);
                        AdConfigStore.getInstance().putString(StringDecoder.decryptString(new byte[]{}, 222), encoded);
                    } catch (JSONException e) {
                        Logger2.error(e);
                    }
                }
            }
        });
    }

    /**
     * Wraps getLastKnownLocation for one provider as a Callable, so that queryLastKnownLocation
     * can put a time limit on it.
     */
    public static class LastKnownLocationTask implements Callable<Location> {
        private LocationManager locationManager;
        private String provider;

        public LastKnownLocationTask(LocationManager locationManager, String provider) {
            this.locationManager = locationManager;
            this.provider = provider;
        }

        @Override
        public Location call() throws Exception {
            System.currentTimeMillis();
            Location loc = locationManager.getLastKnownLocation(provider);
            System.currentTimeMillis();
            return loc;
        }
    }

    /**
     * Asks the host's LocationConfig for a location as a Callable, so that
     * fetchLocationWithTimeout can put a time limit on it.
     */
    public static class CachedLocationTask implements Callable<LocationData> {
        private CachedLocationTask() {
        }

        @Override
        public LocationData call() throws Exception {
            return AdSdkManager.getInstance().getLocationConfig().getLocation();
        }
    }

    /**
     * Runs CachedLocationTask on TaskExecutor while the calling thread waits at most one second. A
     * timeout, an interruption or an exception from the task all give null.
     */
    private static LocationData fetchLocationWithTimeout() {
        try {
            CachedLocationTask task = new CachedLocationTask();
            ThreadFutureTask<LocationData> future = new ThreadFutureTask<>(task, 1, 2);
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 41)) {
                @Override
                public void run() {
                    future.run();
                }
            });
            // Throws TimeoutException after one second, which the catch below turns into null.
            LocationData data = future.get(1L, TimeUnit.SECONDS);
            return data;
        } catch (Throwable tr) {

            return null;
        }
    }

    /**
     * Returns null if getSystemService throws, and the caller checks for that null.
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 58));
        } catch (Exception e) {

        }
        return locationManager;
    }

    public static CachedLocation setCachedLocation(CachedLocation location) {
        cachedLocation = location;
        return location;
    }

    /**
     * Picks a branch by canUseLocation. When it is allowed, the method takes a last-known fix from
     * LocationManager, keeps it only if both coordinates are nonzero, and also posts a
     * single-update request whose callback does not feed the returned value. When it is not
     * allowed, the method uses the host-supplied LocationData, bounded to one second. It returns
     * null if neither source yields a location.
     */
    private static CachedLocation resolveLocation(Context context) {
        CachedLocation location = null;
        if (AdSdkManager.getInstance().getLocationConfig().canUseLocation()) {
            LocationManager locationManager = getLocationManager(context);
            if (locationManager != null) {
                try {
                    Location lastLocation = getLastKnownLocation(locationManager);
                    if (lastLocation != null && isValidLocation(lastLocation)) {
                        // The stored timestamp is the current time, not the fix's own time, so the
                        // cache age counts from this moment.
                        location = new CachedLocation((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude(), System.currentTimeMillis());
                    }
                    final Context requestContext = context;
                    final LocationManager requestManager = locationManager;
                    // Posted so that the request runs on the handler's thread. requestSingleUpdate
                    // is given Looper.myLooper(), so the listener callbacks are delivered on that
                    // thread's looper.
                    HandlerUtils.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestLocation(requestContext, requestManager);
                        }
                    });
                } catch (Throwable tr) {
                    if (Logger2.isDebug()) {
                        Logger2.error(tr);
                    }
                }
            }
        } else {
            try {
                LocationData data = fetchLocationWithTimeout();
                if (data != null) {
                    // Narrowing to float keeps about seven significant digits, so a latitude such
                    // as 39.904211 may lose its last decimal places.
                    location = new CachedLocation(Double.valueOf(data.getLatitude()).floatValue(), Double.valueOf(data.getLongitude()).floatValue(), System.currentTimeMillis());
                }
            } catch (Throwable th) {
            }
        }
        return location;
    }

    public static CachedLocation getLocation(Context context) {
        return resolveLocation(context);
    }

    public static void requestLocation(Context context, LocationManager locationManager) {
        startLocationRequest(context, locationManager);
    }

    public static void removeLocationListener(LocationManager locationManager, LocationListener locationListener) {
        stopLocationUpdates(locationManager, locationListener);
    }

    public static boolean isValidLocation(Location location) {
        return hasCoordinates(location);
    }

    /**
     * Prefers the cached or stored value unless DeviceInfo reports itself expired.
     */
    public static CachedLocation getLocation() {
        boolean useCacheFirst = !com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo.isExpired();
        return loadLocation(useCacheFirst);
    }

    public static CachedLocation loadLocation(boolean useCacheFirst) {

        // Because && binds tighter than ||, this returns early either when the memory copy is
        // fresh or when a refresh started less than a minute ago. For example, with cachedLocation
        // null and a refresh started 20 seconds ago, it returns null and does no work.
        if (cachedLocation != null && !isCacheExpired()
                || !isRequestDue()) {
            return cachedLocation;
        }
        // The freshness limit passed is Integer.MAX_VALUE. A null from JsonUtils.decode means
        // nothing usable was stored, and the parsing step is skipped.
        String strJson = JsonUtils.decode(AdConfigStore.getInstance().getJsonValueIfFresh(StringDecoder.decryptString(new byte[]{}, 102), 2147483647L));
        if (strJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                String latStr = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 203));
                String lngStr = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 163));
                long timestamp = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 114));
                if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                    // Float.valueOf throws on malformed text, and the catch keeps the earlier
                    // cachedLocation. A location saved 40 minutes ago gets lastFetchTime 40
                    // minutes back, so it counts as expired at once.
                    cachedLocation = new CachedLocation(Float.valueOf(latStr), Float.valueOf(lngStr), timestamp);
                    lastFetchTime = timestamp;
                }
            } catch (Throwable e) {
                Logger2.error(e);
            }
            // When the cache is preferred, the stored value is returned even if it is stale or
            // failed to parse.
            if (useCacheFirst) {
                return cachedLocation;
            }
        }
        // Otherwise, a location parsed from the store that is under 30 minutes old ends the call
        // here.
        if (cachedLocation != null && !isCacheExpired()) {
            return cachedLocation;
        }
        LocationConfig config = AdSdkManager.getInstance().getLocationConfig();
        // When device location is not allowed, the config is queried on the calling thread with no
        // time limit, and the result is written back to the store. If cachedLocation is still
        // null, an empty JSON object is stored. lastRequestTime is not touched on this path.
        if (!config.canUseLocation()) {
            LocationData data = config.getLocation();
            if (data != null) {
                lastFetchTime = System.currentTimeMillis();
                cachedLocation = new CachedLocation((float) data.getLatitude(), (float) data.getLongitude(), System.currentTimeMillis());
            }
            try {
                JSONObject jsonObject = new JSONObject();
                if (cachedLocation != null) {
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 56), Float.toString(cachedLocation.latitude));
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 31), Float.toString(cachedLocation.longitude));
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 51), cachedLocation.timestamp);
                }
                String locationJsonLit2 = jsonObject.toString();
                String encoded = JsonUtils.encode(locationJsonLit2);
                AdConfigStore.getInstance().putString(StringDecoder.decryptString(new byte[]{}, 168), locationJsonLit2);
                AdConfigStore.getInstance().putString(StringDecoder.decryptString(new byte[]{}, 41), encoded);
            } catch (Exception e) {
                Logger2.error(e);
            }
            return cachedLocation;
        }
        // Both timestamps are set before the refresh starts, so calls within the next minute
        // return early instead of starting more refreshes. This call returns the old value; the
        // refresh result shows up on a later call.
        lastFetchTime = System.currentTimeMillis();
        lastRequestTime = System.currentTimeMillis();
        // The refresh is queued as a ScheduledTask at level 5 when scheduling is enabled. If the
        // task is rejected, resetting lastRequestTime lets the next call try again at once.
        if (ScheduleConfig.isEnabled()) {
            new ScheduledTask(StringDecoder.decryptString(new byte[]{}, 93))
                    .setLevel(5)
                    .onRejected(new Runnable() {
                        @Override
                        public void run() {
                            setLastRequestTime(0);
                        }
                    })
                    .run(new Runnable() {
                        @Override
                        public void run() {
                            refreshLocation();
                        }
                    });
        } else {
            saveLocationToCache();
        }
        return cachedLocation;
    }

    public static long setLastRequestTime(long lastRequestTime) {
        LocationCache.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    /**
     * Checks three providers in a fixed order and returns the first one that is enabled, or null
     * if none is. The caller skips the request on null or empty.
     */
    private static String getBestProvider(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(Base64Decryptor.decodeString(new byte[]{}, 47))) {
            return Base64Decryptor.decodeString(new byte[]{}, 125);
        }
        if (locationManager.isProviderEnabled(Base64Decryptor.decodeString(new byte[]{}, 53))) {
            return StringDecoder.decryptString(new byte[]{}, 33);
        }
        if (locationManager.isProviderEnabled(StringDecoder.decryptString(new byte[]{}, 153))) {
            return StringDecoder.decryptString(new byte[]{}, 160);
        }
        return null;
    }

    /**
     * Registers a one-shot listener that removes itself on the first location. A delayed removal
     * also ends the wait if no fix arrives, and any exception removes the listener at once. Null
     * arguments make this a no-op.
     */
    private static void startLocationRequest(Context context, final LocationManager locationManager) {
        if (context == null || locationManager == null) {
            return;
        }
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    isValidLocation(location);
                }
                // Removing the listener inside the callback means at most one location update is
                // handled.
                removeLocationListener(locationManager, this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            String provider = getBestProvider(locationManager);
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            locationManager.requestSingleUpdate(StringDecoder.decryptString(new byte[]{}, 41), locationListener, Looper.myLooper());
            // Stop waiting for the single update after 30 seconds
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeLocationListener(locationManager, locationListener);
                }
            }, 30000);
        } catch (Throwable e) {
            if (Logger2.isDebug()) {
                Logger2.error(e);
            }
            stopLocationUpdates(locationManager, locationListener);
        }
    }

    /**
     * The same listener may be removed twice, once from the callback and once from the delayed
     * runnable. Exceptions are logged only in debug builds.
     */
    private static void stopLocationUpdates(LocationManager locationManager, LocationListener locationListener) {
        if (locationManager == null || locationListener == null) {
            return;
        }
        try {
            locationManager.removeUpdates(locationListener);
        } catch (Throwable e) {
            if (Logger2.isDebug()) {
                Logger2.error(e);
            }
        }
    }

    /**
     * Requires both coordinates to be nonzero, so a fix such as (0.0, 12.5) on the equator is
     * rejected as well.
     */
    private static boolean hasCoordinates(Location location) {
        return location.getLatitude() != 0.0 && location.getLongitude() != 0.0;
    }

    /**
     * Tries providers in sequence through queryLastKnownLocation and stops at the first non-null
     * result. Each try can block for up to a second, so the worst case is about three seconds.
     */
    private static Location getLastKnownLocation(LocationManager locationManager) {
        Location firstLocation = queryLastKnownLocation(locationManager, Base64Decryptor.decodeString(new byte[]{}, 43));
        if (firstLocation != null) {
            return firstLocation;
        }
        Location secondLocation = queryLastKnownLocation(locationManager, StringDecoder.decryptString(new byte[]{}, 195));
        if (secondLocation != null) {
            return secondLocation;
        }
        Location lastKnownLocation = queryLastKnownLocation(locationManager, StringDecoder.decryptString(new byte[]{}, 195));
        if (lastKnownLocation != null) {
            return lastKnownLocation;
        }
        return null;
    }

    /**
     * Uses the same one-second bounded future as fetchLocationWithTimeout. A failure inside
     * getLastKnownLocation, such as a missing permission, surfaces from get and becomes null.
     */
    private static Location queryLastKnownLocation(LocationManager locationManager, String provider) {
        try {
            LastKnownLocationTask task = new LastKnownLocationTask(locationManager, provider);
            ThreadFutureTask<Location> future = new ThreadFutureTask<>(task, 1, 2);
            TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 198)) {
                @Override
                public void run() {
                    future.run();
                }
            });
            return future.get(1L, TimeUnit.SECONDS);
        } catch (Throwable tr) {
            return null;
        }
    }
}
