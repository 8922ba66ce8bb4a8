package app.ad.boxutil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Price rules for bidding notices: the price told to a winner is moved a little down, the price told
 * to a loser a little up; and a JSON object read into a flat string map.
 */
public class PageRules {
    private static final Random RANDOM = new Random();

    public static int randomizeUp(int price) {
        return price + Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100);
    }

    public static int randomizeDown(int price) {
        return Math.max(0, price - price * (1 + RANDOM.nextInt(10)) / 100);
    }

    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return map;
    }
}
