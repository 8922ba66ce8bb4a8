// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AdMaterialItem {
    public AdMaterialItem() {
    }
    public java.lang.String getAnimationName() {
        return null;
    }
    public java.lang.Object getAnimationType() {
        return null;
    }
    public java.lang.Object getDirection() {
        return null;
    }
    public java.lang.Object getDistance() {
        return null;
    }
    public int getDuration() {
        return 0;
    }
    public int getEndAlpha() {
        return 0;
    }
    public java.lang.Object getFlipValue() {
        return null;
    }
    public java.lang.Object getInterpolatorType() {
        return null;
    }
    public java.lang.Object getOffset() {
        return null;
    }
    public java.lang.Object getOrientation() {
        return null;
    }
    public boolean getRepeatCount() {
        return false;
    }
    public boolean getRepeatInterval() {
        return false;
    }
    public java.lang.Object getScaleX() {
        return null;
    }
    public java.lang.Object getScaleY() {
        return null;
    }
    public java.lang.Object getShakeDistance() {
        return null;
    }
    public int getStartAlpha() {
        return 0;
    }
    public int getStartDelay() {
        return 0;
    }
    public java.lang.Object getTagData() {
        return null;
    }
    public java.lang.Object getTagValue() {
        return null;
    }
    public java.lang.Object getTranslateX() {
        return null;
    }
    public java.lang.Object getTranslateY() {
        return null;
    }
    public java.lang.Object getType() {
        return null;
    }
    public boolean getValue() {
        return false;
    }
    public void setCode(int a0) {
    }
    public void setColumn(int a0) {
    }
    public void setCount(int a0) {
    }
    public void setDelay(double a0) {
    }
    public void setDuration(long a0) {
    }
    public void setFormat(java.lang.String a0) {
    }
    public void setGroup(int a0) {
    }
    public void setHint(java.lang.String a0) {
    }
    public void setIndex(int a0) {
    }
    public void setKey(java.lang.String a0) {
    }
    public void setLabel(java.lang.String a0) {
    }
    public void setLevel(int a0) {
    }
    public void setMode(int a0) {
    }
    public void setNote(java.lang.String a0) {
    }
    public void setOffset(double a0) {
    }
    public void setPosition(int a0) {
    }
    public void setPriority(double a0) {
    }
    public void setRatio(double a0) {
    }
    public void setSortOrder(int a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void setWeight(double a0) {
    }
}
