/*
 * Pushes Messages to registered listeners on the main thread. Being a Handler bound to the main
 * Looper, messages sent through the inherited send and post methods arrive in handleMessage on
 * that thread. One instance is shared through a lazily created holder. Listener registration is
 * synchronized, and delivery works on a copy of the list.
 */
package app.event2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.strings.codec.runtime.StringDecoder;

import java.util.Vector;

import app.crypto.Base64Decryptor;

public class EventBus extends Handler {

    private static final String TAG = EventBus.class.getSimpleName();
    private Vector<MessageListener> listeners = new Vector<>();

    public interface MessageListener {
        void onMessage(Message message);
    }

    private EventBus() {
        super(Looper.getMainLooper());
        byte[] logData = new byte[]{};
        String logMessage = StringDecoder.decryptString(logData , 24);
        Log.e(TAG, logMessage);
    }

    // Iterates over a snapshot, newest listener first
    private void dispatch(final Message message) {
        Object[] listeners;
        // The array copy lets a listener add or remove listeners during its callback without
        // disturbing this loop. Walking from the last index delivers to the most recently added
        // listener first.
        for(int i = (listeners = this.listeners.toArray()).length - 1; i >= 0; i--) {
            Object listener = listeners[i];
            ((MessageListener) listener).onMessage(message);
        }
    }

    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        // When no listener is registered the message is only logged and then dropped; it is not
        // kept for listeners added later.
        if (getListenerCount() > 0) {
            dispatch(message);
        } else {
            byte[] noListenerData = new byte[]{};
            String noListenerMessage = Base64Decryptor.decodeString(noListenerData , 32);
            Log.e(TAG, noListenerMessage);
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    public synchronized void addListener(MessageListener listener) {
        // Calling getClass() forces a NullPointerException on a null listener, so null never
        // enters the list. Adding a listener that is already present does nothing.
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    /**
     * The JVM creates INSTANCE on first use of this holder class, which gives one lazily built bus
     * without explicit locking.
     */
    public static class SingletonHolder {

        private static final EventBus INSTANCE = new EventBus();

        private SingletonHolder() {}

        public static  EventBus getInstance(){
            return INSTANCE;
        }

    }
    public static EventBus getInstance(){
        return SingletonHolder.getInstance();
    }
}
