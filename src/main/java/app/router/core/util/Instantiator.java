/*
 * Builds objects by reflection for the router. A call with no arguments uses the declared
 * no-argument constructor, made accessible so a private one works. With arguments, it scans the
 * public constructors and uses the first whose parameter types accept every argument. Failures are
 * logged through DebugLog and become null, so callers must check the result.
 */
package app.router.core.util;

import java.lang.reflect.Constructor;

/** Makes the router's classes by reflection; null (and a log line) when a class can't be made. */
public final class Instantiator {

    private Instantiator() {
    }

    /** A new instance made with the no-argument constructor. */
    public static Object instantiate(Class<?> type) {
        return newInstance(type);
    }

    /** A new instance made with the public constructor that takes {@code args}. */
    public static Object newInstance(Class<?> type, Object... args) {
        if (type == null) {
            return null;
        }
        if (args == null) {
            // A null varargs array is read as a single null argument. Only a public one-parameter
            // constructor with a reference type can then match.
            args = new Object[]{null};
        }
        try {
            if (args.length == 0) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            // getConstructors returns public constructors only, in no set order, so when two fit,
            // which one wins is not fixed.
            for (Constructor<?> constructor : type.getConstructors()) {
                if (accepts(constructor.getParameterTypes(), args)) {
                    return constructor.newInstance(args);
                }
            }
            DebugLog.logger.error("no constructor of %s takes %d arguments", type.getName(), args.length);
        } catch (Exception e) {
            DebugLog.logger.error("can't make %s: %s", type.getName(), e);
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            // A null fits any reference parameter but no primitive one. A non-null value is
            // checked against the boxed type, so an Integer matches int. For example, (int,
            // String) accepts {5, null} but not {null, "a"}.
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
