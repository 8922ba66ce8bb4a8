/*
 * Per-placement queries: whether a layout exists or is enabled, JSON info by key, result checks, a
 * default result and dispatch.
 */
package app.ads.api;

import org.json.JSONObject;

public interface AdLayoutHolder {
    boolean hasLayout(String placement);
    boolean isEnabled(String placement);
    JSONObject fetchInfo(String key, boolean enabled);
    boolean checkResult(boolean enabled, String placement, String key);
    boolean defaultResult();
    boolean dispatch(boolean hasLayout, String placement, String extra);
}
