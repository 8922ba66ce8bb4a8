/*
 * Resolves configuration strings from app meta-data through AppUtils.getMetaDataString.
 * getPrimaryValue and getSecondaryValue return a fixed default when both lookups are empty.
 * getOptionalValue has no default and returns the prefixed lookup's result as it comes.
 */
package app.bitmap;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

// Reads meta-data values, trying a plain key first and then the prefixed key.
public class MetaValueUtils {
    public static final String SEEDED_TEXT_93;
    public static final String SEEDED_TEXT_158;
    public static final String SEEDED_TEXT_251;

    static {
        SEEDED_TEXT_93 = Base64Decryptor.decodeString(new byte[]{}, 93);
        SEEDED_TEXT_158 = StringDecoder.decryptString(new byte[]{}, 158);
        SEEDED_TEXT_251 = StringDecoder.decryptString(new byte[]{}, 251);
    }

    public static String getPrimaryValue(Context context) {
        String metaDataString = AppUtils.getMetaDataString(context, Base64Decryptor.decodeString(new byte[]{}, 72));
        if (TextUtils.isEmpty(metaDataString)) {
            metaDataString = AppUtils.getMetaDataString(context, prefixedKey(StringDecoder.decryptString(new byte[]{}, 113)));
        }
        // TextUtils.isEmpty treats null and zero length alike, so a key that is present but has an
        // empty value also falls through to the default.
        return TextUtils.isEmpty(metaDataString) ? StringDecoder.decryptString(new byte[]{}, 77) : metaDataString;
    }

    public static String prefixedKey(String str) {
        // Yields StringTable.META_KEY_PREFIX followed by str; the first use of StringTable here
        // runs its static initializer.
        return ParamBuilder.StringBuilderHelper.appendAll(new StringBuilder(), StringTable.META_KEY_PREFIX, str);
    }

    public static String getSecondaryValue(Context context) {
        String metaDataString = AppUtils.getMetaDataString(context, StringDecoder.decryptString(new byte[]{}, 51));
        if (TextUtils.isEmpty(metaDataString)) {
            metaDataString = AppUtils.getMetaDataString(context, prefixedKey(StringDecoder.decryptString(new byte[]{}, 180)));
        }
        return TextUtils.isEmpty(metaDataString) ? Base64Decryptor.decodeString(new byte[]{}, 134) : metaDataString;
    }

    public static String getOptionalValue(Context context) {
        String value;
        String metaDataString = AppUtils.getMetaDataString(context, Base64Decryptor.decodeString(new byte[]{}, 62));
        if (TextUtils.isEmpty(metaDataString)) {
            // Unlike the other two getters, this result is returned even when it is empty.
            value = AppUtils.getMetaDataString(context, prefixedKey(StringDecoder.decryptString(new byte[]{}, 243)));
        } else {
            value = metaDataString;
        }
        return value;
    }
}
