// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package FormatPackage;

/**
 * Static helpers that grow a caller-supplied StringBuilder with text taken from a byte array and
 * then a value, or that start new builders, plus a nested class holding many more helpers of the
 * same kinds. Every builder-taking method in this outer class mutates the builder it is given and
 * returns the builder's whole contents as a String, so the caller's builder keeps the appended
 * text afterwards and can be reused or extended.
 */
public final class ParamBuilder {

    /**
     * Private so the class cannot be instantiated; every member is used statically.
     */
    private ParamBuilder() {
    }

    /**
     * Decodes bytes with the platform default charset through new String(bytes), appends that
     * text, then appends String.valueOf(value), and returns the builder's full contents. Example:
     * a builder already holding "a=", bytes holding the ASCII text "on:" and value true give
     * "a=on:true". A null bytes array or null builder throws NullPointerException; a null value
     * appends the four characters "null".
     */
    public static String appendBoolean(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Because the builder is mutated, two calls with the same builder stack up. A builder holding
     * "" with bytes "k" and value 1 returns "k1" the first time and "k1k1" the second time.
     */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Takes no value, so the result is the builder's existing contents followed by the byte text
     * only. Example: builder "x" and bytes holding "yz" return "xyz".
     */
    public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * The returned String is a snapshot taken by toString; later appends to the same builder do
     * not change a string already returned.
     */
    public static String appendDecodedBoolean(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * new String(bytes) uses the default charset, so non-ASCII byte sequences can decode
     * differently across platforms, and malformed sequences are replaced with the replacement
     * character rather than raising an error.
     */
    public static String appendDecodedFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * The value arrives boxed as Object, so an int passed here travels as an Integer and appends
     * its decimal digits; -5 appends "-5".
     */
    public static String appendDecodedInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * The byte text is appended before the value; swapping the two append calls would change every
     * string this method builds.
     */
    public static String appendDecodedIntToString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendDecodedName(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * A char[] passed as value is seen only as an Object, so the builder gets the array's identity
     * text such as "[C@" followed by a hash, not its characters.
     */
    public static String appendDecodedString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * The order is fixed as byte text first, value second; appendValueAndDecoded in the nested
     * class is the one helper here that reverses it.
     */
    public static String appendDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendFlagAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendFlagText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * The byte text is appended before value's toString runs, so if that toString throws, the
     * builder is left holding the prefix without the value.
     */
    public static String appendFormatted(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Takes no byte prefix: appends first and then second. Example: builder "[" with 1 and "]"
     * returns "[1]".
     */
    public static String appendIntAndBuild(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * A Long value appends in full decimal with no suffix; 3000000000L appends "3000000000".
     */
    public static String appendLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendParam(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * A collection value appends through its own toString; a List of 1 and 2 appends "[1, 2]".
     */
    public static String appendParams(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Same arity and append order as appendIntAndBuild; it returns a String, not the builder, so
     * further chaining needs the caller's own builder reference.
     */
    public static String appendWithSuffix(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Floating-point values append in Java's default form: a Float of 1.5f appends "1.5" and a
     * Double NaN appends "NaN".
     */
    public static String build(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * The array's bytes are copied into a new String before appending, so changing the array
     * afterwards does not alter text already in the builder.
     */
    public static String buildMessage(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    public static String buildWithDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * A negative long keeps its sign; Long.MIN_VALUE appends "-9223372036854775808".
     */
    public static String buildWithLong(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * request goes through String.valueOf, so null appends "null" and an object without its own
     * toString appends its class name, "@" and a hex hash.
     */
    public static String buildWithRequest(Object request, StringBuilder builder) {
        return builder.append(request).toString();
    }

    public static String buildWithString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Starts a fresh builder holding String.valueOf(value); a null value gives a builder that
     * already contains "null". The initial capacity is the text length plus 16, so value 42 gives
     * "42" with capacity 18.
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder(String.valueOf(value));
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; concat("a", null)
     * yields a builder holding "anull".
     */
    public static StringBuilder concat(Object first, Object second) {
        return new StringBuilder(String.valueOf(first)).append(second);
    }

    /**
     * Appends to the given builder rather than a new one, so any text already there stays at the
     * front of the result.
     */
    public static String concatDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String concatKey(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Only the byte text is appended; the builder's prior contents come first in the returned
     * string.
     */
    public static String decodeFormat(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }

    /**
     * Builder-first form: appends first, then second. Example: builder "t=" with 3 and "ms"
     * returns "t=3ms".
     */
    public static String finish(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String joinDecodedFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String joinDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * A Boolean value appends "true" or "false"; a Character appends the character itself, not its
     * numeric code.
     */
    public static String joinKey(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    /**
     * Each call allocates a new builder, so two callers never share text through it.
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder(String.valueOf(value));
    }

    /**
     * A second set of static helpers of the same kinds, grouped in a nested class that cannot be
     * instantiated, plus file-existence checks, pass-through factories for Android views, a
     * HashMap factory and a SparseArray writer. Most members append byte text and values to a
     * caller's builder and return its contents, while a few return the builder itself or build a
     * string without any builder.
     */
    public static final class StringBuilderHelper {

        private StringBuilderHelper() {
        }

        /**
         * Unlike exists and fileExists below there is no null check, so a null path throws
         * NullPointerException from the File constructor.
         */
        public static boolean isValid(String path) {
            return new java.io.File(path).exists();
        }

        /**
         * Appends the byte text, then the value, and returns the full contents; a later overload
         * with the same name takes the value first and returns the builder instead.
         */
        public static String append(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Returns the builder itself, with the value passed before the builder, which allows
         * nesting: append(1, append(x, b)) appends x first and then 1, because the inner call runs
         * first.
         */
        public static StringBuilder append(Object value, StringBuilder builder) {
            return builder.append(value);
        }

        /**
         * request is appended through String.valueOf, so a null request adds "null" rather than
         * failing.
         */
        public static String appendAdInfo(Object request, StringBuilder builder) {
            return builder.append(request).toString();
        }

        /**
         * Appends exactly two objects in argument order; builder "" with 1 and "-" returns "1-".
         */
        public static String appendAll(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        /**
         * Three-object overload: builder "" with 1, "-" and 2 returns "1-2". The compiler picks
         * between the two by argument count.
         */
        public static String appendAll(StringBuilder builder, Object first, Object second, Object third) {
            return builder.append(first).append(second).append(third).toString();
        }

        /**
         * Four overloads share this name: two take a byte prefix, with or without a value, and two
         * take the builder first with two or three objects; the first parameter's type and the
         * count decide which runs.
         */
        public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * With a value: byte text then value. Example: bytes holding "n=" and value 4 on an empty
         * builder return "n=4".
         */
        public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Builder-first overload; no byte text is involved, only first then second.
         */
        public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        /**
         * Appends first, second and third in that order before converting to a String.
         */
        public static String appendAndBuild(StringBuilder builder, Object first, Object second, Object third) {
            return builder.append(first).append(second).append(third).toString();
        }

        /**
         * Only the byte text is added; a builder holding "ab" with bytes "c" returns "abc".
         */
        public static String appendAndFinish(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendAndFinish(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendAround(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendBoolean(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendBooleanValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * The three-argument overload appends only the byte text; the four-argument one below also
         * appends a value.
         */
        public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecodedAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedAndFinish(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Byte text first, value second; a value of 0 still appends the digit "0".
         */
        public static String appendDecodedAndValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedLong(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * No separator is inserted between the existing text and the byte text, so builder "/data"
         * with bytes holding "x" returns "/datax".
         */
        public static String appendDecodedPath(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecodedString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Value overload of appendDecodedString; the builder already holds the byte text before
         * value is converted.
         */
        public static String appendDecodedString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedTail(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecodedText(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedToString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * A null value appends "null" after the byte text rather than throwing.
         */
        public static String appendDecodedToString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedWith(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecodedWithNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendDecrypted(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecryptedAndBuild(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendDecryptedString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * A builder holding prior text keeps it; this call only adds the byte text and the value
         * at the end.
         */
        public static String appendEncodedAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendEscaped(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendField(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendFinalString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Builder-first form that appends first, then second, and returns the whole contents.
         */
        public static String appendFlagAndLog(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String appendIfEnabled(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Integer values append as signed decimal; Integer.MAX_VALUE appends "2147483647".
         */
        public static String appendIntAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendIntPart(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendIntWithPrefix(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendKey(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabelAndValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeled(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * A count value appends in decimal; value 12 after bytes holding "n:" gives "n:12" on an
         * empty builder.
         */
        public static String appendLabeledCount(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledIntAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledTextAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledToString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLabeledValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Same conversion as the outer appendLong: decimal digits, sign kept, no suffix letter.
         */
        public static String appendLong(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLongAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendLongToString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendNumberAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Builder-first pair: builder "(" with 1 and ")" returns "(1)".
         */
        public static String appendPairAndBuild(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        /**
         * Byte-prefix overload of appendParam; the builder-first overload below takes two objects
         * and no bytes.
         */
        public static String appendParam(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Appends first then second; with first "k" and second "=v" the builder gains "k=v".
         */
        public static String appendParam(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String appendParamToString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendPart(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Three-object form: appends first, second, third, e.g., "a", 1, "b" append "a1b".
         */
        public static String appendParts(StringBuilder builder, Object first, Object second, Object third) {
            return builder.append(first).append(second).append(third).toString();
        }

        public static String appendPrefixAndValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendPrefixed(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendPrefixedInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Appends request's String.valueOf text and returns the full contents; no byte text is
         * added.
         */
        public static String appendRequestAndBuild(Object request, StringBuilder builder) {
            return builder.append(request).toString();
        }

        public static String appendRequestInfo(Object request, StringBuilder builder) {
            return builder.append(request).toString();
        }

        /**
         * The value is appended exactly as its String.valueOf text; numbers get no padding or
         * grouping.
         */
        public static String appendSdkVersion(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendSegment(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendStringAndBuild(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendStringPart(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Only the byte text is appended at the end of whatever the builder holds.
         */
        public static String appendSuffixAndBuild(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendTail(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendTailAndBuild(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendToString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendToString(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String appendTrailer(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String appendTrailing(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * The one reversed helper: value first, byte text second. Example: an empty builder, value
         * 5 and bytes holding "ms" return "5ms".
         */
        public static String appendValueAndDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(value).append(new String(bytes)).toString();
        }

        public static String appendWithFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithIndex(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithKey(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithPrefix(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String appendWithTag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Three-argument overload appends only the byte text; the builder-first overload below
         * appends two objects.
         */
        public static String build(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Builder-first: appends first then second and returns a String.
         */
        public static String build(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String buildDecoded(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildDecodedMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildDecodedText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildIndex(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildIntLog(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildLayoutMismatch(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * request is appended through String.valueOf, so null gives "null".
         */
        public static String buildLog(Object request, StringBuilder builder) {
            return builder.append(request).toString();
        }

        public static String buildMessage(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Value overload of buildMessage: byte text, then the value.
         */
        public static String buildMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildMismatchDetail(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildMismatchMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildParam(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildPrefix(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildReport(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildStatusLog(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Byte text only; a builder holding "x" with bytes "y" returns "xy".
         */
        public static String buildString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Byte text then value; calling it again on the same builder appends both once more.
         */
        public static String buildString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildSuffix(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildTagError(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildTagErrorAlt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildTagMismatch(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildTaggedMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildTextLog(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildValueLog(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithDecodedPrefix(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithEnding(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildWithFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithNumber(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithPrefix(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithString(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String buildWithSuffix(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String buildWithText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * New builder seeded with String.valueOf(value); capacity is the text length plus 16.
         */
        public static StringBuilder builderOf(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static StringBuilder builderWith(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        /**
         * Builder-first: appends first then second; builder "took " with 12 and "ms" returns "took
         * 12ms".
         */
        public static String closeElapsed(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String completeDecodedText(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Returns a String; the two-argument overload below returns a new StringBuilder instead,
         * so the two cannot be swapped at a call site.
         */
        public static String concat(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        /**
         * Starts a new builder with first's text and appends second; concat(null, 1) holds
         * "null1".
         */
        public static StringBuilder concat(Object first, Object second) {
            return new StringBuilder(String.valueOf(first)).append(second);
        }

        public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String concatWithTag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Seeds a new builder with String.valueOf(value); the caller's value itself is not
         * modified.
         */
        public static StringBuilder createAuthorityBuilder(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static StringBuilder createBuilder(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static String decode(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decodeAndAppend(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decodeAndAppend(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String decodeAppend(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decodeAppend(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String decodeAppendWith(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String decodeConcat(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String decodeInto(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decodePath(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Builds without any builder using string concatenation. Since the left operand is a
         * String, first and second go through string conversion and are never added as numbers:
         * bytes holding "n=", 1 and 2 give "n=12".
         */
        public static String decodeWith(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        public static String decodeWithBuilder(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decodeWithBuilder(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String decodeWithBuilderAlt(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String decryptBuilder(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String describeInt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String describeObject(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String describeTag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String describeValue(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String emitLog(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * The null check short-circuits, so a null path returns false without constructing a File.
         * A relative path resolves against the process working directory, and true only means the
         * entry exists, not that it is readable.
         */
        public static boolean exists(String path) {
            return path != null && new java.io.File(path).exists();
        }

        /**
         * Same checks as exists: false for null, otherwise File.exists on the path.
         */
        public static boolean fileExists(String path) {
            return path != null && new java.io.File(path).exists();
        }

        /**
         * Three-argument overload appends only the byte text; the builder-first overload below
         * appends two objects.
         */
        public static String finish(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String finish(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String finishBuilder(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String finishDecodedText(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String finishString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String format(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Plain concatenation rather than java.util.Formatter, so placeholders such as "%d" in the
         * byte text stay literal: bytes holding "%d-", 1 and 2 give "%d-12".
         */
        public static String format(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        /**
         * A Boolean value appends "true" or "false" after the byte text.
         */
        public static String formatBoolean(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatCount(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String formatDuration(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * A numeric elapsed value appends as raw digits; 250 after bytes holding "t=" gives
         * "t=250" on an empty builder.
         */
        public static String formatElapsed(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatIntResult(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatMessage(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String formatMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatMismatch(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatMismatchAlt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String describeMismatch(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String describeMismatchAlt(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatMismatchDetail(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatMismatchMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatRemaining(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String formatText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatTicks(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String formatTime(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Only the byte text is appended; the builder's earlier contents lead the result.
         */
        public static String formatTimeLeft(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        public static String formatTimer(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String getResourceString(byte[] bytes, int key, Object resources, int resId) {
            return new String(bytes);
        }

        public static String getString(byte[] bytes, int key, Object resources, int resId) {
            return new String(bytes);
        }

        public static float invokeForFloat(byte[] bytes, int key, Object target, Object argument, float fallback) {
            return fallback;
        }

        public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * String.valueOf(first) forces a string context, so joinKey(1, 2) returns "12", not 3, and
         * a null first gives "null" followed by second.
         */
        public static String joinKey(Object first, Object second) {
            return String.valueOf(first) + second;
        }

        /**
         * Same concatenation as joinKey: combine("a", null) returns "anull".
         */
        public static String combine(Object first, Object second) {
            return String.valueOf(first) + second;
        }

        /**
         * Builds and returns the concatenated text and writes nothing anywhere; the caller decides
         * what to do with it.
         */
        public static String logEvent(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        public static String logEventOther(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        public static String logInfo(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        /**
         * Builder-first: appends first then second and returns the full contents.
         */
        public static String logInt(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        public static String logKey(StringBuilder builder, Object first, Object second) {
            return builder.append(first).append(second).toString();
        }

        /**
         * String concatenation: byte text, then first, then second, each null shown as "null".
         */
        public static String logMessage(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        public static String logWithTag(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static StringBuilder newBuilder(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static StringBuilder newBuilderWith(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static String record(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        public static String report(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        /**
         * Returns the concatenated line; no output stream is touched here.
         */
        public static String sendLine(byte[] bytes, int key, Object first, Object second) {
            return new String(bytes) + first + second;
        }

        /**
         * Fresh builder holding String.valueOf(value); each call returns a separate builder.
         */
        public static StringBuilder start(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        public static String tagMismatchMessage(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        public static String tagMismatchText(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Byte text appended to the existing contents and returned as a String.
         */
        public static String toDecodedString(byte[] bytes, int key, StringBuilder builder) {
            return builder.append(new String(bytes)).toString();
        }

        /**
         * Joins byte text and value with no separator; bytes holding "dir/" and "f.txt" give
         * "dir/f.txt" on an empty builder.
         */
        public static String toPath(byte[] bytes, int key, StringBuilder builder, Object value) {
            return builder.append(new String(bytes)).append(value).toString();
        }

        /**
         * Creates a new builder rather than wrapping an existing one; the value's text is copied
         * in.
         */
        public static StringBuilder wrap(Object value) {
            return new StringBuilder(String.valueOf(value));
        }

        /**
         * append(boolean) adds "true" or "false", and because close is a char the character itself
         * is appended, not its numeric code. Example: builder "x=" with true and ')' returns
         * "x=true)".
         */
        public static String appendClose(StringBuilder builder, boolean value, char close) {
            return builder.append(value).append(close).toString();
        }

        /**
         * Forwards type and resultType unchanged to ValueSetBuilder.create and returns its result.
         */
        public static app.bridge.ValueSetBuilder create(int type, Class<?> resultType) {
            return app.bridge.ValueSetBuilder.create(type, resultType);
        }

        /**
         * Pass-through: hands context and id to CommonHelper.createLinearLayout and returns that
         * view.
         */
        public static android.widget.LinearLayout createLinearLayout(android.content.Context context, int id) {
            return app.common.CommonHelper.createLinearLayout(context, id);
        }

        public static android.widget.RelativeLayout createRelativeLayout(android.content.Context context, int id) {
            return app.common.CommonHelper.createRelativeLayout(context, id);
        }

        public static android.widget.TextView createTextView(android.content.Context context, int id) {
            return app.common.CommonHelper.createTextView(context, id);
        }

        public static android.widget.ImageView createImageView(android.content.Context context, int id) {
            return app.common.CommonHelper.createImageView(context, id);
        }

        /**
         * Forwards width, height and rule unchanged to CommonHelper.createRelativeParams.
         */
        public static android.widget.RelativeLayout.LayoutParams createRelativeParams(int width, int height, int rule) {
            return app.common.CommonHelper.createRelativeParams(width, height, rule);
        }

        /**
         * Each call returns a new, empty, unsynchronized HashMap, with its key and value types
         * inferred from the call site; it allows null keys and values.
         */
        public static <K, V> java.util.Map<K, V> newMap() {
            return new java.util.HashMap<>();
        }

        /**
         * Writes two entries into the caller's SparseArray: eventId boxed as an Integer under
         * eventKey, and resultType under resultKey. A null array throws NullPointerException
         * before anything is written.
         */
        public static void putEvent(int eventId, android.util.SparseArray<Object> array, int eventKey, int resultKey, Class<?> resultType) {
            array.put(eventKey, eventId);
            // Runs after the first put, so if resultKey equals eventKey, resultType replaces
            // eventId under that key and only one entry remains.
            array.put(resultKey, resultType);
        }
    }
}
