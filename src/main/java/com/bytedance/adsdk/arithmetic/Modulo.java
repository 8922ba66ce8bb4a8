/*
 * Computes a % b for two boxed numbers by dispatching twice: remainder picks a helper from the
 * left operand's boxed type and unboxes it to int, long, float or double, then that helper picks
 * the operation from the right operand's type. Java's binary numeric promotion therefore decides
 * the result type, and the primitive result is autoboxed. For example, Long 10 % Integer 3 gives
 * Long 1, and Integer 7 % Double 2.5 gives Double 2.0. Byte and Short count as int on either side.
 */
package com.bytedance.adsdk.arithmetic;

import com.strings.codec.runtime.StringDecoder;

/**
 * Remainder of two boxed numbers, following Java's numeric promotion rules.
 */
public class Modulo {
    /**
     * With an int left, an Integer, Short or Byte right yields an Integer, and an integral right
     * of zero raises ArithmeticException. A Float or Double right promotes the operation, and a
     * zero right then gives NaN. The sign follows the dividend, so -7 % 3 is -1.
     */
    private static Object remainderInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % right.longValue();
        } else if (right instanceof Float) {
            return left % right.floatValue();
        } else if (right instanceof Double) {
            return left % right.doubleValue();
        } else {
            // Reached for Number subtypes outside the boxed primitives, such as BigDecimal or
            // AtomicInteger, and for a null right, since null fails every instanceof test.
            StringBuilder m = new StringBuilder();
            StringDecoder.appendValue(right, m);
            String str = StringDecoder.decodeJoined(new byte[]{}, 82, m);
            throw new UnsupportedOperationException(str);
        }
    }

    /**
     * A long left never narrows: even an Integer right gives a Long, so 10L % 3 is Long 1.
     */
    private static Object remainderLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % right.longValue();
        } else if (right instanceof Float) {
            return left % right.floatValue();
        } else if (right instanceof Double) {
            return left % right.doubleValue();
        } else {
            StringBuilder m = new StringBuilder();
            StringDecoder.appendValue(right, m);
            String str = StringDecoder.decodeAppended(new byte[]{}, 153, m);
            throw new UnsupportedOperationException(str);
        }
    }

    /**
     * Integral rights promote to float and a Double right promotes to double, so 5.5f % 2 is Float
     * 1.5 but 5.5f % 2.0 is Double 1.5.
     */
    private static Object remainderFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % right.longValue();
        } else if (right instanceof Float) {
            return left % right.floatValue();
        } else if (right instanceof Double) {
            return left % right.doubleValue();
        } else {
            StringBuilder m = new StringBuilder();
            StringDecoder.appendValue(right, m);
            String str = StringDecoder.decodeJoined(new byte[]{}, 47, m);
            throw new UnsupportedOperationException(str);
        }
    }

    /**
     * Every branch yields a Double, and even an Integer zero becomes 0.0, so x % 0 gives NaN here
     * instead of throwing.
     */
    private static Object remainderDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left % right.intValue();
        } else if (right instanceof Long) {
            return left % right.longValue();
        } else if (right instanceof Float) {
            return left % right.floatValue();
        } else if (right instanceof Double) {
            return left % right.doubleValue();
        } else {
            StringBuilder m = new StringBuilder();
            StringDecoder.appendValue(right, m);
            String str = StringDecoder.decodeAppended(new byte[]{}, 65, m);
            throw new UnsupportedOperationException(str);
        }
    }

    /**
     * The left operand picks the helper and the right one is only checked inside it, so an
     * unsupported left fails before right is examined.
     */
    public static Object remainder(Number left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return remainderInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return remainderLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return remainderFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return remainderDouble(left.doubleValue(), right);
        } else {
            StringBuilder m = new StringBuilder();
            StringDecoder.appendValue(left, m);
            String str = StringDecoder.decodeAppended(new byte[]{}, 99, m);
            throw new UnsupportedOperationException(str);
        }
    }
}
