/*
 * Parses a Lottie-style animation JSON document from an Android JsonReader into a
 * LottieComposition. parseComposition walks the top-level object key by key and hands each
 * recognized value to a private reader. Each reader fills a local collection or a holder object
 * (Metadata, ImageAsset, StyleData, FontInfo). Only after the closing brace does parseComposition
 * call composition.init with all of them, so top-level keys may arrive in any order. Layers, child
 * layers and markers are delegated to LayerParser, ChildLayerParser and MarkerParser, which
 * receive the not yet initialized composition. Unrecognized keys are skipped with skipValue at
 * every level, and readers that catch exceptions log them through Logger2 and leave their targets
 * partly filled.
 */
package com.bytedance.adsdk.lottie.parser;

import android.graphics.Rect;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.lottie.Font;
import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.utils.LottieLog;
import com.bytedance.adsdk.lottie.utils.Utils;
import com.bytedance.adsdk.lottie.model.ChildLayer;
import com.bytedance.adsdk.lottie.model.Marker;
import com.bytedance.adsdk.lottie.model.TextMarker;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsing methods; parseComposition is the only public entry point.
 */
public class LottieCompositionParser {

    /**
     * Reads an array whose elements must all be objects, keeping two recognized keys per object:
     * the first is copied as a string and the second as an int, each under its own output key. Any
     * exception is logged and the array built so far is returned, so callers get a possibly short
     * result rather than an error.
     */
    private static JSONArray readJsonArray(JsonReader reader) {
        JSONArray array = new JSONArray();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                JSONObject arrayObj = new JSONObject();
                // The object is added before its fields are read, so if parsing fails midway the
                // partly filled object is still in the returned array.
                array.put(arrayObj);
                reader.beginObject();
                while (reader.hasNext()) {
                    String var = reader.nextName();
                    if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 101))) {
                        try {
                            // A JSONException from put is logged for this field only, and reading
                            // continues with the next key.
                            arrayObj.put(StringDecoder.decryptString(new byte[]{}, 217), reader.nextString());
                        } catch (JSONException e) {
                            Logger2.logException(e);
                        }
                    } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 77))) {
                        try {
                            arrayObj.put(Base64Decryptor.decodeString(new byte[]{}, 36), reader.nextInt());
                        } catch (JSONException e) {
                            Logger2.logException(e);
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return array;
    }

    /**
     * Reads glyph objects until the enclosing array ends; the caller must already have consumed
     * the opening bracket and must close it afterwards, as readPrecomps does. Each recognized key
     * sets one FontGlyph field, ints through nextInt and strings through nextString. On any
     * exception the collected list is discarded and null is returned.
     */
    private static List<Font.FontGlyph> readFonts(JsonReader reader) {
        try {
            List<Font.FontGlyph> list = new ArrayList<>();
            while (reader.hasNext()) {
                Font.FontGlyph g = new Font.FontGlyph();
                reader.beginObject();
                while (reader.hasNext()) {
                    String var = reader.nextName();
                    if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 74))) {
                        g.character = reader.nextInt();
                    } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 38))) {
                        g.size = reader.nextInt();
                    } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 183))) {
                        g.width = reader.nextInt();
                    } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 241))) {
                        g.style = reader.nextString();
                    } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 0))) {
                        g.fontFamily = reader.nextString();
                    } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 20))) {
                        g.data = reader.nextString();
                    } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 170))) {
                        g.group = reader.nextString();
                    } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 47))) {
                        g.ascent = reader.nextInt();
                    } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 51))) {
                        g.weight = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // A glyph is added only after its closing brace, so a glyph that fails to parse
                // never enters the list.
                list.add(g);
            }
            return list;
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return null;
    }

    /**
     * Fills the given asset in place from one nested object. Only IOException is caught here, so
     * an IllegalStateException or NumberFormatException from a mismatched value type goes up to
     * readImageAssets, which catches Exception.
     */
    private static void readImageAsset(JsonReader reader, LottieComposition.ImageAsset asset) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 247))) {
                    // readJsonArray handles its own errors, so files is set to a non-null array,
                    // possibly empty.
                    asset.files = readJsonArray(reader);
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 59))) {
                    asset.size = reader.nextInt();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                    asset.fileName = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Reads one complete top-level object and returns a new initialized composition. Missing
     * numeric keys stay 0 and a missing folder stays null. A failure inside readLayers,
     * readPrecomps, readChildLayers, readMarkers or readCharacterMap, or a malformed version
     * string, propagates, and no composition is returned.
     */
    public static LottieComposition parseComposition(JsonReader reader) throws IOException {
        // Density factor applied to the declared width and height when the bounds are built below.
        float scale = Utils.dpScale();
        int width = 0;
        int height = 0;
        float minFrame = 0;
        float maxFrame = 0;
        float frameRate = 0;
        String imageAssetsFolder = null;
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        List<Layer> layers = new ArrayList<>();
        Map<String, List<Layer>> precomps = new HashMap<>();
        Map<String, Font> fontMap = new HashMap<>();
        Map<String, Marker> characterMap = new HashMap<>();
        List<TextMarker> textMarkers = new ArrayList<>();
        SparseArray<ChildLayer> childLayers = new SparseArray<>();

        LottieComposition.Metadata metadata = new LottieComposition.Metadata();
        LottieComposition.ImageAsset imageAsset = new LottieComposition.ImageAsset();
        LottieComposition.StyleData styleData = new LottieComposition.StyleData();
        LottieComposition.FontInfo fontInfo = new LottieComposition.FontInfo();
        // Created up front so that the layer and child-layer parsers can reference it and so that
        // version warnings can be added before init.
        LottieComposition composition = new LottieComposition();

        reader.beginObject();
        while (reader.hasNext()) {
            String var = reader.nextName();
            if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 254))) {
                width = reader.nextInt();
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 185))) {
                height = reader.nextInt();
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 245))) {
                minFrame = (float) reader.nextDouble();
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 5))) {
                // The stored end frame is 0.01 below the value read; for example, 60 becomes
                // 59.99.
                maxFrame = (float) reader.nextDouble() - 0.01f;
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 120))) {
                frameRate = (float) reader.nextDouble();
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 181))) {
                String version = reader.nextString();
                // The version must split into at least three integer parts. With fewer parts or a
                // non-numeric part, indexing or Integer.parseInt throws and aborts the whole
                // parse. Parts after the third are ignored.
                String[] versionArray = version.split(StringDecoder.decryptString(new byte[]{}, 124));
                int major = Integer.parseInt(versionArray[0]);
                int minor = Integer.parseInt(versionArray[1]);
                int patch = Integer.parseInt(versionArray[2]);
                // Utils.isValid compares the parsed version against 4, 4, 0; when it returns
                // false, only a warning is recorded and parsing continues.
                if (!Utils.isValid(major, minor, patch, 4, 4, 0)) {
                    composition.addWarning(StringDecoder.decryptString(new byte[]{}, 107));
                }
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 165))) {
                readFontInfo(reader, fontInfo);
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 206))) {
                // If this key appears more than once, layers from each occurrence accumulate in
                // the same list and map.
                readLayers(reader, composition, layers, layerMap);
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 59))) {
                readPrecomps(reader, composition, precomps, fontMap);
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 89))) {
                readStyleData(reader, styleData);
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 183))) {
                readImageAssets(reader, imageAsset);
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 31))) {
                readMarkers(reader, textMarkers);
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 15))) {
                imageAssetsFolder = reader.nextString();
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 221))) {
                readMetadata(reader, metadata);
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 210))) {
                readChildLayers(reader, composition, childLayers);
            } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 219))) {
                readCharacterMap(reader, characterMap);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Bounds are the declared size times the density factor, truncated toward zero; for
        // example, width 375 and height 667 at scale 2.75 give a Rect of 1031 by 1834.
        Rect bounds = new Rect(0, 0, (int) (width * scale), (int) (height * scale));
        // Hands every collected structure to the composition in one call; holder fields that no
        // reader set keep their defaults.
        composition.init(bounds, minFrame, maxFrame, frameRate, layers, layerMap, precomps, fontMap, childLayers, characterMap, textMarkers, metadata, imageAssetsFolder, imageAsset, styleData, fontInfo);
        return composition;
    }

    /**
     * Reads one object into a new map owned by the caller. One key yields an array of file objects
     * from readJsonArray. Another yields a JSONObject holding an int from one inner key plus a
     * fixed string under a second key.
     */
    private static Map<String, Object> readAssetsMap(JsonReader reader) throws IOException {
        Map<String, Object> assetData = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String var = reader.nextName();
            if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 191))) {
                JSONArray fileArray = readJsonArray(reader);
                assetData.put(StringDecoder.decryptString(new byte[]{}, 81), fileArray);
            } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 158))) {
                JSONObject files = new JSONObject();
                // The inner object is stored in the map before it is filled, so it is present even
                // when none of its keys match.
                assetData.put(Base64Decryptor.decodeString(new byte[]{}, 140), files);
                reader.beginObject();
                while (reader.hasNext()) {
                    String innerKey = reader.nextName();
                    if (innerKey.equals(StringDecoder.decryptString(new byte[]{}, 151))) {
                        try {
                            files.putOpt(Base64Decryptor.decodeString(new byte[]{}, 128), reader.nextInt());
                            // If the first putOpt fails, this one is skipped; the int has already
                            // been consumed, so the reader stays in step.
                            files.putOpt(Base64Decryptor.decodeString(new byte[]{}, 5), StringDecoder.decryptString(new byte[]{}, 151));
                        } catch (JSONException e) {
                            Logger2.logException(e);
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The entry under one key is removed. When it is a JSONObject, it is appended to an
        // existing JSONArray under a second key; if that entry is missing or is not an array, it
        // is wrapped in a new one-element array stored under a third key. Any other removed value
        // is dropped.
        Object gene = assetData.remove(StringDecoder.decryptString(new byte[]{}, 177));
        if (gene instanceof JSONObject) {
            Object obj = assetData.get(StringDecoder.decryptString(new byte[]{}, 36));
            if (obj instanceof JSONArray) {
                ((JSONArray) obj).put(gene);
            } else {
                JSONArray array = new JSONArray();
                array.put(gene);
                assetData.put(Base64Decryptor.decodeString(new byte[]{}, 169), array);
            }
        }
        return assetData;
    }

    /**
     * Copies up to four string fields into fontInfo; a missing key leaves its field unchanged, and
     * an exception is logged, leaving later fields unread.
     */
    private static void readFontInfo(JsonReader reader, LottieComposition.FontInfo fontInfo) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 227))) {
                    fontInfo.name = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 84))) {
                    fontInfo.family = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 106))) {
                    fontInfo.style = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 32))) {
                    fontInfo.path = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Reads the fields of an object the caller has already opened; the caller also owns endObject.
     * Errors are logged, not rethrown.
     */
    private static void readFontStyle(JsonReader reader, Font.FontStyle style) {
        try {
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                    style.italic = reader.nextBoolean();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 11))) {
                    // A null metrics value is consumed and leaves style.metrics untouched.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // Metrics is replaced each time this key appears with a non-null object; only
                    // its ratio is read, as a double narrowed to float.
                    style.metrics = new Font.FontStyle.Metrics();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        var = reader.nextName();
                        if (var.equals(StringDecoder.decryptString(new byte[]{}, 231))) {
                            style.metrics.ratio = (float) reader.nextDouble();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                } else {
                    reader.skipValue();
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Fills styleData in place; an exception is logged and stops reading at that point, keeping
     * the fields set so far.
     */
    private static void readStyleData(JsonReader reader, LottieComposition.StyleData styleData) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(StringDecoder.decryptString(new byte[]{}, 126))) {
                    JSONArray data = readJsonArray(reader);
                    styleData.data = data;
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 66))) {
                    styleData.name = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 87))) {
                    // Only the first pair of the nested array is read, and missing numbers stay
                    // -1: [[3,7]] gives {3,7}, [[5]] gives {5,-1}, and [] leaves {-1,-1}.
                    styleData.ranges = new int[][]{{-1, -1}};
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (int i = 0; i < 2; i++) {
                            if (reader.hasNext()) {
                                styleData.ranges[0][i] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Fills imageAsset from its nested object. One sub-object is read into the same holder by
     * readImageAsset, and two other keys each get a fresh map from readAssetsMap. The catch also
     * covers exceptions those two helpers let through.
     */
    private static void readImageAssets(JsonReader reader, LottieComposition.ImageAsset imageAsset) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(StringDecoder.decryptString(new byte[]{}, 78))) {
                    readImageAsset(reader, imageAsset);
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 154))) {
                    imageAsset.count = reader.nextInt();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 7))) {
                    imageAsset.params = readAssetsMap(reader);
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 2))) {
                    imageAsset.extras = readAssetsMap(reader);
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 74))) {
                    imageAsset.id = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Fills metadata in place, using the same log-and-stop handling as readStyleData.
     */
    private static void readMetadata(JsonReader reader, LottieComposition.Metadata metadata) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 211))) {
                    metadata.name = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 44))) {
                    metadata.version = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 66))) {
                    metadata.author = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 120))) {
                    metadata.generator = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 61))) {
                    // Up to two ints are read, and missing ones stay -1: [640, 480] gives
                    // {640,480}, and [640] gives {640,-1}.
                    metadata.size = new int[]{-1, -1};
                    reader.beginArray();
                    for (int i = 0; i < 2; i++) {
                        if (reader.hasNext()) {
                            metadata.size[i] = reader.nextInt();
                        }
                    }
                    reader.endArray();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 227))) {
                    JSONArray extras = readJsonArray(reader);
                    metadata.extras = extras;
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 184))) {
                    // Read with nextInt, so a non-numeric value throws and ends metadata reading
                    // through the catch.
                    metadata.description = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Parses each array element with LayerParser, appending it to the list in order and indexing
     * it by layer id in the map; a repeated id replaces the map entry while the list keeps both
     * layers.
     */
    private static void readLayers(JsonReader reader, LottieComposition composition, List<Layer> layers, LongSparseArray<Layer> layerMap) throws IOException {
        reader.beginArray();
        int imageCount = 0;
        while (reader.hasNext()) {
            Layer layer = LayerParser.parse(reader, composition);
            // Counts pre-comp layers only.
            if (layer.getLayerType() == Layer.LayerType.PRE_COMP) {
                imageCount++;
            }
            layers.add(layer);
            layerMap.put(layer.getId(), layer);
            // Once more than four pre-comp layers have been seen, the warning with the running
            // count is logged after every later layer of any type; for six pre-comp layers in a
            // row it logs 5 and then 6.
            if (imageCount > 4) {
                LottieLog.warn(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 23))
                        .append(imageCount).append(Base64Decryptor.decodeString(new byte[]{}, 85))
                        .toString());
            }
        }
        reader.endArray();
    }

    /**
     * Each array element becomes either a Font, when the path key is present, or a precomp layer
     * list stored under its id. Keys are collected into locals first, so their order inside an
     * element does not matter.
     */
    private static void readPrecomps(JsonReader reader, LottieComposition composition, Map<String, List<Layer>> precomps, Map<String, Font> fonts) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // Created fresh for each element, so the layers of one precomp never mix with
            // another's.
            List<Layer> layers = new ArrayList<>();
            LongSparseArray<Layer> layerMap = new LongSparseArray<>();

            reader.beginObject();
            String refId = null;
            String imageAssetsFolder = null;
            String fileName = null;
            String id = null;
            List<Font.FontGlyph> glyphs = null;
            String name = null;
            int[][] ranges = null;
            JSONArray data = null;
            String styleName = null;
            String path = null;
            Font.FontStyle style = null;
            // Width and height default to 0 and are used only by the Font constructor.
            int width = 0, height = 0;

            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 42))) {
                    id = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 19))) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Layers are parsed even when the element turns out to be a font; they are
                        // then dropped along with the locals.
                        Layer layer = LayerParser.parse(reader, composition);
                        layerMap.put(layer.getId(), layer);
                        layers.add(layer);
                    }
                    reader.endArray();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 253))) {
                    width = reader.nextInt();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 242))) {
                    height = reader.nextInt();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 100))) {
                    path = reader.nextString();
                } else if (var.hashCode() == 117 && var.equals(Base64Decryptor.decodeString(new byte[]{}, 115))) {
                    // The same decoded key is used for two fields; its hash tells which one applies.
                    fileName = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 220))) {
                    reader.beginArray();
                    // readFonts neither opens nor closes the array, hence the surrounding calls;
                    // if it fails it returns null and glyphs stays null.
                    glyphs = readFonts(reader);
                    reader.endArray();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 87))) {
                    // A null value is consumed and leaves style null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        style = new Font.FontStyle();
                        reader.beginObject();
                        // readFontStyle expects the object to be open already, so this branch
                        // opens and closes it.
                        readFontStyle(reader, style);
                        reader.endObject();
                    }
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 79))) {
                    refId = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 234))) {
                    imageAssetsFolder = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 37))) {
                    styleName = reader.nextString();
                } else if (var.hashCode() == 3239 && var.equals(Base64Decryptor.decodeString(new byte[]{}, 115))) {
                    name = reader.nextString();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 81))) {
                    // Follows the same single-pair rule as readStyleData: only the first pair is
                    // read and missing numbers stay -1.
                    ranges = new int[][]{{-1, -1}};
                    reader.beginArray();
                    if (reader.hasNext()) {
                        reader.beginArray();
                        for (int i = 0; i < 2; i++) {
                            if (reader.hasNext()) {
                                ranges[0][i] = reader.nextInt();
                            }
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 21))) {
                    data = readJsonArray(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();

            // A non-null path marks the element as a font, stored under font.getId(). Otherwise
            // its layers go under id, which is null if absent. A duplicate key overwrites the
            // earlier entry.
            if (path != null) {
                Font font = new Font(width, height, id, path, fileName, refId, glyphs, name, ranges, data, imageAssetsFolder, styleName, style);
                fonts.put(font.getId(), font);
            } else {
                precomps.put(id, layers);
            }
        }
        reader.endArray();
    }

    /**
     * Each ChildLayer from ChildLayerParser is stored under its own hashCode, so two layers with
     * equal hash codes keep only the later one.
     */
    private static void readChildLayers(JsonReader reader, LottieComposition composition, SparseArray<ChildLayer> map) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            ChildLayer layer = ChildLayerParser.parse(reader, composition);
            map.put(layer.hashCode(), layer);
        }
        reader.endArray();
    }

    /**
     * Builds one TextMarker per object, in array order; missing keys give a null name and 0 for
     * both frame values.
     */
    private static void readMarkers(JsonReader reader, List<TextMarker> markers) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String markerName = null;
            float startFrame = 0.0f;
            float durationFrames = 0.0f;

            reader.beginObject();
            while (reader.hasNext()) {
                String var = reader.nextName();
                if (var.equals(StringDecoder.decryptString(new byte[]{}, 74))) {
                    markerName = reader.nextString();
                } else if (var.equals(StringDecoder.decryptString(new byte[]{}, 214))) {
                    startFrame = (float) reader.nextDouble();
                } else if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 29))) {
                    durationFrames = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            TextMarker marker = new TextMarker(markerName, startFrame, durationFrames);
            markers.add(marker);
        }
        reader.endArray();
    }

    /**
     * Only one key of the object is used: its array elements are parsed by MarkerParser and stored
     * by name, so a repeated name keeps the last marker.
     */
    private static void readCharacterMap(JsonReader reader, Map<String, Marker> markers) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String var = reader.nextName();
            if (var.equals(Base64Decryptor.decodeString(new byte[]{}, 103))) {
                reader.beginArray();
                while (reader.hasNext()) {
                    Marker marker = MarkerParser.parse(reader);
                    markers.put(marker.getName(), marker);
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
