// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.PhotoInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * PhotoInfo holds a photo's base and video info as plain fields. Both nested parseJson methods are
 * empty in this stub, so every field keeps its Java default rather than being read from the JSON.
 */
public class PhotoInfo {
    public com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo baseInfo;
    public java.lang.String mOriginJString;
    public com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo videoInfo;
    public PhotoInfo() {}
    public static class BaseInfo {
        public long commentCount;
        public int contentSourceType;
        public long createTime;
        public long likeCount;
        public int photoDescribeSize;
        public long photoId;
        public int photoTitleSize;
        public long playTimes;
        public java.lang.String recoExt;
        public java.lang.String sdkExtraData;
        public java.lang.String shareUrl;
        public java.lang.String title;
        public boolean toolbarDisable;
        public java.lang.String videoDesc;
        public long videoUrlCacheTime;
        public long viewCount;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public BaseInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class VideoInfo {
        public long duration;
        public java.lang.String firstFrame;
        public int height;
        public java.lang.Object heightRatio;
        public double leftRatio;
        public java.lang.String manifest;
        public int size;
        public double topRatio;
        public java.lang.String videoUrl;
        public int width;
        public java.lang.Object widthRatio;
        public VideoInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
