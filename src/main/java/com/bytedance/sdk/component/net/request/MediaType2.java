package com.bytedance.sdk.component.net.request;

import com.strings.codec.runtime.StringDecoder;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.Base64Decryptor;

public final class MediaType2 {

    private static final Pattern TYPE_PATTERN = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 5));


    private static final Pattern PARAMETER_PATTERN = Pattern.compile(Base64Decryptor.decodeString(new byte[]{}, 205));

    private final String source;
    private final String type;
    private final String subtype;
    private final String charsetName;

    public MediaType2(String source, String type, String subtype, String charsetName) {
        this.source = source;
        this.type = type;
        this.subtype = subtype;
        this.charsetName = charsetName;
    }

    /**
     * Returns a media type for {@code string}, or null if {@code string} is not a well-formed media
     * type.
     */
    public static MediaType2 parse(String string) {
        Matcher typeSubtype = TYPE_PATTERN.matcher(string);
        if (!typeSubtype.lookingAt()) return null;
        String type = typeSubtype.group(1).toLowerCase(Locale.US);
        String subtype = typeSubtype.group(2).toLowerCase(Locale.US);

        String charset = null;
        Matcher parameter = PARAMETER_PATTERN.matcher(string);
        for (int s = typeSubtype.end(); s < string.length(); s = parameter.end()) {
            parameter.region(s, string.length());
            if (!parameter.lookingAt()) return null; // This is not a well-formed media type.

            String name = parameter.group(1);
            if (name == null || !name.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 42))) continue;
            String newCharset = parameter.group(2);
            if (newCharset == null) {
                newCharset = parameter.group(3);
            }
            else if (newCharset.startsWith(Base64Decryptor.decodeString(new byte[]{}, 87)) && newCharset.endsWith(StringDecoder.decryptString(new byte[]{}, 42)) && newCharset.length() > 2) {
                newCharset = newCharset.substring(1, newCharset.length() - 1); // Strip the enclosing delimiters.
            }

            if (charset != null && !newCharset.equalsIgnoreCase(charset)) {
                return null; // Multiple different charsets!
            }
            charset = newCharset;
        }
        return new MediaType2(string, type, subtype, charset);
    }

    /**
     * Returns the high-level media type.
     */
    public String type() {
        return type;
    }

    /**
     * Returns the media subtype.
     */
    public String subtype() {
        return subtype;
    }

    /**
     * Returns the charset of this media type, or {@code charset} if this media type doesn't
     * specify a charset.
     */
    public Charset charset(Charset charset) {
        try {
            return charsetName != null ? Charset.forName(charsetName) : charset;
        } catch (IllegalArgumentException e) {
            return charset; // This charset is invalid or unsupported. Give up.
        }
    }

    public Charset charset() {
        return charset(null);
    }

    @Override
    public String toString() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaType2 && ((MediaType2) o).source.equals(source);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

}
