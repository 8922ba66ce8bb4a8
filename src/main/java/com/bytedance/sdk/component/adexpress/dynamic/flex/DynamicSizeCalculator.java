/*
 * Computes width and height for dynamic ad layout elements from an element type, its text and a
 * JSON style string. measureElement dispatches on the type. Some types get fixed or square sizes.
 * Many are measured by rendering a sample or the element text in an off-screen TextView, through
 * the chain measureText, measureTextFromJson, measureTextDp and measureTextView, which converts
 * pixels to dp. The remaining types get an arithmetic estimate from the character size, spacing,
 * line height and maximum width found in the style. AdFeatureFlags.isFeatureEnabled() is read
 * again in many branches, so the same input can hide an element, turn it into a square or change
 * which string is measured, depending on the flag at call time. The static cachedSource is shared
 * state that hasSource and the text-source branch read.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.image.MediaTypeUtils;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.Logger2;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicSizeCalculator {
    /**
     * Type strings routed, together with texts that start with a fixed prefix, to the fixed or
     * square-size branch of measureElement. The static block wraps the set as unmodifiable, so it
     * cannot change after class initialization.
     */
    private static final Set<String> ignoredTypes;
    /**
     * Shared measurement text. When it is non-empty, hasSource() is true and the text-source
     * branch of measureElement measures this string in preference to a segment cut from the
     * element text.
     */
    private static String cachedSource;

    /**
     * Reads one style key as a string and parses it as a double. The result serves as the text
     * size for TextView measurement and as a side length in branches gated by the feature flag.
     * Any failure returns 0.0: invalid JSON, a null argument, or a missing key, because optString
     * then gives an empty string that parseDouble rejects. A value stored as a JSON number still
     * works, since optString turns it into text.
     */
    public static double parseJsonDouble(String json) {
        try {
            return Double.parseDouble(new JSONObject(json)
                    .optString(Base64Decryptor.decodeString(new byte[]{}, 222)));
        } catch (Throwable t) {
            return 0.0d;
        }
    }

    /**
     * Returns the size of one element by checking its type against a chain of constants, where the
     * first match decides. mode and score only matter in flag-gated hide rules, and duration and
     * config only matter for the countdown types. multiLine, limitLines and maxLines are used only
     * in the estimate near the end. A zero Size2 is the usual way to hide an element.
     */
    public static WidgetMeasurer.Size2 measureElement(String text, String type,
                                                      String style,
                                                      boolean multiLine,
                                                      boolean limitLines,
                                                      int maxLines,
                                                      LayoutNode layoutNode,
                                                      double duration,
                                                      int mode,
                                                      double score,
                                                      String extra,
                                                      AdRequestConfig config) {
        // content is the string that actually gets measured. Prefix branches and the payload
        // lookup may replace it, while text keeps the original for the prefix and marker checks.
        String content = text;
        int number;
        String mediaType = config.getMediaType();
        int timerOffset = config.getTimerOffset();
        // With the flag on, four type constants get a zero size unless mode is 4. This check comes
        // before every type-specific rule below, so it overrides them all.
        if (AdFeatureFlags.isFeatureEnabled() && mode != 4 && (TextUtils.equals(type,
                StringDecoder.decryptString(new byte[]{}, 190)) || TextUtils.equals(type,
                StringDecoder.decryptString(new byte[]{}, 80))
                || TextUtils.equals(type,
                StringDecoder.decryptString(new byte[]{}, 2)) || TextUtils.equals(type,
                StringDecoder.decryptString(new byte[]{}, 244)))) {
            return new WidgetMeasurer.Size2(0.0f, 0.0f);
        }
        WidgetMeasurer.Size2 size = new WidgetMeasurer.Size2();
        // A text that begins with a fixed prefix, or a type in ignoredTypes, never reaches text
        // measurement.
        if (text.startsWith(Base64Decryptor.decodeString(new byte[]{},
                253)) || ignoredTypes.contains(type)) {
            try {
                // Two types become a square whose side is a numeric style key, and the second only
                // while the flag is on. Because && binds tighter than ||, the test reads: first
                // type, or (flag and second type). A style that is not JSON throws into the empty
                // catch and falls through to the 10 by 10 default. A missing key yields NaN from
                // optDouble instead.
                if (Base64Decryptor.decodeString(new byte[]{}, 23)
                        .equals(type) || AdFeatureFlags.isFeatureEnabled()
                        && Base64Decryptor.decodeString(new byte[]{}, 118)
                        .equals(type)) {
                    JSONObject jsonObject = new JSONObject(style);
                    size.height = size.width =
                            (float) jsonObject.optDouble(StringDecoder.decryptString(
                                    new byte[]{}, 177));
                    return size;
                }
            } catch (Exception ignored) {
            }
            // Default for this route whenever the square was not returned: 10 by 10.
            size.width = 10.0f;
            size.height = 10.0f;
            return size;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 69).equals(type)) {
            // The flag must be off. Then either the text must be non-empty and contain a marker,
            // or cachedSource must be set. In that case resolveSize decides the size, passing
            // cachedSource when present and otherwise an empty source so that resolveSize falls
            // back to a segment of text.
            if (!AdFeatureFlags.isFeatureEnabled() && (!TextUtils.isEmpty(text)
                    && text.contains(StringDecoder.decryptString(new byte[]{},
                    29)) || hasSource())) {
                if (hasSource()) {
                    return resolveSize(size, text, style,
                            cachedSource);
                }
                return resolveSize(size, text, style, "");
            }
            // Without a source, the width is 10 when the text equals one constant and 20
            // otherwise, and the height is 10.
            size.width = Base64Decryptor.decodeString(new byte[]{}, 169).equals(text) ? 10.0f : 20.0f;
            size.height = 10.0f;
            // With the flag on, the type and text are joined by StringBuilderHelper.combine and
            // searched for a marker. A hit measures a resource string instead. Otherwise only the
            // height is replaced, by parseJsonDouble(style), which is 0.0 when the key is absent,
            // and the width keeps 10 or 20.
            if (AdFeatureFlags.isFeatureEnabled()) {
                String combined = StringBuilderHelper.combine(type, text);
                float parsedHeight = (float) parseJsonDouble(style);
                if (combined.contains(Base64Decryptor.decodeString(new byte[]{},
                        195))) {
                    return measureText(
                            ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                                    Base64Decryptor.decodeString(new byte[]{}, 206)), style);
                }
                size.height = parsedHeight;
            }
            return size;
        } else {
            // Two types get a localized resource prefix. The second appends to content rather than
            // text, so a prefix already added by the first one would be kept.
            if (StringDecoder.decryptString(new byte[]{},
                    14).equals(type)) {
                StringBuilder builder = new StringBuilder();
                builder.append(ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                        StringDecoder.decryptString(new byte[]{}, 140)));
                builder.append(text);
                content = builder.toString();
            }
            if (StringDecoder.decryptString(new byte[]{},
                    113).equals(type)) {
                StringBuilder builder = new StringBuilder();
                builder.append(ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                        StringDecoder.decryptString(new byte[]{}, 38)));
                builder.append(content);
                content = builder.toString();
            }
            // content must parse as a whole int. Decimals, blanks and empty text all count as 0. A
            // negative count hides the element only while the flag is on. Otherwise the number is
            // formatted into a resource pattern between a fixed prefix and suffix, so the width
            // follows the digit count.
            if (StringDecoder.decryptString(new byte[]{},
                    187).equals(type)) {
                try {
                    number = Integer.parseInt(content);
                } catch (NumberFormatException ignored) {
                    number = 0;
                }
                if (AdFeatureFlags.isFeatureEnabled() && number < 0) {
                    return new WidgetMeasurer.Size2(0.0f, 0.0f);
                }
                return measureText(new StringBuilder(Base64Decryptor.decodeString(new byte[]{},
                        230)).append(String.format(ColorUtils.getResourceString(
                        AdFeatureFlags.getContext(),
                        Base64Decryptor.decodeString(new byte[]{}, 95)),
                        new Object[]{Integer.valueOf(number)})).append(StringDecoder.decryptString(
                        new byte[]{}, 37)).toString(),
                        style);
            } else if (StringDecoder.decryptString(new byte[]{},
                    43).equals(type)) {
                try {
                    number = Integer.parseInt(content);
                } catch (NumberFormatException ignored) {
                    number = 0;
                }
                if (AdFeatureFlags.isFeatureEnabled() && number < 0) {
                    return new WidgetMeasurer.Size2(0.0f, 0.0f);
                }
                return measureText(new StringBuilder(StringDecoder.decryptString(new byte[]{},
                        229)).append(String.format(
                        new DecimalFormat(StringDecoder.decryptString(new byte[]{},
                                248)).format(
                                (long) number),
                        new Object[]{Integer.valueOf(number)})).append(StringDecoder.decryptString(
                        new byte[]{}, 47)).toString(),
                        style);
            } else if (StringDecoder.decryptString(new byte[]{},
                    170).equals(type)) {
                // With the flag on, the element is a square whose side is parseJsonDouble(style),
                // with no text measured. With the flag off, a resource string is measured.
                if (AdFeatureFlags.isFeatureEnabled()) {
                    WidgetMeasurer.Size2 square = new WidgetMeasurer.Size2();
                    square.width = (float) parseJsonDouble(style);
                    square.height = square.width;
                    return square;
                }
                return measureText(
                        ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                                Base64Decryptor.decodeString(new byte[]{}, 246)), style);
            } else if (StringDecoder.decryptString(new byte[]{},
                    79).equals(type) || TextUtils.equals(
                    StringDecoder.decryptString(new byte[]{}, 34), type)) {
                // Countdown types. With the timer enabled and the media type accepted by
                // MediaTypeUtils, duration is rounded half up by adding 0.5 and truncating, then
                // the offset is subtracted, and a result under 10 picks the shorter sample.
                // Example: duration 9.6 with offset 0 gives 10, so the longer sample; with offset
                // 1 it gives 9 and the shorter one. The flag swaps the resource-formatted strings
                // for fixed ones.
                if (config.isTimerEnabled() && MediaTypeUtils.isEnabledType(mediaType)) {
                    if ((((int) (duration + 0.5d)) - timerOffset) < 10) {
                        if (AdFeatureFlags.isFeatureEnabled()) {
                            return measureText(Base64Decryptor.decodeString(
                                    new byte[]{}, 85), style);
                        }
                        return measureText(String.format(ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                                Base64Decryptor.decodeString(new byte[]{}, 82)),
                                Base64Decryptor.decodeString(new byte[]{}, 250)), style);
                    } else if (AdFeatureFlags.isFeatureEnabled()) {
                        return measureText(Base64Decryptor.decodeString(new byte[]{}, 226), style);
                    } else {
                        return measureText(String.format(ColorUtils.getResourceString(AdFeatureFlags.getContext(),
                                Base64Decryptor.decodeString(new byte[]{}, 252)),
                                Base64Decryptor.decodeString(new byte[]{}, 8)), style);
                    }
                } else if (Double.compare(duration, 10.0d) < 0) {
                    return measureText(Base64Decryptor.decodeString(new byte[]{}, 213), style);
                } else {
                    return measureText(Base64Decryptor.decodeString(new byte[]{}, 103), style);
                }
            } else {
                // From here the types are measured from fixed samples or resource strings rather
                // than the element text, so their size does not depend on content.
                if (TextUtils.equals(StringDecoder.decryptString(new byte[]{},
                        220), type)) {
                    return measureText(new StringBuilder(StringDecoder.decryptString(
                            new byte[]{}, 249)).append(ColorUtils.getResourceString(
                            AdFeatureFlags.getContext(), StringDecoder.decryptString(
                                    new byte[]{}, 180))).toString(),
                            style);
                } else if (TextUtils.equals(StringDecoder.decryptString(new byte[]{},
                        27), type)) {
                    return measureText(StringDecoder.decryptString(new byte[]{}, 41).concat(
                            String.valueOf(
                                    String.format(
                                            ColorUtils.getResourceString(
                                                    AdFeatureFlags.getContext(),
                                                    Base64Decryptor.decodeString(new byte[]{},
                                                            17)),
                                            new Object[]{
                                                    Base64Decryptor.decodeString(new byte[]{},
                                                            196)}))), style);
                } else if (Base64Decryptor.decodeString(new byte[]{},
                        240).equals(type)) {
                    WidgetMeasurer.Size2 result = measureText(new StringBuilder(
                            StringDecoder.decryptString(
                                    new byte[]{},
                                    122))
                            .append(ColorUtils.getResourceString(
                                    AdFeatureFlags.getContext(), StringDecoder.decryptString(
                                            new byte[]{}, 156))).toString(), style);
                    // With the flag on, the measured height is multiplied by a style factor and
                    // divided by 1.2, then copied to the width to make a square. Example: height
                    // 20 and factor 1.5 give 25 by 25. If the style fails to parse, the catch
                    // keeps the measured height, but the result is still squared.
                    if (AdFeatureFlags.isFeatureEnabled()) {
                        try {
                            result.height = (float) (((double) result.height * new JSONObject(
                                    style)
                                    .optDouble(StringDecoder.decryptString(new byte[]{}, 16)))
                                    / 1.2d);
                        } catch (Throwable ignored) {
                        }
                        result.width = result.height;
                    }
                    return result;
                } else if (Base64Decryptor.decodeString(new byte[]{}, 53).equals(type)) {
                    return measureText(
                            ColorUtils.getResourceString(AdFeatureFlags.getContext(), StringDecoder.decryptString(
                                    new byte[]{}, 143)),
                            style);
                } else if (Base64Decryptor.decodeString(new byte[]{},
                        111).equals(type)) {
                    return measureText(Base64Decryptor.decodeString(new byte[]{}, 217), style);
                } else if (StringDecoder.decryptString(new byte[]{}, 142).equals(type)) {
                    // A score outside 0 to 5 hides the element only while the flag is on. Any
                    // other score measures the same fixed sample, whatever its value.
                    if (AdFeatureFlags.isFeatureEnabled() && (score < 0.0d || score > 5.0d)) {
                        return new WidgetMeasurer.Size2(0.0f, 0.0f);
                    }
                    return measureText(StringDecoder.decryptString(new byte[]{}, 162), style);
                } else if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 35),
                        type)) {
                    return measureText(
                            Base64Decryptor.decodeString(new byte[]{}, 230),
                            style);
                } else if (Base64Decryptor.decodeString(new byte[]{},
                        246).equals(type)) {
                    return measureText(StringDecoder.decryptString(
                            new byte[]{}, 82), style);
                } else {
                    // With the flag on and empty content, this type takes its text from the ad
                    // payload, keyed by the device language from DisplayUtils.getLanguage. A null
                    // payload gives an empty string, and null ad info leaves content empty.
                    // layoutNode is dereferenced here, so a caller that can reach this path must
                    // pass a node.
                    if (StringDecoder.decryptString(new byte[]{},
                            206).equals(type) && AdFeatureFlags.isFeatureEnabled() && TextUtils.isEmpty(content)) {
                        DynamicAdInfo adInfo = layoutNode.getNodeInfo().getAdInfo();
                        if (adInfo != null) {
                            if (adInfo.getPayload() != null) {
                                content = layoutNode.getNodeInfo().getAdInfo()
                                        .getPayload()
                                        .optString(DisplayUtils.getLanguage(AdFeatureFlags.getContext()));
                            } else {
                                content = "";
                            }
                        }
                    }
                    // These types are measured from content in a TextView. One of them qualifies
                    // only when the flag is off or the media type differs from a constant.
                    if (Base64Decryptor.decodeString(new byte[]{},
                            53)
                            .equals(type) || Base64Decryptor.decodeString(new byte[]{}, 192).equals(
                            type) || Base64Decryptor.decodeString(new byte[]{},
                            158)
                            .equals(type) || Base64Decryptor.decodeString(new byte[]{}, 105).equals(
                            type) || StringDecoder.decryptString(new byte[]{},
                            215)
                            .equals(type) || StringDecoder.decryptString(new byte[]{},
                            234)
                            .equals(type) || Base64Decryptor.decodeString(new byte[]{},
                            227)
                            .equals(type) || Base64Decryptor.decodeString(new byte[]{}, 185).equals(
                            type) || Base64Decryptor.decodeString(new byte[]{},
                            118)
                            .equals(type) || ((StringDecoder.decryptString(new byte[]{},
                            248)
                            .equals(type) && (!AdFeatureFlags.isFeatureEnabled() || !Base64Decryptor.decodeString(new byte[]{}, 60)
                            .equals(mediaType))) || TextUtils.equals(StringDecoder.decryptString(new byte[]{},
                            10), type) || TextUtils.equals(StringDecoder.decryptString(new byte[]{},
                            15), type))) {
                        return measureText(content, style);
                    }
                    float height;
                    float width;
                    float maxWidth;
                    float textWidth;
                    // Estimate the box from the numeric metrics in the style
                    try {
                        JSONObject styleJson = new JSONObject(style);
                        int length = content.length();
                        float charSize = (float) styleJson.optDouble(Base64Decryptor.decodeString(
                                new byte[]{}, 160));
                        float spacing = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 52));
                        float lineHeight = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 219));
                        maxWidth = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 55));
                        textWidth = ((charSize + spacing) * ((float) length)) - spacing;
                        // Logs the spacing, line height, maximum width and estimated text width
                        // for this element.
                        Logger2.logInfo(StringDecoder.decryptString(new byte[]{},
                                112),
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{},
                                        31)).append(spacing).append(StringDecoder.decryptString(new byte[]{},
                                        215)).append(lineHeight).append(Base64Decryptor.decodeString(
                                        new byte[]{}, 127)).append(maxWidth).append(Base64Decryptor.decodeString(
                                        new byte[]{}, 6)).append(textWidth).toString());
                        // This type, and the one checked below it, are squares of the character
                        // size with no text measured.
                        if (Base64Decryptor.decodeString(new byte[]{},
                                219)
                                .equals(type)) {
                            size.width = charSize;
                            size.height = charSize;
                            return size;
                        } else if (StringDecoder.decryptString(new byte[]{}, 88).equals(type)) {
                            // With the flag on, this type is hidden unless the score lies within 0
                            // to 5 and mode is 4. The height comes from measuring a fixed sample,
                            // while the width is fixed at five character sizes: charSize 12 gives
                            // width 60.
                            if (AdFeatureFlags.isFeatureEnabled() && (score < 0.0d || score > 5.0d || mode != 4)) {
                                return new WidgetMeasurer.Size2(0.0f, 0.0f);
                            }
                            WidgetMeasurer.Size2 result = measureText(Base64Decryptor.decodeString(new byte[]{}, 19), style);
                            result.width = charSize * 5.0f;
                            return result;
                        } else if (Base64Decryptor.decodeString(new byte[]{},
                                244)
                                .equals(type)) {
                            size.width = charSize;
                            size.height = charSize;
                            return size;
                        }
                        // For multi-line text, lines is the truncated textWidth / maxWidth plus 1,
                        // capped at maxLines only when limitLines is set. The height is lineHeight
                        // * charSize * lines * 1.2 and the width is maxWidth. Example: textWidth
                        // 78 and maxWidth 50 give 2 lines, and lineHeight 1.5 with charSize 14
                        // gives 1.5 * 14 * 2 * 1.2 = 50.4. A text exactly as wide as maxWidth also
                        // counts as 2 lines.
                        if (multiLine) {
                            int lines = ((int) (textWidth / maxWidth)) + 1;
                            height = (float) (((double) (lineHeight * charSize
                                    * ((float) (limitLines && lines >= maxLines ? maxLines : lines)))) * 1.2d);
                            width = maxWidth;
                        } else {
                            // For a single line, the height is one line and the width is the
                            // smaller of textWidth and maxWidth. Because the comparison is
                            // negated, NaN in either value picks textWidth.
                            height = (float) (((double) (lineHeight * charSize)) * 1.2d);
                            if (!(textWidth > maxWidth)) {
                                width = textWidth;
                            } else {
                                width = maxWidth;
                            }
                        }
                    } catch (JSONException e) {
                        // Reached only when the style is not JSON. The size is returned as
                        // constructed, with no estimate applied.
                        Logger2.logError(e);
                        return size;
                    }
                    // For one type, or with the flag on for another type paired with a specific
                    // media type, a real TextView measurement replaces the estimate. Newlines
                    // become spaces so the view measures one line, and that height is multiplied
                    // by the same capped line count taken from the estimated widths. The width is
                    // the TextView width, not maxWidth. If an exception is thrown, the estimate is
                    // used instead.
                    if (StringDecoder.decryptString(new byte[]{}, 77).equals(type)
                            || (AdFeatureFlags.isFeatureEnabled() && StringDecoder.decryptString(new byte[]{}, 208).equals(
                            mediaType) && Base64Decryptor.decodeString(new byte[]{},
                            181)
                            .equals(type))) {
                        try {
                            WidgetMeasurer.Size2 measured = measureTextFromJson(
                                    content.replace('\n', ' '), style, false);
                            if (multiLine) {
                                int lines = ((int) (textWidth / maxWidth)) + 1;
                                int shownLines = !limitLines || lines < maxLines ? lines : maxLines;
                                measured.height *= (float) shownLines;
                            }
                            return measured;
                        } catch (Exception ignored) {
                        }
                    }
                    size.width = width;
                    size.height = height;
                    return size;
                }
            }
        }
    }

    /**
     * Measures text in a new TextView built on AdFeatureFlags.getContext() and returns width and
     * height in pixels. setTextSize(float) reads the size in scaled pixels. Font padding is turned
     * off so it does not add to the height. 2 pixels are added to each dimension. Any exception,
     * such as the view failing to build, returns {0, 0}.
     */
    public static int[] measureTextView(String text, float textSize, boolean singleLine) {
        try {
            TextView textView = new TextView(AdFeatureFlags.getContext());
            textView.setTextSize(textSize);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (singleLine) {
                textView.setSingleLine();
            }
            textView.measure(-2, -2);
            return new int[]{textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() +
                    2};
        } catch (Exception ignored) {
            return new int[]{0, 0};
        }
    }

    /**
     * TextUtils.isEmpty covers both null and empty, so this is true only for a non-empty
     * cachedSource.
     */
    public static boolean hasSource() {
        return !TextUtils.isEmpty(cachedSource);
    }

    /**
     * Returns the part after the first delimiter and before the second. String.split treats the
     * delimiter as a regular expression and drops trailing empty parts, so input with no
     * delimiter, or with only one at the very end, gives an empty string. Null or empty input also
     * gives an empty string.
     */
    public static String getSecondSegment(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] parts = value.split(Base64Decryptor.decodeString(new byte[]{},
                72));
        return (parts == null || parts.length < 2) ? "" : parts[1];
    }

    /**
     * Sizes the text-source type. A marker in text gives zero whatever the source is. Otherwise it
     * measures source, or the second segment of text when source is empty, and it gives zero when
     * nothing is left to measure. The zero paths mutate and return the passed size, while the
     * measuring path returns a new object.
     */
    private static WidgetMeasurer.Size2 resolveSize(WidgetMeasurer.Size2 size,
                                                    String text, String style, String source) {
        if (text.contains(StringDecoder.decryptString(new byte[]{}, 50))) {
            size.width = 0.0f;
            size.height = 0.0f;
        } else {
            if (TextUtils.isEmpty(source)) {
                source = getSecondSegment(text);
            }
            if (!TextUtils.isEmpty(source)) {
                return measureText(source, style);
            }
            size.width = 0.0f;
            size.height = 0.0f;
        }
        return size;
    }

    /**
     * Measures without forcing a single line.
     */
    public static WidgetMeasurer.Size2 measureText(String text, String style) {
        return measureTextFromJson(text, style, false);
    }

    /**
     * Parses the style first, so invalid JSON is logged and the size is returned as constructed.
     * The text size comes from parseJsonDouble, which is 0.0 when the key is missing. A second
     * style key, defaulting to 1.0, that is exactly 0 forces the height to 0 while the width is
     * kept.
     */
    public static WidgetMeasurer.Size2 measureTextFromJson(String text,
                                                           String style, boolean singleLine) {
        WidgetMeasurer.Size2 size = new WidgetMeasurer.Size2();
        try {
            JSONObject jsonObject = new JSONObject(style);
            int[] measured = measureTextDp(text, (float) parseJsonDouble(style), singleLine);
            size.width = (float) measured[0];
            size.height = (float) measured[1];
            if (jsonObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 246),
                    1.0d) == 0.0d) {
                size.height = 0.0f;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return size;
    }

    /**
     * Converts both pixel dimensions from measureTextView to dp with DisplayUtils.pxToDp, using
     * the same shared context.
     */
    public static int[] measureTextDp(String text, float textSize, boolean singleLine) {
        int[] pixels = measureTextView(text, textSize, singleLine);
        return new int[]{DisplayUtils.pxToDp(AdFeatureFlags.getContext(),
                pixels[0]),
                DisplayUtils.pxToDp(AdFeatureFlags.getContext(), pixels[1])};
    }

    /**
     * Returns the shared source text as stored, which may be null or empty.
     */
    public static String getCachedSource() {
        return cachedSource;
    }

    static {
        // Builds the type set from an array and wraps it as unmodifiable before any method can
        // read it.
        ignoredTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                new String[0])));
    }
}
