/*
 * Stores a flat map of keys to strings, integers, longs, floats, doubles, booleans and string sets
 * as an XML file, and reads it back. write first runs the map through MapCodec.encode with the
 * held encoder and flag. It then serializes each entry as one element carrying its key in an
 * attribute, choosing the per-type writer through writeValue. read walks the elements with an
 * XmlPullParser, rebuilds typed values in parseValue and parseStringSet, and hands the raw map to
 * MapCodec.decode with the same encoder and flag. Text content passes through escapeXml before it
 * is written.
 */
package com.bytedance.sdk.component.cache.file;

import android.util.Xml;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.codec.MapCodec;
import com.bytedance.sdk.component.storage.api.Encoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * One instance serves both CacheStore writes and CacheLoader reads; it holds no state beyond its
 * two final fields, so calls share nothing but the file.
 */
public class XmlStorage implements CacheStore, CacheLoader {

    /**
     * Passed unchanged to MapCodec on every encode and decode; this class never calls it directly.
     */
    private final Encoder encoder;

    /**
     * Forwarded to MapCodec alongside the encoder; the one-argument constructor leaves it false.
     */
    private final boolean encrypted;

    public XmlStorage(Encoder encoder) {
        this.encoder = encoder;
        this.encrypted = false;
    }

    public XmlStorage(Encoder encoder, boolean encrypted) {
        this.encoder = encoder;
        this.encrypted = encrypted;
    }

    /**
     * Returns an empty map rather than null for a missing or unreadable file, and logs only the
     * unreadable case.
     */
    @Override
    public Map<String, Object> read(File file) {
        Map<String, Object> map = new HashMap<>();
        if (!file.exists()) {
            return map;
        }
        if (!file.canRead()) {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 240),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 61))
                            .append(file).toString());
            return map;
        }
        InputStream inputStream = null;
        // Parse failures end the loop through the catch below, so entries after the bad element
        // are lost while earlier ones stay. This includes a NumberFormatException from a missing
        // or malformed number attribute.
        try {
            inputStream = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the document's XML
            // declaration.
            parser.setInput(inputStream, null);

            int type;
            // Event 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG. The loop reads the current
            // event and advances with next() at the bottom, so elements that parseValue has
            // already consumed are stepped past afterwards.
            while ((type = parser.getEventType()) != 1) {
                if (type == 2) {
                    String name = parser.getName();
                    // Only elements whose name matches one of these names are read as entries; any
                    // other element is passed over by the loop.
                    if (Base64Decryptor.decodeString(new byte[]{}, 32).equals(name) || StringDecoder.decryptString(new byte[]{}, 51).equals(name) || Base64Decryptor.decodeString(new byte[]{}, 206).equals(name)
                            || Base64Decryptor.decodeString(new byte[]{}, 45).equals(name) || Base64Decryptor.decodeString(new byte[]{}, 45).equals(name) || StringDecoder.decryptString(new byte[]{}, 152).equals(name)) {
                        String key = parser.getAttributeValue((String) null, Base64Decryptor.decodeString(new byte[]{}, 106));
                        Object value = parseValue(parser, name);
                        // An entry is dropped if its key attribute is absent or if parseValue does
                        // not map its name to a type. A later entry with the same key overwrites
                        // an earlier one.
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                    }
                }
                parser.next();
            }
        } catch (Exception e) {
            // Entries parsed before the failure are kept.
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Decoding runs on whatever was collected, even after a parse failure.
        return new MapCodec().decode(map, encoder, encrypted);
    }

    /**
     * Maps an element name to a type index and reads the value from the parser's current
     * START_TAG. Strings and string sets advance the parser to their closing tag, while numbers
     * and booleans come from an attribute and leave the parser in place.
     */
    private Object parseValue(XmlPullParser parser, String name) throws XmlPullParserException, IOException {
        Object value = null;
        byte typeIndex = -1;
        // The hash code narrows the candidates and equals confirms the match, because two names
        // can share a hash. A name with no match leaves typeIndex at -1, so the method returns
        // null.
        switch (name.hashCode()) {
            case -891985903:
                if (name.equals(StringDecoder.decryptString(new byte[]{}, 172))) {
                    typeIndex = 0;
                }
                break;
            case 104431:
                if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 3))) {
                    typeIndex = 1;
                }
                break;
            case 113762:
                if (name.equals(StringDecoder.decryptString(new byte[]{}, 147))) {
                    typeIndex = 5;
                }
                break;
            case 3327612:
                if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 199))) {
                    typeIndex = 2;
                }
                break;
            case 64711720:
                if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 75))) {
                    typeIndex = 4;
                }
                break;
            case 97526364:
                if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 76))) {
                    typeIndex = 3;
                }
                break;
        }

        switch (typeIndex) {
            case 0:
                value = parser.nextText();
                break;
            case 1:
                // Integer.parseInt, like Long.parseLong and Float.parseFloat below, throws on a
                // missing attribute, which read catches. Boolean.parseBoolean instead yields false
                // for a missing or non-matching value.
                value = Integer.parseInt(parser.getAttributeValue((String) null, Base64Decryptor.decodeString(new byte[]{}, 8)));
                break;
            case 2:
                value = Long.parseLong(parser.getAttributeValue((String) null, StringDecoder.decryptString(new byte[]{}, 223)));
                break;
            case 3:
                value = Float.parseFloat(parser.getAttributeValue((String) null, Base64Decryptor.decodeString(new byte[]{}, 127)));
                break;
            case 4:
                value = Boolean.parseBoolean(parser.getAttributeValue((String) null, Base64Decryptor.decodeString(new byte[]{}, 6)));
                break;
            case 5:
                value = this.parseStringSet(parser);
        }
        return value;
    }

    /**
     * Starting at the set's own START_TAG, collects the text of each matching child element until
     * the end tag with the given name; event 2 is START_TAG and 3 is END_TAG. Duplicate items
     * collapse in the HashSet, and a set with no children comes back empty rather than null.
     */
    private Set<String> parseStringSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        Set<String> stringSet = new HashSet<>();
        int innerType = parser.getEventType();
        while (innerType != 3 || !Base64Decryptor.decodeString(new byte[]{}, 1).equals(parser.getName())) {
            if (innerType == 2 && Base64Decryptor.decodeString(new byte[]{}, 137).equals(parser.getName())) {
                // nextText leaves the parser on the item's END_TAG, so the next() below moves past
                // it.
                stringSet.add(parser.nextText());
            }

            innerType = parser.next();
        }
        return stringSet;
    }

    /**
     * Chooses the writer from the value's runtime type in a fixed order. A null value or an
     * unlisted type writes nothing, so that key is absent on the next read.
     */
    private void writeValue(String key, Object value, XmlSerializer serializer) throws IOException {
        if (value instanceof String) {
            serializer.startTag((String) null, StringDecoder.decryptString(new byte[]{}, 196));
            serializer.attribute((String) null, Base64Decryptor.decodeString(new byte[]{}, 92), key);
            // Only text content goes through escapeXml; keys and numeric values are passed to
            // attribute() as they are.
            serializer.text(this.escapeXml((String) value));
            serializer.endTag((String) null, StringDecoder.decryptString(new byte[]{}, 135));
        } else if (value instanceof Integer) {
            this.writeInt(key, (Integer) value, serializer);
        } else if (value instanceof Long) {
            this.writeLong(key, (Long) value, serializer);
        } else if (value instanceof Float) {
            this.writeFloat(key, (Float) value, serializer);
        } else if (value instanceof Double) {
            this.writeDouble(key, (Double) value, serializer);
        } else if (value instanceof Boolean) {
            this.writeBoolean(key, (Boolean) value, serializer);
        } else {
            if (value instanceof Set) {
                // The set is cast without checks, so a non-String element fails the cast in
                // writeStringSet's loop and the exception surfaces in write's catch.
                this.writeStringSet(key, (Set) value, serializer);
            }
        }

    }

    /**
     * Each scalar writer emits one empty element whose first attribute holds the key and whose
     * second holds the value's toString form; for example, an Integer 42 becomes the text 42.
     */
    private void writeInt(String name, Integer value, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 184));
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 202), name);
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 222), Integer.toString(value));
        serializer.endTag((String) null, StringDecoder.decryptString(new byte[]{}, 167));
    }

    private void writeLong(String name, Long value, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 85));
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 145), name);
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 186), Long.toString(value));
        serializer.endTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 190));
    }

    private void writeFloat(String name, Float value, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 52));
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 148), name);
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 216), Float.toString(value));
        serializer.endTag((String) null, StringDecoder.decryptString(new byte[]{}, 253));
    }

    private void writeDouble(String name, Double value, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 138));
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 125), name);
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 120), Double.toString(value));
        serializer.endTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 35));
    }

    private void writeBoolean(String name, Boolean value, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 85));
        serializer.attribute((String) null, Base64Decryptor.decodeString(new byte[]{}, 98), name);
        serializer.attribute((String) null, StringDecoder.decryptString(new byte[]{}, 89), Boolean.toString(value));
        serializer.endTag((String) null, StringDecoder.decryptString(new byte[]{}, 191));
    }

    /**
     * Writes one element holding the key, with a child element per item carrying its escaped text.
     * Item order in the file follows the set's iteration order, which a HashSet does not fix.
     */
    private void writeStringSet(String name, Set<String> set, XmlSerializer serializer) throws IOException {
        serializer.startTag((String) null, StringDecoder.decryptString(new byte[]{}, 172));
        serializer.attribute((String) null, Base64Decryptor.decodeString(new byte[]{}, 97), name);
        for (String item : set) {
            serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 108));
            serializer.text(this.escapeXml(item));
            serializer.endTag((String) null, StringDecoder.decryptString(new byte[]{}, 195));
        }
        serializer.endTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 220));
    }

    /**
     * A null file makes this a no-op, and a null map is written as an empty document holding only
     * the root element. Exceptions during serialization are logged, not rethrown.
     */
    @Override
    public void write(Map<String, Object> data, File file) throws IOException {
        if (file == null) {
            return;
        }
        if (data == null) {
            data = new HashMap<>();
        }
        // Parent directories and the file are created up front. A failed createNewFile is ignored,
        // because opening the FileOutputStream below either creates the file or throws into the
        // logged catch.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        }

        // Encoding happens before the stream opens, so an exception from encode propagates and
        // leaves the existing file untouched, since opening the stream would truncate it.
        Map<String, Object> encodeMap = new MapCodec().encode(data, this.encoder, this.encrypted);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(outputStream, Base64Decryptor.decodeString(new byte[]{}, 212));
            // The document is declared standalone, and every entry sits inside one root element.
            serializer.startDocument(null, Boolean.valueOf(true));
            serializer.setFeature(Base64Decryptor.decodeString(new byte[]{}, 32), true);
            serializer.startTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 114));
            for (String key : encodeMap.keySet()) {
                // A null key, which a HashMap can hold, is skipped.
                if (key != null) {
                    this.writeValue(key, encodeMap.get(key), serializer);
                }
            }
            serializer.endTag((String) null, Base64Decryptor.decodeString(new byte[]{}, 53));
            serializer.endDocument();
        } catch (Exception e) {
            Logger2.log(StringDecoder.decryptString(new byte[]{}, 139),
                    Base64Decryptor.decodeString(new byte[]{}, 126), e);
        } finally {
            // Closing in finally releases the descriptor even after a logged failure; errors from
            // close are swallowed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {

                }
            }
        }

    }

    private String escapeXml(String str) {
        if (str == null) {
            return null;
        }
        int len = str.length();

        StringBuilder sb = null;
        for (int i = 0; i < len; i++) {
            char ch = str.charAt(i);
            // Characters in the XML character range are copied unchanged.
            if ((ch >= 0x20 && ch <= 0xD7FF) ||
                    (ch >= 0xE000 && ch <= 0xFFFD) ||
                    ch == 0x9 || ch == 0xA || ch == 0xD) {
                // Once the builder exists, every later allowed character must be appended too, or
                // the output would lose it.
                if (sb != null) {
                    sb.append(ch);
                }
                continue;
            }

            // If we get here, it's time to allocate the StringBuilder.
            if (sb == null) {
                sb = new StringBuilder();
                if (i > 0) {
                    sb.append(str.substring(0, i));
                }
            }

            switch (ch) {
                case '"':
                    sb.append(StringDecoder.decryptString(new byte[]{}, 111));
                    break;
                case '&':
                    sb.append(StringDecoder.decryptString(new byte[]{}, 60));
                    break;
                case '<':
                    sb.append(Base64Decryptor.decodeString(new byte[]{}, 92));
                    break;
                case '>':
                    sb.append(StringDecoder.decryptString(new byte[]{}, 98));
                    break;
                case '\'':
                    sb.append(Base64Decryptor.decodeString(new byte[]{}, 85));
                    break;
                default:
                    // A complete surrogate pair is kept; a high surrogate followed by any other
                    // character is dropped.
                    if (Character.isHighSurrogate(ch)) {
                        // A high surrogate in the last position has no partner to check and falls
                        // through to the escape path below. So does any lone low surrogate, since
                        // those lie outside the allowed range.
                        if (i + 1 < len) {
                            char nextCh = str.charAt(i + 1);
                            if (Character.isLowSurrogate(nextCh)) {
                                sb.append(ch);
                                sb.append(nextCh);
                                // Skips the low surrogate already appended.
                                i++;
                            }
                            break;
                        }
                    }
                    // Remaining characters outside the allowed range are written through
                    // StringBuilderHelper.appendEscaped followed by a fixed suffix.
                    StringBuilderHelper.appendEscaped(new byte[]{}, 147, sb, ch);
                    sb.append(Base64Decryptor.decodeString(new byte[]{}, 97));
            }
        }

        return (sb != null) ? sb.toString() : str;
    }
}
