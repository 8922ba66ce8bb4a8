/*
 * Answers KeyValueService reads by running an external process for each call. execCommand builds
 * the command from the decoded prefix followed directly by the key and reads only the first line
 * of standard output. getString returns that line as is; getInt, getLong and getBoolean parse it
 * and fall back to 0, 0L or false when it is empty or cannot be parsed. putString does nothing,
 * and no state is kept between calls.
 */
package com.bytedance.sdk.openadsdk.ats.runtime;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.keyvalue.KeyValueService;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.crypto.Base64Decryptor;

public class ShellPropertyProvider implements KeyValueService {

    // Runs the decoded command with the given argument and returns the first line of its output
    @SuppressLint("[ByDesign12.1]UsingRuntimeExec")
    private String execCommand(String name) {
        Process process = null;
        BufferedReader reader = null;
        String line;
        try {
            // The key is appended with no separator or quoting, so any spacing has to come from
            // the decoded prefix.
            process = Runtime.getRuntime().exec(
                    StringDecoder.decode(
                            new byte[]{},
                            103) + name);
            // Only standard output is read, through a 1024-character buffer.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // readLine gives null when the process prints nothing, so getString can return null;
            // the parsing getters handle that through TextUtils.isEmpty.
            line = reader.readLine();
        } catch (Throwable e) {
            // Failure path: the error is logged, the reader is closed, the process is destroyed
            // and an empty string is returned. If logging itself throws, the same cleanup runs and
            // that logging error is rethrown.
            try {
                Logger2.logThrowable(StringDecoder.decode(new byte[]{}, 210),
                        Base64Decryptor.decodeString((new byte[]{}), 94) + name, e);
            } catch (Throwable logError) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                        Logger2.logThrowable(Base64Decryptor.decodeString((new byte[]{}), 239), StringDecoder.decode(new byte[]{}, 160), closeError);
                    }
                }
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable t) {
                    }
                }
                throw logError;
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    Logger2.logThrowable(Base64Decryptor.decodeString((new byte[]{}), 174), Base64Decryptor.decodeString((new byte[]{}), 94), closeError);
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable t) {
                }
            }
            return "";
        }

        // Success path: both reader and process are non-null here, because any earlier exception
        // went to the catch block, which returns.
        try {
            reader.close();
        } catch (IOException e) {
            Logger2.logThrowable(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 217), e);
        }
        try {
            process.destroy();
        } catch (Throwable t) {
        }
        return line;
    }

    @Override
    @ATSMethod(1)
    public String getString(String name) {
        return execCommand(name);
    }

    @Override
    @ATSMethod(5)
    public void putString(String name, String value) {

    }

    @Override
    @ATSMethod(2)
    public int getInt(String name) {
        String value = execCommand(name);
        if (!TextUtils.isEmpty(value)) {
            try {
                // The line comes without its newline, so "42" gives 42, while " 42" throws
                // NumberFormatException and gives 0.
                return Integer.parseInt(value);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }


    @Override
    @ATSMethod(4)
    public boolean getBoolean(String name) {
        String value = execCommand(name);
        if (!TextUtils.isEmpty(value)) {
            try {
                // parseBoolean never throws: it returns true only for "true" in any letter case,
                // and false for anything else.
                return Boolean.parseBoolean(value);
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String name) {
        String value = execCommand(name);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }
}
