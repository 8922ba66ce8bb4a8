/*
 * Loads one channel-specific config asset and answers lookups from it. The constructor builds the
 * asset path from a digest of the channel, reads and Base64-decodes the asset, then parses it line
 * by line. Each header line adds an entry to values and starts a new section. The member lines
 * after a header go into that section's own map. findInSection and lookupPattern search a
 * section's map, resolveKey and translate map keys through values, and hasAssetFor combines
 * resolveKey with a scan of the asset list. getInstance keeps one shared instance, so every lookup
 * reads the maps parsed by the first call.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ConfigStore {
    /**
     * Filled from header lines only: the stripped header key maps to its stripped value. Its keys
     * are also the section names used to group the member lines that follow.
     */
    public HashMap<String, String> values;
    private boolean loaded;
    /**
     * Section name mapped to a raw map of that section's member pairs, stored exactly as read,
     * without stripping.
     */
    public HashMap<String, HashMap> sections;

    private static final String TAG = Base64Decryptor.decodeString(new byte[]{}, 104);
    private static ConfigStore instance;
    public String rootDir;

    // Spreads the digest over two directory levels: a/b/rest
    private String hashedPath(String configPath) {
        // With a digest of "3fa9c0" and '/' as the separator this gives "3/f/a9c0". The digest
        // needs at least two characters, so the empty string digestToHex returns on failure makes
        // substring throw.
        String digest = HashUtils.digestToHex(configPath);
        return digest.substring(0, 1) + File.separator + digest.substring(1, 2) + File.separator + digest.substring(2);
    }

    private ConfigStore(Context context) {
        this.rootDir = StringDecoder.decryptString(new byte[]{}, 67);
        this.values = new HashMap<>();
        this.sections = new HashMap<>();
        this.loaded = false;

        // The channel digest is computed twice from the same input, so the logged path and the
        // path actually read are identical.
        AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 130) + hashedPath(ChannelUtils.getChannel(context)));
        String encoded = readAsset(hashedPath(ChannelUtils.getChannel(context)), context);


        // readAsset returns "" when context is null. The decoded bytes become text through the
        // platform default charset.
        byte[] decoded = Base64Codec.decode(encoded);
        String text = new String(decoded);
        // Empty text leaves loaded false and both maps empty, so every lookup returns its default.
        if(!TextUtils.isEmpty(text)) {
            this.loaded = true;

            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(text.getBytes(Charset.forName(StringDecoder.decryptString(new byte[]{}, 209)))), Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 180))));
            String section = "";
            // An IOException ends the loop silently, and the entries already parsed stay in place.
            try {
                // On an in-memory stream, ready() stays true until all bytes are consumed, so
                // every line is read.
                while (reader.ready()) {
                    String line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        String[] kv = line.split(StringDecoder.decryptString(new byte[]{}, 73));
                        // Lines that do not split into exactly two parts are skipped without any
                        // effect.
                        if (kv == null || kv.length != 2) {

                        } else {

                            // A line is a header when its key lacks the decoded prefix. The first
                            // two-part line is always a header, because section still refers to
                            // the initial empty literal, so member lines never appear before a
                            // section exists.
                            if (!kv[0].startsWith(StringDecoder.decryptString(new byte[]{}, 11)) || section == "") {
                                section = kv[0].replaceAll(StringDecoder.decryptString(new byte[]{}, 199), "");
                                // A repeated header name overwrites its earlier value. Its member
                                // lines keep accumulating into the same section map.
                                values.put(section, kv[1].replaceAll(StringDecoder.decryptString(new byte[]{}, 10), ""));
                            } else {
                                HashMap map;
                                // Section maps are created lazily on the first member line. A
                                // header with no members therefore has no entry in sections, and
                                // lookups on it return "".
                                if (!this.sections.containsKey(section)) {
                                    map = new HashMap<>();
                                    sections.put(section, map);
                                } else {
                                    map = sections.get(section);
                                }

                                // Member keys keep their prefix. If a key repeats within a
                                // section, the last value wins.
                                map.put(kv[0], kv[1]);
                            }


                        }
                    }
                }

                AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 214) + values.size());

            } catch (IOException e) {

            }

        } else {
            AppLog2.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 194));
        }
    }

    /**
     * Returns "" for a null context without touching assets. Otherwise path lookup and reading are
     * handed to EncryptedAssetLoader.
     */
    public static String readAsset(String path, Context context) {
        if (context == null)
            return "";
        return EncryptedAssetLoader.readConfigText(context, path);
    }

    /**
     * Creates the instance lazily. Only the first call's context is used; every later call returns
     * the same object whatever context it passes.
     */
    public static ConfigStore getInstance(Context context) {
        if(instance==null){
            instance = new ConfigStore(context);
        }

        return instance;
    }

    /**
     * Returns the value of the first member key that contains config as a substring, or "" when
     * either argument is empty, the section is unknown, or nothing matches. HashMap order is
     * unspecified, so when several keys match (config "ab" with keys "xab" and "aby"), which one
     * wins is not fixed.
     */
    public String findInSection(String section, String config) {
        String value = "";
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(config)) {
            return value;
        }

        if (!this.sections.containsKey(section)) {
            return "";
        }

        HashMap sectionDict = sections.get(section);
        Iterator iterator = sectionDict.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.contains(config)) {
                value = (String) sectionDict.get(key);
                break;
            }
        }
        return value;
    }

    /**
     * Builds one exact key from pattern and config, then returns the member value stored under
     * that key. It returns "" on empty arguments, an unknown section, or no match.
     */
    public String lookupPattern(String section, String config, String pattern) {
        String value = "";
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(config)) {
            return value;
        }

        if (!this.sections.containsKey(section)) {
            return "";
        }

        HashMap sectionDict = sections.get(section);
        Iterator iterator = sectionDict.keySet().iterator();


        final StringBuffer key = new StringBuffer();
        if (TextUtils.isEmpty(pattern) == false) {

            String[] parts = pattern.split(Base64Decryptor.decodeString(new byte[]{}, 159));

            // With a part count other than two, part 0 becomes the head and part 1 is appended
            // after config plus a suffix. The last part and any parts in between each get a
            // trailing decoded string. For three parts the key is head(p0), then config+p1+suffix,
            // then p2+suffix. A single part yields only the head.
            if (parts.length != 2) {
                for (int i = 0; i < parts.length; i++) {
                    String part = parts[i];
                    if (i == 0)// head
                    {
                        StringBuilder builder = new StringBuilder();
                        StringBuilderHelper.appendDecoded(new byte[]{}, 117, builder, part);
                        key.append(StringBuilderHelper.buildString(new byte[]{48}, 226, builder));
                    } else if (i == 1)// middle
                    {
                        StringBuilder builder = StringBuilderHelper.newBuilder(config);
                        StringBuilderHelper.appendDecoded(new byte[]{}, 56, builder, part);
                        key.append(builder.append(StringDecoder.decryptString(new byte[]{}, 62)).toString());
                    } else if (i == parts.length - 1)// tail
                    {
                        key.append(StringBuilderHelper.newBuilder(part).append(StringDecoder.decryptString(new byte[]{}, 27)).toString());
                    } else {
                        key.append(StringBuilderHelper.newBuilder(part).append(Base64Decryptor.decodeString(new byte[]{}, 142)).toString());
                    }
                }
            } else {
                // Exactly two parts: a decoded prefix, then parts[0], a config segment, a decoded
                // joiner and parts[1], finished by the helper.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decryptString(new byte[]{}, 200));
                builder.append(parts[0]);
                StringBuilderHelper.appendSegment(new byte[]{}, 78, builder, config);
                StringBuilder full = builder.append(Base64Decryptor.decodeString(new byte[]{}, 179)).append(parts[1]);
                key.append(StringBuilderHelper.buildString(new byte[]{}, 202, full));
            }
        } else {
            // An empty pattern builds the key from config alone.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendSegment(new byte[]{}, 223, builder, config);
            key.append(StringBuilderHelper.finishString(new byte[]{}, 127, builder));
        }

        AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 134) + key);

        // Matching here is exact equality, unlike the substring test in findInSection. Each
        // candidate key is logged.
        while (iterator.hasNext()) {
            String keys = (String) iterator.next();
            AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 36) + keys);
            if (keys.equals(key.toString())) {
                value = (String) sectionDict.get(keys);
                break;
            }
        }
        return value;
    }

    /**
     * Maps key through values, returning the mapped value or key unchanged. With matchAll the key
     * must be present exactly. Without it, the first loosely matching stored key in HashMap order
     * supplies the value.
     */
    public String resolveKey(String key, boolean matchAll) {
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 18, sb, key);
        String message = StringBuilderHelper.buildWithFlag(new byte[]{}, 117, sb, matchAll);

        Object sfValue = null;
        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 222), message);
        if (matchAll) {
            if(values.containsKey(key))
                sfValue = values.get(key);
            else
                return key;
        } else {

            Iterator iterator = values.keySet().iterator();
            while (iterator.hasNext()) {

                String keys = (String) iterator.next();

                // A stored key qualifies only if it contains one marker. Both strings are then
                // split, and only their first two segments are compared, so any later segments are
                // ignored.
                if (!keys.contains(StringDecoder.decryptString(new byte[]{}, 155))) {
                    continue;
                }

                // This test depends only on key, so a key without the marker skips every candidate
                // and comes back unchanged.
                if (!key.contains(StringDecoder.decryptString(new byte[]{}, 82))) {
                    continue;
                }

                StringBuilder builder = new StringBuilder();
                String keyMessage = StringBuilderHelper.buildWithText(new byte[]{}, 212, builder, keys);
                AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 165), keyMessage);

                String[] parts = key.split(StringDecoder.decryptString(new byte[]{}, 144));
                String[] parts2 = keys.split(StringDecoder.decryptString(new byte[]{}, 237));

                // Either side splitting into fewer than two segments never matches.
                if (parts.length >= 2 && parts2.length >= 2) {

                    if (parts[0].equals(parts2[0]) && parts[1].equals(parts2[1])) {
                        sfValue = values.get(keys);
                        break;
                    }
                }

            }


        }
        if (sfValue != null) {
            key = (String) sfValue;
        }


        return key;
    }

    /**
     * Exact lookup in values. Unknown keys come back as given, so a miss looks the same as a key
     * mapped to itself.
     */
    public String translate(String key2) {
        String sfKey = key2;
        if (values.containsKey(key2) == false) {

        } else {
            sfKey = values.get(key2);
        }


        return sfKey;
    }


    public boolean hasAssetFor(Context context, String key) {
        // Keys without the decoded marker return false at once. key3 is the rewritten form that
        // gets compared with asset names.
        if (key.contains(Base64Decryptor.decodeString(new byte[]{}, 242))) {
            String[] parts = key.split(StringDecoder.decryptString(new byte[]{}, 225));
            String key3 = key.replaceAll(StringDecoder.decryptString(new byte[]{}, 107), StringDecoder.decryptString(new byte[]{}, 120));
            String key2;
            // Two parts are rejoined and matched loosely. Otherwise the first three parts are
            // rejoined and must match exactly.
            if (parts.length == 2) {
                key2 = resolveKey(parts[0] + StringDecoder.decryptString(new byte[]{}, 59) + parts[1], false);
            } else {
                key2 = resolveKey(parts[0] + Base64Decryptor.decodeString(new byte[]{}, 144) + parts[1] + StringDecoder.decryptString(new byte[]{}, 57) + parts[2], true);
            }

            AppLog2.logDebug(TAG, StringBuilderHelper.newBuilder(key3).append(Base64Decryptor.decodeString(new byte[]{}, 49)).append(key2).toString());

            // A result that differs from key3 counts as a mapping and returns true without
            // touching assets. An empty result, or one equal to key3, falls back to searching the
            // listed asset directory for a name containing key3.
            if (TextUtils.isEmpty(key2) || key2.equals(key3)) {
                AssetManager assets = context.getAssets();
                try {
                    String[] files = assets.list(Base64Decryptor.decodeString(new byte[]{}, 108));
                    // A null or empty listing returns false, as does an IOException from list.
                    if (files == null || files.length <= 0) {
                        return false;
                    }
                    boolean found = false;
                    // Scanning continues after a match so that every path is logged.
                    for (String path : files) {
                        AppLog2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 78) + path);
                        if (path.contains(key3)) {
                            found = true;
                        }
                    }
                    return found;
                } catch (IOException e1) {
                }
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * True once the decoded text was non-empty. It is set before parsing, so it stays true even if
     * a read error cut parsing short or no line was usable.
     */
    public boolean isLoaded() {
        return this.loaded;
    }

}
