/*
 * Video report event built with an id and a duration. fillJson writes both, adds a long read from
 * the VideoInfo's JSON when a VideoInfo is attached, and then appends the shared video details.
 */
package com.bytedance.sdk.openadsdk.report.data;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class VideoDurationEvent extends BaseVideoEvent {
    private String videoId;
    private long duration;

    public VideoDurationEvent(String videoId, long duration) {
        this.videoId = videoId;
        this.duration = duration;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 128), videoId);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 103), duration);

            // 添加视频相关信息
            com.bykv.vk.openvk.component.video.api.model.VideoInfo videoInfo = getVideoInfo();
            if (videoInfo != null) {
                // A null getJson result throws here and is logged by the catch, and fillVideoInfo
                // is then skipped; optLong yields 0 for an absent key.
                json.put(oOoo0O00.oOoo0O00(new byte[]{}, 47),
                        videoInfo.getJson().optLong(oOoo0O00.oOoo0O00(new byte[]{}, 235)));
            }
            fillVideoInfo(json);
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }
}
