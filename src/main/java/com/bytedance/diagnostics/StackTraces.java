/*
 * Formats throwables and thread stacks as text and JSON. getStackTraceString uses the standard
 * printStackTrace unless a StackOverflowError sits near the top of the cause chain. In that case
 * printFullStack prints a capped trace and recurses through printCausedBy for suppressed and cause
 * throwables, with an identity set that stops repeats. dumpThreadStacks takes a snapshot of all
 * live threads into JSON, skipping names from BlockedNames and names that match the target. Cause
 * chains are walked with a fixed step limit.
 */
package com.bytedance.diagnostics;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackTraces {

    private static boolean causedByStackOverflow(Throwable e) {
        // The limit is checked after each non-matching throwable, so at most 22 links (the
        // original plus 21 causes) are examined. A longer or cyclic chain returns false.
        int limit = 21;
        while (e != null) {
            if (e instanceof StackOverflowError) {
                return true;
            }
            if (limit-- <= 0) {
                return false;
            }
            e = e.getCause();
        }
        return false;
    }

    /**
     * Checks for an exact match first, then whether any blocked name is a prefix. For example, a
     * blocked "Binder" also skips "Binder:12_3".
     */
    private static boolean isIgnoredThreadName(String threadName) {
        Set<String> blocked = BlockedNames.getBlockedNames();
        if (blocked.contains(threadName)) {
            return true;
        }
        for (String name : blocked) {
            if (!TextUtils.isEmpty(threadName) && threadName.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Elements are joined only by the pieces appendElement itself adds.
     */
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder buf = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            appendElement(element, buf);
        }
        return buf.toString();
    }

    /**
     * Uses the same 22-link bound as causedByStackOverflow. A null input or any throwable raised
     * while walking gives false.
     */
    public static boolean causedByOutOfMemory(Throwable e) {
        int limit;
        if (e == null) {
            return false;
        }
        limit = 21;
        try {
            while (e != null) {
                if (e instanceof OutOfMemoryError) {
                    return true;
                }
                if (limit-- <= 0) {
                    return false;
                }
                e = e.getCause();
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Appends the class, method, file name and line number with decoded separators, and returns
     * the same builder so calls can be chained. A null file name is appended as "null".
     */
    public static StringBuilder appendElement(StackTraceElement element, StringBuilder builder) {
        String className = element.getClassName();
        StringBuilderHelper.appendDecodedString(new byte[] {  }, 151, builder, className);
        builder.append(StringDecoder.decryptString(new byte[] {  }, 187));
        builder.append(element.getMethodName());
        builder.append(StringDecoder.decryptString(new byte[] {  }, 157));
        builder.append(element.getFileName());
        builder.append(StringDecoder.decryptString(new byte[] {  }, 54));
        builder.append(element.getLineNumber());
        builder.append(StringDecoder.decryptString(new byte[] {  }, 196));
        return builder;
    }

    /**
     * getLock returns the wrapped writer, so printFullStack synchronizes on the same object it
     * writes to.
     */
    public static class LinePrinter {

        private final PrintWriter writer;

        public LinePrinter(PrintWriter writer) {
            this.writer = writer;
        }

        public void println(Object obj) {
            writer.println(obj);
        }

        public Object getLock() {
            return writer;
        }
    }

    @NonNull
    public static String getStackTraceString(@NonNull Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            // Overflow traces can be extremely long; printFullStack caps the number of frames it
            // prints.
            if (causedByStackOverflow(e)) {
                printFullStack(e, pw);
            } else {
                e.printStackTrace(pw);
            }
            return sw.toString();
        } catch (Exception ex) {
            // Any exception yields an empty string; the finally block closes the writer in both
            // cases.
            return "";
        } finally {
            pw.close();
        }
    }

    @Nullable
    public static JSONObject dumpThreadStacks(@Nullable String targetThread) {
        try {
            Map<Thread, StackTraceElement[]> threadMap = Thread.getAllStackTraces();
            JSONObject json = new JSONObject();
            if (threadMap == null) {
                return null;
            }
            // The count is the map size before filtering, so it includes threads that are skipped
            // below.
            json.put(Base64Decryptor.decodeString(new byte[] {  }, 246), threadMap.size());
            JSONArray threadArray = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> entry : threadMap.entrySet()) {
                JSONObject threadObj = new JSONObject();
                Thread thread = entry.getKey();
                String threadName = thread.getName();
                if (isIgnoredThreadName(threadName)) {
                    continue;
                }
                // The given thread itself is left out of the dump
                if (targetThread != null) {
                    // The match is exact, prefix or suffix. For example, a target "main" also
                    // skips "main-worker".
                    if (targetThread.equals(threadName) || threadName.startsWith(targetThread) || threadName.endsWith(targetThread)) {
                        continue;
                    }
                }
                threadObj.put(Base64Decryptor.decodeString(new byte[] {  }, 213), thread.getName() + Base64Decryptor.decodeString(new byte[] {  }, 158) + thread.getId() + StringDecoder.decryptString(new byte[] {  }, 1));
                StackTraceElement[] traceElements = entry.getValue();
                // A thread with an empty stack is dropped from the array. A thread whose trace is
                // null is kept, without a stack field.
                boolean ignore = false;
                if (traceElements != null) {
                    JSONArray stackArray = new JSONArray();
                    for (StackTraceElement element : traceElements) {
                        stackArray.put(element.getClassName() + StringDecoder.decryptString(new byte[] {  }, 185)
                                + element.getMethodName() + StringDecoder.decryptString(new byte[] {  }, 52)
                                + element.getLineNumber()
                                + Base64Decryptor.decodeString(new byte[] {  }, 6));
                    }
                    threadObj.put(Base64Decryptor.decodeString(new byte[] {  }, 3), stackArray);
                    if (stackArray.length() <= 0) {
                        ignore = true;
                    }
                }
                if (!ignore) {
                    threadArray.put(threadObj);
                }
            }
            json.put(StringDecoder.decryptString(new byte[] {  }, 192), threadArray);
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * The check i > 256 fires at index 257, so at most 257 frames are printed, followed by a count
     * of the rest. For example, 1000 frames print 257 lines plus a line reporting 743.
     */
    private static void printFullStack(Throwable throwable, PrintWriter writer) {
        if (throwable == null || writer == null) {
            return;
        }
        LinePrinter pw = new LinePrinter(writer);
        // Identity comparison tracks throwables that are equal() but distinct as separate entries.
        // Seeding the set with the top throwable makes a cause that points back to it print only a
        // short reference line.
        Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVu.add(throwable);
        synchronized (pw.getLock()) {
            pw.println(throwable);
            StackTraceElement[] trace = throwable.getStackTrace();
            int i = 0;
            for (StackTraceElement traceElement : trace) {
                if (i > 256) {
                    pw.println(new StringBuilder(Base64Decryptor.decodeString(new byte[] {  }, 22)).append(trace.length - i).append(Base64Decryptor.decodeString(new byte[] {  }, 56)).toString());
                    break;
                }
                pw.println(new StringBuilder(Base64Decryptor.decodeString(new byte[] {  }, 192)).append(traceElement).toString());
                i++;
            }
            Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable suppressedThrowable : suppressed) {
                // Suppressed throwables are printed before the cause. Each is compared against the
                // top trace to find shared trailing frames.
                printCausedBy(suppressedThrowable, pw, trace, StringDecoder.decryptString(new byte[] {  }, 4), StringDecoder.decryptString(new byte[] {  }, 190), dejaVu);
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                printCausedBy(cause, pw, trace, Base64Decryptor.decodeString(new byte[] {  }, 206), "", dejaVu);
            }
        }
    }

    /**
     * Repeats print one line and return. Otherwise the throwable is marked, its header and unique
     * frames are printed, and it recurses into its suppressed throwables and cause with its own
     * trace as the parent. Because every throwable is printed at most once, recursion ends even on
     * cyclic chains.
     */
    private static void printCausedBy(Throwable cause, LinePrinter pw, StackTraceElement[] parentTrace, String label, String padding, Set<Throwable> dejaVu) {
        if (dejaVu.contains(cause)) {
            pw.println(new StringBuilder(Base64Decryptor.decodeString(new byte[] {  }, 127)).append(cause).append(Base64Decryptor.decodeString(new byte[] {  }, 161)).toString());
            return;
        }
        dejaVu.add(cause);
        StackTraceElement[] trace = cause.getStackTrace();
        // Only the first 256 frames of each trace take part. For example, with 10 frames here, 8
        // in the parent and the last 3 equal, m ends at 6, framesInCommon is 3, and frames 0 to 6
        // are printed.
        int traceLength = Math.min(trace.length, 256);
        int parentTraceLength = Math.min(parentTrace.length, 256);
        int m = traceLength - 1;
        int n = parentTraceLength - 1;
        // Skip the trailing frames shared with the enclosing trace
        while (m >= 0 && n >= 0 && trace[m].equals(parentTrace[n])) {
            m--;
            n--;
        }
        int framesInCommon = traceLength - 1 - m;
        pw.println(padding + label + cause);
        int i = 0;
        while (i <= m) {
            pw.println(StringBuilderHelper.newBuilder(padding).append(StringDecoder.decryptString(new byte[] {  }, 73)).append(trace[i]).toString());
            i++;
        }
        // Frames past 256 are not printed; a count line reports them. For example, 300 frames
        // gives 44.
        if (traceLength < trace.length) {
            pw.println(new StringBuilder(Base64Decryptor.decodeString(new byte[] {  }, 154)).append(trace.length - traceLength).append(StringDecoder.decryptString(new byte[] {  }, 198)).toString());
        }
        if (framesInCommon != 0) {
            StringBuilder builder = StringBuilderHelper.newBuilder(padding);
            StringBuilderHelper.appendDecodedInt(new byte[] {  }, 113, builder, framesInCommon);
            pw.println(builder.append(Base64Decryptor.decodeString(new byte[] {  }, 36)).toString());
        }
        for (Throwable suppressed : cause.getSuppressed()) {
            // Suppressed children get the padding extended by one decoded character, while the
            // cause below keeps the same padding.
            printCausedBy(suppressed, pw, trace, StringDecoder.decryptString(new byte[] {  }, 199), StringBuilderHelper.toDecodedString(new byte[] { -119 }, 188, StringBuilderHelper.newBuilder(padding)), dejaVu);
        }
        Throwable ourCause = cause.getCause();
        if (ourCause != null) {
            printCausedBy(ourCause, pw, trace, Base64Decryptor.decodeString(new byte[] {  }, 206), padding, dejaVu);
        }
    }
}
