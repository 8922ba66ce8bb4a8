/*
 * Wraps one parsed layout node (NodeInfo) and exposes its styling and behavior values to the
 * dynamic ad renderer. The constructor copies a few direct node fields and picks one of the node's
 * two DynamicAdInfo value sets as attrs, based on the SDK mode and engine flags. Most getters
 * simply forward to that active set, so bindSource can later switch every one of them at once. The
 * remaining methods derive values: they gate text, media and URL by viewType, map alignment
 * strings to codes, choose an interaction code from the node type and URL, and parse color and
 * four-number strings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import guard.strings.cipher.core.impl.StringCipher;
import com.bytedance.sdk.component.adexpress.dynamic.flex.DynamicSizeCalculator;
import com.bytedance.sdk.component.adexpress.AdExpressSdk;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ElementAttrs {

    public int viewType;
    public String value;
    public String url;
    public JSONObject extraData;
    /**
     * Kept after construction so type checks and bindSource can read the node again.
     */
    private NodeInfo source;
    private String key;
    /**
     * Active value set read by almost every getter; replaced wholesale by bindSource.
     */
    private DynamicAdInfo attrs;

    /**
     * elementInfo and its getValues() must be non-null, because the payload is always read from
     * getValues() even when attrs comes from the alternate set.
     */
    public ElementAttrs(NodeInfo elementInfo) {
        this.source = elementInfo;
        this.viewType = elementInfo.getViewType();
        this.value = elementInfo.getValue();
        this.url = elementInfo.getUrl();
        this.extraData = elementInfo.getValues().getPayload();
        this.key = elementInfo.getKey();
        // Mode 1 selects the alternate values. The new-engine check below runs afterwards and
        // overrides this, so on the new engine attrs is always getValues().
        if (AdExpressSdk.getMode() == 1) {
            this.attrs = elementInfo.getAlternateValues();
        } else {
            this.attrs = elementInfo.getValues();
        }
        if (AdExpressSdk.isNewEngine()) {
            this.attrs = elementInfo.getValues();
        }
    }

    /**
     * Always false on the new engine. Otherwise && binds tighter than ||, so the static
     * DynamicSizeCalculator.hasSource() alone is enough to return true, whatever value holds.
     */
    private boolean hasImageSource() {
        if (AdExpressSdk.isNewEngine()) {
            return false;
        }
        return !TextUtils.isEmpty(this.value) && this.value.contains(Base64Decryptor.decrypt(new byte[]{}, 57)) || DynamicSizeCalculator.hasSource();
    }

    /**
     * On the new engine a substring match against three markers returns true; if none match,
     * control falls through to the exact-equality checks that the old engine uses.
     */
    private boolean isVideoType() {
        if (AdExpressSdk.isNewEngine() && (source.getType().contains(StringCipher.decrypt(new byte[]{}, 103))
                || source.getType().contains(StringCipher.decrypt(new byte[]{}, 64))
                || source.getType().contains(Base64Decryptor.decrypt(new byte[]{}, 179)))) {
            return true;
        }
        return StringCipher.decrypt(new byte[]{}, 40).equals(source.getType())
                || Base64Decryptor.decrypt(new byte[]{}, 46).equals(source.getType())
                || StringCipher.decrypt(new byte[]{}, 154).equals(source.getType());
    }

    public String getTitle() {
        return attrs.getRawTitle();
    }

    /**
     * Reads the same flag as isChecked.
     */
    public boolean isSelected() {
        return attrs.isEnabled();
    }

    public double getScale() {
        return attrs.getDelay();
    }

    /**
     * Only view types 2 and 13 carry text in value; every other type gets an empty string, never
     * null.
     */
    public String getTextValue() {
        int i = viewType;
        return (i == 2 || i == 13) ? value : "";
    }

    public boolean isVisible() {
        return attrs.hasSkip();
    }

    public int getOrientation() {
        return attrs.getBidMode();
    }

    public int getMaxLines() {
        return attrs.getQuickPass();
    }

    public String getFontFamily() {
        return attrs.getExtraLabel();
    }

    public float getTextSize() {
        return attrs.getBannerWidth();
    }

    public float getOpacity() {
        return attrs.getVisibility();
    }

    public int getPadding() {
        return attrs.getImageIndex();
    }

    public String getHint() {
        return attrs.getInteraction();
    }

    public double getRotation() {
        return attrs.getNormWidth();
    }

    /**
     * A null or unknown description falls to the final else and gives 2; getLayoutGravity turns 4
     * and 3 into gravities.
     */
    public int getAlignment() {
        String alignment = attrs.getDescription();
        if (StringCipher.decrypt(new byte[]{}, 250).equals(alignment)) {
            return 17;
        } else if (StringCipher.decrypt(new byte[]{}, 138).equals(alignment)) {
            return 4;
        } else if (StringCipher.decrypt(new byte[]{}, 139).equals(alignment)) {
            return 3;
        } else {
            return 2;
        }
    }

    public long getDuration() {
        return attrs.getStartTime();
    }

    public int getBorderWidth() {
        return attrs.getQuota();
    }

    /**
     * Only view types 1 and 29 treat value as a media source; 29 also exposes url through
     * getWebUrl.
     */
    public String getMediaSource() {
        switch (viewType) {
            case 1:
            case 29:
                return value;
        }
        return "";
    }

    public String getBackground() {
        return attrs.getJumpTarget();
    }

    public String getWebUrl() {
        switch (viewType) {
            case 29:
                return url;
        }
        return "";
    }

    public double getRadius() {
        return attrs.getFraction();
    }

    public boolean isClickable() {
        return attrs.isZeroAlpha();
    }

    public int getWeight() {
        return attrs.getPadding();
    }

    public String getSubtitle() {
        return attrs.getBadge();
    }

    /**
     * Checks run in a fixed order and the first match wins. Node-type markers give 6 or 0, a
     * viewType 10 brand gives 5, video types give 0 or 7, another type gives 3, and only after
     * that does the URL string decide. The local url is the attrs fallback URL and shadows the url
     * field.
     */
    public int getInteractionType() {
        String url = attrs.getFallbackUrl();
        if (StringCipher.decrypt(new byte[]{}, 62).equals(source.getType())
                || StringCipher.decrypt(new byte[]{}, 164).equals(source.getType())
                || TextUtils.equals(Base64Decryptor.decrypt(new byte[]{}, 201), source.getType())) {
            return 6;
        }
        if (Base64Decryptor.decrypt(new byte[]{}, 4).equals(source.getType())
                || StringCipher.decrypt(new byte[]{}, 243).equals(source.getType())) {
            return 0;
        }
        // Applies only when viewType is 10 and the brand equals the marker; other view types with
        // that brand continue below.
        if (viewType == 10 && TextUtils.equals(attrs.getBrand(), Base64Decryptor.decrypt(new byte[]{}, 61))) {
            return 5;
        }
        // A video node that also has an image source reports 0 instead of 7, so the order of these
        // two branches matters.
        if (isVideoType() && hasImageSource()) {
            return 0;
        } else if (isVideoType()) {
            return 7;
        } else if (Base64Decryptor.decrypt(new byte[]{}, 97).equals(source.getType())) {
            return 3;
        }
        // An empty URL, or one equal to this marker, skips all URL rules and yields 0.
        if (TextUtils.isEmpty(url) == false && !url.equals(StringCipher.decrypt(new byte[]{}, 36))) {
            if (url.equals(StringCipher.decrypt(new byte[]{}, 231)) || (source.getViewType() == 7
                    && TextUtils.equals(url, Base64Decryptor.decrypt(new byte[]{}, 85)))) {
                // Reads the interaction flag from source.getValues(), not from attrs, so the
                // result does not change after bindSource(1).
                if (AdExpressSdk.isNewEngine() && source.getValues() != null && source.getValues().isInteractionEnabled()) {
                    return 11;
                }
                return 4;
            }
            if (url.equals(StringCipher.decrypt(new byte[]{}, 44))) {
                return 1;
            } else if (url.equals(StringCipher.decrypt(new byte[]{}, 44))) {
                return 2;
            }
            // None of the URL markers matched, so the brand decides between 2 and the default 0.
            String brand = attrs.getBrand();
            if (Base64Decryptor.decrypt(new byte[]{}, 188).equals(brand)) {
                return 2;
            }
            return 0;
        } else {
            return 0;
        }
    }

    public String getLabel() {
        return attrs.getFallbackUrl();
    }

    public int getCount() {
        return attrs.getCloseDelay();
    }

    public int getColumnCount() {
        return attrs.getSliceCount();
    }

    public int getMargin() {
        return attrs.getRank();
    }

    public boolean isEnabled() {
        return attrs.isPinned();
    }

    public double getOffset() {
        return attrs.getPercent();
    }

    public int getSpacing() {
        return attrs.getYRatio();
    }

    public float getLineHeight() {
        return attrs.getScale();
    }

    public int getMaxWidth() {
        return attrs.getFlag();
    }

    /**
     * The cast truncates toward zero, so 12.9 becomes 12; getWidth does the same.
     */
    public int getHeight() {
        return (int) attrs.getUnitValue();
    }

    public String getDeepLink() {
        return attrs.getCover();
    }

    public int getClickAction() {
        return attrs.getPageCount();
    }

    public int getMinSize() {
        return attrs.getSlot();
    }

    public String getKey() {
        return key;
    }

    public int getRowCount() {
        return attrs.getOpacity();
    }

    public String getHeaderText() {
        return attrs.getAppName();
    }

    public boolean isChecked() {
        return attrs.isEnabled();
    }

    /**
     * Only viewType 11 is numeric, and any other type returns -1. For example, "3.7" gives 3.7 on
     * the new engine and 3.0 on the old one, because the old engine casts to int first.
     */
    public double getNumericValue() {
        if (viewType == 11) {
            // 判断是否为数字
            try {
                double number = Double.parseDouble(value);
                return AdExpressSdk.isNewEngine() ? number : (int) number;
            } catch (NumberFormatException e) {
                // A value that does not parse returns the same -1 as a non-numeric type, so
                // callers cannot tell the two cases apart.
                return -1;
            }
        }
        return -1;
    }

    /**
     * Passes the string through parseColor, so an empty keyword gives Color.BLACK; getEndGravity
     * and getTextGravity work the same way.
     */
    public int getStartGravity() {
        return parseColor(attrs.getKeyword());
    }

    public int getCornerType() {
        return attrs.getCount();
    }

    public String getFooter() {
        return attrs.getImageUrl();
    }

    public int getEndGravity() {
        return parseColor(attrs.getUrl());
    }

    public int getDelay() {
        return (int) attrs.getExtraPadding();
    }

    public boolean isRepeat() {
        return attrs.isYesFlag();
    }

    public int getDurationMs() {
        return (int) attrs.getVolume();
    }

    public String getFormat() {
        return attrs.getBrand();
    }

    public int getPriority() {
        return attrs.getMaxLines();
    }

    public int getKeyCode() {
        return attrs.getHeightPx();
    }

    public List<String> getChoices() {
        return attrs.getTags();
    }

    public boolean isMultiline() {
        return attrs.isWarmUp();
    }

    public String getSuffix() {
        return attrs.getYieldCode();
    }

    public int getMinHeight() {
        return attrs.getHeight();
    }

    public int getNumber() {
        return attrs.getIndex();
    }

    public int getTextGravity() {
        return parseColor(attrs.getQuality());
    }

    /**
     * Maps the codes from getAlignment: 4 gives CENTER and 3 gives END. Both 17 and the default 2
     * fall to START.
     */
    public int getLayoutGravity() {
        switch (getAlignment()) {
            case 4:
                return Gravity.CENTER;
            case 3:
                return Gravity.END;
        }
        return Gravity.START;
    }

    public int getWidth() {
        return (int) attrs.getXScale();
    }

    /**
     * Only viewType 0 shows text. A non-empty value is used as is; otherwise the payload is looked
     * up by the current language key, and optString returns an empty string when that key is
     * absent.
     */
    public String getDisplayText() {
        if (viewType == 0) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            } else {
                return extraData.optString(DisplayUtils.getLanguage(AdExpressSdk.getContext()));
            }
        }
        return "";
    }

    public int getPaddingLeft() {
        return attrs.getMode();
    }

    public boolean isAnimated() {
        return attrs.isDismissible();
    }

    public boolean isHidden() {
        return attrs.isFloating();
    }

    public String getContent() {
        return attrs.getOrigin();
    }

    public int getIndexValue() {
        return attrs.getJitter();
    }

    public boolean isAutoPlay() {
        return attrs.isCollapsed();
    }

    public int getPosition() {
        return attrs.getFrameRate();
    }

    public String getSource() {
        return attrs.getMessage();
    }

    /**
     * Takes the text between two delimiter markers and splits it. Exactly four parts, such as 1,
     * 2, 3 and 4, become {1f, 2f, 3f, 4f}, and any other count gives four zeros. A part that is
     * not a number throws NumberFormatException, which this method does not catch.
     */
    public static float[] parseQuad(String in) {
        String args = in.substring(in.indexOf(StringCipher.decrypt(new byte[]{}, 193)) + 1,
                in.indexOf(StringCipher.decrypt(new byte[]{}, 61)));
        String[] strs = args.split(Base64Decryptor.decrypt(new byte[]{}, 201));
        if (strs != null && strs.length == 4) {
            return new float[]{Float.parseFloat(strs[0]),
                    Float.parseFloat(strs[1]),
                    Float.parseFloat(strs[2]),
                    Float.parseFloat(strs[3])};
        } else {
            return new float[]{0, 0, 0, 0};
        }
    }

    /**
     * Writes the same field that getOpacity reads, so a scale set here comes back from getOpacity.
     */
    public void setScale(float scale) {
        attrs.setVisibility(scale);
    }

    /**
     * Returns an ARGB int. Null or empty input and any unmatched format give Color.BLACK, and one
     * marker string gives Color.TRANSPARENT.
     */
    public static int parseColor(String in) {
        if (TextUtils.isEmpty(in)) {
            return Color.BLACK;
        }

        if (in.equals(Base64Decryptor.decrypt(new byte[]{}, 79))) {
            return Color.TRANSPARENT;
        } else if (in.charAt(0) == '#' && in.length() == 7) {
            return Color.parseColor(in);
        } else if (in.charAt(0) == '#' && in.length() == 9) {
            return Color.parseColor(in);
        } else if (in.startsWith(Base64Decryptor.decrypt(new byte[]{}, 200))) {
            // The functional form must split into exactly four numbers, r, g, b and alpha; any
            // other count falls through to Color.BLACK.
            String args = in.substring(in.indexOf(Base64Decryptor.decrypt(new byte[]{}, 49)) + 1,
                    in.indexOf(Base64Decryptor.decrypt(new byte[]{}, 104)));
            String[] strs = args.split(Base64Decryptor.decrypt(new byte[]{}, 43));
            if (strs != null && strs.length == 4) {
                try {
                    float r = Float.parseFloat(strs[0]);
                    float g = Float.parseFloat(strs[1]);
                    float b = Float.parseFloat(strs[2]);
                    float a = Float.parseFloat(strs[3]);
                    // Alpha in 0..1 is scaled and rounded, and r, g and b are truncated. For
                    // example, r=255, g=128, b=0, a=0.5 gives alpha (int)(127.5+0.5)=128, so the
                    // result is 0x80FF8000.
                    return ((int) (a * 255 + 0.5f)) << 24 | ((int) r) << 16 | ((int) g) << 8 | ((int) b);
                } catch (NumberFormatException e) {
                    return Color.TRANSPARENT;
                }
            }
        }
        return Color.BLACK;
    }

    /**
     * Rebinds attrs after construction: type 1 selects the alternate values and any other type the
     * primary values. Unlike the constructor, this ignores the new-engine flag. Returns false when
     * there is no source or the chosen set is null, and extraData is left unchanged.
     */
    public boolean bindSource(int type) {
        if (source == null) {
            return false;
        }
        if (type == 1) {
            attrs = source.getAlternateValues();
        } else {
            attrs = source.getValues();
        }
        return attrs != null;
    }
}
