/*
 * Transfers a video player status model's type and behavior codes between the model and a
 * JSONObject. It does this through private static overloads, reached via the cast in the interface
 * methods. A null JSON leaves the model unchanged on read and yields a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((VideoPlayerStatus) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((VideoPlayerStatus) jsonModel, json);
    }

    private static void readFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decryptString(new byte[]{}, 243));
        // When the key is absent, the fallback comes from parsing a decoded string as an integer.
        // A string that is not a valid integer makes this line throw NumberFormatException.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 221), new Integer(Base64Decryptor.decodeString(new byte[]{}, 212)).intValue());
    }

    private static JSONObject writeFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 214), videoPlayerStatus.mVideoPlayerType);
        }
        // Unlike the type, the behavior is written even when it is 0.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 127), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
