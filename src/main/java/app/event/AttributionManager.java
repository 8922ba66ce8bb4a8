/*
 * Records attribution and analytics events in persistent key-value storage and passes accepted
 * ones to one registered callback. A single lazily created instance holds the shared state: the
 * allowed-key list and the listener. Events go through only after both have been set.
 * processResult counts events of one specific name before forwarding them, while handleAttribution
 * marks a result as seen, with a timestamp, before forwarding it.
 */
package app.event;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.common.base.util.AppLogger;
import app.bitmap.KeyValueStore;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class AttributionManager {

    public static final String logTag = StringDecoder.decryptString(new byte[]{}, 75);
    private static AttributionManager instance ;

    /**
     * Stays null until a non-empty list is supplied; while it is null, neither handleAttribution
     * nor processResult stores or forwards anything.
     */
    private ArrayList<String> allowedKeys;

    private AttributionEvents.EventCallback listener;




    /**
     * Created on the first call and reused after that; no locking is done around creation.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            instance = new AttributionManager();
        }
        return instance;
    }

    /**
     * Increments a stored per-event counter only when params carry a non-empty status that differs
     * from one fixed value; an empty or missing status leaves the count untouched.
     */
    private void countAttribution(HashMap<String, String> params) {
        AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 116), Base64Decryptor.decodeString(new byte[]{}, 220) + params);

        String event_name = params.get(StringDecoder.decryptString(new byte[]{}, 6));
        String af_status = params.get(StringDecoder.decryptString(new byte[]{}, 86));
        if (!TextUtils.isEmpty(af_status)) {
            if (!Base64Decryptor.decodeString(new byte[]{}, 89).equals(af_status)) {
                // The count defaults to 0, so the first counted event stores 1, and a stored 4
                // becomes 5.
                int event_name_count = KeyValueStore.getInt4(Base64Decryptor.decodeString(new byte[]{}, 45) + event_name, 0);
                event_name_count++;
                KeyValueStore.putInt3(StringDecoder.decryptString(new byte[]{}, 91) + event_name, event_name_count);
            }
        }

    }

    /**
     * Counts every event it is given, with no status check, keyed by the event name taken from
     * params.
     */
    private void countEvent(HashMap<String, String> params) {
        AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 27), Base64Decryptor.decodeString(new byte[]{}, 165) + params);
        String event_name = params.get(Base64Decryptor.decodeString(new byte[]{}, 68));

        int event_name_count = KeyValueStore.getInt4(StringDecoder.decryptString(new byte[]{}, 184) + event_name, 0);
        event_name_count++;
        KeyValueStore.putInt3(StringDecoder.decryptString(new byte[]{}, 162) + event_name, event_name_count);
    }

    public void setAllowedKeys(ArrayList<String> allowedKeys) {
        AppLogger.debug(StringDecoder.decryptString(new byte[]{}, 176), StringDecoder.decryptString(new byte[]{}, 200) + allowedKeys.toString());
        // An empty list is ignored, so the previous list stays in effect; a non-empty list is kept
        // by reference.
        if (allowedKeys.size() > 0) {
            this.allowedKeys = allowedKeys;
        }
    }

    public void handleAttribution(final String result, final HashMap<String, String> params) {
        AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 225), StringBuilderHelper.buildMessage(new byte[]{}, 1, new StringBuilder(), result));
        if (!TextUtils.isEmpty(result)) {
            // Results outside the allowed list are only logged, never stored or forwarded.
            if (allowedKeys != null && allowedKeys.contains(result)) {
                long eventTime = System.currentTimeMillis();
                // The seen flag and the current time are stored under keys ending in the result
                // before the listener is notified.
                KeyValueStore.putBoolean3(StringDecoder.decryptString(new byte[]{}, 16) + result, true);
                KeyValueStore.putLong3(Base64Decryptor.decodeString(new byte[]{}, 138) + result, eventTime);
                if (listener != null) {
                    listener.onEvent(result, params);
                }
            } else {
                AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 160), StringDecoder.decryptString(new byte[]{}, 143));
            }
        }
    }

    public void setListener(AttributionEvents.EventCallback listener) {
        AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 107), StringDecoder.decryptString(new byte[]{}, 230) + listener);
        // A null argument is ignored, so a listener, once set, cannot be cleared through this
        // method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void processResult(String event, HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // writes the decoded prefix and the event into builder
        StringBuilderHelper.appendMessage(new byte[]{}, 35, builder, event);
        AppLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 111), builder.append(Base64Decryptor.decodeString(new byte[]{}, 84)).append(params).toString());
        // Only one event name with non-null params is counted, and countEvent runs before
        // countAttribution; forwarding further requires the event to be in the allowed list.
        if (StringDecoder.decryptString(new byte[]{}, 203).equals(event) && params != null) {
            countEvent(params);
            countAttribution(params);
            if (allowedKeys != null && allowedKeys.contains(event)) {
                if (listener != null) {
                    listener.onEvent(event, params);
                }
            }
        }
    }
}
