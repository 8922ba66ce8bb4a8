/*
 * Copies the reportContent string of a ReportInfo between the model and a JSONObject; parseJson
 * and toJson cast the model and delegate, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((ReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((ReportInfo) jsonModel, json);
    }

    private static void fillFromJson(ReportInfo reportInfo, JSONObject json) {
        // A null json is a no-op, so reportContent keeps its previous value.
        if (json == null) {
            return;
        }
        reportInfo.reportContent = json.optString(StringDecoder.decryptString(new byte[0],88));
        // JSON null comes back from optString as "null" and is mapped to "", matching a missing
        // key.
        if (JSONObject.NULL.toString().equals(reportInfo.reportContent)) {
            reportInfo.reportContent = "";
        }
    }

    private static JSONObject toJsonObject(ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = reportInfo.reportContent;
        // Null and "" are omitted and both read back as ""; a caller-supplied json is modified in
        // place and returned.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0],216), reportInfo.reportContent);
        }
        return json;
    }
}
