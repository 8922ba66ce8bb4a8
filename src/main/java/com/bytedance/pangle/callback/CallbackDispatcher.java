/*
 * Keeps one process-wide dispatcher that fans status events out to registered listeners. Callers
 * get it through getInstance, register with addListener, and call dispatch with a plugin package
 * name and three JSON objects, which go unchanged to every listener in registration order. The
 * listener list is the only shared state, and locking on the list keeps registration and dispatch
 * on different threads from interleaving.
 */
package com.bytedance.pangle.callback;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class CallbackDispatcher {
    /**
     * Listeners are held in registration order. The same listener added twice is called twice, and
     * this class never removes entries.
     */
    private final List<StatusListener> listeners = new ArrayList<>();
    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile CallbackDispatcher instance;

    /**
     * Numeric status values, each equal to the number in its field name; the fields are static but
     * not final.
     */
    public static class StatusCode {

        public static int code22000 = 22000;
        public static int code22001 = 22001;
        public static int code22002 = 22002;
        public static int code22999 = 22999;
        public static int code32000 = 32000;
        public static int code32001 = 32001;
        public static int code32002 = 32002;
        public static int code32003 = 32003;
        public static int code32004 = 32004;
        public static int code32005 = 32005;
        public static int code32006 = 32006;
        public static int code32007 = 32007;
        public static int code32008 = 32008;
        public static int code32999 = 32999;
        public static int code30000 = 30000;
        public static int code31000 = 31000;
        public static int code40000 = 40000;
        public static int code41000 = 41000;
        public static int code42000 = 42000;
        public static int code50000 = 50000;
        public static int code50004 = 50004;
        public static int code20000 = 20000;
        public static int code21000 = 21000;
        public static int code21001 = 21001;
        public static int code21002 = 21002;
        public static int code12000 = 12000;
        public static int code12001 = 12001;
        public static int code12002 = 12002;
        public static int code12003 = 12003;
        public static int code12004 = 12004;

        public static int codeNegOne = -1;

        public static int code1 = 1;

        public static int code2 = 2;

        public static int codeNegTwo = -2;
    }

    public static String bKey = Base64Decryptor.decodeString(new byte[]{}, 68);
    public static String vfKey = Base64Decryptor.decodeString(new byte[]{}, 210);
    public static String sKey = StringDecoder.decryptString(new byte[]{}, 111);
    public static String mKey = StringDecoder.decryptString(new byte[]{}, 169);
    public static String qvKey = StringDecoder.decryptString(new byte[]{}, 19);
    public static String cyKey = StringDecoder.decryptString(new byte[]{}, 78);

    public static String xKey3 = Base64Decryptor.decodeString(new byte[]{}, 10);
    public static String uvKey = Base64Decryptor.decodeString(new byte[]{}, 167);
    public static String eiKey = StringDecoder.decryptString(new byte[]{}, 190);
    public static String vKey = Base64Decryptor.decodeString(new byte[]{}, 53);


    /**
     * Private so that instances come only from getInstance.
     */
    private CallbackDispatcher() {
    }

    public static CallbackDispatcher getInstance() {

        // The unlocked check skips the class lock once the instance exists, and the second check
        // inside the lock stops two racing threads from each creating one.
        if (null == instance) {
            synchronized (CallbackDispatcher.class) {
                if (null == instance) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(@NonNull StatusListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void dispatch(String pluginPkg, JSONObject ext, JSONObject pending, JSONObject jsonObject) {
        // The lock is held for the whole loop, so a listener added concurrently waits until every
        // current listener has run.
        synchronized (listeners) {
            for (StatusListener listener : listeners) {
                try {
                    listener.onEvent(pluginPkg, ext, pending, jsonObject);
                } catch (Throwable throwable) {
                    ErrorReporter.report(throwable);
                }
            }
        }
    }


}
