/*
 * Holds the settings for one dynamically rendered ad as a flat, mutable bean of numbers, flags,
 * strings, a tag list, a list of AdMaterialItem tiles and several raw JSON objects. The static
 * fromJson builds an instance from a JSONObject with org.json opt accessors, so absent keys fall
 * back to fixed defaults, and it also expands a nested object into four image fields and two
 * arrays into tags and tiles. applyHookData and applyWebData pass JSON objects that fromJson
 * stored on the instance to the private applyJsonOverrides, which overwrites matched fields in
 * place. These two calls change nothing until those objects have been stored, and where both carry
 * the same key, the one called last wins. Every JSON key comes from a StringDecoder or
 * Base64Decryptor call with a numeric index rather than a literal.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nothing here synchronizes access. fromJson fills a fresh instance in one pass, and the apply
 * methods and setters later mutate that same instance in place, so readers see whatever state the
 * last write left.
 */
public class DynamicAdInfo {
    /**
     * Read with a plain optInt, so a missing key gives 0. Override case 63 can replace it later.
     */
    private int index;
    private boolean enabled;
    private String layoutName;
    private String appName;
    private int pageCount;
    private float bannerWidth;
    private String buttonText;
    private String brand;
    private boolean clickable;
    private int bidMode;
    private String bizKey;
    private String cover;
    private int closeDelay;
    private boolean cropRequired;
    private boolean collapsed;
    private String description;
    private boolean dismissible;
    private boolean dark;
    /**
     * Set only from the nested image object, in fromJson or override case 16. It stays 0 when that
     * object is absent.
     */
    private double delay;
    private float extraPadding;
    private JSONObject extras;
    private int frameRate;
    private String fallbackUrl;
    /**
     * Read with optDouble and no fallback, so a missing or non-numeric entry leaves NaN here
     * rather than 0. fromJson compares it against 0 to decide whether to shift tile delays.
     */
    private double fraction;
    private boolean fullscreen;
    private int flag;
    private boolean floating;
    private String guide;
    private int height;
    private int gridUnits;
    /**
     * Its default when the key is absent depends on AdFeatureFlags.isEnabled(): 0 when that
     * returns true, 120 otherwise.
     */
    private int heightPx;
    /**
     * Raw JSON kept as a source of overrides for applyHookData. It is null when the key is absent
     * or maps to a non-object.
     */
    private JSONObject hookData;
    private boolean hasPrimary;
    private boolean hasSkip;
    private int imageIndex;
    private String imageUrl;
    private String iconBase;
    private String interaction;
    private String jumpUrl;
    private String jumpTarget;
    private int justify;
    private String badge;
    private int jitter;
    private String key;
    private int count;
    private String keyword;
    private int maxLines;
    /**
     * Stays null, not an empty list, unless fromJson finds both the tested key and a readable
     * array.
     */
    private List<String> tags;
    private boolean locked;
    private boolean landscape;
    private float margin;
    private int minBuffer;
    private int maskHeight;
    private String message;
    private int mode;
    /**
     * Like fraction, this is read without a fallback and can hold NaN when the key is absent.
     */
    private double netScore;
    private int navigation;
    private int noteIndex;
    private double normWidth;
    private String origin;
    private int offsetGap;
    /**
     * Defaults to -1 rather than 0 when the key is absent, so a stored 0 came from the input
     * itself.
     */
    private int opacity;
    private String path;
    private double percent;
    private String placeholder;
    /**
     * Raw stored value. getPreset filters it against two accepted strings instead of returning it
     * directly.
     */
    private String preset;
    private boolean pinned;
    private JSONObject payload;
    private int padding;
    private String quality;
    private int quota;
    private int quickPass;
    private float quotient;
    private int rank;
    private String rawTitle;
    private String region;
    private float scale;
    private int sliceCount;
    private int slot;
    private int sortRank;
    private int switchValue;
    /**
     * Null when the source array is absent or when parsing any element failed, because the list is
     * assigned only after the whole loop succeeds.
     */
    private List<AdMaterialItem> tiles;
    private String title;
    private boolean typed;
    private String url;
    private int unitCount;
    private float unitValue;
    private float volume;
    private float visibility;
    private boolean visible;
    /**
     * Raw JSON kept for applyWebData, with the same null rules as hookData.
     */
    private JSONObject webData;
    private boolean warmUp;
    private float xScale;
    private String extraLabel;
    private int yRatio;
    private String customField;
    private int yMax;
    /**
     * Falls back to 1.2 when fromJson finds no key, but an override with an unreadable value
     * stores NaN instead.
     */
    private double yieldNumber;
    private boolean yesFlag;
    private int yearRank;
    private boolean emphasized;
    private int zoom;
    private boolean zeroAlpha;
    private int zGroup;
    /**
     * -1 marks "not read". It changes only when fromJson sees the guard key in its origin step, or
     * through override case 65 or the setter.
     */
    private long startTime = -1;

    /**
     * Private, so only code inside this class can set rawTitle. applyJsonOverrides has no branch
     * that calls it.
     */
    private void setRawTitle(String rawTitle) {
        this.rawTitle = rawTitle;
    }

    /**
     * Returns null for a null input and otherwise always returns an instance, even if part of the
     * parsing failed. The steps before the try block are not guarded, so an exception thrown there
     * reaches the caller instead of being logged.
     */
    public static DynamicAdInfo fromJson(JSONObject obj) {
        DynamicAdInfo entity = null;
        if (obj != null) {
            entity = new DynamicAdInfo();
            // The fallback string is also computed by a decoder call. optString returns it only
            // when the key is absent, so a present but empty value stays empty.
            entity.setPath(obj.optString(StringDecoder.decryptString(new byte[]{}, 105), Base64Decryptor.decodeString(new byte[]{}, 129)));
            entity.setFallbackUrl(obj.optString(StringDecoder.decryptString(new byte[]{}, 17), StringDecoder.decryptString(new byte[]{}, 182)));
            entity.setBrand(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 42), Base64Decryptor.decodeString(new byte[]{}, 74)));
            entity.setGuide(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 172), Base64Decryptor.decodeString(new byte[]{}, 118)));
            entity.setDescription(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 190), Base64Decryptor.decodeString(new byte[]{}, 229)));
            entity.setQuality(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 221), Base64Decryptor.decodeString(new byte[]{}, 150)));
            entity.setKeyword(obj.optString(StringDecoder.decryptString(new byte[]{}, 18), StringDecoder.decryptString(new byte[]{}, 149)));
            // extraLabel, rawTitle, interaction, imageUrl, message and placeholder fall back to
            // the empty string, so these fields are never null after fromJson.
            entity.setExtraLabel(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 44), ""));
            entity.setRawTitle(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 48), ""));
            entity.setUrl(obj.optString(StringDecoder.decryptString(new byte[]{}, 203), StringDecoder.decryptString(new byte[]{}, 181)));
            entity.setTitle(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 235), StringDecoder.decryptString(new byte[]{}, 1)));
            entity.setBizKey(obj.optString(StringDecoder.decryptString(new byte[]{}, 139), StringDecoder.decryptString(new byte[]{}, 84)));
            entity.setButtonText(obj.optString(StringDecoder.decryptString(new byte[]{}, 79), StringDecoder.decryptString(new byte[]{}, 98)));
            entity.setInteraction(obj.optString(StringDecoder.decryptString(new byte[]{}, 9), ""));

            // A missing key gives false. A value that cannot be read as a boolean also gives
            // false.
            entity.setYesFlag(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 219), false));
            entity.setImageUrl(obj.optString(StringDecoder.decryptString(new byte[]{}, 109), ""));

            // optJSONObject gives null for a missing key or a non-object value. In that case
            // frameRate, imageIndex, percent and delay keep their Java default of 0 and none of
            // the four setters runs.
            JSONObject imageJson = obj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 205));
            if (imageJson != null) {
                // Inside the nested object, each field has an explicit 0 fallback, so a partly
                // filled object zeroes the fields it lacks.
                entity.setFrameRate(imageJson.optInt(StringDecoder.decryptString(new byte[]{}, 167), 0));
                entity.setImageIndex(imageJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 7), 0));
                entity.setPercent(imageJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 62), 0));
                entity.setDelay(imageJson.optDouble(StringDecoder.decryptString(new byte[]{}, 93), 0));
            }

            entity.setMessage(obj.optString(StringDecoder.decryptString(new byte[]{}, 86), ""));
            // An explicit -1 fallback separates "absent" from a real 0.
            entity.setOpacity(obj.optInt(StringDecoder.decryptString(new byte[]{}, 249), -1));
            entity.setKey(obj.optString(StringDecoder.decryptString(new byte[]{}, 202), StringDecoder.decryptString(new byte[]{}, 63)));
            entity.setJumpUrl(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 225)));
            // One-argument optDouble returns NaN for missing or non-numeric data, so fraction and
            // netScore can be NaN. The tile loop depends on NaN > 0 being false to leave tile
            // delays alone in that case.
            entity.setFraction(obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 15)));
            entity.setNetScore(obj.optDouble(StringDecoder.decryptString(new byte[]{}, 5)));
            // Float fields are read as double with a 0 fallback and then narrowed by cast. A
            // double beyond float range becomes infinity, and precision beyond float is dropped.
            entity.setQuotient((float) obj.optDouble(StringDecoder.decryptString(new byte[]{}, 31), 0));
            entity.setMargin((float) obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 230), 0));
            entity.setVisibility((float) obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 152), 0));
            entity.setScale((float) obj.optDouble(StringDecoder.decryptString(new byte[]{}, 46), 0));
            entity.setCollapsed(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 137), false));
            entity.setBannerWidth((float) obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 98), 0));
            entity.setXScale((float) obj.optDouble(StringDecoder.decryptString(new byte[]{}, 2), 0));
            entity.setUnitValue((float) obj.optDouble(StringDecoder.decryptString(new byte[]{}, 45), 0));
            entity.setExtraPadding((float) obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 83), 0));
            entity.setVolume((float) obj.optDouble(StringDecoder.decryptString(new byte[]{}, 219), 0));
            entity.setHasSkip(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 105), false));
            entity.setSliceCount(obj.optInt(StringDecoder.decryptString(new byte[]{}, 138), 0));
            // The only non-zero numeric fallback in this method besides opacity's -1. For example,
            // an input without this key yields getYieldNumber() == 1.2.
            entity.setYieldNumber(obj.optDouble(StringDecoder.decryptString(new byte[]{}, 97), 1.2));
            entity.setNavigation(obj.optInt(StringDecoder.decryptString(new byte[]{}, 113), 0));
            entity.setClickable(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 221), false));
            // From here on, most reads use one-argument opt forms. Their defaults are 0 for ints,
            // false for booleans and the empty string for strings, and absent JSON objects come
            // back as null.
            entity.setSwitchValue(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 63)));
            entity.setLocked(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 131)));
            entity.setUnitCount(obj.optInt(StringDecoder.decryptString(new byte[]{}, 243)));
            entity.setLayoutName(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 163)));
            entity.setDark(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 85)));
            entity.setFullscreen(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 129)));
            entity.setTyped(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 61)));
            entity.setEmphasized(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 124)));
            entity.setRegion(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 68)));
            // Stored as the same JSONObject reference taken from the input, so later changes to
            // the input object are visible through getPayload.
            entity.setPayload(obj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 243)));
            entity.setYearRank(obj.optInt(StringDecoder.decryptString(new byte[]{}, 4)));
            entity.setZGroup(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 200)));
            entity.setYMax(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 236)));
            entity.setMaskHeight(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 190)));
            entity.setZoom(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 136)));
            entity.setDismissible(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 173)));
            entity.setJitter(obj.optInt(StringDecoder.decryptString(new byte[]{}, 230)));
            entity.setPageCount(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 156)));
            entity.setSortRank(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 169)));
            entity.setMinBuffer(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 40)));
            entity.setNoteIndex(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 224)));
            entity.setJustify(obj.optInt(StringDecoder.decryptString(new byte[]{}, 211)));
            entity.setIconBase(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 67), Base64Decryptor.decodeString(new byte[]{}, 72)));
            entity.setPlaceholder(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 108), ""));
            entity.setHasPrimary(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 209), false));
            entity.setOffsetGap(obj.optInt(StringDecoder.decryptString(new byte[]{}, 166)));
            entity.setFlag(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 118)));
            entity.setIndex(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 224)));
            entity.setFloating(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 176)));
            entity.setEnabled(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 60)));
            entity.setBadge(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 147)));
            entity.setGridUnits(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 152)));
            entity.setQuickPass(obj.optInt(StringDecoder.decryptString(new byte[]{}, 154), 0));
            // For example, with no key present, heightPx is 0 when AdFeatureFlags.isEnabled()
            // returns true and 120 when it returns false. A present numeric value wins in both
            // cases.
            entity.setHeightPx(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 204), AdFeatureFlags.isEnabled() ? 0 : 120));
            entity.setLandscape(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 121), false));
            // webData and hookData are only stored here and not applied. Their overrides take
            // effect when a caller later invokes applyWebData or applyHookData.
            entity.setWebData(obj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 72)));
            entity.setHookData(obj.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 89)));
            entity.setMode(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 15)));
            entity.setWarmUp(obj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 5)));
            entity.setHeight(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 7)));
            entity.setVisible(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 68), false));
            entity.setCropRequired(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 250), false));
            entity.setNormWidth(obj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 11), 0));
            entity.setRank(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 7), 0));
            entity.setSlot(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 80), 0));
            entity.setQuota(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 139), 0));
            entity.setBidMode(obj.optInt(StringDecoder.decryptString(new byte[]{}, 84), 0));
            entity.setYRatio(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 146), 0));
            entity.setExtras(obj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 51)));
            entity.setJumpTarget(obj.optString(StringDecoder.decryptString(new byte[]{}, 193)));
            entity.setCover(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 63)));
            entity.setMaxLines(obj.optInt(StringDecoder.decryptString(new byte[]{}, 24)));
            entity.setAppName(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 83)));
            entity.setPinned(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 184)));
            entity.setPadding(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 170)));
            entity.setCloseDelay(obj.optInt(StringDecoder.decryptString(new byte[]{}, 138)));
            entity.setCount(obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 54)));
            entity.setPreset(obj.optString(Base64Decryptor.decodeString(new byte[]{}, 164)));
            entity.setZeroAlpha(obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 202)));

            // The tag list is built only when this key is present and the array read below is
            // non-null. Otherwise setTags is never called and tags remains null.
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 226))) {
                List<String> tmp = new ArrayList<>();

                JSONArray arr = obj.optJSONArray(StringDecoder.decryptString(new byte[]{}, 1));
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        // optString(i) converts each element to text rather than skipping
                        // non-string entries, so the list has one entry per array element in array
                        // order.
                        tmp.add(arr.optString(i));
                    }
                    entity.setTags(tmp);
                }
            }

            // Only the tile and origin parsing is guarded. When a step throws, the rest of this
            // block is skipped, the exception goes to Logger2.error, and the entity built so far
            // is still returned.
            try {
                // A missing array skips the tile loop, but the origin step after it still runs.
                JSONArray array = obj.optJSONArray(StringDecoder.decryptString(new byte[]{}, 203));
                if (array != null) {
                    List<AdMaterialItem> materialItems = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject, unlike the opt reads, throws JSONException when an
                        // element is not an object. That ends the loop before setTiles, so tiles
                        // stays null and origin and startTime are not read.
                        JSONObject materialObj = array.getJSONObject(i);
                        AdMaterialItem item = new AdMaterialItem();
                        // Each tile field uses a one-argument opt read, so a missing double
                        // becomes NaN, a missing int or long becomes 0 and a missing string
                        // becomes empty.
                        item.setLabel(materialObj.optString(Base64Decryptor.decodeString(new byte[]{}, 41)));
                        item.setRatio(materialObj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 154)));
                        item.setOffset(materialObj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 247)));
                        item.setPriority(materialObj.optDouble(StringDecoder.decryptString(new byte[]{}, 206)));
                        item.setFormat(materialObj.optString(Base64Decryptor.decodeString(new byte[]{}, 154)));
                        item.setDelay(materialObj.optDouble(Base64Decryptor.decodeString(new byte[]{}, 138)));
                        item.setCount(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 99)));
                        item.setHint(materialObj.optString(Base64Decryptor.decodeString(new byte[]{}, 27)));
                        item.setWeight(materialObj.optDouble(StringDecoder.decryptString(new byte[]{}, 130)));
                        item.setColumn(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 171)));
                        item.setDuration(materialObj.optLong(StringDecoder.decryptString(new byte[]{}, 184)));

                        item.setPosition(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 64)));
                        // The only tile field with an explicit fallback: a missing value gives 1
                        // rather than 0.
                        item.setIndex(materialObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 182), 1));
                        item.setGroup(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 64)));
                        item.setSortOrder(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 75)));
                        item.setSource(materialObj.optString(StringDecoder.decryptString(new byte[]{}, 18)));
                        item.setKey(materialObj.optString(Base64Decryptor.decodeString(new byte[]{}, 50)));
                        item.setCode(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 110)));
                        item.setLevel(materialObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 15)));
                        item.setNote(materialObj.optString(StringDecoder.decryptString(new byte[]{}, 80)));
                        item.setMode(materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 54)));
                        // When the ad-level fraction is positive, the delay read at setDelay above
                        // is replaced by offset plus fraction. For example, if getOffset returns
                        // 0.5 and fraction is 1.5, delay becomes 2.0. A fraction of 0, a negative
                        // fraction or NaN keeps the delay read from the tile. A NaN offset makes
                        // the new delay NaN.
                        if (entity.getFraction() > 0) {
                            item.setDelay(item.getOffset() + entity.getFraction());
                        }
                        materialItems.add(item);
                    }
                    // Assigned only after every element has parsed, so callers never see a partly
                    // built list.
                    entity.setTiles(materialItems);
                }
                // Guarded by has(), so origin and startTime change only when this key exists.
                // Without it, startTime keeps its -1 marker. With it but with no readable long,
                // startTime becomes 0.
                if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 7))) {
                    entity.setOrigin(obj.optString(StringDecoder.decryptString(new byte[]{}, 21), Base64Decryptor.decodeString(new byte[]{}, 128)));
                    entity.setStartTime(obj.optLong(Base64Decryptor.decodeString(new byte[]{}, 180), 0));
                }
            } catch (Exception e) {
                // Catches any Exception from the guarded block, including exceptions from the key
                // computations inside it, and passes it to Logger2.error instead of rethrowing.
                Logger2.error(e);
            }
        }
        // Null only when obj was null.
        return entity;
    }

    public int getNoteIndex() {
        return noteIndex;
    }

    /**
     * Walks tiles in list order and returns the negation of getValue() for the first tile whose
     * getType() equals the computed string and whose value is negative. For example, a value of
     * -30 gives 30. It returns 0 when tiles is null or empty, or when no tile matches. Later
     * matching tiles are ignored.
     */
    public int getPrimaryOffset() {
        // Reads the field once into a local, so the null check and the loop work on the same list
        // even if setTiles replaces it meanwhile.
        List<AdMaterialItem> tiles = this.tiles;
        if (tiles != null) {
            for (AdMaterialItem tile : tiles) {
                // The computed string is on the left of equals, so a tile with a null type simply
                // fails the test and throws nothing.
                if (StringDecoder.decryptString(new byte[]{}, 249).equals(tile.getType()) && tile.getValue() < 0) {
                    return -tile.getValue();
                }
            }
        }
        return 0;
    }

    public double getYieldNumber() {
        return yieldNumber;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isEmphasized() {
        return emphasized;
    }

    public String getBadge() {
        return badge;
    }

    public String getQuality() {
        return quality;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getYMax() {
        return yMax;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getDescription() {
        return description;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Does nothing when hookData is null. Otherwise it overwrites only the fields whose keys
     * appear in hookData and leaves the rest as they are. Calling it again re-applies the same
     * values.
     */
    public void applyHookData() {
        applyJsonOverrides(this, hookData);
    }

    public int getCount() {
        return count;
    }

    public int getBidMode() {
        return bidMode;
    }

    public float getUnitValue() {
        return unitValue;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public int getNavigation() {
        return navigation;
    }

    public String getInteraction() {
        return interaction;
    }

    public double getNormWidth() {
        return normWidth;
    }

    public int getGridUnits() {
        return gridUnits;
    }

    public String getUrl() {
        return url;
    }

    public boolean isYesFlag() {
        return yesFlag;
    }

    public float getVisibility() {
        return visibility;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getJustify() {
        return justify;
    }

    public String getCustomField() {
        return customField;
    }

    public float getXScale() {
        return xScale;
    }

    public String getAppName() {
        return appName;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public int getSortRank() {
        return sortRank;
    }

    public double getDelay() {
        return delay;
    }

    public String getBizKey() {
        return bizKey;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public int getJitter() {
        return jitter;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getPercent() {
        return percent;
    }

    public boolean isCropRequired() {
        return cropRequired;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean isTyped() {
        return typed;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Same override routine as applyHookData but fed from webData. When both are applied, a key
     * present in both keeps the value from whichever call ran last.
     */
    public void applyWebData() {
        applyJsonOverrides(this, webData);
    }

    public float getVolume() {
        return volume;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public int getYearRank() {
        return yearRank;
    }

    public boolean isFloating() {
        return floating;
    }

    public int getSlot() {
        return slot;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getBrand() {
        return brand;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public float getScale() { return scale; }

    public int getSliceCount() {
        return sliceCount;
    }

    public int getZoom() {
        return zoom;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Returns -1 when no start time was read or set.
     */
    public long getStartTime() {
        return startTime;
    }

    public int getMinBuffer() {
        return minBuffer;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isZeroAlpha() {
        return zeroAlpha;
    }

    public JSONObject getHookData() {
        return hookData;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getCover() {
        return cover;
    }

    public float getExtraPadding() {
        return extraPadding;
    }

    public int getMode() {
        return mode;
    }

    public int getOffsetGap() {
        return offsetGap;
    }

    public int getYRatio() {
        return yRatio;
    }

    public int getQuickPass() {
        return quickPass;
    }

    /**
     * Returns the stored list itself, or null, so changes made through this reference change the
     * ad's tags.
     */
    public List<String> getTags() {
        return tags;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public int getQuota() {
        return quota;
    }

    /**
     * Returns the preset only when it is one of the two supported values, otherwise the default one.
     */
    public String getPreset() {
        // A null preset fails both equals checks, because String.equals(null) is false, so it also
        // gets the computed default. The comparison is exact and case-sensitive.
        if (!StringDecoder.decryptString(new byte[]{}, 3).equals(preset)
                && !StringDecoder.decryptString(new byte[]{}, 49).equals(preset)) {
            return Base64Decryptor.decodeString(new byte[]{}, 18);
        }
        return preset;
    }

    public String getMessage() {
        return message;
    }

    public boolean isWarmUp() {
        return warmUp;
    }

    public String getRegion() {
        return region;
    }

    public int getMaskHeight() {
        return maskHeight;
    }

    public String getIconBase() {
        return iconBase;
    }

    public double getNetScore() {
        return netScore;
    }

    public int getSwitchValue() {
        return switchValue;
    }

    /**
     * May return NaN, because fromJson and override case 20 read it without a fallback. Compare
     * with care.
     */
    public double getFraction() {
        return fraction;
    }

    public int getZGroup() {
        return zGroup;
    }

    public int getOpacity() {
        return opacity;
    }

    public int getRank() {
        return rank;
    }

    public int getPadding() {
        return padding;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public float getBannerWidth() {
        return bannerWidth;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the live list or null. getPrimaryOffset reads the same reference.
     */
    public List<AdMaterialItem> getTiles() {
        return tiles;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * Reports the flag set by fromJson or override case 32. A missing key in fromJson gives false.
     */
    public boolean hasSkip() {
        return hasSkip;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public String getKey() {
        return key;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDark() {
        return dark;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public void setNoteIndex(int noteIndex) {
        this.noteIndex = noteIndex;
    }

    public void setQuickPass(int quickPass) {
        this.quickPass = quickPass;
    }

    public void setMinBuffer(int minBuffer) {
        this.minBuffer = minBuffer;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setGridUnits(int gridUnits) {
        this.gridUnits = gridUnits;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffsetGap(int offsetGap) {
        this.offsetGap = offsetGap;
    }

    public void setJustify(int justify) {
        this.justify = justify;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setYRatio(int yRatio) {
        this.yRatio = yRatio;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setExtraPadding(float extraPadding) {
        this.extraPadding = extraPadding;
    }

    public void setBannerWidth(float bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setYMax(int yMax) {
        this.yMax = yMax;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setIconBase(String iconBase) {
        this.iconBase = iconBase;
    }

    public void setXScale(float xScale) {
        this.xScale = xScale;
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setMaskHeight(int maskHeight) {
        this.maskHeight = maskHeight;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setYearRank(int yearRank) {
        this.yearRank = yearRank;
    }

    public void setZGroup(int zGroup) {
        this.zGroup = zGroup;
    }

    public void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public void setQuotient(float quotient) {
        this.quotient = quotient;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSortRank(int sortRank) {
        this.sortRank = sortRank;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setExtraLabel(String extraLabel) {
        this.extraLabel = extraLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitValue(float unitValue) {
        this.unitValue = unitValue;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEmphasized(boolean emphasized) {
        this.emphasized = emphasized;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setWarmUp(boolean warmUp) {
        this.warmUp = warmUp;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCropRequired(boolean cropRequired) {
        this.cropRequired = cropRequired;
    }

    public void setNetScore(double netScore) {
        this.netScore = netScore;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setZeroAlpha(boolean zeroAlpha) {
        this.zeroAlpha = zeroAlpha;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSliceCount(int sliceCount) {
        this.sliceCount = sliceCount;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Only the stored value changes. Tile delays shifted by fromJson are not recomputed, so the
     * fraction applies to tiles only at parse time.
     */
    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public void setTyped(boolean typed) {
        this.typed = typed;
    }

    /**
     * No range or NaN check is made, so this accepts the NaN that an override can produce.
     */
    public void setYieldNumber(double yieldNumber) {
        this.yieldNumber = yieldNumber;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setYesFlag(boolean yesFlag) {
        this.yesFlag = yesFlag;
    }

    public void setHasSkip(boolean hasSkip) {
        this.hasSkip = hasSkip;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setWebData(JSONObject webData) {
        this.webData = webData;
    }

    /**
     * applyHookData reads the object passed here, so setting it before that call changes which
     * overrides are applied.
     */
    public void setHookData(JSONObject hookData) {
        this.hookData = hookData;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean hasPrimary() {
        return hasPrimary;
    }

    public void setHasPrimary(boolean hasPrimary) {
        this.hasPrimary = hasPrimary;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setNormWidth(double normWidth) {
        this.normWidth = normWidth;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setVisibility(float visibility) {
        this.visibility = visibility;
    }

    /**
     * Replaces the list that getPrimaryOffset scans. No delay adjustment is applied to tiles set
     * this way.
     */
    public void setTiles(List<AdMaterialItem> tiles) {
        this.tiles = tiles;
    }

    /**
     * Passing -1 restores the "not read" marker used by the field's initializer.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Overrides fields of the given info with the values present in the JSON object.
     * Keys are matched by hash code first, then by the decoded key name.
     */
    private void applyJsonOverrides(DynamicAdInfo info, JSONObject json) {
        // A null target or a null override object makes this a no-op. Both public callers pass
        // this instance and a stored JSON field.
        if (info != null && json != null) {
            // Keys are processed one at a time in the iterator's order. When two keys map to the
            // same field, the later one overwrites the earlier.
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // -1 means "no known key". It stays -1 when the hash matches no case or the equals
                // check fails, and then the second switch ignores the key.
                int field = -1;
                // Each case constant must equal hashCode() of the string its branch compares
                // against, otherwise that key can never match. The equals check then rejects other
                // keys that merely share the hash. Adding a key needs a hash case here and a
                // matching field case below.
                switch (name.hashCode()) {
                    case -2067713583:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 95))) {
                            field = 14;
                        }
                        break;
                    case -1965619659:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 113))) {
                            field = 2;
                        }
                        break;
                    case -1912831834:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 211))) {
                            field = 64;
                        }
                        break;
                    case -1885934767:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 17))) {
                            field = 8;
                        }
                        break;
                    case -1822062213:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 111))) {
                            field = 33;
                        }
                        break;
                    case -1821293778:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 247))) {
                            field = 0;
                        }
                        break;
                    case -1813937113:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 206))) {
                            field = 38;
                        }
                        break;
                    case -1578250488:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 176))) {
                            field = 15;
                        }
                        break;
                    case -1501175880:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 224))) {
                            field = 29;
                        }
                        break;
                    case -1422965251:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 210))) {
                            field = 1;
                        }
                        break;
                    case -1383228885:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 183))) {
                            field = 57;
                        }
                        break;
                    case -1224696685:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 61))) {
                            field = 4;
                        }
                        break;
                    case -1221029593:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 169))) {
                            field = 23;
                        }
                        break;
                    case -1065511464:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 2))) {
                            field = 5;
                        }
                        break;
                    case -1063257157:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 81))) {
                            field = 58;
                        }
                        break;
                    case -1046708884:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 103))) {
                            field = 26;
                        }
                        break;
                    case -1044792121:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 71))) {
                            field = 48;
                        }
                        break;
                    case -1019884910:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 75))) {
                            field = 44;
                        }
                        break;
                    case -1005195314:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 48))) {
                            field = 65;
                        }
                        break;
                    case -962590849:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 113))) {
                            field = 59;
                        }
                        break;
                    case -912366651:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 207))) {
                            field = 50;
                        }
                        break;
                    case -848877971:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 241))) {
                            field = 63;
                        }
                        break;
                    case -836058546:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 9))) {
                            field = 43;
                        }
                        break;
                    case -734428249:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 130))) {
                            field = 37;
                        }
                        break;
                    case -731417480:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 130))) {
                            field = 61;
                        }
                        break;
                    case -709393864:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 58))) {
                            field = 20;
                        }
                        break;
                    case -515807685:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 205))) {
                            field = 34;
                        }
                        break;
                    case -321658193:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 193))) {
                            field = 53;
                        }
                        break;
                    case -295409451:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 117))) {
                            field = 42;
                        }
                        break;
                    case -289173127:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 77))) {
                            field = 49;
                        }
                        break;
                    case -204859874:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 46))) {
                            field = 7;
                        }
                        break;
                    case -191748762:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 157))) {
                            field = 67;
                        }
                        break;
                    case -148259282:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 148))) {
                            field = 41;
                        }
                        break;
                    case -51738487:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 77))) {
                            field = 12;
                        }
                        break;
                    case 115029:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 45))) {
                            field = 56;
                        }
                        break;
                    case 3076010:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 4))) {
                            field = 45;
                        }
                        break;
                    case 3317767:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 89))) {
                            field = 54;
                        }
                        break;
                    case 3327652:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 38))) {
                            field = 60;
                        }
                        break;
                    case 90130308:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 86))) {
                            field = 31;
                        }
                        break;
                    case 92903173:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 95))) {
                            field = 40;
                        }
                        break;
                    case 94842723:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 20))) {
                            field = 6;
                        }
                        break;
                    case 108511772:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 169))) {
                            field = 55;
                        }
                        break;
                    case 113126854:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 64))) {
                            field = 22;
                        }
                        break;
                    case 164611121:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 253))) {
                            field = 21;
                        }
                        break;
                    case 202355100:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 146))) {
                            field = 28;
                        }
                        break;
                    case 247204452:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 22))) {
                            field = 51;
                        }
                        break;
                    case 302841174:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 138))) {
                            field = 66;
                        }
                        break;
                    case 365601008:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 185))) {
                            field = 27;
                        }
                        break;
                    case 428975654:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 48))) {
                            field = 19;
                        }
                        break;
                    case 439444041:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 142))) {
                            field = 62;
                        }
                        break;
                    case 713848971:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 111))) {
                            field = 30;
                        }
                        break;
                    case 722830999:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 154))) {
                            field = 9;
                        }
                        break;
                    case 737768677:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 150))) {
                            field = 10;
                        }
                        break;
                    case 747804969:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 138))) {
                            field = 39;
                        }
                        break;
                    case 791643104:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 220))) {
                            field = 36;
                        }
                        break;
                    case 975087886:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 32))) {
                            field = 47;
                        }
                        break;
                    case 1110826708:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 145))) {
                            field = 18;
                        }
                        break;
                    case 1122368895:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 250))) {
                            field = 16;
                        }
                        break;
                    case 1188229042:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 64))) {
                            field = 32;
                        }
                        break;
                    case 1332036739:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 151))) {
                            field = 13;
                        }
                        break;
                    case 1332055696:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 217))) {
                            field = 17;
                        }
                        break;
                    case 1349188574:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 16))) {
                            field = 24;
                        }
                        break;
                    case 1360828714:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 91))) {
                            field = 3;
                        }
                        break;
                    case 1490178922:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 184))) {
                            field = 11;
                        }
                        break;
                    case 1761274325:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 75))) {
                            field = 52;
                        }
                        break;
                    case 1824903757:
                        if (name.equals(StringDecoder.decryptString(new byte[]{}, 22))) {
                            field = 25;
                        }
                        break;
                    case 1970934485:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 209))) {
                            field = 46;
                        }
                        break;
                    case 2111078717:
                        if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 134))) {
                            field = 35;
                        }
                        break;
                    default:
                        break;
                }
                // The key is known to exist, so the one-argument opt defaults apply only to values
                // of the wrong type. A value that cannot be read as a number writes 0 to int
                // fields and NaN to double or float fields, and one that cannot be read as a
                // boolean writes false, so a bad override erases the earlier value instead of
                // keeping it.
                switch (field) {
                    case 0:
                        info.setLandscape(json.optBoolean(name));
                        break;
                    case 1:
                        info.setPath(json.optString(name));
                        break;
                    case 2:
                        info.setFallbackUrl(json.optString(name));
                        break;
                    case 3:
                        info.setBrand(json.optString(name));
                        break;
                    case 4:
                        info.setGuide(json.optString(name));
                        break;
                    case 5:
                        info.setDescription(json.optString(name));
                        break;
                    case 6:
                        info.setQuality(json.optString(name));
                        break;
                    case 7:
                        info.setKeyword(json.optString(name));
                        break;
                    case 8:
                        info.setExtraLabel(json.optString(name));
                        break;
                    case 9:
                        info.setUrl(json.optString(name));
                        break;
                    case 10:
                        info.setTitle(json.optString(name));
                        break;
                    case 11:
                        info.setBizKey(json.optString(name));
                        break;
                    case 12:
                        info.setButtonText(json.optString(name));
                        break;
                    case 13:
                        info.setInteraction(json.optString(name));
                        break;
                    case 14:
                        info.setYesFlag(json.optBoolean(name, false));
                        break;
                    case 15:
                        info.setImageUrl(json.optString(name));
                        break;
                    // Unlike the scalar cases, a value that is not a JSON object leaves all four
                    // fields untouched. When it is an object, any of its keys that is missing sets
                    // the matching field to 0.
                    case 16: {
                        JSONObject imageJson = json.optJSONObject(name);
                        if (imageJson != null) {
                            info.setFrameRate(imageJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 200), 0));
                            info.setImageIndex(imageJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 137), 0));
                            info.setPercent(imageJson.optDouble(StringDecoder.decryptString(new byte[]{}, 187), 0));
                            info.setDelay(imageJson.optDouble(StringDecoder.decryptString(new byte[]{}, 197), 0));
                        }
                        break;
                    }
                    case 17:
                        info.setMessage(json.optString(name));
                        break;
                    case 18:
                        info.setKey(json.optString(name));
                        break;
                    case 19:
                        info.setJumpUrl(json.optString(name));
                        break;
                    // Changing fraction here does not shift tile delays again. That adjustment ran
                    // only inside fromJson.
                    case 20:
                        info.setFraction(json.optDouble(name));
                        break;
                    case 21:
                        info.setNetScore(json.optDouble(name));
                        break;
                    case 22:
                        info.setQuotient((float) json.optDouble(name));
                        break;
                    case 23:
                        info.setMargin((float) json.optDouble(name));
                        break;
                    case 24:
                        info.setVisibility((float) json.optDouble(name));
                        break;
                    case 25:
                        info.setScale((float) json.optDouble(name));
                        break;
                    case 26:
                        info.setCollapsed(json.optBoolean(name));
                        break;
                    case 27:
                        info.setBannerWidth((float) json.optDouble(name));
                        break;
                    case 28:
                        info.setXScale((float) json.optDouble(name));
                        break;
                    case 29:
                        info.setUnitValue((float) json.optDouble(name));
                        break;
                    case 30:
                        info.setExtraPadding((float) json.optDouble(name));
                        break;
                    case 31:
                        info.setVolume((float) json.optDouble(name));
                        break;
                    case 32:
                        info.setHasSkip(json.optBoolean(name));
                        break;
                    case 33:
                        info.setSliceCount(json.optInt(name));
                        break;
                    case 34:
                        // No 1.2 fallback here: an unreadable value stores NaN.
                        info.setYieldNumber(json.optDouble(name));
                        break;
                    case 35:
                        info.setNavigation(json.optInt(name));
                        break;
                    case 36:
                        info.setClickable(json.optBoolean(name));
                        break;
                    case 37:
                        info.setSwitchValue(json.optInt(name));
                        break;
                    case 38:
                        info.setLocked(json.optBoolean(name));
                        break;
                    case 39:
                        info.setUnitCount(json.optInt(name));
                        break;
                    case 40:
                        info.setLayoutName(json.optString(name));
                        break;
                    case 41:
                        info.setDark(json.optBoolean(name));
                        break;
                    case 42:
                        info.setFullscreen(json.optBoolean(name));
                        break;
                    case 43:
                        info.setTyped(json.optBoolean(name));
                        break;
                    case 44:
                        info.setEmphasized(json.optBoolean(name));
                        break;
                    case 45:
                        info.setRegion(json.optString(name));
                        break;
                    case 46:
                        info.setYearRank(json.optInt(name));
                        break;
                    case 47:
                        info.setZGroup(json.optInt(name));
                        break;
                    case 48:
                        info.setYMax(json.optInt(name));
                        break;
                    case 49:
                        info.setMaskHeight(json.optInt(name));
                        break;
                    case 50:
                        info.setZoom(json.optInt(name));
                        break;
                    case 51:
                        info.setDismissible(json.optBoolean(name));
                        break;
                    case 52:
                        info.setJitter(json.optInt(name));
                        break;
                    case 53:
                        info.setPageCount(json.optInt(name));
                        break;
                    case 54:
                        info.setSortRank(json.optInt(name));
                        break;
                    case 55:
                        info.setMinBuffer(json.optInt(name));
                        break;
                    case 56:
                        info.setNoteIndex(json.optInt(name));
                        break;
                    case 57:
                        info.setJustify(json.optInt(name));
                        break;
                    case 58:
                        info.setIconBase(json.optString(name));
                        break;
                    case 59:
                        info.setPlaceholder(json.optString(name));
                        break;
                    case 60:
                        info.setHasPrimary(json.optBoolean(name));
                        break;
                    case 61:
                        info.setOffsetGap(json.optInt(name));
                        break;
                    case 62:
                        info.setFlag(json.optInt(name));
                        break;
                    case 63:
                        info.setIndex(json.optInt(name));
                        break;
                    case 64:
                        info.setOrigin(json.optString(name));
                        break;
                    // A value that cannot be read as a long stores 0, not the -1 marker.
                    case 65:
                        info.setStartTime(json.optLong(name));
                        break;
                    // Cases 66 and 67 both write enabled, so two different keys control the same
                    // field. When both appear, the one iterated last decides the result.
                    case 66:
                        info.setEnabled(json.optBoolean(name));
                        break;
                    case 67:
                        info.setEnabled(json.optBoolean(name));
                        break;
                    // Keys that matched nothing land here and are ignored. Fields with no case at
                    // all, such as tags, tiles, payload, opacity and preset, cannot be changed
                    // through override JSON.
                    default:
                        break;
                }
            }
        }
    }
}
