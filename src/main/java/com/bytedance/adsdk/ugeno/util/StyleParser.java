/*
 * Parses style strings into colors and gradient specs. A gradient string is split into an angle
 * and a list of color stops. Each stop's color text goes through parseColor, its percentage
 * becomes a 0..1 position, and the angle maps to a GradientDrawable orientation. Bad input mostly
 * falls back instead of throwing: parseGradient returns null and parseOrientation returns
 * LEFT_RIGHT. withAlpha replaces the alpha byte of a packed ARGB int.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

public class StyleParser {
    /**
     * 判断是否为渐变值
     */
    public static boolean isGradient(String value) {
        if (TextUtils.isEmpty(value)) return false;
        return value.startsWith(StringDecoder.decryptString(new byte[]{}, 5));
    }

    /**
     * 将角度转换为渐变方向
     */
    public static GradientDrawable.Orientation parseOrientation(String angle) {
        try {
            // When the angle contains the unit literal, the last three characters are dropped
            // before parsing. A null or non-numeric angle throws and is caught below.
            int degrees = angle.contains(Base64Decryptor.decodeString(new byte[]{}, 251)) ? Integer.parseInt(angle.substring(0, angle.length()
                    - 3).trim()) : Integer.parseInt(angle);
            if (degrees == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            }
            if (degrees == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            }
            if (degrees == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            }
            if (degrees == 135) {
                return GradientDrawable.Orientation.TL_BR;
            }
            if (degrees == 45) {
                return GradientDrawable.Orientation.BL_TR;
            }
            // Any other whole angle, including 0 and 360, ends up here.
            return GradientDrawable.Orientation.BOTTOM_TOP;
        } catch (Exception e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

     /**
     * 解析渐变配置，失败或少于两个颜色时返回 null
     */
     public static GradientSpec parseGradient(String v) {
         try {
             if (TextUtils.isEmpty(v)) return null;
             // The body is the text after the first occurrence of one delimiter and before the
             // last occurrence of another. If either is missing, indexOf gives -1 and substring
             // can throw, which the outer catch turns into null.
             String body = v.substring(v.indexOf(StringDecoder.decryptString(new byte[]{}, 61)) + 1,
                     v.lastIndexOf(StringDecoder.decryptString(new byte[]{}, 32)));
             if (TextUtils.isEmpty(body))
                 return null;
             // The stop count is the number of '%' characters, so each stop must carry exactly one
             // percentage; both arrays are sized to it.
             int count = countChar(body, '%');
             // Everything before the first separator is the angle, and everything after it holds
             // the stops.
             int separator = body.indexOf(StringDecoder.decryptString(new byte[]{}, 191));
             String angle = body.substring(0, separator);
             GradientSpec spec = new GradientSpec();
             spec.orientation = parseOrientation(angle);
             String left = body.substring(separator + 1);
             int[] color = new int[count];
             float[] position = new float[count];
             for (int i = 0; i < count; i++) {
                 // end is the index of the stop terminator in the remaining text, and stop
                 // includes that terminator.
                 int end = left.indexOf(Base64Decryptor.decodeString(new byte[]{116, 81, 61, 61, 10}, 146));
                 String stop = left.substring(0, end + 1).trim();
                 // colorEnd is the last index of the color part, found with one of two markers
                 // depending on whether the stop contains a given literal.
                 int colorEnd = stop.contains(StringDecoder.decryptString(new byte[]{}, 66)) ? stop.indexOf(Base64Decryptor.decodeString(new byte[]{}, 25)) :
                         stop.indexOf(StringDecoder.decryptString(new byte[]{}, 120));
                 color[i] = parseColor(stop.substring(0, colorEnd + 1).trim());

                 // An unparsable number yields 0; otherwise the percentage is scaled, e.g. "50"
                 // becomes 0.5.
                 String num = stop.substring(colorEnd + 1, stop.indexOf(Base64Decryptor.decodeString(new byte[]{}, 174))).trim();
                 position[i] = NumberUtils.parseFloat(num, 0f) / 100f;
                 // Skips the terminator plus one following character. If nothing is left, the loop
                 // ends early and the remaining slots stay 0.
                 if (left.length() > end + 2) {
                     left = left.substring(end + 2);
                 } else {
                     break;
                 }
             }
             // The count is checked only after parsing, so a one-stop string still runs the loop
             // and then returns null.
             if (count < 2) {
                 return null;
             }
             spec.colors = color;
             spec.stops = position;
             return spec;
         } catch (Throwable t) {
         }

         return null;
     }

     /**
     * 解析颜色值，默认黑色
     */
     public static int parseColor(String color) {
        return parseColor(color, Color.BLACK);
     }

    /**
     * 解析颜色值
     *
     * @param color 颜色字符串
     * @param temp  为空或格式不符时的返回值
     */
     public static int parseColor(String color, int temp) {
        if (TextUtils.isEmpty(color)) return temp;
        if (color.equals(Base64Decryptor.decodeString(new byte[]{}, 175))) {
            return Color.TRANSPARENT;
        }
        // In the shorthand form, each digit after '#' is doubled and appended to a prefix literal,
        // so digits f0a become ff00aa.
        if (color.charAt(0) == '#' && color.length() == 4) {
            StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 75));
            char[] chars = color.toCharArray();
            for (int j = 1; j < chars.length; ++j) {
                builder.append(chars[j]);
                builder.append(chars[j]);
            }
            return Color.parseColor(builder.toString());
        } else if (color.charAt(0) == '#' && color.length() == 7) {
            return Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {
            return Color.parseColor(color);
        } else if (color.startsWith(Base64Decryptor.decodeString(new byte[]{}, 189))) {
            // The functional form must split into exactly four numbers, read as red, green, blue
            // and an alpha fraction.
            String[] strs = color.substring(color.indexOf(StringDecoder.decryptString(new byte[]{}, 15)) + 1, color.indexOf(Base64Decryptor.decodeString(new byte[]{}, 111)))
                    .split(StringDecoder.decryptString(new byte[]{}, 154));
            if (strs == null || strs.length != 4) return temp;
            float r = Float.parseFloat(strs[0]);
            float g = Float.parseFloat(strs[1]);
            float b = Float.parseFloat(strs[2]);
            float a = Float.parseFloat(strs[3]);
            // Alpha is scaled from 0..1 to a byte with rounding, e.g. 0.5 gives (int)(127.5 + 0.5)
            // = 128. Red, green and blue are truncated and shifted without range checks, so they
            // are expected in 0..255.
            return ((int) (a * 255f + 0.5f) << 24) |
                    ((int) r << 16) |
                    ((int) g << 8) |
                    (int) b;
        }

        // Non-empty strings matching none of the forms return black, not temp.
        return Color.BLACK;
     }

    /**
     * 统计字符出现次数
     */
    public static int countChar(String str, char c) {
        if (TextUtils.isEmpty(str)) return 0;
        int cnt = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                cnt++;
            }
        }
        return cnt;
    }

    public static int withAlpha(int base, int alpha) {
        // An out-of-range alpha is logged and replaced by 255, fully opaque.
        if (alpha < 0 || alpha > 255) {
            Logger2.warn(StringDecoder.decryptString(new byte[]{}, 214), Base64Decryptor.decodeString(new byte[]{}, 18));
            alpha = 255;
        }
        // Keeps the RGB bits of base and overwrites the top byte, e.g. base 0xFF112233 with alpha
        // 0x80 gives 0x80112233.
        return (base & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Filled by parseGradient. colors and stops are parallel arrays, one entry per stop.
     */
    public static class GradientSpec {
        public GradientDrawable.Orientation orientation; // 方向
        public int[] colors; // 颜色数组
        public float[] stops; // 位置
    }
}
