/*
 * Builds a merged layout JSON from click-config items. mergeTemplate picks the first item whose
 * type matches and merges that item's payload template with a data object. The merge folds one
 * nested template object into another, copies the template's top-level entries with one key
 * skipped and one key replaced, and overlays a data attribute object onto a copy of the template's
 * attribute object.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.adexpress.dynamic.model.ClickConfig;

import java.util.Iterator;
import java.util.List;

import app.crypto.oOoo0O00;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateJsonMerger {

    /**
     * Returns null when the list is null or empty, when no non-null item has the requested type,
     * or when the chosen item has no payload; only the first match is used.
     */
    public JSONObject mergeTemplate(List<ClickConfig.ConfigItem> item, int type, JSONObject data) {
        ClickConfig.ConfigItem configItem = null;
        if (item != null && item.size() > 0) {
            for (ClickConfig.ConfigItem temp : item) {
                if (temp != null && temp.type == type) {
                    configItem = temp;
                    break;
                }
            }

            if (configItem == null) {
                return null;
            }

            JSONObject layoutJsonObject = configItem.payload;
            if (layoutJsonObject == null) {
                return null;
            }
            return mergeJson(layoutJsonObject, data);
        }
        return null;
    }

    /**
     * 采用模版json与数据json合并的思想
     */
    private static JSONObject mergeJson(JSONObject templateJson, JSONObject dataJson) {
        JSONObject emptyJson = new JSONObject();
        try {
            // Entries of the second nested object are written into the first in place, so the
            // payload's own nested object changes with each merge.
            JSONObject style = templateJson.optJSONObject(OoO.oOoo0O00(new byte[]{}, 18));
            JSONObject styleExt = templateJson.optJSONObject(oOoo0O00.oOoo0O00(new byte[]{}, 70));
            Iterator<String> skeys = styleExt.keys();
            String styleKey;
            while (skeys.hasNext()) {
                styleKey = skeys.next();
                style.put(styleKey, styleExt.opt(styleKey));
            }

            // Top-level template values are put into the new result as the same objects, not
            // copies.
            Iterator<String> keys = templateJson.keys();
            String key;
            while (keys.hasNext()) {
                key = keys.next();
                if (TextUtils.equals(key, OoO.oOoo0O00(new byte[]{}, 156))) {
                    continue;
                }
                if (TextUtils.equals(key, OoO.oOoo0O00(new byte[]{}, 206))) {
                    emptyJson.put(key, style);
                    continue;
                }
                emptyJson.put(key, templateJson.opt(key));
            }
            // A fixed key and value are added to every result that gets this far.
            emptyJson.put(oOoo0O00.oOoo0O00(new byte[]{}, 249), oOoo0O00.oOoo0O00(new byte[]{}, 157));
            JSONObject dataAttr = dataJson.optJSONObject(OoO.oOoo0O00(new byte[]{}, 82));
            JSONObject tempAttr = emptyJson.optJSONObject(OoO.oOoo0O00(new byte[]{}, 199));

            // The template's attribute object is rebuilt from its string form before data entries
            // are written, so the payload keeps its original attributes; one fixed data key is
            // never copied.
            if (dataAttr != null && tempAttr != null) {
                tempAttr = new JSONObject(tempAttr.toString());
                emptyJson.put(OoO.oOoo0O00(new byte[]{}, 199), tempAttr);
                Iterator<String> dkeys = dataAttr.keys();
                String dkey;
                while (dkeys.hasNext()) {
                    dkey = dkeys.next();
                    if (!oOoo0O00.oOoo0O00(new byte[]{}, 178).equals(dkey)) {
                        tempAttr.put(dkey, dataAttr.opt(dkey));
                    }
                }
            }

            return emptyJson;
        } catch (JSONException e) {
        }
        return emptyJson;
    }
}
