/*
 * Adds two boxed numbers and returns a boxed sum whose type follows Java's binary numeric
 * promotion. The public add looks at the left operand's type, unboxes it to int, long, float or
 * double, and passes it to the matching helper. That helper then looks at the right operand's type
 * and does the primitive addition. Short and Byte count as int on both sides. Any other Number
 * subclass, or null, on either side ends in an UnsupportedOperationException whose message
 * StringBuilderHelper builds from the rejected operand.
 */
package com.bytedance.adsdk.arithmetic;

import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 加法运算
 */
public class Addition {

    /**
     * Handles an int left operand. int plus int stays int and wraps on overflow, so
     * Integer.MAX_VALUE + 1 comes back as Integer.MIN_VALUE. int plus a Long widens to long, so 2
     * + 3L returns Long 5.
     */
    private static Object addToInt(int leftOperand, Number rightOperand) {
        if (rightOperand instanceof Integer || rightOperand instanceof Short || rightOperand instanceof Byte) {
            return leftOperand + rightOperand.intValue();
        } else if (rightOperand instanceof Long) {
            return leftOperand + rightOperand.longValue();
        } else if (rightOperand instanceof Float) {
            return leftOperand + rightOperand.floatValue();
        } else if (rightOperand instanceof Double) {
            return leftOperand + rightOperand.doubleValue();
        } else {
            // A null right operand lands here because instanceof is false for null, and so does a
            // Number type outside the four checked, such as BigDecimal.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(rightOperand, builder);
            String decode = StringBuilderHelper.formatMessage(new byte[]{}, 209, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a long left operand; adding an Integer, Short or Byte widens it to long, so the
     * result is a Long.
     */
    private static Object addToLong(long leftOperand, Number rightOperand) {
        if (rightOperand instanceof Integer ||
                rightOperand instanceof Short ||
                rightOperand instanceof Byte) {
            return leftOperand + rightOperand.intValue();
        } else if (rightOperand instanceof Long) {
            return leftOperand + rightOperand.longValue();
        } else if (rightOperand instanceof Float) {
            // long plus float is done in float arithmetic, so large longs can lose low digits:
            // 16777217L + 0f yields 1.6777216E7.
            return leftOperand + rightOperand.floatValue();
        } else if (rightOperand instanceof Double) {
            return leftOperand + rightOperand.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(rightOperand, builder);
            String decode = StringBuilderHelper.formatMessage(new byte[]{}, 250, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a float left operand. Any right operand except a Double keeps the result a Float, so
     * 1.5f + 2 returns Float 3.5. A Double widens the sum to Double.
     */
    private static Object addToFloat(float leftOperand, Number rightOperand) {
        if (rightOperand instanceof Integer ||
                rightOperand instanceof Short ||
                rightOperand instanceof Byte) {
            return leftOperand + rightOperand.intValue();
        } else if (rightOperand instanceof Long) {
            return leftOperand + rightOperand.longValue();
        } else if (rightOperand instanceof Float) {
            return leftOperand + rightOperand.floatValue();
        } else if (rightOperand instanceof Double) {
            return leftOperand + rightOperand.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(rightOperand, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 63, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Handles a double left operand, where every supported right operand is widened to double and
     * the result is always a Double.
     */
    private static Object addToDouble(double leftOperand, Number rightOperand) {
        if (rightOperand instanceof Integer ||
                rightOperand instanceof Short ||
                rightOperand instanceof Byte) {
            return leftOperand + rightOperand.intValue();
        } else if (rightOperand instanceof Long) {
            return leftOperand + rightOperand.longValue();
        } else if (rightOperand instanceof Float) {
            return leftOperand + rightOperand.floatValue();
        } else if (rightOperand instanceof Double) {
            return leftOperand + rightOperand.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(rightOperand, builder);
            String decode = StringBuilderHelper.buildMessage(new byte[]{}, 110, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

    /**
     * Chooses the helper by the left operand alone; the right operand's type is settled inside
     * that helper, so the checks run twice in total.
     */
    public static Object add(Number leftOperand, Number rightOperand) {
        if (leftOperand instanceof Integer ||
                leftOperand instanceof Short ||
                leftOperand instanceof Byte) {
            // Short and Byte values are unboxed through intValue, which sends them down the same
            // path as Integer.
            return addToInt(leftOperand.intValue(), rightOperand);
        } else if (leftOperand instanceof Long) {
            return addToLong(leftOperand.longValue(), rightOperand);
        } else if (leftOperand instanceof Float) {
            return addToFloat(leftOperand.floatValue(), rightOperand);
        } else if (leftOperand instanceof Double) {
            return addToDouble(leftOperand.doubleValue(), rightOperand);
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(leftOperand, builder);
            String decode = StringBuilderHelper.formatMessage(new byte[]{}, 119, builder);
            throw new UnsupportedOperationException(decode);
        }
    }

}
