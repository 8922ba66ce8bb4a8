/*
 * Forwards throwables to a static method found by reflection, first wrapping them with a message
 * prefix and the caller's info. The resolved Method is cached in a shared static field, and a
 * failure during reporting sets a flag that stops later reports.
 */
package com.qq.e.comm.managers.plugin;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

public class ErrorReporter {

    /**
     * Set on the first report call that gets past the flag check, then reused.
     */
    public static Method reportMethod;
    public static boolean reportDisabled;

    public static void reportError(Throwable exception, String info) {
        Throwable exceptionToReport;

        try {
            exceptionToReport = new Exception(StringDecoder.decode(new byte[]{}, 148) + info, exception);
            report(exceptionToReport);
        } catch (Throwable t) {
            // Any failure, including one from the reflective lookup or invoke, disables later
            // reports.
            reportDisabled = true;
        }
    }

    public static void report(Throwable exception) throws Throwable {
        Class<?> clazz;
        Class[] types;

        if (reportDisabled) {
            return;
        }

        // Resolve the target method reflectively once and cache it
        if (reportMethod == null) {
            // If the class or method cannot be found, the exception propagates to the caller.
            clazz = Class.forName(StringDecoder.decode(new byte[]{}, 84));
            types = new Class[]{Throwable.class};
            reportMethod = clazz.getDeclaredMethod(Base64Decryptor.decrypt(new byte[]{}, 21), types);
            reportMethod.setAccessible(true);
        }

        // The receiver is null, so the target must be a static method taking one Throwable.
        reportMethod.invoke(null, exception);
    }
}
