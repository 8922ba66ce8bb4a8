/*
 * Forwards log reports to one static listener and declares static native methods. report hands
 * tag, level and key to the listener that setListener last stored, reading it into a local first
 * so a concurrent change cannot null it mid-call; with none set it only logs an error.
 */
package com.eldevia.log;

import android.util.Log;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class LogBridge {
    
    public interface LogListener {
        void onLog(String tag, int level, int key);
    }
    
    /**
     * Level values 0 to 4; report does not check that a level is one of them.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    private static LogListener listener;

    public static void report(String tag, int level, int key) {
        LogListener l = listener;
        if (l != null) {
            l.onLog(tag, level, key);
        }
    	else
    	{
    		// The report is dropped after this error is logged.
    		Log.e(StringDecoder.decryptString(new byte[]{}, 14),
    				Base64Decryptor.decodeString(new byte[]{}, 9));
    	}
    }

    public static void setListener(LogListener l) {
        listener = l;
    }

    public static native void iOKXzHQeczezmzeqlBq(int level, String module, String key, float r, int w);

    public static native void AREKMqd(String plugin, String logPath);

    public static native void dZdpfrcJgaMewm(int plugin, int setting);

    public static native void nQijUQKOwHJuT(int mode);

    public static native void UTciAU();
}
