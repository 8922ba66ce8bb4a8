// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.model.ad.request.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.model.ad.request;

public class AdRequest {
    public AdRequest() {
    }
    public AdRequest(java.lang.Object a0) {
    }
    public java.lang.Object getAppId() {
        return null;
    }
    public java.lang.Object getAppName() {
        return null;
    }
    public java.lang.Object getAutoPlay() {
        return null;
    }
    public java.lang.Object getBidId() {
        return null;
    }
    public int[] getBlockedList() {
        return null;
    }
    public java.lang.Object getChannel() {
        return null;
    }
    public java.lang.Object getCodeId() {
        return null;
    }
    public java.lang.Object getCount() {
        return null;
    }
    public float getExpressHeight() {
        return 0;
    }
    public float getExpressWidth() {
        return 0;
    }
    public java.lang.Object getExtra() {
        return null;
    }
    public java.lang.Object getHeight() {
        return null;
    }
    public float getImgHeight() {
        return 0;
    }
    public float getImgWidth() {
        return 0;
    }
    public java.lang.Object getLandingUrl() {
        return null;
    }
    public java.lang.Object getMinVersion() {
        return null;
    }
    public java.lang.Object getMuted() {
        return null;
    }
    public java.lang.Object getPlatform() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public java.lang.Object getSessionId() {
        return null;
    }
    public java.lang.Object getSlot() {
        return null;
    }
    public java.lang.Object getSlotType() {
        return null;
    }
    public java.lang.Object getUserId() {
        return null;
    }
    public java.lang.Object getWidth() {
        return null;
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(com.bytedance.sdk.openadsdk.model.ad.request.AdRequest a0) {
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest build() {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setBlockedList(int[] a0) {
            return this;
        }
        public java.lang.Object setAdMarkup(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setAdPayload(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setAdType(java.lang.String a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setAutoPlay(boolean a0) {
            return null;
        }
        public java.lang.Object setChannel(int a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setCodeId(java.lang.String a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setCount(int a0) {
            return null;
        }
        public java.lang.Object setDeepLink(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setDuration(int a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setExpressHeight(float a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setExpressWidth(float a0) {
            return null;
        }
        public java.lang.Object setExtra(java.lang.String a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setHeight(int a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setId(int a0) {
            return null;
        }
        public java.lang.Object setLandingUrl(java.lang.String a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setMuted(boolean a0) {
            return null;
        }
        public java.lang.Object setNetworkType(int a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setOrientation(int a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setScene(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setSlotType(java.lang.String a0) {
            return null;
        }
        public java.lang.Object setUserId(java.lang.String a0) {
            return null;
        }
        public com.bytedance.sdk.openadsdk.model.ad.request.AdRequest.Builder setWidth(int a0) {
            return null;
        }
    }
}
