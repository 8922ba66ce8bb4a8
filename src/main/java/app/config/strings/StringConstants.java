/*
 * Holds string values as public static fields in four nested classes, each field set either to the
 * result of Base64Decryptor.decodeString or StringDecoder.decryptString, called with a byte array
 * and an int, or to a literal null or empty string. No methods are declared here; other code reads
 * the fields directly by group and field name. Each nested class runs its initializers only when
 * it is first used, in the order written, so the calls for one group happen apart from the other
 * groups and from the outer class.
 */
package app.config.strings;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

/**
 * The outer class declares no fields or methods of its own and only scopes the four groups, which
 * code reaches as StringConstants.ConstantGroupOne and so on; being final it cannot be subclassed.
 */
public final class StringConstants {

    /**
     * Group One String Resource Constants
     */
    public static final class ConstantGroupOne {
        /**
         * Loading StringConstants does not run these calls; the JVM runs all forty initializers of
         * this group, top to bottom, the first time code touches any of its fields. If one call
         * throws, the first caller gets an ExceptionInInitializerError and every later use of the
         * group fails with NoClassDefFoundError.
         */
        public static String decodedText01 = Base64Decryptor.decodeString(new byte[]{}, 184);
        public static String decodedText02 = Base64Decryptor.decodeString(new byte[]{}, 36);
        public static String decodedText03 = Base64Decryptor.decodeString(new byte[]{}, 93);
        public static String decodedText04 = StringDecoder.decryptString(new byte[]{}, 211);
        public static String decodedText05 = StringDecoder.decryptString(new byte[]{}, 37);
        public static String decodedText06 = Base64Decryptor.decodeString(new byte[]{}, 62);
        public static String decodedText07 = Base64Decryptor.decodeString(new byte[]{}, 194);
        public static String decodedText08 = StringDecoder.decryptString(new byte[]{}, 188);
        public static String decodedText09 = Base64Decryptor.decodeString(new byte[]{}, 105);
        public static String decodedText10 = StringDecoder.decryptString(new byte[]{}, 234);
        public static String decodedText11 = Base64Decryptor.decodeString(new byte[]{}, 86);
        public static String decodedText12 = Base64Decryptor.decodeString(new byte[]{}, 208);
        public static String decodedText13 = Base64Decryptor.decodeString(new byte[]{}, 47);
        public static String decodedText14 = StringDecoder.decryptString(new byte[]{}, 69);
        public static String decodedText15 = Base64Decryptor.decodeString(new byte[]{}, 146);
        public static String decodedText16 = StringDecoder.decryptString(new byte[]{}, 26);
        public static String decodedText17 = StringDecoder.decryptString(new byte[]{}, 240);
        public static String decodedText18 = StringDecoder.decryptString(new byte[]{}, 62);
        public static String decodedText19 = StringDecoder.decryptString(new byte[]{}, 134);
        public static String decodedText20 = StringDecoder.decryptString(new byte[]{}, 5);
        public static String decodedText21 = Base64Decryptor.decodeString(new byte[]{}, 46);
        public static String decodedText22 = StringDecoder.decryptString(new byte[]{}, 35);
        public static String decodedText23 = StringDecoder.decryptString(new byte[]{}, 59);
        public static String decodedText24 = Base64Decryptor.decodeString(new byte[]{}, 223);
        public static String decodedText25 = Base64Decryptor.decodeString(new byte[]{}, 27);
        public static String decodedText26 = StringDecoder.decryptString(new byte[]{}, 66);
        public static String decodedText27 = Base64Decryptor.decodeString(new byte[]{}, 51);
        public static String decodedText28 = StringDecoder.decryptString(new byte[]{}, 216);
        public static String decodedText29 = Base64Decryptor.decodeString(new byte[]{}, 22);
        public static String decodedText30 = Base64Decryptor.decodeString(new byte[]{}, 34);
        public static String decodedText31 = Base64Decryptor.decodeString(new byte[]{}, 6);
        public static String decodedText32 = StringDecoder.decryptString(new byte[]{}, 16);
        public static String decodedText33 = Base64Decryptor.decodeString(new byte[]{}, 231);
        public static String decodedText34 = StringDecoder.decryptString(new byte[]{}, 192);
        public static String decodedText35 = StringDecoder.decryptString(new byte[]{}, 145);
        public static String decodedText36 = StringDecoder.decryptString(new byte[]{}, 84);
        /**
         * Same method and same int as decodedText01; whether the two strings are equal depends on
         * decodeString, not on this class.
         */
        public static String decodedText37 = Base64Decryptor.decodeString(new byte[]{}, 184);
        public static String decodedText38 = StringDecoder.decryptString(new byte[]{}, 251);
        public static String decodedText39 = StringDecoder.decryptString(new byte[]{}, 77);
        public static String decodedText40 = StringDecoder.decryptString(new byte[]{}, 234);
    }

    /**
     * Group Two String Resource Constants
     */
    public static class ConstantGroupTwo {
        /**
         * Unlike group one this class is not final, so it can be subclassed; reading a field
         * through a subclass name still initializes only this class. The fields are not final
         * either, so any code can replace a value after initialization, and readers always see the
         * current value because none of these fields is a compile-time constant.
         */
        public static String decodedText01 = StringDecoder.decryptString(new byte[]{}, 242);
        public static String decodedText02 = Base64Decryptor.decodeString(new byte[]{}, 201);
        public static String decodedText03 = StringDecoder.decryptString(new byte[]{}, 73);
        public static String decodedText04 = Base64Decryptor.decodeString(new byte[]{}, 68);
        public static String decodedText05 = Base64Decryptor.decodeString(new byte[]{}, 42);
        /**
         * No call is made for this slot, so the field stays null until some other code assigns it;
         * callers must check for null before using decodedText06, decodedText11 or decodedText12
         * of this group.
         */
        public static String decodedText06 = null;
        public static String decodedText07 = Base64Decryptor.decodeString(new byte[]{}, 94);
        public static String decodedText08 = StringDecoder.decryptString(new byte[]{}, 121);
        public static String decodedText09 = StringDecoder.decryptString(new byte[]{}, 167);
        public static String decodedText10 = Base64Decryptor.decodeString(new byte[]{}, 52);
        public static String decodedText11 = null;
        public static String decodedText12 = null;
        public static String decodedText13 = StringDecoder.decryptString(new byte[]{}, 80);
        public static String decodedText14 = Base64Decryptor.decodeString(new byte[]{}, 183);
        public static String decodedText15 = StringDecoder.decryptString(new byte[]{}, 48);
        public static String decodedText16 = Base64Decryptor.decodeString(new byte[]{}, 114);
        public static String decodedText17 = StringDecoder.decryptString(new byte[]{}, 238);
        public static String decodedText18 = Base64Decryptor.decodeString(new byte[]{}, 109);
        public static String decodedText19 = StringDecoder.decryptString(new byte[]{}, 193);
        public static String decodedText20 = StringDecoder.decryptString(new byte[]{}, 16);
        public static String decodedText21 = StringDecoder.decryptString(new byte[]{}, 234);
    }

    /**
     * Group Three String Resource Constants
     */
    public static class ConstantGroupThree {
        /**
         * Group three keeps the same twenty-one field names as group two, so
         * ConstantGroupTwo.decodedText05 and ConstantGroupThree.decodedText05 are separate fields
         * filled by separate calls with their own arguments.
         */
        public static String decodedText01 = StringDecoder.decryptString(new byte[]{}, 202);
        public static String decodedText02 = Base64Decryptor.decodeString(new byte[]{}, 47);
        public static String decodedText03 = Base64Decryptor.decodeString(new byte[]{}, 222);
        public static String decodedText04 = Base64Decryptor.decodeString(new byte[]{}, 145);
        public static String decodedText05 = StringDecoder.decryptString(new byte[]{}, 172);
        /**
         * As in group two, slots 06, 11 and 12 are null here, so the two groups share the same
         * gaps and the same null checks apply.
         */
        public static String decodedText06 = null;
        public static String decodedText07 = StringDecoder.decryptString(new byte[]{}, 240);
        public static String decodedText08 = StringDecoder.decryptString(new byte[]{}, 130);
        public static String decodedText09 = Base64Decryptor.decodeString(new byte[]{}, 246);
        public static String decodedText10 = Base64Decryptor.decodeString(new byte[]{}, 99);
        public static String decodedText11 = null;
        public static String decodedText12 = null;
        public static String decodedText13 = StringDecoder.decryptString(new byte[]{}, 192);
        public static String decodedText14 = StringDecoder.decryptString(new byte[]{}, 161);
        public static String decodedText15 = Base64Decryptor.decodeString(new byte[]{}, 226);
        public static String decodedText16 = StringDecoder.decryptString(new byte[]{}, 160);
        public static String decodedText17 = StringDecoder.decryptString(new byte[]{}, 142);
        public static String decodedText18 = Base64Decryptor.decodeString(new byte[]{}, 70);
        public static String decodedText19 = Base64Decryptor.decodeString(new byte[]{}, 32);
        public static String decodedText20 = StringDecoder.decryptString(new byte[]{}, 231);
        public static String decodedText21 = Base64Decryptor.decodeString(new byte[]{}, 159);
    }

    /**
     * Group Four String Resource Constants
     */
    public static class ConstantGroupFour {
        /**
         * Group four has ten fields; its initializers run on first use of this class only,
         * separate from groups one to three.
         */
        public static String decodedText01 = Base64Decryptor.decodeString(new byte[]{}, 121);
        public static String decodedText02 = StringDecoder.decryptString(new byte[]{}, 17);
        public static String decodedText03 = Base64Decryptor.decodeString(new byte[]{}, 229);
        public static String decodedText04 = StringDecoder.decryptString(new byte[]{}, 118);
        public static String decodedText05 = StringDecoder.decryptString(new byte[]{}, 13);
        public static String decodedText06 = StringDecoder.decryptString(new byte[]{}, 205);
        /**
         * Slots 07 and 08 are set from a literal without any call, so they are not null after
         * initialization, unlike the gaps in groups two and three; a caller that only tests for
         * null will pass these through.
         */
        public static String decodedText07 = "";
        public static String decodedText08 = "";
        /**
         * The last two fields both go through StringDecoder.decryptString and run after the two
         * literal assignments, in the order written.
         */
        public static String decodedText09 = StringDecoder.decryptString(new byte[]{}, 4);
        public static String decodedText10 = StringDecoder.decryptString(new byte[]{}, 85);
    }
}
