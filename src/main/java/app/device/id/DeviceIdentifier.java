/*
 * Produces a device ID as a name-based UUID derived from one of several identity sources, and
 * persists it in KeyValueStore together with a label for that source. A caller normally reads
 * getDeviceId, which reloads the stored value and, once the SDK is initialized and 1.5 s have
 * passed since the first empty read, calls requestDeviceId. requestDeviceId prefers a valid
 * external ID and otherwise falls through to resolveDeviceId, which tries local sources in turn
 * until isValidDeviceId accepts a result. The singleton's fields hold the current ID, its source
 * label, the first empty-read time and a retry counter shared by getDeviceId and requestDeviceId.
 */
package app.device.id;

import android.os.Build;
import android.text.TextUtils;

import app.bitmap.AppLog2;
import app.bitmap.Base64Codec;
import app.bitmap.KeyValueStore;
import app.crypto.Base64Decryptor;
import app.sdk.core.manager.SdkManager;
import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;

import java.util.UUID;
import java.util.regex.Pattern;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * Gera e normaliza o identificador do dispositivo usado pelo app.
 */
public class DeviceIdentifier {
    /**
     * Created on the first getInstance call.
     */
    private static DeviceIdentifier instance;
    /**
     * Labels which source produced deviceId; it is stored beside the ID and read back by
     * getDeviceIdSource.
     */
    private String deviceIdSource;
    private String deviceId;
    /**
     * Time of the first getDeviceId call that found no stored ID, or 0 if there has been none; it
     * starts the 1.5 s wait before retrying.
     */
    private long firstAttemptTime;
    /**
     * requestDeviceId treats a value of 0 as the first attempt and skips that attempt when no
     * external ID is given.
     */
    private int retryCount;

    /**
     * Monta o ID a partir de varias fontes de identidade, com um valor padrao quando nenhuma esta disponivel.
     */
    private void resolveDeviceId() {
        // Below Android O, the first candidate is the stored identifier joined with the hardware
        // name. Java turns a null part into the text "null", so the emptiness check fails only
        // when both parts are empty strings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String androidIdSummary = DeviceInfo.getStoredIdentifier() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(androidIdSummary)) {
                deviceIdSource = StringBuilderHelper.buildPrefix(new byte[] {}, 0xFE, new StringBuilder().append(DeviceInfo.getHardware()));
                deviceId = UUID.nameUUIDFromBytes(androidIdSummary.getBytes()).toString();
            }
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0x9C), StringBuilderHelper.formatTimer(new byte[] {}, 0xA6, new StringBuilder(), androidIdSummary));
        }

        // Each later block runs only while deviceId is still rejected, so the first accepted UUID
        // ends the chain. A block whose input is empty still logs but leaves deviceId and
        // deviceIdSource unchanged.
        if (!isValidDeviceId(deviceId)) {
            String bssidSummary = DeviceInfo.getCachedBssid();
            if (!TextUtils.isEmpty(bssidSummary)) {
                deviceIdSource = StringBuilderHelper.buildSuffix(new byte[] {}, 0x61, StringBuilderHelper.createBuilder(bssidSummary));
                deviceId = UUID.nameUUIDFromBytes(bssidSummary.getBytes()).toString();
            }
            AppLog2.logDebug(StringDecoder.decryptString(new byte[] {}, 0x0B), StringBuilderHelper.formatMessage(new byte[] {}, 0x5B, new StringBuilder(), bssidSummary));
        }

        if (!isValidDeviceId(deviceId)) {
            String radioSummary = DeviceInfo.getCarrierCode();
            if (!TextUtils.isEmpty(radioSummary)) {
                deviceIdSource = StringBuilderHelper.buildSuffix(new byte[] {}, 0x02, StringBuilderHelper.createBuilder(radioSummary));
                deviceId = UUID.nameUUIDFromBytes(radioSummary.getBytes()).toString();
            }
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0xB4), StringBuilderHelper.formatMessage(new byte[] {}, 0xCA, new StringBuilder(), radioSummary));
        }

        if (!isValidDeviceId(deviceId)) {
            String brandValue = DeviceInfo.getBrand();
            // Used only when the brand, in lower case, equals one of two fixed decoded strings;
            // other brands go straight on to the serial check.
            if (!TextUtils.isEmpty(brandValue) && (brandValue.toLowerCase().equals(StringDecoder.decryptString(new byte[] {}, 0x68)) || brandValue.toLowerCase().equals(Base64Decryptor.decodeString(new byte[] {}, 0x43)))) {
                String osReleaseSummary = DeviceInfo.readSystemProperty("") + DeviceInfo.getHardware();
                if (!TextUtils.isEmpty(osReleaseSummary)) {
                    deviceIdSource = StringBuilderHelper.buildSuffix(new byte[] {-38, -18}, 0xA3, new StringBuilder().append(DeviceInfo.getHardware()));
                    deviceId = UUID.nameUUIDFromBytes(osReleaseSummary.getBytes()).toString();
                }
                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0xBF), StringBuilderHelper.formatTimer(new byte[] {}, 0xFD, new StringBuilder(), osReleaseSummary));
            }
        }

        // The serial candidate is tried only on Android O and later, and only when the serial is
        // non-empty and differs from one fixed decoded string.
        if (!isValidDeviceId(deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serialSummary = DeviceInfo.readSerialNumber();
            if (!TextUtils.isEmpty(serialSummary) && !serialSummary.equals(StringDecoder.decryptString(new byte[] {}, 0xF1))) {
                String buildSummary = DeviceInfo.readSerialNumber() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(buildSummary)) {
                    deviceIdSource = StringBuilderHelper.buildSuffix(new byte[] {}, 0x53, new StringBuilder().append(DeviceInfo.getBuildId()));
                    deviceId = UUID.nameUUIDFromBytes(buildSummary.getBytes()).toString();
                }
                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0xAA), StringBuilderHelper.formatTimer(new byte[] {}, 0xBA, new StringBuilder(), buildSummary));
            }
        }

        if (!isValidDeviceId(deviceId)) {
            String clockSummary = DeviceInfo.getClockOffset() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(clockSummary)) {
                deviceIdSource = StringBuilderHelper.buildPrefix(new byte[] {}, 0x67, new StringBuilder().append(DeviceInfo.getHardware()));
                deviceId = UUID.nameUUIDFromBytes(clockSummary.getBytes()).toString();
            }
            AppLog2.logDebug(StringDecoder.decryptString(new byte[] {}, 0x9A), StringBuilderHelper.formatMessage(new byte[] {}, 0x35, new StringBuilder(), clockSummary));
        }

        // When every source fails, deviceId becomes a fixed decoded constant. deviceIdSource keeps
        // whatever it held before, which can be null.
        if (!isValidDeviceId(deviceId)) {
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0x6D), StringDecoder.decryptString(new byte[] {}, 0xE4));
            deviceId = StringDecoder.decryptString(new byte[] {}, 0xF9);
        }

        // The ID and its source are persisted only when the ID differs from one fixed decoded
        // string.
        if (!deviceId.equals(Base64Decryptor.decodeString(new byte[] {}, 0x6C))) {
            KeyValueStore.getStore().putString(Base64Decryptor.decodeString(new byte[] {}, 0x3A), deviceId);
            KeyValueStore.getStore().putString(Base64Decryptor.decodeString(new byte[] {}, 0x2F), deviceIdSource);
        }
    }

    /** Retorna a instancia unica. */
    public static DeviceIdentifier getInstance() {
        if (instance == null) instance = new DeviceIdentifier();
        return instance;
    }

    /** Retorna a origem do ID codificada. */
    public String getDeviceIdSource() {
        // Looks first at the in-memory label, then at the stored one, then at a fixed decoded
        // default, and caches the one found in the field. Callers get the Base64-encoded form, not
        // the raw label.
        if (TextUtils.isEmpty(deviceIdSource)
                && TextUtils.isEmpty(deviceIdSource = KeyValueStore.getStore().getString(StringDecoder.decryptString(new byte[] {}, 0x85), ""))) {
            deviceIdSource = Base64Decryptor.decodeString(new byte[] {}, 0x06);
        }
        String safe = Base64Codec.encode(deviceIdSource.getBytes());
        AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 0xE4),
                StringBuilderHelper.formatTimer(new byte[] {}, 0x60, new StringBuilder(), safe));
        return safe;
    }

    /**
     * Aceita um ID vindo de fora mantendo o mesmo fluxo de persistencia do resolvedor local.
     */
    public void updateDeviceId(String externalDeviceId) {
        requestDeviceId(externalDeviceId, false);
    }

    /** Le o ID salvo e, se ainda vazio apos 1,5 s, tenta obte-lo novamente. */
    public String getDeviceId() {
        // Each call overwrites deviceId with the stored value, so an ID held only in memory is not
        // returned. Example: an empty read at t=1000 ms records the time; an empty read at t=2600
        // ms (1600 > 1500) increments retryCount and requests an ID with ignoreActivityState true.
        // Every later empty read repeats that request.
        if (TextUtils.isEmpty(deviceId = KeyValueStore.getString5(StringDecoder.decryptString(new byte[] {}, 0x88), ""))
                && SdkManager.getSharedInstance().isInitialized()) {
            if (firstAttemptTime == 0) firstAttemptTime = System.currentTimeMillis();
            else if (System.currentTimeMillis() - firstAttemptTime > 1500) {
                retryCount++;
                requestDeviceId(DeviceInfo.getIdFromPrefs(), true);
            }
        }

        return deviceId;
    }

    /** Aplica o ID externo quando valido; senao resolve um ID local. */
    public void requestDeviceId(String externalDeviceId, boolean ignoreActivityState) {
        // Reloads the stored ID first, and a valid stored ID ends the request, so an external ID
        // never replaces one.
        if (isValidDeviceId(this.deviceId = KeyValueStore.getString5(StringDecoder.decryptString(new byte[] {}, 0x1E), ""))) return;
        // getDeviceId increments retryCount before calling, so its requests always pass this gate;
        // the first direct call with an empty ID only sets the counter.
        if (retryCount <= 0 && TextUtils.isEmpty(externalDeviceId)) {
            retryCount++;
            return;
        }
        AppLog2.logDebug(StringDecoder.decryptString(new byte[] {}, 0xA0), StringBuilderHelper.formatMessage(new byte[] {}, 0xAA, new StringBuilder(), externalDeviceId));
        // The external ID is stored as a name-based UUID rather than as given, so the same input
        // always yields the same stored ID.
        if (isValidDeviceId(externalDeviceId)) {
            deviceIdSource = StringDecoder.decryptString(new byte[] {}, 0xC8);
            deviceId = UUID.nameUUIDFromBytes(externalDeviceId.getBytes()).toString();
            KeyValueStore.getStore().putString(StringDecoder.decryptString(new byte[] {}, 0xCC), deviceId);
            KeyValueStore.getStore().putString(Base64Decryptor.decodeString(new byte[] {}, 0x9B), deviceIdSource);
            return;
        }
        // Local resolution needs a current activity unless ignoreActivityState is true, as it is
        // for getDeviceId's retries.
        if (SdkManager.getSharedInstance().getCurrentActivity() == null && !ignoreActivityState) return;
        resolveDeviceId();
    }

    /** Rejeita IDs vazios ou que casem com o padrao de IDs invalidos. */
    public boolean isValidDeviceId(String candidateId) {
        // The pattern is compiled on each call, and the candidate is rejected only if the pattern
        // matches the whole string.
        return !TextUtils.isEmpty(candidateId) && !Pattern.compile(Base64Decryptor.decodeString(new byte[] {}, 0xF7)).matcher(candidateId).matches();
    }
}
