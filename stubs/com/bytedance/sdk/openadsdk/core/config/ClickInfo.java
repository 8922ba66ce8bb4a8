// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.ClickInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class ClickInfo {
    public ClickInfo() {
    }
    public java.lang.String getActionUrl() {
        return null;
    }
    public java.lang.String getDescText() {
        return null;
    }
    public java.lang.String getExtraText() {
        return null;
    }
    public java.lang.String getLabelText() {
        return null;
    }
    public int getMaxCount() {
        return 0;
    }
    public int getMinCount() {
        return 0;
    }
    public int getRepeatIndex() {
        return 0;
    }
    public int getRotation() {
        return 0;
    }
    public void setDeviceId(int a0) {
        this.deviceId = a0;
    }
    public void setDownTime(long a0) {
        this.downTime = a0;
    }
    public void setDownX(float a0) {
        this.downX = a0;
    }
    public void setDownY(float a0) {
        this.downY = a0;
    }
    public void setEnabled(boolean a0) {
    }
    public void setSource(int a0) {
        this.source = a0;
    }
    public void setToolType(int a0) {
        this.toolType = a0;
    }
    public void setTouchX(int a0) {
    }
    public void setTouchY(int a0) {
    }
    public void setUpTime(long a0) {
        this.upTime = a0;
    }
    public void setUpX(float a0) {
        this.upX = a0;
    }
    public void setUpY(float a0) {
        this.upY = a0;
    }
    public void setValidTouch(boolean a0) {
    }
    // pcore: the shield check's members
    public boolean isValidClick() {
        return false;
    }
    public java.util.List<java.lang.Integer> getTargetViewIds() {
        return null;
    }
    // the touch that made the click, as the click report reads it
    private int deviceId;
    private long downTime;
    private float downX;
    private float downY;
    private int source;
    private int toolType;
    private long upTime;
    private float upX;
    private float upY;
    private android.view.View adView;
    private android.view.View clickView;
    private android.util.SparseArray<com.bytedance.sdk.openadsdk.core.widget.model.ViewConfig> touchTrack;
    private int clickAreaType;
    private java.lang.String touchMessage;
    private boolean fromVideo;
    public android.view.View getAdView() {
        return adView;
    }
    public android.view.View getClickView() {
        return clickView;
    }
    public float getDownX() {
        return downX;
    }
    public float getDownY() {
        return downY;
    }
    public float getUpX() {
        return upX;
    }
    public float getUpY() {
        return upY;
    }
    public long getDownTime() {
        return downTime;
    }
    public long getUpTime() {
        return upTime;
    }
    public int getToolType() {
        return toolType;
    }
    public int getDeviceId() {
        return deviceId;
    }
    public int getInputSource() {
        return source;
    }
    public android.util.SparseArray<com.bytedance.sdk.openadsdk.core.widget.model.ViewConfig> getTouchTrack() {
        return touchTrack;
    }
    public int getClickAreaType() {
        return clickAreaType;
    }
    public java.lang.String getTouchMessage() {
        return touchMessage;
    }
    public boolean isFromVideo() {
        return fromVideo;
    }
}
