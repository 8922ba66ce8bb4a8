/*
 * Runs an external command with the given pid and an argument chosen by index, and collects its
 * standard output and error lines into one list. Two StreamReader threads fill the list while a
 * ProcessKiller thread destroys the process after 3000 ms. The caller also waits up to 3000 ms on
 * Android O and later, or until exit on older versions, and destroys the process in finally. The
 * list is returned even after a failure, holding whatever lines have arrived.
 */
package com.bytedance.vf.s.cache;

import android.os.Build;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.diagnostics.IoUtils;
import com.bytedance.sdk.component.utils.n;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public class ShellCommand {
    public static List<String> runCommand(int pid, int line) {
        // A copy-on-write list lets both reader threads add lines while the caller already holds
        // the returned list.
        CopyOnWriteArrayList<String> output = new CopyOnWriteArrayList<>();
        String[] command = {Base64Decryptor.decodeString(new byte[]{}, 144), StringDecoder.decryptString(new byte[]{}, 148), String.valueOf(pid), getCommandArg(line)};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);

            new StreamReader(process.getInputStream(), output).start();

            new StreamReader(process.getErrorStream(), output).start();

            new ProcessKiller(process, 3000).start();

            // waitFor with a timeout exists only from API 26; older versions block until exit,
            // which the killer thread bounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
        } catch (Throwable t) {
            n.vf(t);
        } finally {
            if (process != null) {
                // Destroying here ends the process even when the timed wait ran out.
                process.destroy();
            }
        }
        return output;
    }

    private static String getCommandArg(int command) {
        final String[] args = {};
        // Only indexes 0 to 5 go to the table lookup; any other value gets a fixed default
        // argument.
        if (command >= 0 && command < 6) {
            return args[command];
        }
        return Base64Decryptor.decodeString(new byte[]{}, 206);
    }

    // Destroys the process after the given delay
    public static class ProcessKiller extends Thread {

        public ProcessKiller(Process process, long monitorDelay) {
            super(StringDecoder.decryptString(new byte[]{}, 162));
            this.process = process;
            this.timeoutMs = monitorDelay;
        }

        private Process process;
        private long timeoutMs;


        @Override
        public void run() {
            try {
                // An interrupt cuts the sleep short, and the process is destroyed at once.
                Thread.sleep(timeoutMs);
            } catch (InterruptedException e) {
                n.vf(e);
            }
            Process temp = process;
            if (temp != null) {
                temp.destroy();
            }
        }
    }

    // Collects the lines of a stream, up to 32 KB in total
    public static class StreamReader extends Thread {

        public StreamReader(InputStream stream, List<String> output) {
            super(StringDecoder.decryptString(new byte[]{}, 40));
            this.stream = stream;
            this.lines = output;
        }

        private InputStream stream;
        private List<String> lines;

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            // A budget of 0x8000 = 32,768 bytes, counted in the encoding named below and not in
            // characters.
            int readLimit = 0x8000;
            // A read error ends collection silently and keeps the lines already added.
            try {
                while ((line = reader.readLine()) != null) {
                    // Lines with one fixed prefix are skipped and do not count against the budget.
                    if (line.startsWith(Base64Decryptor.decodeString(new byte[]{}, 110))) {
                        continue;
                    }

                    int readByte = line.getBytes(StringDecoder.decryptString(new byte[]{}, 100)).length;
                    readLimit -= readByte;
                    // Example: with 100 bytes left, a 100-byte line is kept and leaves 0, and the
                    // next line with any bytes stops reading.
                    if (readLimit >= 0) {
                        lines.add(line);
                    } else {
                        break;
                    }
                }
            } catch (IOException ignore) {
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
    }
}
