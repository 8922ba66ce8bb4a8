/*
 * Lazily builds one default-configured Gson on the first get call and hands that same instance to
 * every later caller, using double-checked locking on a volatile field so concurrent first calls
 * still create only one.
 */
package O00O00OO.oOoo0O00.oOoo0O00;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance that the network layer converts with.
 */
public final class GsonHolder {

    private static volatile Gson gson;

    private GsonHolder() {
    }

    public static Gson get() {
        Gson result = gson;
        if (result == null) {
            synchronized (GsonHolder.class) {
                result = gson;
                if (result == null) {
                    gson = result = new GsonBuilder().create();
                }
            }
        }
        return result;
    }
}
