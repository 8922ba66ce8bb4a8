package O00O00OO.oOoo0O00.oOoo0O00;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance that the network layer converts with.
 */
public final class oOoo0O00 {

    private static volatile Gson gson;

    private oOoo0O00() {
    }

    public static Gson oOoo0O00() {
        Gson result = gson;
        if (result == null) {
            synchronized (oOoo0O00.class) {
                result = gson;
                if (result == null) {
                    gson = result = new GsonBuilder().create();
                }
            }
        }
        return result;
    }
}
