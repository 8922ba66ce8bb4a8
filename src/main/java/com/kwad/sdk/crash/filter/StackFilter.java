/*
 * Decides whether a crash stack belongs to the SDK and whether a given name should be ignored.
 * Stack matching uses include and exclude keywords from CrashConfig: a stack matches when
 * something contains an include keyword and nothing contains an exclude keyword. An empty or null
 * include list matches every non-empty stack. shouldIgnoreThrowable applies this rule across a
 * throwable's cause chain. shouldIgnore checks a string against prefix rules, PluginManager2
 * registrations and a fixed set of names.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.crypto.Base64Decryptor;
import guard.runtime.text.builder.impl.BuilderUtils;

public final class StackFilter {
    /**
     * Filled once in the static block below; shouldIgnore tests membership with exact string
     * equality.
     */
    private static Set<String> ignoredNames = new HashSet();

    static {
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 2));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 248));
        ignoredNames.add(Base64Decryptor.decode(new byte[]{}, 193));
        ignoredNames.add(Base64Decryptor.decode(new byte[]{}, 69));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 103));
        ignoredNames.add(Base64Decryptor.decode(new byte[]{}, 151));
        ignoredNames.add(Base64Decryptor.decode(new byte[]{}, 194));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 207));
    }

    /**
     * True as soon as any one trace passes isSdkStack; an empty list gives false.
     */
    private static boolean containsTargetTrace(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] stackTraceElementArr : list) {
            if (isSdkStack(stackTraceElementArr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exclude keywords are consulted only after an include match. Example: with include {"a"} and
     * exclude {"b"}, a trace holding classes x.a.Foo and y.b.Bar matches "a", then "b" rejects it,
     * so the result is false.
     */
    private static boolean isSdkStack(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            return false;
        }
        String[] includeKeywords = CrashConfig.getInstance().getIncludeKeywords();
        if (includeKeywords == null || includeKeywords.length == 0) {
            return true;
        }
        boolean found = false;
        for (String includeKeyword : includeKeywords) {
            found = containsClassName(stackTraceElementArr, includeKeyword);
            if (found) {
                break;
            }
        }
        if (found) {
            for (String excludeKeyword : CrashConfig.getInstance().getExcludeKeywords()) {
                if (excludeByClassName(stackTraceElementArr, excludeKeyword)) {
                    return false;
                }
            }
        }
        return found;
    }

    /**
     * Substring test on each non-empty class name; the first hit is logged and ends the scan.
     */
    private static boolean excludeByClassName(StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(Base64Decryptor.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 197) + className + StringDecoder.decode(new byte[]{}, 252) + str);
                return true;
            }
        }
        return false;
    }

    /**
     * Same include and exclude rule as isSdkStack, applied with contains to the whole string, so a
     * keyword can match anywhere in it and not only inside a class name.
     */
    public static boolean isSdkStackString(String stackString) {
        if (TextUtils.isEmpty(stackString)) {
            return false;
        }
        String[] includeKeywords = CrashConfig.getInstance().getIncludeKeywords();
        if (includeKeywords == null || includeKeywords.length == 0) {
            return true;
        }
        boolean found = false;
        for (String includeKeyword : includeKeywords) {
            found = stackString.contains(includeKeyword);
            if (found) {
                break;
            }
        }
        if (found) {
            for (String excludeKeyword : CrashConfig.getInstance().getExcludeKeywords()) {
                if (stackString.contains(excludeKeyword)) {
                    return false;
                }
            }
        }
        return found;
    }

    /**
     * True for lines that isSkippedLine accepts or that start with either of two fixed prefixes;
     * null or empty gives false.
     */
    private static boolean isIgnoredStackLine(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (isSkippedLine(str)) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, 227))) {
            return true;
        }
        return str.startsWith(StringDecoder.decode(new byte[]{}, 113));
    }

    /**
     * True when the string contains the fixed marker; null or empty gives false.
     */
    private static boolean isSkippedLine(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.contains(Base64Decryptor.decode(new byte[]{}, 226))) {
            String suffix = StringDecoder.decode(new byte[]{}, 179);
            BuilderUtils.appendAll(new StringBuilder(StringDecoder.decode(new byte[]{}, 48)), str, suffix);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: line rules, then plugin name registration, then exact membership in
     * ignoredNames; the first hit returns true.
     */
    public static boolean shouldIgnore(String str) {
        if (isIgnoredStackLine(str)) {
            return true;
        }
        if (PluginManager2.isNameRegistered(str)) {
            return true;
        }
        Set<String> set = ignoredNames;
        if (set == null || !set.contains(str)) {
            return false;
        }
        String suffix = StringDecoder.decode(new byte[]{}, 246);
        BuilderUtils.appendAll(new StringBuilder(Base64Decryptor.decode(new byte[]{}, 34)), str, suffix);
        return true;
    }

    public static boolean shouldIgnoreThrowable(@NonNull Throwable th) {
        // Collect the stack traces of the throwable and up to four of its causes
        ArrayList arrayList = new ArrayList(5);
        // Example: a throwable with two causes yields three arrays, and the loop stops at the null
        // cause. A longer chain stops after five arrays, so deeper causes are never examined.
        for (int i = 0; i < 5; i++) {
            arrayList.add(th.getStackTrace());
            th = th.getCause();
            if (th == null) {
                break;
            }
        }
        return containsTargetTrace(arrayList);
    }

    /**
     * Returns on the first class name containing the keyword, skipping empty class names, and logs
     * the match.
     */
    private static boolean containsClassName(@NonNull StackTraceElement[] stackTraceElementArr, String str) {
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            String className = stackTraceElement.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(str)) {
                Logger2.d(Base64Decryptor.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 26) + className + Base64Decryptor.decode(new byte[]{}, 227) + str);
                return true;
            }
        }
        return false;
    }
}
