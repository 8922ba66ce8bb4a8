/*
 * Holds one shared set of device and app values: public fields that refreshInfo fills from
 * AdDevice, TrackingManager and android.os.Build, plus getters that read each value fresh from
 * AdDevice, KeyValueStore, ConfigCache, NativeConfig or the default Locale. The fields start empty
 * and keep those values until refreshInfo runs, so code that reads the fields must call
 * refreshInfo first. No getter writes a field, and no getter reads one.
 */
package app.core.sdk.device;

import com.strings.codec.runtime.StringDecoder;
import com.identity.AdDevice;
import com.quanerel.entry.NativeConfig;

import java.util.Locale;

import app.bitmap.KeyValueStore;
import app.config.cache.ConfigCache;
import app.config.remote2.TrackingManager;
import app.crypto.Base64Decryptor;
import app.device.id.DeviceIdentifier;

public class DeviceInfo {
    /**
     * The single shared object; it stays null until the first getInstance call creates it.
     */
    private static DeviceInfo instance;
    public String storeName= "";
    public String carrier = "";
    public String deviceId = "";
    public String simOperator = "";
    public String appVersion = "";
    public String timeZone = "";
    public String kernelVersion = "";
    public String bootId = "";
    public String osRelease = "";
    public String brand = "";
    public String model = "";
    /**
     * Unlike the other fields, this one starts from a decoded constant; refreshInfo later replaces
     * it with one of two other constants.
     */
    public String isRooted = StringDecoder.decode(new byte[] { }, 223);
    public String networkType = "";
    public int advertisingTrackingEnabled = 0;

    private DeviceInfo() {
        // prevent instantiation
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Reads from DeviceIdentifier, not from the appVersion field, so the result does not depend on
     * refreshInfo having run.
     */
    public String getAppVersion() {
        DeviceIdentifier instance = DeviceIdentifier.getInstance();
        return instance.getDeviceIdSource();
    }

    public String getSerial() {
        String serialNumber = AdDevice.getCachedBssid();
        return serialNumber;
    }

    public String getAndroid_id() {
        // The fallback is decoded before the mode check, so it is computed even when mode 1
        // returns the decrypted value instead.
        String fallbackId = StringDecoder.decode(new byte[] { }, 60);
        if (AdDevice.getMode() == 1) {
            return Base64Decryptor.decrypt(new byte[] { }, 64);
        } else {
            return fallbackId;
        }
    }

    public String getSdkLevel() {
        // Turns the int from AdDevice into its decimal text, so 3 becomes "3".
        return String.valueOf(AdDevice.getSimOperatorType());
    }

    public String getNetworkOperator() {
        String networkOperator = AdDevice.getIdFromPrefs();
        return networkOperator;
    }

    public String getCountryCode() {
        Locale locale = Locale.getDefault();
        // Taken from the default locale, which gives an empty string when that locale has no
        // region.
        return locale.getCountry();
    }

    public String getNetworkClass() {
        // Gives an empty string when the store has no value under the decoded key.
        String networkClass = KeyValueStore.getString(StringDecoder.decode(new byte[] { }, 183), "");
        return networkClass;
    }

    public String getScreenSize() {
        String screenSize = AdDevice.getCarrierCode();
        return screenSize;
    }

    public String getTimezone() {
        String timezone = AdDevice.getChannelId();
        return timezone;
    }

    public String getManufacturer() {
        // Passes a decoded key to NativeConfig.query and returns whatever that lookup gives back.
        String autoSigned = NativeConfig.query(StringDecoder.decode(new byte[] { }, 21));
        return autoSigned;
    }

    public String getContextConfig() {
        // Looks up the cached config for the context currently held by the TrackingManager
        // singleton.
        return ConfigCache.getInstance().getConfig(TrackingManager.getInstance().context);
    }

    public String getCpuAbi() {
        String cpu = AdDevice.getWifiSsid();
        return cpu;
    }

    public int getBatteryLevel() {
        int batLevel = AdDevice.getStoredInt();
        return batLevel;
    }

    public String getSessionId() {
        String sessionId = ConfigCache.getInstance().getTierOverride();
        return sessionId;
    }

    public String getSignature() {
        String prefKey = AdDevice.readPreference(TrackingManager.getInstance().context);
        return prefKey;
    }

    // Reloads the cached device values from the SDK and the build properties.
    public void refreshInfo() {
        // Each field is replaced on every call, so values read before a refresh can differ from
        // those read after it.
        carrier = AdDevice.getOrCreateUuid();
        deviceId = TrackingManager.getInstance().getOfferId();
        simOperator = AdDevice.getDeviceUniqueId();
        appVersion = AdDevice.getAppVersionCode();
        timeZone = AdDevice.getDeviceIdOrOverride();
        kernelVersion = AdDevice.getSystemDeviceId();
        bootId = AdDevice.getVersionName();
        // These three values come straight from the platform build constants rather than from the
        // SDK.
        osRelease = android.os.Build.VERSION.RELEASE;
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        networkType = AdDevice.getNetworkClass();
        // A network type of 2 selects the decoded constant, and any other value selects the
        // decrypted one.
        isRooted = AdDevice.getNetworkType() == 2 ? StringDecoder.decode(new byte[] { }, 181) : Base64Decryptor.decrypt(new byte[] { }, 211);
    }

    public String getBuildId() {
        String  stored = AdDevice.getStoredSerialNumber();
        return stored;
    }

    public String getDeviceUniquePref() {
        String deviceUniquePref = AdDevice.generateDeviceUniqueIdentifier();
        return deviceUniquePref;
    }

    public int getAdvertisingTrackingEnabled() {
        // Gives 0 when the store has no int under the decrypted key.
        int enabled = KeyValueStore.getInt(Base64Decryptor.decrypt(new byte[] { }, 204), 0);
        return enabled;
    }

    public String getStoredString() {
        // Gives an empty string when the store has no value under the decrypted key.
        return KeyValueStore.getString(Base64Decryptor.decrypt(new byte[] { }, 76), "");
    }

    public String getAdvertisingId() {
        String advId = AdDevice.getAdvertisingId();
        return advId;
    }

    public String getDeviceTag() {
        return AdDevice.getDeviceTag();
    }

    public String getCountryOrDefault() {
        // A stored country takes priority over the locale.
        String country = KeyValueStore.getString(StringDecoder.decode(new byte[] { }, 54), "");
        // TextUtils.isEmpty treats both null and "" as missing, so a stored "DE" is returned as it
        // is, while an empty entry falls back to the locale's country.
        if (android.text.TextUtils.isEmpty(country)) {
            java.util.Locale locale = java.util.Locale.getDefault();
            country = locale.getCountry();
        }
        return country;
    }
}
