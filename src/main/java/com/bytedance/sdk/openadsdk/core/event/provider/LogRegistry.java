/*
 * Routes objects handed to the SDK by a type string. A target is either a Function that answers
 * SparseArray request messages or a plain object whose class carries a TTC annotation.
 * registerTarget reads that type, and dispatchByType either scans the target's methods into a new
 * ConfigReporter published in the static ConfigReporter.bridge, or wraps the target in a
 * LogForwarder installed through LogAdapter. findRegistry returns that shared bridge for a
 * matching type, and resetLogger clears it for a matching type. isFunctionTarget decides which of
 * the two target kinds applies, so it is asked before anything else.
 */
package com.bytedance.sdk.openadsdk.core.event.provider;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.report.ConfigReporter;
import com.bytedance.sdk.openadsdk.report.CallTarget;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Method;
import java.util.function.Function;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class LogRegistry {

    /**
     * Reads the target's type the same way registerTarget does and clears ConfigReporter.bridge
     * only when it matches. Any failure while reading, including a null target reaching
     * getClass(), is swallowed and leaves type as "", whose hashCode is 0, so the check fails and
     * nothing is cleared.
     */
    public static void resetLogger(Object target) {
        String type = "";
        try {
            if (isFunctionTarget(target)) {
                Function function = (Function) target;
                // Ask the function target for its type string
                SparseArray message = new SparseArray<>();
                message.put(-99999987, -8999923);
                message.put(-99999985, String.class);
                type = (String) function.apply(message);
            } else {
                TTC annotation = target.getClass().getAnnotation(TTC.class);
                if (annotation != null) {
                    type = getAnnotationValue(annotation);
                }
            }
        } catch (Throwable e) {
        }
        // The hashCode comparison is only a quick pre-check; equals still decides, so another
        // string with the same hash does not pass.
        if (type.hashCode() == 108957 && type.equals(StringDecoder.decryptString(new byte[]{}, 157))) {
            ConfigReporter.bridge = null;
        }
    }

    /**
     * Logging sink with one method per level plus flush2; LogForwarder is the implementation that
     * attachLogger installs through LogAdapter.
     */
    public interface LogCallback {
        void debug(String tag, String msg);

        void error(String tag, String msg);

        void error(String tag, String msg, Throwable throwable);

        void error(String tag, Throwable throwable);

        void flush2();

        void info(String tag, String msg);

        void verbose(String tag, String msg);

        void warn(String tag, String msg);

        void warn(String tag, String msg, Throwable throwable);
    }

    /**
     * Sends each call to whichever sinks are set: the Function callback gets a SparseArray
     * message, and the target is cast to TTILog. Each constructor sets only one field, so one path
     * is taken per instance. A target that is not a TTILog would throw ClassCastException on the
     * first call, which is why attachLogger checks instanceof first.
     */
    public static class LogForwarder implements LogCallback {
        public Function callback;
        public Object target;

        public LogForwarder(Object target) {
            this.target = target;
        }

        public LogForwarder(Function<SparseArray<Object>, Object> function) {
            this.callback = function;
        }

        @Override
        public void verbose(String tag, String msg) {
            if (this.callback != null) {
                // Each level has its own event code: verbose -8999900, debug -8999901, info
                // -8999902, warn -8999903 and error -8999905. Overloads of the same level reuse
                // its code and differ only in whether the throwable slot is filled or null.
                dispatchEvent(-8999900, tag, msg, null);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).v(tag, msg);
            }
        }

        @Override
        public void debug(String tag, String msg) {
            if (this.callback != null) {
                dispatchEvent(-8999901, tag, msg, null);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).d(tag, msg);
            }
        }

        @Override
        public void error(String tag, String msg) {
            if (this.callback != null) {
                dispatchEvent(-8999905, tag, msg, null);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).e(tag, msg);
            }
        }

        @Override
        public void flush2() {
            if (this.callback != null) {
                SparseArray message = new SparseArray();
                // Flush sends only the event code with no tag, message or throwable slots, so it
                // builds its message directly instead of going through dispatchEvent.
                StringBuilderHelper.putEvent(-8999907, message, -99999987, -99999985, Void.class);
                this.callback.apply(message);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).flush();
            }
        }

        /**
         * Builds the message with StringBuilderHelper.putEvent for the level code, then stores
         * tag, msg and tr under fixed keys. Null values are stored as they are, so the receiver
         * must cope with a missing message or throwable. This method does not check callback, so
         * every caller tests it for null first.
         */
        private void dispatchEvent(int type, String tag, String msg, Throwable tr) {
            SparseArray message = new SparseArray();
            StringBuilderHelper.putEvent(type, message, -99999987, -99999985, Void.class);
            message.put(-8999920, tag);
            message.put(-8999921, msg);
            message.put(-8999922, tr);
            this.callback.apply(message);
        }

        @Override
        public void info(String tag, String details) {
            if (this.callback != null) {
                dispatchEvent(-8999902, tag, details, null);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).i(tag, details);
            }
        }

        @Override
        public void warn(String tag, String details) {
            if (this.callback != null) {
                dispatchEvent(-8999903, tag, details, null);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).w(tag, details);
            }
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            if (this.callback != null) {
                dispatchEvent(-8999905, tag, msg, tr);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).e(tag, msg, tr);
            }
        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {
            if (this.callback != null) {
                dispatchEvent(-8999903, tag, msg, tr);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).w(tag, msg, tr);
            }
        }

        @Override
        public void error(String tag, Throwable tr) {
            if (this.callback != null) {
                // This overload has no message text, so the msg slot of the event is null.
                dispatchEvent(-8999905, tag, null, tr);
            }
            Object target = this.target;
            if (target != null) {
                ((TTILog) target).e(tag, tr);
            }
        }
    }

    /**
     * For a message-driven Function, it first asks for the object to register (code -8999924) and
     * then for the type string. It passes the Function along so scanMethods can ask it for method
     * ids. Any other non-null target supplies its type from its own TTC annotation. Throwables are
     * logged together with the target and the error message and are not rethrown.
     */
    public static void registerTarget(Object target) {
        try {
            if (isFunctionTarget(target)) {
                Function function = (Function) target;
                // Ask the function target for the object to register
                SparseArray message = new SparseArray<>();
                message.put(-99999987, -8999924);
                message.put(-99999985, Object.class);
                Object registered = function.apply(message);
                // A null reply means there is nothing to register, and the method returns without
                // dispatching.
                if (registered != null) {
                    SparseArray typeMessage = new SparseArray<>();
                    typeMessage.put(-99999987, -8999923);
                    typeMessage.put(-99999985, String.class);
                    dispatchByType(function, registered, (String) function.apply(typeMessage), true);
                }
                // The return stops Function targets from also going down the annotation path
                // below.
                return;
            }
            if (target != null) {
                dispatchByType(null, target, getAnnotationValue(target), false);
            }
        } catch (Throwable e) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 8),
                    Base64Decryptor.decodeString(new byte[]{}, 57) + target
                            + Base64Decryptor.decodeString(new byte[]{}, 33) + e.getMessage());
        }
    }

    /**
     * Does nothing unless Logger2.isEnabled(). The new ConfigReporter is published as the bridge
     * before the loop, so findRegistry can return it while it is still being filled.
     * getDeclaredMethods covers only the target's own class and not inherited methods. A Function
     * target is asked for an id for each method (code -8999909, with the Method under -8999925),
     * and a null id skips that method. A plain target uses each method's TTM value. If a throw
     * ends the loop, setTarget still runs and keeps the methods registered so far.
     */
    private static void scanMethods(Function<SparseArray<Object>, Object> function, Object target, boolean isFunction) {
        if (Logger2.isEnabled()) {
            CallTarget registry = new ConfigReporter();
            ConfigReporter.bridge = registry;
            Method[] declaredMethods = target.getClass().getDeclaredMethods();
            try {
                for (Method method : declaredMethods) {
                    if (isFunction) {
                        // Ask the function target for the id of this method
                        SparseArray<Object> args = new SparseArray<>();
                        args.put(-99999987, -8999909);
                        args.put(-99999985, Integer.class);
                        args.put(-8999925, method);
                        Integer id = (Integer) function.apply(args);
                        if (id != null) {
                            // setAccessible turns off access checks on this Method, so non-public
                            // methods can still be invoked through reflection.
                            method.setAccessible(true);
                            registry.registerMethod(id.intValue(), method);
                        }
                    } else {
                        TTM annotation = method.getAnnotation(TTM.class);
                        if (annotation != null) {
                            method.setAccessible(true);
                            registry.registerMethod(annotation.value(), method);
                        }
                    }
                }
            } catch (Throwable th) {
                Logger2.logThrowable(th);
            }
            registry.setTarget(target);
        }
    }

    /**
     * Picks the action from the type string: one value leads to method scanning, another to logger
     * attachment, and any other value does nothing. The closing log runs in every case. A null
     * type throws NullPointerException at hashCode, and registerTarget's catch logs it.
     */
    private static void dispatchByType(Function<SparseArray<Object>, Object> function, Object target, String type, boolean isFunction) {
        if (target != null) {
            int hashCode = type.hashCode();
            if (hashCode == 108957 && type.equals(Base64Decryptor.decodeString(new byte[]{}, 77))) {
                scanMethods(function, target, isFunction);
            } else if (hashCode == 107332 && type.equals(StringDecoder.decryptString(new byte[]{}, 249))) {
                attachLogger(function, target, isFunction);
            }
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 11),
                    Base64Decryptor.decodeString(new byte[]{}, 75) + target + StringDecoder.decryptString(new byte[]{}, 119));
        }
    }

    /**
     * A Function target is always wrapped as a callback. A plain target is wrapped only if it
     * implements TTILog; otherwise no callback is installed. Failures are logged, not rethrown.
     */
    private static void attachLogger(Function<SparseArray<Object>, Object> function, Object target, boolean isFunction) {
        try {
            if (isFunction) {
                LogAdapter.setLogCallback(new LogForwarder(function), true);
                return;
            }
            if (target instanceof TTILog) {
                LogAdapter.setLogCallback(new LogForwarder(target), true);
            }
        } catch (Throwable th) {
            Logger2.logThrowable(th);
        }
    }

    /**
     * Takes either a Class or an instance and reads TTC from the class itself or from the
     * instance's class. A null target or a missing annotation gives "".
     */
    private static String getAnnotationValue(Object target) {
        if (target == null) {
            return "";
        }
        TTC annotation = null;
        if (target instanceof Class) {
            annotation = (TTC) ((Class) target).getAnnotation(TTC.class);
        } else {
            annotation = target.getClass().getAnnotation(TTC.class);
        }
        return annotation != null ? annotation.value() : "";
    }

    /**
     * Asks the Function with request code -99999986 for a SparseArray reply and returns the
     * Boolean stored under -99999978. A null target, a non-Function, a null reply or a missing
     * flag all give false. Any Exception, including ClassCastException from a reply of the wrong
     * type, is logged and also gives false.
     */
    public static boolean isFunctionTarget(Object target) {
        if (target == null) {
            return false;
        }
        if (!(target instanceof Function)) {
            return false;
        }
        try {
            // Ask the function whether it acts as a target
            SparseArray message = new SparseArray<>();
            message.put(-99999987, -99999986);
            message.put(-99999985, SparseArray.class);
            SparseArray result = (SparseArray) ((Function) target).apply(message);
            if (result != null) {
                Boolean isTarget = (Boolean) result.get(-99999978);
                if (isTarget != null) {
                    return isTarget.booleanValue();
                }
                return false;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        return false;
    }

    public static CallTarget findRegistry(String type) {
        // Only the one matching type gets the bridge, and every other type gets null. A null type
        // throws NullPointerException. The returned bridge may itself be null after resetLogger
        // clears it.
        if (type.hashCode() != 108957 || !type.equals(Base64Decryptor.decodeString(new byte[]{}, 23))) {
            return null;
        }
        return ConfigReporter.bridge;
    }
}
