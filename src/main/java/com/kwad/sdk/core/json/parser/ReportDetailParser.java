/*
 * Reads and writes the two int fields of ReportDetail.ReportDetailInfo, type and count, for the
 * JsonParser2 interface. Missing keys read as 0, and zeros are left out when writing into the
 * given or a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportDetail;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ReportDetailParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ReportDetail.ReportDetailInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((ReportDetail.ReportDetailInfo) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject leaves the model unchanged; otherwise both fields are overwritten, with 0
     * for any absent or non-numeric value.
     */
    private static void parseFields(ReportDetail.ReportDetailInfo reportDetailInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportDetailInfo.type = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 32));
        reportDetailInfo.count = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 64));
    }

    /**
     * For example, type 3 and count 0 produce an object that holds only the type entry.
     */
    private static JSONObject buildJson(ReportDetail.ReportDetailInfo reportDetailInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportDetailInfo.type != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 45), reportDetailInfo.type);
        }
        if (reportDetailInfo.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 253), reportDetailInfo.count);
        }
        return jsonObject;
    }
}
