/*
 * Subtracts one boxed number from another and returns a boxed result whose type follows Java's
 * numeric promotion. subtract looks at the minuend's type and passes it as int, long, float or
 * double to a matching helper. That helper looks at the subtrahend's type and computes minuend
 * minus subtrahend in the wider of the two primitive types. Short and Byte count as int on both
 * sides. Any other Number type, or null, raises UnsupportedOperationException with a message that
 * StringBuilderHelper builds from the rejected operand.
 */
package com.bytedance.adsdk.arithmetic;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 减法运算
 */
public class Subtraction {

    /**
     * int minus int stays int and wraps, so Integer.MIN_VALUE - 1 returns Integer.MAX_VALUE.
     * Subtracting a Long widens to long, so 10 - 3L returns Long 7.
     */
    private static Object subtractFromInt(int value, Number valueToSubtract) {
        if (valueToSubtract instanceof Integer || valueToSubtract instanceof Short || valueToSubtract instanceof Byte) {
            return value - valueToSubtract.intValue();
        } else if (valueToSubtract instanceof Long) {
            return value - valueToSubtract.longValue();
        } else if (valueToSubtract instanceof Float) {
            return value - valueToSubtract.floatValue();
        } else if (valueToSubtract instanceof Double) {
            // A Double subtrahend turns the result into a Double: 1 - 0.5 returns 0.5.
            return value - valueToSubtract.doubleValue();
        } else {
            // A null subtrahend or an unlisted Number subclass such as BigInteger reaches this
            // branch.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(valueToSubtract, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 192, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a long minuend; an int-sized subtrahend is widened, so the result stays a Long
     * unless a Float or Double forces a floating result.
     */
    private static Object subtractFromLong(long value, Number valueToSubtract) {
        if (valueToSubtract instanceof Integer || valueToSubtract instanceof Short || valueToSubtract instanceof Byte) {
            return value - valueToSubtract.intValue();
        } else if (valueToSubtract instanceof Long) {
            return value - valueToSubtract.longValue();
        } else if (valueToSubtract instanceof Float) {
            // long minus float runs in float arithmetic, so minuends above 2^24 can lose their low
            // digits.
            return value - valueToSubtract.floatValue();
        } else if (valueToSubtract instanceof Double) {
            return value - valueToSubtract.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(valueToSubtract, builder);
            String decode = StringBuilderHelper.formatMessage(new byte[]{}, 68, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a float minuend; the result stays a Float except when the subtrahend is a Double.
     */
    private static Object subtractFromFloat(float value, Number valueToSubtract) {
        if (valueToSubtract instanceof Integer || valueToSubtract instanceof Short || valueToSubtract instanceof Byte) {
            return value - valueToSubtract.intValue();
        } else if (valueToSubtract instanceof Long) {
            return value - valueToSubtract.longValue();
        } else if (valueToSubtract instanceof Float) {
            return value - valueToSubtract.floatValue();
        } else if (valueToSubtract instanceof Double) {
            // The float is widened to double exactly, so 0.1f - 0.1 is not zero: 0.1f becomes
            // 0.10000000149011612, leaving about 1.49E-9.
            return value - valueToSubtract.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(valueToSubtract, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 63, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a double minuend; every supported subtrahend is widened to double, so the result is
     * always a Double.
     */
    private static Object subtractFromDouble(double value, Number valueToSubtract) {
        if (valueToSubtract instanceof Integer || valueToSubtract instanceof Short || valueToSubtract instanceof Byte) {
            return value - valueToSubtract.intValue();
        } else if (valueToSubtract instanceof Long) {
            return value - valueToSubtract.longValue();
        } else if (valueToSubtract instanceof Float) {
            return value - valueToSubtract.floatValue();
        } else if (valueToSubtract instanceof Double) {
            return value - valueToSubtract.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(valueToSubtract, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 191, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Operand order matters: subtract(a, b) returns a - b. Only the minuend's type is checked
     * here, and the helper checks the subtrahend.
     */
    public static Object subtract(Number minuend, Number subtrahend) {
        if (minuend instanceof Integer || minuend instanceof Short || minuend instanceof Byte) {
            return subtractFromInt(minuend.intValue(), subtrahend);
        } else if (minuend instanceof Long) {
            return subtractFromLong(minuend.longValue(), subtrahend);
        } else if (minuend instanceof Float) {
            return subtractFromFloat(minuend.floatValue(), subtrahend);
        } else if (minuend instanceof Double) {
            return subtractFromDouble(minuend.doubleValue(), subtrahend);
        } else {
            // A null minuend also lands here because instanceof is false for null.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(minuend, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 26, builder);
            throw new UnsupportedOperationException(decode);
        }
    }
}
