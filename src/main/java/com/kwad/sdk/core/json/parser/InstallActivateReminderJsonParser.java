package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InstallActivateReminderJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel installActivateReminderConfig, JSONObject json) {
        // Throws ClassCastException for any model that is not an InstallActivateReminderConfig.
        parseConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) installActivateReminderConfig, json);
    }

    @Override
    public final JSONObject toJson(JsonModel installActivateReminderConfig, JSONObject object) {
        return toConfigJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) installActivateReminderConfig, object);
    }

    private static void parseConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is a decoded string parsed by new Integer.
        // Non-numeric text there throws NumberFormatException, which ends the parse before the
        // later fields are set.
        config.noticeTotalCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 226), new Integer(Base64Decryptor.decodeString(new byte[]{}, 142)).intValue());
        config.perAppNoticeCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 239), new Integer(Base64Decryptor.decodeString(new byte[]{}, 110)).intValue());
        config.noticeAppearTime = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 228), new Integer(Base64Decryptor.decodeString(new byte[]{}, 226)).intValue());
        config.noticeContinueTime = json.optInt(StringDecoder.decryptString(new byte[]{}, 56), new Integer(Base64Decryptor.decodeString(new byte[]{}, 130)).intValue());
    }

    private static JSONObject toConfigJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        // Unlike ImpInfoJsonParser, no field is skipped here, and each of the four is put even
        // when zero.
        JSONObject json2 = json == null ? new JSONObject() : json;
        JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 247), config.noticeTotalCount);
        JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 209), config.perAppNoticeCount);
        JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 224), config.noticeAppearTime);
        JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 132), config.noticeContinueTime);
        return json2;
    }
}
