/*
 * Keeps a process-wide set of four identifier strings and a JSON array of named event records,
 * writes each change to KeyValueStore, and bundles them into one report handed to TrackingManager.
 * onEvent routes incoming maps by type: one type updates only the user identifier, and two others
 * go through storeEvent, which may set the user, session, device or source identifiers and insert
 * or replace an event record matched by name. sendReport reads only the in-memory copies, so
 * values saved in an earlier process reach a report only after loadState has run. All state is
 * static, so every object reached through getInstance shares it.
 */
package app.config.remote2;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.bitmap.AppLog2;
import app.bitmap.KeyValueStore;
import app.bitmap.ServerClock;
import app.config.cache.ConfigCache;
import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdError2 {

    /**
     * Created lazily by getInstance; the object holds no fields of its own, since all state below
     * is static.
     */
    private static AdError2 instance;
    /**
     * One JSONObject per event name; stays null until loadState parses a stored array or
     * storeEvent creates one.
     */
    private static JSONArray events;
    /**
     * Set by the first removeExpired pass that sees a nonzero server time, so expired records are
     * pruned at most once per process.
     */
    private static boolean cleaned = false;

    /**
     * Identifiers start empty; saveValue skips empty values, so an empty identifier never
     * overwrites a stored one.
     */
    private static String sessionId = "";
    private static String userId = "";
    private static String deviceId = "";
    private static String sourceId = "";

    private AdError2() {

    }

    public static AdError2 getInstance() {
        if (instance == null) {
            instance = new AdError2();
        }
        return instance;
    }

    /**
     * Three independent checks run in order, and any or all may apply in one call. Any exception,
     * including a ClassCastException from a non-String value, is caught and printed, and changes
     * made before the failure stay in place.
     */
    private static void storeEvent(Map<String, Object> map) {
        try {
            if (map.containsKey(Base64Decryptor.decodeString(new byte[]{}, 92))) {
                userId = (String) map.get(StringDecoder.decryptString(new byte[]{}, 22));
                saveValue(Base64Decryptor.decodeString(new byte[]{}, 185), userId);
            }

            if (map.containsKey(Base64Decryptor.decodeString(new byte[]{}, 248))) {
                String groupId = (String) map.get(Base64Decryptor.decodeString(new byte[]{}, 224));
                String value = (String) map.get(Base64Decryptor.decodeString(new byte[]{}, 155));

                // The group value picks which of three identifiers receives the value; an
                // unmatched group leaves all three unchanged, and TextUtils.equals treats two
                // nulls as equal.
                if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 195), groupId)) {
                    sessionId = value;
                    saveValue(Base64Decryptor.decodeString(new byte[]{}, 55), sessionId);
                } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 199), groupId)) {
                    deviceId = value;
                    saveValue(StringDecoder.decryptString(new byte[]{}, 150), deviceId);
                } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 109), groupId)) {
                    sourceId = value;
                    saveValue(StringDecoder.decryptString(new byte[]{}, 26), sourceId);
                }
            }

            if (map.containsKey(Base64Decryptor.decodeString(new byte[]{}, 27))) {
                String eventName = (String) map.get(StringDecoder.decryptString(new byte[]{}, 84));
                // Optional fields default to empty strings, so every record written below has all
                // four keys.
                String eventValue = "";
                String eventTime = "";
                String eventGroup = "";

                if (map.containsKey(StringDecoder.decryptString(new byte[]{}, 220))) {
                    eventValue = (String) map.get(Base64Decryptor.decodeString(new byte[]{}, 31));
                }
                if (map.containsKey(StringDecoder.decryptString(new byte[]{}, 234))) {
                    eventTime = (String) map.get(Base64Decryptor.decodeString(new byte[]{}, 108));
                }
                if (map.containsKey(Base64Decryptor.decodeString(new byte[]{}, 110))) {
                    eventGroup = (String) map.get(StringDecoder.decryptString(new byte[]{}, 91));
                }

                // Replace-or-append by name: a record whose name matches has its four fields
                // overwritten in place and the scan stops, so one name maps to one record.
                // Example: with records A and B, a new B event replaces B's fields and the length
                // stays 2, while a new C event is appended, making 3.
                boolean addNew = true;
                if (events != null && events.length() > 0) {
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject o = (JSONObject) events.get(i);
                        if (o.has(StringDecoder.decryptString(new byte[]{}, 160))
                                && TextUtils.equals(o.getString(StringDecoder.decryptString(new byte[]{}, 112)), eventName)) {
                            o.put(StringDecoder.decryptString(new byte[]{}, 153), eventName);
                            o.put(StringDecoder.decryptString(new byte[]{}, 134), eventValue);
                            o.put(StringDecoder.decryptString(new byte[]{}, 161), eventTime);
                            o.put(StringDecoder.decryptString(new byte[]{}, 107), eventGroup);

                            addNew = false;
                            break;
                        }
                    }
                } else {
                    // An existing empty array is kept; only a null one is replaced, so the put
                    // below always has a target.
                    if (events == null)
                        events = new JSONArray();
                }

                if (addNew) {
                    JSONObject o = new JSONObject();
                    o.put(StringDecoder.decryptString(new byte[]{}, 116), eventName);
                    o.put(StringDecoder.decryptString(new byte[]{}, 151), eventValue);
                    o.put(Base64Decryptor.decodeString(new byte[]{}, 154), eventTime);
                    o.put(Base64Decryptor.decodeString(new byte[]{}, 250), eventGroup);

                    events.put(o);
                }

                // The whole array is serialized and saved after every event, keeping the stored
                // copy equal to memory.
                saveValue(StringDecoder.decryptString(new byte[]{}, 133), events.toString());
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Each record carrying an expiry string is split into three numeric parts and compared with
     * the server date, formatted and split the same way, part by part with the first part most
     * significant. A record is removed only when now is strictly later. Example: expiry 5,3,10
     * against now 5,3,11 is removed because the third part is greater, while now 5,3,10 keeps it.
     */
    private static void removeExpired() {

        // Server time not loaded yet
        if (ServerClock.getInstance().currentDate().getTime() == 0L) {
            // Returning before cleaned is set lets a later call retry once server time is
            // available.
            return;
        }

        if (cleaned) return;

        cleaned = true;
        if (events != null && events.length() > 0) {

            for (int i = 0; i < events.length(); i++) {
                try {
                    JSONObject o = (JSONObject) events.get(i);
                    if (o.has(Base64Decryptor.decodeString(new byte[]{}, 39))) {
                        String[] expired = o.getString(StringDecoder.decryptString(new byte[]{}, 215)).split(StringDecoder.decryptString(new byte[]{}, 66));

                        Date d = new Date(ServerClock.getInstance().currentDate().getTime());
                        String holder = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 179)).format(d);

                        // Drop the entry once the current date is past its expiry date
                        String[] now = holder.split(StringDecoder.decryptString(new byte[]{}, 187));
                        if (
                                Integer.parseInt(now[0]) > Integer.parseInt(expired[0])
                                        || (Integer.parseInt(now[0]) == Integer.parseInt(expired[0]) && Integer.parseInt(now[1]) > Integer.parseInt(expired[1]))
                                        || ((Integer.parseInt(now[0]) == Integer.parseInt(expired[0]) && Integer.parseInt(now[1]) == Integer.parseInt(expired[1])) && Integer.parseInt((now[2])) > Integer.parseInt(expired[2]))
                        ) {
                            // Stepping i back re-examines the index that now holds the following
                            // record, so none is skipped.
                            events.remove(i);
                            --i;
                        }
                    }
                } catch (Throwable t) {
                    // A bad record, such as one with a non-numeric part or fewer than three parts,
                    // is only skipped; the loop goes on to the rest.
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Null or empty values are not written, so the store keeps its previous value for that key.
     */
    private static void saveValue(String key, String value) {

        if (!TextUtils.isEmpty(value)) {
            KeyValueStore.putString3(key, value);
        }
    }

    /**
     * Returns a fresh map with the code as a boxed Integer plus the name and value under fixed
     * keys.
     */
    public HashMap<String, Object> buildEventMap(int code, String name, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 243), code);
        map.put(StringDecoder.decryptString(new byte[]{}, 169), name);
        map.put(Base64Decryptor.decodeString(new byte[]{}, 25), value);
        return map;
    }

    /**
     * The first type only updates the user identifier. Maps of either type in the second check go
     * to storeEvent, and any other type is ignored.
     */
    public void onEvent(String type, Map<String, Object> map) {
        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 209), type)) {
            if (map.containsKey(StringDecoder.decryptString(new byte[]{}, 62))) {
                userId = (String) map.get(StringDecoder.decryptString(new byte[]{}, 99));
                saveValue(StringDecoder.decryptString(new byte[]{}, 160), userId);
            }
        }

        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 225), type)
                || TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 251), type)) {
            storeEvent(map);
        }
    }

    /**
     * Identifiers are overwritten with stored values or empty strings. The event array is replaced
     * only when the stored string is non-empty and parses; on a JSONException the previous array
     * stays.
     */
    public void loadState() {
        userId = KeyValueStore.getString5(Base64Decryptor.decodeString(new byte[]{}, 106), "");
        sessionId = KeyValueStore.getString5(Base64Decryptor.decodeString(new byte[]{}, 73), "");
        deviceId = KeyValueStore.getString5(StringDecoder.decryptString(new byte[]{}, 147), "");
        sourceId = KeyValueStore.getString5(Base64Decryptor.decodeString(new byte[]{}, 33), "");

        String events = KeyValueStore.getString5(Base64Decryptor.decodeString(new byte[]{}, 231), "");

        if (events.length() > 0) {
            try {
                AdError2.events = new JSONArray(events);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type is sent as a string, and each identifier is added only when non-empty.
     */
    public void sendReport(int type) {
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 36), StringDecoder.decryptString(new byte[]{}, 162));
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 173), "" + type);

        if (!TextUtils.isEmpty(userId)) {
            map.put(Base64Decryptor.decodeString(new byte[]{}, 105), userId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            map.put(StringDecoder.decryptString(new byte[]{}, 160), sessionId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(Base64Decryptor.decodeString(new byte[]{}, 223), deviceId);
        }
        if (!TextUtils.isEmpty(sourceId)) {
            map.put(StringDecoder.decryptString(new byte[]{}, 155), sourceId);
        }

        // Pruning can remove every record, so the length is checked again and an empty array is
        // never sent. The pruned array is not saved here; the next storeEvent call writes it.
        if (events != null && events.length() > 0) {
            removeExpired();

            if (events.length() > 0) {
                map.put(Base64Decryptor.decodeString(new byte[]{}, 76), events.toString());
            }
        }


        // Merge extra report parameters from the config cache
        HashMap params = ConfigCache.getInstance().extras;

        // Extras are merged after the collected fields, so an extra with the same key replaces the
        // collected value; the log records how many were merged.
        if (params != null && params.size() > 0) {
            map.putAll(params);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 231), StringDecoder.decryptString(new byte[]{}, 250) + params.size());
        }

        // The finished map goes to TrackingManager under a fixed event name.
        TrackingManager.getInstance().trackEvent(Base64Decryptor.decodeString(new byte[]{}, 173), map);
    }
}
