package app.config3;

import java.util.HashMap;

import app.event.registry.Singleton;

/** Values the app keeps out of its code (asset folder and file names); fetchValue answers "" for a key it does not hold. */
public class SecureConfig extends Singleton {

    private final HashMap<String, String> values = new HashMap<>();

    public static SecureConfig getSharedInstance() {
        return (SecureConfig) Singleton.getInstance(SecureConfig.class);
    }

    public String fetchValue(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
