/*
 * Holds the VideoInfo shared by video report events. A subclass's fillJson calls fillVideoInfo to
 * copy its values into the same JSONObject, and nothing is added unless setVideoInfo ran first.
 */
package com.bytedance.sdk.openadsdk.report.data;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public abstract class BaseVideoEvent implements ReportEvent {

    private com.bykv.vk.openvk.component.video.api.model.VideoInfo videoInfo;

    public void setVideoInfo(com.bykv.vk.openvk.component.video.api.model.VideoInfo info) {
        this.videoInfo = info;
    }

    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * 填充视频相关信息
     */
    public void fillVideoInfo(JSONObject json) {
        try {
            // Both the VideoInfo and the target object must be non-null, otherwise the method
            // returns silently.
            com.bykv.vk.openvk.component.video.api.model.VideoInfo videoInfo = this.videoInfo;
            if (videoInfo == null || json == null) {
                return;
            }
            JSONObject videoInfoData = videoInfo.getJson();
            json.put(OoO.oOoo0O00(new byte[]{}, 197), videoInfo.getFirstValue());
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 217), videoInfo.getSecondValue());
            json.put(OoO.oOoo0O00(new byte[]{}, 83), videoInfo.getThirdValue());
            // getJson's result is first dereferenced here, so a null data object throws after
            // three values were already written, and the catch keeps those values; optInt gives 0
            // for an absent key.
            json.put(OoO.oOoo0O00(new byte[]{}, 211),
                    videoInfoData.optInt(OoO.oOoo0O00(new byte[]{}, 116)));
            json.put(OoO.oOoo0O00(new byte[]{}, 176),
                    videoInfoData.optJSONObject(OoO.oOoo0O00(new byte[]{}, 246)));
        } catch (Exception ignored) {
            // ignore this
        }
    }
}
