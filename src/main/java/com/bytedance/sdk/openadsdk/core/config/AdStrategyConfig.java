/*
 * Holds ad-slot strategy settings at two levels: global tunables and range lists kept in static
 * fields, and per-slot values kept in final instance fields. The global state is filled from a
 * nested JSON object by applyJsonConfig, saved to a KeyValueStore by writeToStorage, and restored
 * by loadConfig, which uses the same defaults as applyJsonConfig. The per-slot values come from
 * the constructor and are written back by toJson. The static per-slot getters take an AdModel,
 * look up its instance through getConfigOf, and return a default when there is none. The boolean
 * checks combine a global 0/1 switch with per-slot conditions, and the range lookups test a value
 * against one of four inclusive range lists.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance carries only the six per-slot values. Every other field is static, so one
 * applyJsonConfig or loadConfig call changes the behaviour seen through every AdModel at once.
 */
public class AdStrategyConfig {
    private final int slotCount;
    private final String slotName;
    private final int slotType;
    private final int slotOrder;
    private final int slotPriority;
    private final int slotId;
    /**
     * The four on/off switches are read with the test == 1, so any other value means off.
     * applyJsonConfig forces out-of-range values to 1, but loadConfig stores whatever integer was
     * persisted.
     */
    private static int preloadEnabled;
    private static int skipEnabled;
    private static int autoPlayEnabled;
    private static int verifyEnabled;
    private static int timeoutMillis;
    private static int maxRetry;
    private static int waitMillis;
    /**
     * This value is kept as given and only turned into whole units by getWaitSeconds, which
     * divides it by 1000.
     */
    private static int waitDurationRaw;
    private static int maxCount;
    private static int fetchCount;
    private static int playLimit;
    private static int fallbackCount;
    private static int primaryCacheCount;
    private static int secondaryCacheCount;
    /**
     * Each list entry is a two-element array {low, high}, tested with inclusive bounds. An empty
     * list matches nothing, and lists are only replaced when the incoming data has at least one
     * entry.
     */
    private static final ArrayList<int[]> primaryRanges = new ArrayList<>();
    private static final ArrayList<int[]> secondaryRanges = new ArrayList<>();
    private static final ArrayList<int[]> tertiaryRanges = new ArrayList<>();
    private static final ArrayList<int[]> specialRanges = new ArrayList<>();
    /**
     * Missing or non-numeric keys fall back to the optInt defaults, so a JSON object without these
     * keys yields an instance that fails every per-slot check.
     */
    public AdStrategyConfig(JSONObject jsonObject) {
        // The default of -1 makes the slotId > 0 test in the load, cache, and enable checks fail
        // when the key is absent.
        this.slotId = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 157), -1);
        this.slotCount = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 116), 0);
        this.slotType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 156), 0);
        this.slotOrder = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 174), 0);
        this.slotPriority = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 192), 0);
        // optString returns this fallback string when the key is missing.
        this.slotName = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 152), StringDecoder.decryptString(new byte[]{}, 238));
    }

    public static int getWaitSeconds() {
        // Integer division truncates. For example, 2500 gives 2 and 999 gives 0.
        return waitDurationRaw / 1000;
    }

    public static int getRetryCount() {
        // Returns maxCount, which is read with a default of 3 from JSON and storage.
        return maxCount;
    }

    public static int getMaxPlayCount() {
        return playLimit;
    }

    public static boolean isPreloadEnabled() {
        return preloadEnabled == 1;
    }

    public static boolean isSkipEnabled() {
        return skipEnabled == 1;
    }

    public static boolean isAutoPlayEnabled() {
        return autoPlayEnabled == 1;
    }

    public static int getPlayLimit() {
        // Returns maxRetry, not playLimit. getMaxPlayCount is the getter that returns playLimit.
        return maxRetry;
    }

    public static int getTimeoutMillis() {
        return timeoutMillis;
    }
    /**
     * Reads the nested config object and overwrites the static settings field by field. Each
     * switch is clamped to 0 or 1, while the counts and times are taken as given with no range
     * check. It then rebuilds the four range lists.
     */
    public static void applyJsonConfig(JSONObject jsonObject) {
        // When the nested object is absent, the method returns without touching any field, so
        // earlier values, or those from loadConfig, stay in effect.
        JSONObject configJson = jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 140));
        if (configJson != null) {
            // Any exception raised inside this block is swallowed at the end. Fields already
            // assigned keep their new values, and later ones keep their old values.
            try {
                verifyEnabled = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 214), 1);
                // Values outside 0..1 become 1. For example, 2 or -1 turns into 1, while 0 is kept
                // and turns the switch off.
                if (verifyEnabled < 0 || verifyEnabled > 1) {
                    verifyEnabled = 1;
                }

                autoPlayEnabled = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 145), 1);
                if (autoPlayEnabled < 0 || autoPlayEnabled > 1) {
                    autoPlayEnabled = 1;
                }

                // Negative or very large numbers pass straight through to the getters.
                maxCount = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 56), 3);
                fetchCount = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 207), 2);
                playLimit = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 185), 5);
                waitMillis = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 228), 0);

                fallbackCount = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 143), 3);
                primaryCacheCount = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 27), 3);
                secondaryCacheCount = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 153), 3);

                preloadEnabled = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 9), 1);
                if (preloadEnabled < 0 || preloadEnabled > 1) {
                    preloadEnabled = 1;
                }

                maxRetry = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 207), 3);
                skipEnabled = configJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 174), 1);
                if (skipEnabled < 0 || skipEnabled > 1) {
                    skipEnabled = 1;
                }

                timeoutMillis = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 102), 5000);
                waitDurationRaw = configJson.optInt(StringDecoder.decryptString(new byte[]{}, 126), 0);

                // When the array is non-empty, the list is cleared first. Entries that are not
                // arrays of exactly two elements are skipped, and a non-numeric element becomes 0
                // through optInt. For example, [[0,100],[5],[200,300]] leaves the ranges {0,100}
                // and {200,300}, while [[5]] leaves the list empty.
                JSONArray primaryArray = configJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 171));
                if (primaryArray != null && primaryArray.length() > 0) {
                    primaryRanges.clear();
                    for (int i = 0; i < primaryArray.length(); i++) {
                        JSONArray range = primaryArray.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = {range.optInt(0), range.optInt(1)};
                            primaryRanges.add(rangeArray);
                        }
                    }
                } else {
                    // This branch does not clear the list, so each call without an array appends
                    // one more {0, 500}. Extra copies match the same values, so lookups are
                    // unchanged.
                    primaryRanges.add(new int[]{0, 500});
                }

                JSONArray secondaryArray = configJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 174));
                if (secondaryArray != null && secondaryArray.length() > 0) {
                    secondaryRanges.clear();
                    for (int i = 0; i < secondaryArray.length(); i++) {
                        JSONArray range = secondaryArray.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = {range.optInt(0), range.optInt(1)};
                            secondaryRanges.add(rangeArray);
                        }
                    }
                } else {
                    secondaryRanges.add(new int[]{0, 500});
                }

                JSONArray tertiaryArray = configJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 153));
                if (tertiaryArray != null && tertiaryArray.length() > 0) {
                    tertiaryRanges.clear();
                    for (int i = 0; i < tertiaryArray.length(); i++) {
                        JSONArray range = tertiaryArray.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = {range.optInt(0), range.optInt(1)};
                            tertiaryRanges.add(rangeArray);
                        }
                    }
                } else {
                    tertiaryRanges.add(new int[]{0, 500});
                }

                JSONArray specialArray = configJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 110));
                if (specialArray != null && specialArray.length() > 0) {
                    specialRanges.clear();
                    for (int i = 0; i < specialArray.length(); i++) {
                        JSONArray range = specialArray.optJSONArray(i);
                        if (range != null && range.length() == 2) {
                            int[] rangeArray = {range.optInt(0), range.optInt(1)};
                            specialRanges.add(rangeArray);
                        }
                    }
                } else {
                    specialRanges.add(new int[]{0, 500});
                }
            } catch (Exception e) {
            }
        }
    }

    public static int getFetchCount() {
        return fetchCount;
    }

    /**
     * Returns 0 when the model or its config is missing, which makes both isTimeReached variants
     * return false.
     */
    public static int getSlotOrder(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        return config == null ? 0 : config.slotOrder;
    }
    public static int getSlotPriority(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        return config == null ? 0 : config.slotPriority;
    }

    public static int getSlotId(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        return config == null ? -1 : config.slotId;
    }

    public static int getCacheCount(boolean primary) {
        return primary ? primaryCacheCount : secondaryCacheCount;
    }
    /**
     * Every static per-slot getter goes through here. A null model gives null; otherwise the
     * result of the model's getAdInteractionListener call is used as the config.
     */
    private static AdStrategyConfig getConfigOf(AdModel adContext) {
        if (adContext == null) {
            return null;
        }
        return adContext.getAdInteractionListener();
    }

    public static String getSlotName(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        // Callers get this fallback string instead of null when there is no config.
        return config == null ? Base64Decryptor.decodeString(new byte[]{}, 93) : config.slotName;
    }
    /**
     * The verifyEnabled switch is consulted only when checkVerifyEnabled is true. The slot must
     * then have a slotCount of exactly 1 and a positive slotId, so a missing config, which gives 0
     * and -1, fails.
     */
    private static boolean canUseForLoad(AdModel adContext, boolean checkVerifyEnabled) {
        if (checkVerifyEnabled && verifyEnabled != 1) {
            return false;
        }
        return getSlotCount(adContext) == 1 && getSlotId(adContext) > 0;
    }
    /**
     * Identical to canUseForLoad except that the optional switch is autoPlayEnabled.
     */
    private static boolean canUseForCache(AdModel adContext, boolean checkAutoPlay) {
        if (checkAutoPlay && autoPlayEnabled != 1) {
            return false;
        }
        return getSlotCount(adContext) == 1 && getSlotId(adContext) > 0;
    }
    /**
     * Returns true at the first range that holds value inclusively. For example, with {0, 500},
     * both 0 and 500 match but 501 does not. An empty list returns false.
     */
    private static boolean isInSpecialRange(boolean useSpecial, int value) {
        if (useSpecial) {
            for (int[] range : specialRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : tertiaryRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Persists every static setting, then each non-empty range list as a string set. An empty list
     * writes nothing, so a stale stored set stays in place. Any exception stops the remaining
     * writes silently.
     */
    public static void writeToStorage(KeyValueStore keyValueStore) {
        try {
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 196), verifyEnabled);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 240), autoPlayEnabled);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 128), maxCount);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 20), fetchCount);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 183), playLimit);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 121), waitMillis);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 225), fallbackCount);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 31), primaryCacheCount);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 52), secondaryCacheCount);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 207), preloadEnabled);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 146), maxRetry);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 71), skipEnabled);
            keyValueStore.putInt(StringDecoder.decryptString(new byte[]{}, 186), timeoutMillis);
            keyValueStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 54), waitDurationRaw);

            // Each range is stored as "start" + separator + "end".
            if (!primaryRanges.isEmpty()) {
                // The HashSet drops duplicate ranges, such as the repeated {0, 500} defaults, and
                // does not keep order. Order does not matter, because lookups stop at any matching
                // range.
                Set<String> rangeSet = new HashSet<>();
                for (int[] range : primaryRanges) {
                    if (range != null && range.length == 2) {
                        // Each range becomes one string: low, separator, high. loadConfig splits
                        // on a separator to rebuild the pair, so both sides must stay consistent.
                        rangeSet.add(range[0] + StringDecoder.decryptString(new byte[]{}, 17) + range[1]);
                    }
                }
                keyValueStore.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 78), rangeSet);
            }

            if (!secondaryRanges.isEmpty()) {
                Set<String> rangeSet = new HashSet<>();
                for (int[] range : secondaryRanges) {
                    if (range != null && range.length == 2) {
                        rangeSet.add(range[0] + Base64Decryptor.decodeString(new byte[]{}, 82) + range[1]);
                    }
                }
                keyValueStore.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 157), rangeSet);
            }

            if (!tertiaryRanges.isEmpty()) {
                Set<String> rangeSet = new HashSet<>();
                for (int[] range : tertiaryRanges) {
                    if (range != null && range.length == 2) {
                        rangeSet.add(range[0] + StringDecoder.decryptString(new byte[]{}, 229) + range[1]);
                    }
                }
                keyValueStore.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 87), rangeSet);
            }

            if (!specialRanges.isEmpty()) {
                Set<String> rangeSet = new HashSet<>();
                for (int[] range : specialRanges) {
                    if (range != null && range.length == 2) {
                        rangeSet.add(range[0] + StringDecoder.decryptString(new byte[]{}, 194) + range[1]);
                    }
                }
                keyValueStore.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 214), rangeSet);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes the six per-slot values into the given object. A JSONException is swallowed, leaving
     * the object with whatever keys were already put.
     */
    public void toJson(JSONObject jsonObject) {
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 49), slotId);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 50), slotCount);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 52), slotType);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 212), slotOrder);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 92), slotPriority);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 117), slotName);
        } catch (JSONException e) {

        }
    }

    public static int getSlotType(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        return config == null ? 0 : config.slotType;
    }

    /**
     * The skipEnabled switch applies only when checkSkipEnabled is true. The slot then needs a
     * slotPriority of exactly 1 and a positive slotId.
     */
    public static boolean isEnabledForSlot(AdModel adContext, boolean checkSkipEnabled) {
        if (checkSkipEnabled && skipEnabled != 1) {
            return false;
        }
        return getSlotPriority(adContext) == 1 && getSlotId(adContext) > 0;
    }

    /**
     * The single checkVerifyEnabled flag is passed to all three checks, so when it is true it
     * gates verifyEnabled or autoPlayEnabled (chosen by checkLoad), then preloadEnabled, then
     * skipEnabled. Evaluation stops at the first true result. For example, with checkLoad true,
     * slotCount 1, slotId 5, and verifyEnabled 1, the first check returns true and the other two
     * never run.
     */
    public static boolean shouldLoadSlot(boolean checkLoad, AdModel adContext, boolean checkVerifyEnabled) {
        return canLoad(checkLoad, adContext, checkVerifyEnabled) || isEnabledForSlotFlag(adContext, checkVerifyEnabled) || isEnabledForSlot(adContext, checkVerifyEnabled);
    }

    public static boolean isVerifyEnabled() {
        return verifyEnabled == 1;
    }

    /**
     * A true waitFlag returns waitMillis (default 0); false returns fallbackCount (default 3).
     */
    public static int getMaxCountByFlag(boolean waitFlag) {
        return waitFlag ? waitMillis : fallbackCount;
    }


    /**
     * A true checkSpecial routes to the primary or secondary list through isInRangeList. A false
     * checkSpecial routes to the tertiary or special list through isInSpecialRange. In both cases,
     * useSecondary picks the second list of the pair.
     */
    public static boolean isInRange(boolean checkSpecial, boolean useSecondary, int value) {
        if (checkSpecial) {
            return isInRangeList(useSecondary, value);
        }
        return isInSpecialRange(useSecondary, value);
    }

    /**
     * useSecondary true scans secondaryRanges, otherwise primaryRanges, with inclusive bounds. No
     * match, or an empty list, gives false.
     */
    private static boolean isInRangeList(boolean useSecondary, int value) {
        if (useSecondary) {
            for (int[] range : secondaryRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : primaryRanges) {
                if (value >= range[0] && value <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * force is scaled by 1000 and compared with slotOrder minus the chosen cache count times 1000.
     * For example, slotOrder 10000 with a cache count of 3 gives a threshold of 7000, so force 7
     * is true and force 6 is false. A slotOrder of 0 or less is always false.
     */
    public static boolean isTimeReached(int force, AdModel adContext, boolean waitFlag) {
        return getSlotOrder(adContext) > 0 && force * 1000 >= getSlotOrder(adContext) - getCacheCount(waitFlag) * 1000;
    }

    /**
     * Same test as isTimeReached without the cache offset. With slotOrder 10000, force 10 is true
     * and force 9 is false.
     */
    public static boolean isTimeReachedNoOffset(int force, AdModel adContext) {
        return getSlotOrder(adContext) > 0 && force * 1000 >= getSlotOrder(adContext);
    }
    /**
     * Restores the values written by writeToStorage, using the same defaults as applyJsonConfig
     * for missing keys. The switches are not clamped here.
     */
    public static void loadConfig(KeyValueStore keyValueStore) {
        try {
            verifyEnabled = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 90), 1);
            autoPlayEnabled = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 101), 1);
            maxCount = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 213), 3);
            fetchCount = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 251), 2);
            playLimit = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 78), 5);
            waitMillis = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 58), 0);
            fallbackCount = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 197), 3);
            primaryCacheCount = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 201), 3);
            secondaryCacheCount = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 215), 3);
            preloadEnabled = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 75), 1);
            maxRetry = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 106), 3);
            skipEnabled = keyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{}, 124), 1);
            timeoutMillis = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 219), 5000);
            waitDurationRaw = keyValueStore.getInt(StringDecoder.decryptString(new byte[]{}, 200), 0);

            // The null default marks an absent key. The list is replaced only when a non-empty set
            // is found; otherwise the current contents, which may be the ones built by
            // applyJsonConfig, stay.
            Set<String> primarySet = keyValueStore.getStringSet(StringDecoder.decryptString(new byte[]{}, 111), null);
            if (primarySet != null && !primarySet.isEmpty()) {
                primaryRanges.clear();
                for (String rangeStr : primarySet) {
                    // split treats its argument as a regular expression. Strings that do not split
                    // into exactly two parts are skipped. A non-numeric part makes parseInt throw,
                    // which abandons this list half-filled and leaves the later lists unloaded.
                    String[] parts = rangeStr.split(Base64Decryptor.decodeString(new byte[]{}, 239));
                    if (parts.length == 2) {
                        int[] range = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
                        primaryRanges.add(range);
                    }
                }
            }

            Set<String> secondarySet = keyValueStore.getStringSet(Base64Decryptor.decodeString(new byte[]{}, 35), null);
            if (secondarySet != null && !secondarySet.isEmpty()) {
                secondaryRanges.clear();
                for (String rangeStr : secondarySet) {
                    String[] parts = rangeStr.split(Base64Decryptor.decodeString(new byte[]{}, 247));
                    if (parts.length == 2) {
                        int[] range = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
                        secondaryRanges.add(range);
                    }
                }
            }

            Set<String> tertiarySet = keyValueStore.getStringSet(StringDecoder.decryptString(new byte[]{}, 243), null);
            if (tertiarySet != null && !tertiarySet.isEmpty()) {
                tertiaryRanges.clear();
                for (String rangeStr : tertiarySet) {
                    String[] parts = rangeStr.split(StringDecoder.decryptString(new byte[]{}, 175));
                    if (parts.length == 2) {
                        int[] range = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
                        tertiaryRanges.add(range);
                    }
                }
            }

            Set<String> specialSet = keyValueStore.getStringSet(StringDecoder.decryptString(new byte[]{}, 15), null);
            if (specialSet != null && !specialSet.isEmpty()) {
                specialRanges.clear();
                for (String rangeStr : specialSet) {
                    String[] parts = rangeStr.split(StringDecoder.decryptString(new byte[]{}, 74));
                    if (parts.length == 2) {
                        int[] range = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
                        specialRanges.add(range);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 without a config, so the slotCount == 1 tests fail.
     */
    public static int getSlotCount(AdModel adContext) {
        AdStrategyConfig config = getConfigOf(adContext);
        return config == null ? 0 : config.slotCount;
    }

    /**
     * A true canLoad selects the verifyEnabled-gated check; false selects the
     * autoPlayEnabled-gated check. Both require slotCount 1 and a positive slotId.
     */
    public static boolean canLoad(boolean canLoad, AdModel adContext, boolean checkFlag) {
        return canLoad ? canUseForLoad(adContext, checkFlag) : canUseForCache(adContext, checkFlag);
    }

    /**
     * The preloadEnabled switch applies only when checkPreloadEnabled is true. The slot then needs
     * a slotType of exactly 1 and a positive slotId.
     */
    public static boolean isEnabledForSlotFlag(AdModel adContext, boolean checkPreloadEnabled) {
        if (checkPreloadEnabled && preloadEnabled != 1) {
            return false;
        }
        return getSlotType(adContext) == 1 && getSlotId(adContext) > 0;
    }
}
