/*
 * Parses configuration JSON into three lists (item groups, placements and named entry lists) plus
 * a few text fields, then answers lookups over them, including a random pick of one item for a
 * placement. resolve reads one candidate text from an asset and another from an XML file in app
 * storage, and passes each through fromRaw, which runs parseJson on a fresh instance. parseJson
 * fills that instance's lists and also writes the class-wide agreementJson string, which every
 * static getter re-parses on each call. Lookups follow a chain: placement name to its source name,
 * source name to an AppConfig, the AppConfig's entry codes to AdItems found through groups.
 */
package app.promo.banner;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import FormatPackage.ParamBuilder;
import app.bitmap.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Lists and text fields belong to each instance, but agreementJson and the cached values under it
 * are static and shared by all instances. parseJson writes agreementJson before it decides its
 * return value, so a payload that fromRaw discards can still change what the static getters
 * report.
 */
public class ConfigPayload {
    private final GroupList groups = new GroupList();
    private final AppContextHolder appContexts = new AppContextHolder();
    private final AppLog2 appLogs = new AppLog2();
    
    /**
     * Set only when its key holds the integer 1; resolve then returns the asset payload without
     * reading the storage file.
     */
    private boolean forceOffline = false;
    /**
     * Keeps this decoded default unless parseJson finds the title key; noteText likewise stays
     * empty and agreementUrl stays null when their keys are absent.
     */
    private String titleText = Base64Decryptor.decodeString(new byte[]{}, 149);
    private String noteText = "";
    private String agreementUrl;
    /** 原始数据源 */
    private String rawSource;

    // region 静态配置解析方法
    public static int getTimeout() {
        // Uses a local, so it returns 0 when agreementJson is empty, when it is not valid JSON, or
        // when the key is missing; getRetryCount works the same way.
        int timeout = 0;
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                // optInt yields 0 for a missing key or a value that cannot be read as a number, so
                // 0 cannot be told apart from an explicit zero.
                timeout = root.optInt(StringDecoder.decryptString(new byte[]{}, 17));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 46), Base64Decryptor.decodeString(new byte[]{}, 183) + timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeout;
    }

    /** 协议内容JSON字符串 */
    private static String agreementJson = "";
    private static String buttonText = "";
    /**
     * Each of these caches the last value its getter read, so if agreementJson later becomes
     * unparsable the getter returns that earlier value (0 or empty at first) instead of resetting.
     */
    private static int maxImages;
    private static int sourceType;
    private static int pageIndex;
    private static int delayMs;
    private static int showClose;
    private static int duration;
    private static int immersive;
    private static int fullscreen;

    public static int getRetryCount() {
        int retryCount = 0;
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                retryCount = root.optInt(StringDecoder.decryptString(new byte[]{}, 217));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 241), StringDecoder.decryptString(new byte[]{}, 207) + retryCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryCount;
    }

    public static int getShowClose() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                // Overwrites the shared cache on each successful parse; a thrown exception leaves
                // the previous value in place to be returned below.
                showClose = root.optInt(StringDecoder.decryptString(new byte[]{}, 90));
                app.bitmap.AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 150), StringDecoder.decryptString(new byte[]{}, 159) + showClose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return showClose;
    }

    public static int getSourceType() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                sourceType = root.optInt(StringDecoder.decryptString(new byte[]{}, 121));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 216) + sourceType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sourceType;
    }

    public static int getPageIndex() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                pageIndex = root.optInt(Base64Decryptor.decodeString(new byte[]{}, 71));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 216), StringDecoder.decryptString(new byte[]{}, 186) + pageIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pageIndex;
    }

    public static String getButtonText() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                // optString gives an empty string for a missing key, so buttonText becomes ""
                // rather than keeping an older value in that case.
                buttonText = root.optString(Base64Decryptor.decodeString(new byte[]{}, 7));
                app.bitmap.AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 143), StringDecoder.decryptString(new byte[]{}, 48) + buttonText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return buttonText;
    }

    public static int getMaxImages() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                maxImages = root.optInt(Base64Decryptor.decodeString(new byte[]{}, 110));
                app.bitmap.AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 54), StringDecoder.decryptString(new byte[]{}, 223) + maxImages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxImages;
    }

    public static int getDelayMs() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                delayMs = root.optInt(Base64Decryptor.decodeString(new byte[]{}, 55));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 53) + delayMs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delayMs;
    }

    public static int getDuration() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                duration = root.optInt(StringDecoder.decryptString(new byte[]{}, 184));
                app.bitmap.AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 115), Base64Decryptor.decodeString(new byte[]{}, 11) + duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    public static int getImmersive() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                immersive = root.optInt(StringDecoder.decryptString(new byte[]{}, 160));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 115), Base64Decryptor.decodeString(new byte[]{}, 32) + immersive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return immersive;
    }

    public static int getFullscreen() {
        if (!TextUtils.isEmpty(agreementJson)) {
            try {
                JSONObject root = new JSONObject(agreementJson);
                fullscreen = root.optInt(Base64Decryptor.decodeString(new byte[]{}, 181));
                app.bitmap.AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 255), StringDecoder.decryptString(new byte[]{}, 59) + fullscreen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fullscreen;
    }
    // endregion

    // region 工厂方法
    public static ConfigPayload resolve(@NonNull Context context) {
        // The asset copy is parsed first because its forceOffline flag decides whether the storage
        // file is consulted at all.
        ConfigPayload fromAssets = fromRaw(readAssetText(context));
        if (fromAssets != null && fromAssets.forceOffline) {
            return fromAssets;
        }
        
        // The storage copy wins whenever it parses; for example, with no storage file
        // readXmlFromFiles returns null, fromRaw returns null, and the asset payload (itself
        // possibly null) is returned.
        ConfigPayload fromFiles = fromRaw(readXmlFromFiles(context));
        return fromFiles != null ? fromFiles : fromAssets;
    }

    /**
     * Returns null for null or empty text and whenever parseJson reports that any of its three
     * arrays was absent or empty; rawSource is kept only on success.
     */
    public static ConfigPayload fromRaw(String raw) {
        if (TextUtils.isEmpty(raw)) return null;
        
        ConfigPayload payload = new ConfigPayload();
        if (payload.parseJson(raw)) {
            payload.rawSource = raw;
            return payload;
        }
        return null;
    }

    private static String readXmlFromFiles(@NonNull Context context) {
        // The file path is the app's files directory plus a separator, with a decoded file name
        // appended by ParamBuilder.
        StringBuilder builder = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
                .append(File.separator);
        String path = ParamBuilder.buildWithDecoded(new byte[]{}, 120, builder);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references are kept as reference nodes rather than replaced by their replacement
        // text while the file is parsed.
        factory.setExpandEntityReferences(false);
        try {
            FileInputStream stream = new FileInputStream(file);
            // Only the first element with the decoded tag name is read; its text content is
            // returned as the raw JSON.
            Element element = (Element) factory.newDocumentBuilder().parse(stream).getDocumentElement()
                    .getElementsByTagName(StringDecoder.decryptString(new byte[]{}, 248)).item(0);
            if (element != null) {
                return element.getTextContent();
            }
        } catch (Exception e) {
            // 文件缺失或解析失败时返回 null
        }
        return null;
    }

    private static String readAssetText(@NonNull Context context) {
        String fileName = StringDecoder.decryptString(new byte[]{}, 240);
        try {
            // Lists the assets root and checks for the name first, so an absent asset returns null
            // without open throwing.
            String[] names = context.getAssets().list("");
            boolean found = false;
            if (names != null) {
                for (String name : names) {
                    if (name.equals(fileName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                InputStream stream = context.getAssets().open(fileName);
                // The buffer is sized from available() and filled by one read call before the
                // bytes are turned into UTF-8 text.
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
                return new String(bytes, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    // endregion

    // region JSON解析
    private boolean parseJson(String content) {
        // The result is true only when all three arrays are present and each parser accepts its
        // array; the scalar fields do not affect it.
        boolean parsedGroups = false, parsedAppContexts = false, parsedAppLogs = false;
        try {
            JSONObject root = new JSONObject(content);
            
            // Each array is read only when its key exists; a missing array leaves its flag false,
            // which makes fromRaw reject the payload.
            if (root.has(StringDecoder.decryptString(new byte[]{}, 214))) {
                parsedGroups = parseGroups(root.getJSONArray(StringDecoder.decryptString(new byte[]{}, 167)));
            }
            if (root.has(StringDecoder.decryptString(new byte[]{}, 154))) {
                parsedAppContexts = parseAppContexts(root.getJSONArray(StringDecoder.decryptString(new byte[]{}, 139)));
            }
            if (root.has(Base64Decryptor.decodeString(new byte[]{}, 76))) {
                parsedAppLogs = parseAppLogs(root.getJSONArray(StringDecoder.decryptString(new byte[]{}, 143)));
            }
            
            if (root.has(Base64Decryptor.decodeString(new byte[]{}, 241))) {
                // getInt throws for a non-numeric value; the catch then skips title, note, url and
                // the nested agreement, while flags already set still decide the result.
                forceOffline = root.getInt(StringDecoder.decryptString(new byte[]{}, 197)) == 1;
            }
            if (root.has(Base64Decryptor.decodeString(new byte[]{}, 166))) {
                titleText = root.getString(StringDecoder.decryptString(new byte[]{}, 154));
            }
            if (root.has(StringDecoder.decryptString(new byte[]{}, 185))) {
                noteText = root.getString(StringDecoder.decryptString(new byte[]{}, 206));
            }
            if (root.has(StringDecoder.decryptString(new byte[]{}, 55))) {
                agreementUrl = root.getString(Base64Decryptor.decodeString(new byte[]{}, 172));
            }
            // This field is a string that itself contains JSON; it is parsed a second time and one
            // member of it is stored in the static agreementJson.
            if (root.has(Base64Decryptor.decodeString(new byte[]{}, 19))) {
                String content2 = root.getString(StringDecoder.decryptString(new byte[]{}, 87));
                // An empty nested string leaves agreementJson holding whatever an earlier parse
                // stored.
                if (!TextUtils.isEmpty(content2)) {
                    JSONObject root2 = new JSONObject(content2);
                    agreementJson = root2.optString(StringDecoder.decryptString(new byte[]{}, 160));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parsedGroups && parsedAppContexts && parsedAppLogs;
    }

    private boolean parseGroups(JSONArray groupsArray) {
        // Clearing first means parsing again replaces the list instead of appending to it.
        groups.clear();
        boolean hasValidGroup = false;
        
        for (int i = 0; i < groupsArray.length(); i++) {
            try {
                AdError2 group = new AdError2();
                // A group without its items key is skipped; an element that is not a JSON object
                // throws and is skipped via the catch.
                if (group.parse(groupsArray.getJSONObject(i))) {
                    groups.add(group);
                    hasValidGroup = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // hasValidGroup can only become true inside the loop, so this is true exactly when the
        // array has at least one element, even if none parsed.
        return hasValidGroup || groupsArray.length() > 0;
    }

    private boolean parseAppContexts(JSONArray appContextsArray) {
        appContexts.clear();
        for (int i = 0; i < appContextsArray.length(); i++) {
            try {
                Placement placement = new Placement();
                // Placement.parse always returns true, so every element that is a JSON object is
                // added.
                if (placement.parse(appContextsArray.getJSONObject(i))) {
                    appContexts.add(placement);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // True for any non-empty array, whatever the elements contained.
        return appContextsArray.length() > 0;
    }

    private boolean parseAppLogs(JSONArray appLogsArray) {
        appLogs.clear();
        boolean hasValidAppLog = false;
        
        for (int i = 0; i < appLogsArray.length(); i++) {
            try {
                AppConfig appLog = new AppConfig();
                // AppConfig.parse always returns true, so every object element is kept; as with
                // groups, the result is true exactly when the array is non-empty.
                if (appLog.parse(appLogsArray.getJSONObject(i))) {
                    appLogs.add(appLog);
                    hasValidAppLog = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return hasValidAppLog || appLogsArray.length() > 0;
    }
    // endregion

    // region 查询方法
    public ArrayList<AdItem> getItemsInGroup(String placementName, String groupName) {
        // Starts from getItems, whose list can hold nulls for entry codes no group item matched,
        // hence the null check below.
        ArrayList<AdItem> items = getItems(placementName);
        ArrayList<AdItem> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Group names compare without regard to case; each kept item keeps its position from
            // the entry list.
            if (items.get(i) != null && AdItem.groupNameOf(items.get(i)).equalsIgnoreCase(groupName)) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /**
     * Same filter as getItemsInGroup with a second case-insensitive match on item type.
     */
    public ArrayList<AdItem> getItemsInGroupOfType(String placementName, String groupName, String type) {
        ArrayList<AdItem> items = getItems(placementName);
        ArrayList<AdItem> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && AdItem.groupNameOf(items.get(i)).equalsIgnoreCase(groupName)
                    && AdItem.typeOf(items.get(i)).equalsIgnoreCase(type)) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /** 按概率命中后，按权重随机选取一个条目 */
    public AdItem pickItem(String placementName) {
        // An unknown placement returns null before any random number is drawn.
        Placement placement = appContexts.find(placementName);
        if (placement == null) {
            return null;
        }
        // chance is a percentage compared with a draw in [0, 100): chance 100 always passes;
        // chance 30 with Math.random() = 0.25 gives 25.0, and 30 >= 25.0 passes; chance 0 passes
        // only on a draw of exactly 0.0.
        if (Placement.chanceOf(placement) >= Math.random() * 100.0) {
            AppConfig config = appLogs.find(Placement.sourceOf(placement));
            if (config == null) {
                return null;
            }
            // Weighting applies only when the source name contains a decoded marker; otherwise
            // index stays 0 and the first entry is used.
            boolean weighted = Placement.sourceOf(placement)
                    .contains(Base64Decryptor.decodeString(new byte[]{}, 93));
            int index = 0;
            if (weighted && AppConfig.weightsOf(config).size() > 0) {
                // Picks by cumulative weight: weights [2, 5, 3] give total 10; a target of 6.4
                // gives sums 2 then 7, so index 1. With all weights 0, target is 0 and the first
                // sum 0 >= 0 picks index 0.
                int total = 0;
                for (int i = 0; i < AppConfig.weightsOf(config).size(); i++) {
                    // weightsOf returns a raw list, so each element is cast back to Integer.
                    total += (Integer) AppConfig.weightsOf(config).get(i);
                }
                double target = Math.random() * total;
                int sum = 0;
                for (int i = 0; i < AppConfig.weightsOf(config).size(); i++) {
                    sum += (Integer) AppConfig.weightsOf(config).get(i);
                    if (sum >= target) {
                        index = i;
                        break;
                    }
                }
            }
            // If weights list more items than entries and the pick lands past the end, nothing is
            // returned.
            if (AppConfig.entriesOf(config).size() > index) {
                String entry = (String) AppConfig.entriesOf(config).get(index);
                // Only the first non-null group is searched, and its findByCode result is returned
                // as is, null included, without trying later groups.
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i) != null) {
                        return groups.get(i).findByCode(entry);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds one element per entry code in entry order, so the list size equals the entry count
     * and no match is recorded as a null element.
     */
    public ArrayList<AdItem> getItems(String placementName) {
        ArrayList<AdItem> list = new ArrayList<>();
        Placement placement = appContexts.find(placementName);
        if (placement == null) {
            // An unknown placement or source name yields an empty list, never null.
            return list;
        }
        AppConfig config = appLogs.find(Placement.sourceOf(placement));
        if (config == null) {
            return list;
        }
        for (int i = 0; i < AppConfig.entriesOf(config).size(); i++) {
            // As in pickItem, only the first non-null group is asked for each code.
            for (int j = 0; j < groups.size(); j++) {
                if (groups.get(j) != null) {
                    list.add(groups.get(j).findByCode((String) AppConfig.entriesOf(config).get(i)));
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Group names compare in lower case, and only the first matching group is searched; its
     * findByName result, null included, is returned.
     */
    public AdItem findItem(String groupName, String itemName) {
        if (groups.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(itemName)) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null
                        && AdError2.nameOf(groups.get(i)).toLowerCase().equals(groupName.toLowerCase())) {
                    return groups.get(i).findByName(itemName);
                }
            }
        }
        return null;
    }

    /**
     * Unlike findItem, this matches the group name exactly, case included, and returns null rather
     * than an empty list when no group matches.
     */
    public ArrayList<AdItem> findItemsByType(String groupName, String type) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && AdError2.nameOf(groups.get(i)).equals(groupName)) {
                    return groups.get(i).findAllByType(type);
                }
            }
        }
        return null;
    }
    // endregion

    // region Getter方法
    public GroupList getGroups() { return groups; }
    
    public AppContextHolder getAppContexts() { return appContexts; }
    
    public AppLog2 getAppLogs() { return appLogs; }
    
    public String getTitleText() { return titleText; }
    
    public String getNoteText() { return noteText; }
    
    public String getAgreementUrl() { return agreementUrl; }
    
    /**
     * Returns the static agreementJson shared by all instances, not a value held by this one.
     */
    public String getAgreementItem() { return agreementJson; }
    
    public String getRawSource() { return rawSource; }
    // endregion

    public static class Placement {
        /**
         * Defaults to 100 when the key is absent, so such a placement always passes the check in
         * pickItem.
         */
        private int chance;
        private String source;
        private String name;
        private String type;
        /**
         * Flat key-to-text map read by getValue; parse stores the standard fields first and the
         * extras after them.
         */
        private final HashMap<String, String> values = new HashMap<>();
        /**
         * Stays null unless the extras key exists; sources stays null unless the source list text
         * is non-empty.
         */
        private HashMap<String, String> extras = null;
        private String[] sources = null;

        public static String nameOf(Placement placement) {
            return placement.name;
        }

        public static String sourceOf(Placement placement) {
            return placement.source;
        }

        public static int chanceOf(Placement placement) {
            return placement.chance;
        }

        public String getType() {
            return type;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public String getName() {
            return name;
        }

        public int getChance() {
            return chance;
        }

        /**
         * Always returns true, so any JSON object becomes a placement even with every field
         * missing.
         */
        public boolean parse(JSONObject object) {
            String nameKey = Base64Decryptor.decodeString(new byte[]{}, 204);
            String joined = "";
            name = JsonUtils.getStringOrDefault(object, nameKey, "");
            type = JsonUtils.getStringOrDefault(object, StringDecoder.decryptString(new byte[]{}, 168), "");
            source = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 47), "");
            chance = JsonUtils.getIntOrDefault(object, StringDecoder.decryptString(new byte[]{}, 16), 100);
            String sourceList = JsonUtils.getStringOrDefault(object, StringDecoder.decryptString(new byte[]{}, 250), "");
            if (!TextUtils.isEmpty(sourceList)) {
                // split treats the decoded separator as a regular expression.
                sources = sourceList.split(StringDecoder.decryptString(new byte[]{}, 47));
            }
            values.put(StringDecoder.decryptString(new byte[]{}, 98), name);
            values.put(Base64Decryptor.decodeString(new byte[]{}, 7), type);
            values.put(StringDecoder.decryptString(new byte[]{}, 41), source);
            // The chance is stored as text so values can hold only strings.
            String chanceText = ParamBuilder.appendIntAndBuild(new StringBuilder(), chance, "");
            values.put(Base64Decryptor.decodeString(new byte[]{}, 169), chanceText);
            if (sources != null) {
                // 拼接各来源，末尾多出的分隔符去掉
                for (String item : sources) {
                    // Each pass appends the item then a decoded separator: sources ["a", "b"]
                    // build "a", separator, "b", separator.
                    StringBuilder builder = ParamBuilder.newBuilder(ParamBuilder.concat(joined, item));
                    joined = ParamBuilder.appendDecodedAndBuild(new byte[]{}, 202, builder);
                }
                // Removes exactly one trailing character from the joined text before storing it.
                String trimmed = joined.substring(0, joined.length() - 1);
                values.put(Base64Decryptor.decodeString(new byte[]{}, 223), trimmed);
            }
            if (object.has(StringDecoder.decryptString(new byte[]{}, 104))) {
                try {
                    // The map is created before the nested object is read, so a non-object value
                    // leaves extras as an empty map rather than null.
                    extras = new HashMap<>();
                    JSONObject extrasObject = object.getJSONObject(StringDecoder.decryptString(new byte[]{}, 189));
                    JSONArray names = extrasObject.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            extras.put(names.getString(i), extrasObject.getString(names.getString(i)));
                            // Written after the standard keys, so an extras key with the same name
                            // as one of them replaces that value.
                            values.put(names.getString(i), extrasObject.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * Falls back to the single source field when no source list was given.
         */
        public String getFirstSource() {
            if (sources != null && sources.length > 0) {
                return sources[0];
            }
            return source;
        }

        /**
         * Absent keys yield an empty string instead of null.
         */
        public String getValue(String key) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
            return "";
        }
    }

    /**
     * A named group of items; parse fills the group fields and then reads its item array.
     */
    public static class AdError2 {
        private String tag;
        private String name;
        private String label;
        private final ArrayList<AdItem> items = new ArrayList<>();

        public static String nameOf(AdError2 group) {
            return group.name;
        }

        /**
         * Returns true only when the items key exists, even if reading that array then fails.
         */
        public boolean parse(JSONObject object) {
            name = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 159), "");
            label = JsonUtils.getStringOrDefault(object, StringDecoder.decryptString(new byte[]{}, 48), "");
            tag = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 169), "");
            if (object.has(Base64Decryptor.decodeString(new byte[]{}, 222))) {
                try {
                    parseItems(object.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 233)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The group is reported as parsed even when parseItems threw and the item list
                // stayed empty.
                return true;
            }
            return false;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the first item whose name matches without regard to case.
         */
        public AdItem findByName(String itemName) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.nameOf(item).equalsIgnoreCase(itemName)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public String getTag() {
            return tag;
        }

        public ArrayList<AdItem> findAllByType(String type) {
            ArrayList<AdItem> list = new ArrayList<>();
            // An empty or null type yields an empty list rather than matching anything.
            if (!TextUtils.isEmpty(type)) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.typeOf(item).equalsIgnoreCase(type)) {
                        list.add(item);
                    }
                }
            }
            return list;
        }

        /**
         * pickItem and getItems resolve entry codes through this; the first item with a
         * case-insensitive code match wins.
         */
        public AdItem findByCode(String code) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.codeOf(item).equalsIgnoreCase(code)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Appends without clearing, and stamps the group name on each item before parsing so
         * getItemsInGroup can filter by it.
         */
        public void parseItems(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    AdItem item = new AdItem();
                    AdItem.setGroupName(item, name);
                    // AdItem.parse always returns true, so only elements that are not JSON objects
                    // are dropped, via the catch.
                    if (item.parse(array.getJSONObject(i))) {
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public String getLabel() {
            return label;
        }

        /**
         * Like findAllByType but returns only the first match; a null type reaches
         * equalsIgnoreCase and never matches.
         */
        public AdItem findByType(String type) {
            for (int i = 0; i < items.size(); i++) {
                AdItem item = items.get(i);
                if (AdItem.typeOf(item).equalsIgnoreCase(type)) {
                    return item;
                }
            }
            return null;
        }

        public ArrayList<AdItem> getItems() {
            return items;
        }
    }

    /**
     * An item parsed from one group element; code links it to AppConfig entries, groupName is set
     * by its group.
     */
    public static class AdItem {
        private String code;
        /**
         * number and count default to -1 when their keys are absent.
         */
        private int number;
        private String type;
        private String groupName;
        private int count;
        private String name;
        private String value;
        private String extra;

        public static String codeOf(AdItem item) {
            return item.code;
        }

        public static String typeOf(AdItem item) {
            return item.type;
        }

        public static String nameOf(AdItem item) {
            return item.name;
        }

        /**
         * Returns the name it stores, so callers can chain the value.
         */
        public static String setGroupName(AdItem item, String groupName) {
            item.groupName = groupName;
            return groupName;
        }

        public static String groupNameOf(AdItem item) {
            return item.groupName;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        /**
         * Always returns true; missing text fields fall back to empty strings.
         */
        public boolean parse(JSONObject object) {
            name = JsonUtils.getStringOrDefault(object, StringDecoder.decryptString(new byte[]{}, 202), "");
            type = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 166), "");
            value = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 35), "");
            code = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 236), "");
            number = JsonUtils.getIntOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 121), -1);
            count = JsonUtils.getIntOrDefault(object, StringDecoder.decryptString(new byte[]{}, 69), -1);
            extra = JsonUtils.getStringOrDefault(object, StringDecoder.decryptString(new byte[]{}, 200), "");
            return true;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getCount() {
            return count;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getExtra() {
            return extra;
        }
    }

    /**
     * Not static, so each instance belongs to a ConfigPayload. find returns the first placement
     * whose name matches without regard to case, or null.
     */
    public class AppContextHolder extends ArrayList<Placement> {
        public Placement find(String name) {
            for (int i = 0; i < size(); i++) {
                Placement placement = get(i);
                if (Placement.nameOf(placement).equalsIgnoreCase(name)) {
                    return placement;
                }
            }
            return null;
        }
    }

    /**
     * find returns the first group whose name matches without regard to case, or null.
     */
    public static class GroupList extends ArrayList<AdError2> {
        public AdError2 find(String name) {
            for (int i = 0; i < size(); i++) {
                AdError2 group = get(i);
                if (AdError2.nameOf(group).equalsIgnoreCase(name)) {
                    return group;
                }
            }
            return null;
        }
    }

    /**
     * find returns the first AppConfig whose name matches without regard to case; pickItem and
     * getItems look up a placement's source name here.
     */
    public static class AppLog2 extends ArrayList<AppConfig> {
        public AppConfig find(String name) {
            for (int i = 0; i < size(); i++) {
                AppConfig config = get(i);
                if (AppConfig.nameOf(config).equalsIgnoreCase(name)) {
                    return config;
                }
            }
            return null;
        }
    }

    /**
     * A named list of entry codes with an optional weights list; pickItem treats weights[i] as the
     * weight of entries[i].
     */
    public static class AppConfig {
        private String name;
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> entries = new ArrayList<>();

        /**
         * Returns the list without element type, so callers cast each element.
         */
        public static ArrayList entriesOf(AppConfig config) {
            return config.entries;
        }

        public static ArrayList weightsOf(AppConfig config) {
            return config.weights;
        }

        public static String nameOf(AppConfig config) {
            return config.name;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public ArrayList<String> getEntries() {
            return entries;
        }

        public String getName() {
            return name;
        }

        /**
         * Always returns true, so an object with no entry array still becomes an AppConfig with
         * empty lists.
         */
        public boolean parse(JSONObject object) {
            name = JsonUtils.getStringOrDefault(object, Base64Decryptor.decodeString(new byte[]{}, 247), "");
            try {
                byte[] encodedKey = new byte[]{56, 53, 114, 56, 103, 103, 61, 61, 10};
                // getJSONArray throws when the entry array is missing, which skips the weights and
                // leaves both lists empty.
                JSONArray entryArray = object.getJSONArray(Base64Decryptor.decodeString(encodedKey, 84));
                for (int i = 0; i < entryArray.length(); i++) {
                    entries.add(entryArray.getString(i));
                }
                // Weights are optional; without them pickItem uses index 0.
                if (object.has(StringDecoder.decryptString(new byte[]{}, 218))) {
                    JSONArray weightArray = object.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 185));
                    for (int i = 0; i < weightArray.length(); i++) {
                        // A non-numeric weight throws midway, leaving the entries complete and the
                        // weights filled only up to that point.
                        weights.add(weightArray.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
