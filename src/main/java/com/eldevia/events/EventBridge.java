/*
 * Forwards events to one static listener and declares static native methods. dispatchEvent passes
 * its three arguments to whichever listener setListener last stored, or logs an error when none is
 * set. The listener is read once into a local, so a concurrent setListener cannot null it between
 * the check and the call.
 */
package com.eldevia.events;

import android.util.Log;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class EventBridge {
    public interface EventListener2 {
        void onEvent(int what, String type, String what3);
    }

    /**
     * One listener shared by all callers; setListener replaces it and null removes it.
     */
    private static EventListener2 listener;

    public static void dispatchEvent(int what, String type, String what3) {
        EventListener2 l = listener;
        if (l != null) {
            l.onEvent(what, type, what3);
        }
    	else
    	{
    		// With no listener the event is dropped after logging a decoded tag and message.
    		Log.e(Base64Decryptor.decodeString(new byte[]{}, 134),
    				StringDecoder.decryptString(new byte[]{}, 72));
    	}
    }

    public static void setListener(EventListener2 l) {
        listener = l;
    }

    public static native void JyaKoePmzwiFQPXbGIU(String event, String what, String filter);

    public static native void BzkkB(int enabled);

    public static native void QkVVTC(int tag, int mask);

    public static native void rdJXklZqkUwRZ(String tag, String type, String what);

    public static native void Ddmo(String tag);

    public static native void fuNapC(String what);

    public static native void wemAFwMMAyB(String tag);

    public static native void xBIsFpsYUAUBYzsBaa(int tag, int levels);

}
