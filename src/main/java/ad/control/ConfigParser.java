package ad.control;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The click-limit configuration of the ad slots, as the remote config sends it: a JSON array whose
 * entries name a placement and an ad type, the click-count ranges ("label", e.g. "0-2,3-5") and the
 * factor that applies to the trigger probability in each range ("target", e.g. "1,0.5").
 */
public class ConfigParser {

    /** One placement and ad type with its click-count ranges and their factors. */
    public static class ConfigItem {
        public String placement;
        public String adType;
        public String label;
        public String target;
    }

    private final List<ConfigItem> items = new ArrayList<>();

    public ConfigParser(String configString) {
        if (TextUtils.isEmpty(configString)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(configString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                ConfigItem item = new ConfigItem();
                item.placement = object.optString("placement");
                item.adType = object.optString("adType");
                item.label = object.optString("label");
                item.target = object.optString("target");
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The entry of [placement] and [adType] (names compared without case), or null. */
    public ConfigItem findItem(String placement, String adType) {
        for (ConfigItem item : items) {
            if (item.placement != null && item.placement.equalsIgnoreCase(placement)
                    && item.adType != null && item.adType.equalsIgnoreCase(adType)) {
                return item;
            }
        }
        return null;
    }
}
