/*
 * Reflection helpers that read and write fields and call methods by name, including private ones,
 * by switching off access checks with setAccessible. Lookups use getDeclaredField and
 * getDeclaredMethod on the runtime class, or on the named class for static calls, so members
 * inherited from superclasses are not found. Every public method catches any exception and builds
 * a message from the class and member names. It logs that message with the exception through
 * AppLog2.logDebug, then either does nothing or returns null, so callers cannot tell a failure
 * from a null result. Method calls take their parameter types from the arguments' runtime classes
 * and resolve them through findMethod.
 */
package app.bitmap;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import kotlin.jvm.JvmClassMappingKt;

public class Reflect {

    public static void setField(Object obj, String fieldName, Object newValue) {
        try {
            // getDeclaredField sees only fields declared by obj's exact class; a superclass field
            // throws NoSuchFieldException and ends up in the catch. A value of the wrong type
            // makes set throw IllegalArgumentException.
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, newValue);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no sign that the field was left unchanged.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(new byte[]{}, 110));
            builder.append(obj.getClass().getName());
            StringBuilderHelper.appendDecodedText(new byte[]{}, 205, builder, fieldName);
            String msg = StringBuilderHelper.completeDecodedText(new byte[]{}, 42, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 197), msg, e);
        }
    }

    // Looks the field up on the class of source and sets it on target
    public static void setFieldOn(Object source, Object target, String fieldName, Object newValue) {
        try {
            // target must be an instance of source's class or a subclass, otherwise Field.set
            // throws IllegalArgumentException and the failure is only logged.
            Field field = source.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, newValue);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 52));
            builder.append(source.getClass().getName());
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 70));
            builder.append(target.getClass().getName());
            StringBuilderHelper.buildDecodedText(new byte[]{}, 216, builder, fieldName);
            String msg = StringBuilderHelper.finishDecodedText(new byte[]{}, 135, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 42), msg, e);
        }
    }

    public static Object getField(Object obj, String fieldName) {
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // Primitive field values come back boxed; an int field holding 4 returns Integer 4.
            return field.get(obj);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(new byte[]{}, 195));
            builder.append(obj.getClass().getName());
            StringBuilderHelper.buildDecodedText(new byte[]{}, 35, builder, fieldName);
            String msg = StringBuilderHelper.completeDecodedText(new byte[]{}, 149, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 6), msg, e);
            // This null cannot be told apart from a field whose value is null.
            return null;
        }
    }

    // Looks the field up on the class of source and reads it from target
    public static Object getFieldOn(Object source, Object target, String fieldName) {
        try {
            Field field = source.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // target must be an instance of the class that declares the field, or get throws
            // IllegalArgumentException.
            return field.get(target);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(new byte[]{}, 32));
            builder.append(source.getClass().getName());
            builder.append(StringDecoder.decryptString(new byte[]{}, 174));
            builder.append(target.getClass().getName());
            StringBuilderHelper.appendDecodedText(new byte[]{}, 158, builder, fieldName);
            String msg = StringBuilderHelper.completeDecodedText(new byte[]{}, 237, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 162), msg, e);
            return null;
        }
    }

    public static Object invokeMethod(Object obj, String methodName, Object... args) {
        try {
            // Each argument must be non-null, because its runtime class supplies the parameter
            // type; a null element throws NullPointerException into the catch, and the call
            // returns null. Because runtime classes are used, a declared parameter such as int, or
            // List given an ArrayList, matches only through findMethod's fallback.
            Class<?>[] paramTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                paramTypes[i] = args[i].getClass();
            }
            Method method = findMethod(obj.getClass(), methodName, paramTypes);
            method.setAccessible(true);
            // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException
            // and are logged like lookup failures; a void method returns null.
            return method.invoke(obj, args);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 201));
            builder.append(obj.getClass().getName());
            StringBuilderHelper.appendDecodedText(new byte[]{}, 175, builder, methodName);
            String msg = StringBuilderHelper.finishDecodedText(new byte[]{}, 207, builder);
            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 249), msg, e);
            return null;
        }
    }

    // Looks the method up on the class of source and invokes it on target
    public static Object invokeMethodOn(Object source, Object target, String methodName, Object... args) {
        try {
            Class<?>[] paramTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                paramTypes[i] = args[i].getClass();
            }
            Method method = findMethod(source.getClass(), methodName, paramTypes);
            method.setAccessible(true);
            // target must be an instance of source's class for invoke to accept it.
            return method.invoke(target, args);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(new byte[]{}, 217));
            builder.append(source.getClass().getName());
            builder.append(StringDecoder.decryptString(new byte[]{}, 40));
            builder.append(target.getClass().getName());
            StringBuilderHelper.buildDecodedText(new byte[]{}, 16, builder, methodName);
            String msg = StringBuilderHelper.finishDecodedText(new byte[]{}, 151, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 181), msg, e);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... args) {
        try {
            // Class.forName loads and initialises the class through this class's loader; an
            // unknown name throws ClassNotFoundException into the catch.
            Class<?> clazz = Class.forName(className);
            Class<?>[] paramTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                paramTypes[i] = args[i].getClass();
            }
            Method method = findMethod(clazz, methodName, paramTypes);
            method.setAccessible(true);
            // For a static method invoke ignores the receiver, so passing the Class object works.
            // An instance method fails here, because clazz is not an instance of its own class.
            return method.invoke(clazz, args);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.buildDecodedText(new byte[]{}, 222, builder, className);
            StringBuilderHelper.appendDecodedText(new byte[]{}, 116, builder, methodName);
            String msg = StringBuilderHelper.finishDecodedText(new byte[]{}, 222, builder);
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 46), msg, e);
            return null;
        }
    }

    // Looks the declared method up by the arguments' classes; failing that, takes one whose parameters accept them
    // (a primitive parameter takes its boxed class, any parameter a subclass)
    private static Method findMethod(Class<?> clazz, String methodName, Class<?>[] argTypes) throws NoSuchMethodException {
        try {
            // The exact match succeeds only when the declared parameter types equal the arguments'
            // runtime classes.
            return clazz.getDeclaredMethod(methodName, argTypes);
        } catch (NoSuchMethodException e) {
            // getDeclaredMethods returns methods in no fixed order, so when several overloads
            // accept the arguments, which one is chosen is not fixed. For f(int) called with 5,
            // argTypes holds Integer; the Kotlin mapping turns int into Integer, and Integer
            // accepts Integer.
            for (Method method : clazz.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                boolean accepts = method.getName().equals(methodName) && params.length == argTypes.length;
                for (int i = 0; accepts && i < params.length; i++) {
                    accepts = JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(params[i])).isAssignableFrom(argTypes[i]);
                }
                if (accepts) {
                    return method;
                }
            }
            // Rethrows the original exception when no candidate fits, so the caller's catch logs
            // it.
            throw e;
        }
    }
}
