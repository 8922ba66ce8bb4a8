/*
 * Callback receiving a map from string keys to Integer values.
 */
package app.ads.callback;

import java.util.HashMap;

public interface MapCallback {
    void onMapResult(HashMap<String, Integer> data);
}
