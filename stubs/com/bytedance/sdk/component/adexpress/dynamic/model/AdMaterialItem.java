// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem (the SDK is not in this build):
// the settings of one dynamic-view animation / material tile; only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

/**
 * Holds the settings of one animation or material tile. Only repeatCount, duration and offset can
 * be both set and read back. Every other getter returns its field's default (null or zero) because
 * nothing here assigns those fields. The fields from code through weight are set but have no
 * getter.
 */
public class AdMaterialItem {
    private String animationName;
    private String animationType;
    private String direction;
    private float distance;
    private double duration;
    private int endAlpha;
    private int flipValue;
    private String interpolatorType;
    private double offset;
    private String orientation;
    private int repeatCount;
    private double repeatInterval;
    private double scaleX;
    private double scaleY;
    private float shakeDistance;
    private int startAlpha;
    private double startDelay;
    private int tagData;
    private int tagValue;
    private float translateX;
    private float translateY;
    private String type;
    private int value;
    private int code;
    private int column;
    private int count;
    private double delay;
    private String format;
    private int group;
    private String hint;
    private int index;
    private String key;
    private String label;
    private int level;
    private int mode;
    private String note;
    private int position;
    private double priority;
    private double ratio;
    private int sortOrder;
    private String source;
    private double weight;

    public AdMaterialItem() {
    }
    public String getAnimationName() {
        return animationName;
    }
    public String getAnimationType() {
        return animationType;
    }
    public String getDirection() {
        return direction;
    }
    public float getDistance() {
        return distance;
    }
    public double getDuration() {
        return duration;
    }
    public int getEndAlpha() {
        return endAlpha;
    }
    public int getFlipValue() {
        return flipValue;
    }
    public String getInterpolatorType() {
        return interpolatorType;
    }
    public double getOffset() {
        return offset;
    }
    public String getOrientation() {
        return orientation;
    }
    public int getRepeatCount() {
        return repeatCount;
    }
    public double getRepeatInterval() {
        return repeatInterval;
    }
    public double getScaleX() {
        return scaleX;
    }
    public double getScaleY() {
        return scaleY;
    }
    public float getShakeDistance() {
        return shakeDistance;
    }
    public int getStartAlpha() {
        return startAlpha;
    }
    public double getStartDelay() {
        return startDelay;
    }
    public int getTagData() {
        return tagData;
    }
    public int getTagValue() {
        return tagValue;
    }
    public float getTranslateX() {
        return translateX;
    }
    public float getTranslateY() {
        return translateY;
    }
    public String getType() {
        return type;
    }
    public int getValue() {
        return value;
    }
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
    /**
     * The long argument is widened into the double field, so setDuration(300) makes getDuration
     * return 300.0.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setOffset(double offset) {
        this.offset = offset;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setColumn(int column) {
        this.column = column;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setDelay(double delay) {
        this.delay = delay;
    }
    public void setFormat(String format) {
        this.format = format;
    }
    public void setGroup(int group) {
        this.group = group;
    }
    public void setHint(String hint) {
        this.hint = hint;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setPriority(double priority) {
        this.priority = priority;
    }
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
