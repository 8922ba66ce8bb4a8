// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.ClickInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class ClickInfo {
    public ClickInfo() {
    }
    public java.lang.String getActionUrl() {
        return null;
    }
    public java.lang.Object getDescText() {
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
    }
    public void setDownTime(long a0) {
    }
    public void setDownX(float a0) {
    }
    public void setDownY(float a0) {
    }
    public void setEnabled(boolean a0) {
    }
    public void setSource(int a0) {
    }
    public void setToolType(int a0) {
    }
    public void setTouchX(int a0) {
    }
    public void setTouchY(int a0) {
    }
    public void setUpTime(long a0) {
    }
    public void setUpX(float a0) {
    }
    public void setUpY(float a0) {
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
}
