package ad.control;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start-up parameters of one ad network, as the app registers it: the network's app id and user id
 * (read by the adapters' loadAdSource), loaded from the JSON the app passes in.
 */
public class ParamStore {

    private String appId;
    private String userId;

    public boolean load(String json) {
        try {
            JSONObject object = new JSONObject(json);
            appId = object.optString("appId", null);
            userId = object.optString("userId", null);
            return appId != null;
        } catch (JSONException e) {
            return false;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }
}
