/*
 * Tests whether a value is greater than a number and returns the answer as a boxed Boolean. The
 * public isGreaterThan accepts Integer, Short, Byte, Long, Float and Double and unboxes each to
 * int, long, float or double for a matching helper. A String is first parsed with Float.parseFloat
 * and then handled as a float. Each helper branches on the comparison's type and applies >, and
 * Java's numeric promotion decides whether the test runs in int, long, float or double.
 */
package com.bytedance.adsdk.arithmetic;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 大于运算
 */
public class GreaterThan {

    /**
     * Compares an int. For example, 5 against Long 3L widens 5 to long and returns true; an
     * Integer, Short or Byte comparison stays in int.
     */
    private static Object isGreaterThanInt(int value, Number comparison) {
        if (comparison instanceof Integer || comparison instanceof Short || comparison instanceof Byte) {
            return value > comparison.intValue();
        } else if (comparison instanceof Long) {
            return value > comparison.longValue();
        } else if (comparison instanceof Float) {
            return value > comparison.floatValue();
        } else if (comparison instanceof Double) {
            return value > comparison.doubleValue();
        } else {
            // A null comparison or an unlisted Number subclass ends here with an
            // UnsupportedOperationException.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(comparison, builder);
            String decoded = StringBuilderHelper.buildMessage(new byte[]{}, 235, builder);
            throw new UnsupportedOperationException(decoded);
        }
    }

    /**
     * Compares a long. Against a Float, the long is converted to float first, so 16777217L >
     * 16777216f returns false because both become the same float.
     */
    private static Object isGreaterThanLong(long value, Number comparison) {
        if (comparison instanceof Integer || comparison instanceof Short || comparison instanceof Byte) {
            return value > comparison.intValue();
        } else if (comparison instanceof Long) {
            return value > comparison.longValue();
        } else if (comparison instanceof Float) {
            return value > comparison.floatValue();
        } else if (comparison instanceof Double) {
            return value > comparison.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(comparison, builder);
            String decoded = StringBuilderHelper.buildMessage(new byte[]{}, 183, builder);
            throw new UnsupportedOperationException(decoded);
        }
    }

    /**
     * Compares a float; parsed String values also arrive here, so "3.5" against Integer 3 returns
     * true.
     */
    private static Object isGreaterThanFloat(float value, Number comparison) {
        if (comparison instanceof Integer || comparison instanceof Short || comparison instanceof Byte) {
            return value > comparison.intValue();
        } else if (comparison instanceof Long) {
            return value > comparison.longValue();
        } else if (comparison instanceof Float) {
            // Any > test involving NaN is false, so a NaN on either side yields false here and in
            // the double branches.
            return value > comparison.floatValue();
        } else if (comparison instanceof Double) {
            return value > comparison.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(comparison, builder);
            String decoded = StringBuilderHelper.buildMessage(new byte[]{}, 110, builder);
            throw new UnsupportedOperationException(decoded);
        }
    }

    /**
     * Compares a double; every supported comparison type is widened to double before the > test.
     */
    private static Object isGreaterThanDouble(double value, Number comparison) {
        if (comparison instanceof Integer || comparison instanceof Short || comparison instanceof Byte) {
            return value > comparison.intValue();
        } else if (comparison instanceof Long) {
            return value > comparison.longValue();
        } else if (comparison instanceof Float) {
            return value > comparison.floatValue();
        } else if (comparison instanceof Double) {
            return value > comparison.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(comparison, builder);
            String decoded = StringBuilderHelper.formatMessage(new byte[]{}, 164, builder);
            throw new UnsupportedOperationException(decoded);
        }
    }

    /**
     * The left side is typed Object rather than Number so that numeric text can also be compared.
     * A null value falls through to the final branch, where value.getClass() throws
     * NullPointerException.
     */
    public static Object isGreaterThan(Object value, Number comparison) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return isGreaterThanInt(((Number) value).intValue(), comparison);
        } else if (value instanceof Long) {
            return isGreaterThanLong(((Long) value).longValue(), comparison);
        } else if (value instanceof Float) {
            return isGreaterThanFloat(((Float) value).floatValue(), comparison);
        } else if (value instanceof Double) {
            return isGreaterThanDouble(((Double) value).doubleValue(), comparison);
        } else if (value instanceof String) {
            try {
                // Float.parseFloat ignores surrounding whitespace and accepts forms such as "1e3"
                // or "NaN", so " 1e3 " compares as 1000f. Text such as "abc" throws
                // NumberFormatException, which is turned into the exception below.
                float floatValue = Float.parseFloat((String) value);
                return isGreaterThanFloat(floatValue, comparison);
            } catch (NumberFormatException e) {
                StringBuilder builder = new StringBuilder();
                // The message here is built from the value's class name, which in this branch is
                // always java.lang.String, not from the text that failed to parse.
                builder.append(value.getClass().getName());
                String decoded = StringBuilderHelper.buildMessage(new byte[]{}, 108, builder);
                throw new UnsupportedOperationException(decoded);
            }
        } else {
            // Types that are neither a supported Number nor a String, such as Boolean or
            // Character, are rejected here.
            StringBuilder builder = new StringBuilder();
            builder.append(value.getClass().getName());
            String decoded = StringBuilderHelper.formatMessage(new byte[]{}, 111, builder);
            throw new UnsupportedOperationException(decoded);
        }
    }
}
