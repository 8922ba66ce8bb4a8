/*
 * Counts clicks per placement and ad type pair and uses those counts to scale a trigger
 * probability given by the caller. loadConfig stores a parsed configuration, and recordClick
 * increments an in-memory count. The two shouldTrigger methods draw a random number and compare it
 * either to the raw probability or to that probability multiplied by a factor looked up from the
 * configured click ranges. The factor is used only when a config item exists, both its fields are
 * non-empty and a count has been recorded for the key; otherwise the raw probability decides. All
 * state is static and shared by every caller.
 */
package ad.control;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ClickLimiter {
    /**
     * Null until loadConfig runs; each later call replaces the previous configuration.
     */
    private static ConfigParser config;
    /**
     * Maps a combined placement and ad type key to its number of recorded clicks; nothing in this
     * class removes entries, so counts keep growing for the life of the process.
     */
    private static ConcurrentHashMap<String, Integer> clickCounts = new ConcurrentHashMap<>();

    private static String LOG_TAG = "OptClickFound";

    /**
     * 加载广告点击限制配置
     * @param configString 配置字符串
     */
    public static void loadConfig(String configString) {
        AppLog2.logDebugTraced(LOG_TAG, StringDecoder.decode(new byte[]{}, 9) + configString);
        config = new ConfigParser(configString);
    }

    /**
     * 记录广告位的点击次数
     * @param placement 广告位名称
     * @param adType 广告类型
     */
    public static void recordClick(String placement, String adType) {
        // 由广告位和广告类型组成计数键
        String key = StringBuilderHelper.joinDecoded(new byte[]{}, 168,
                StringBuilderHelper.builderOf(placement), adType);
        StringBuilder message = new StringBuilder();
        StringBuilderHelper.appendPrefixed(new byte[]{}, 206, message, placement);
        AppLog2.logDebugTraced(LOG_TAG,
                message.append(StringDecoder.decode(new byte[]{}, 238)).append(adType).toString());
        // The first click stores 1, and later clicks log the current count and then store it plus
        // one, so after three calls the value is 3.
        if (clickCounts.containsKey(key)) {
            StringBuilder countMessage = new StringBuilder();
            StringBuilderHelper.appendLabeled(new byte[]{}, 205, countMessage, placement);
            StringBuilderHelper.appendLabeled(new byte[]{}, 127, countMessage, adType);
            AppLog2.logDebugTraced(LOG_TAG,
                    countMessage.append(StringDecoder.decode(new byte[]{}, 251)).append(clickCounts.get(key)).toString());
            clickCounts.put(key, clickCounts.get(key) + 1);
        } else {
            clickCounts.put(key, 1);
        }
    }

    /**
     * 根据配置的区间和目标系数，查找当前点击次数所在区间对应的值
     * @param item 配置的广告位
     * @param clicks 当前广告位的点击次数
     * @return 对应区间的值，不在任何区间时为 0
     */
    private static float lookupRangeValue(ConfigParser.ConfigItem item, int clicks) {
        // label holds a list of inclusive min and max ranges, and target holds a parallel list of
        // factors, where range i selects factor i. For example, ranges 1 to 3 and 4 to 10 with
        // factors 0.5 and 0.2 give 0.2 for 5 clicks and 0 for 11 clicks.
        String range = item.label;
        String value = item.target;

        String[] ranges = range.split(Base64Decryptor.decode(new byte[]{}, 81));
        String[] values = value.split(StringDecoder.decode(new byte[]{}, 232));

        // The first matching range wins, so overlapping ranges resolve to the earlier one; a
        // missing factor or a non-numeric bound throws.
        for (int i = 0; i < ranges.length; i++) {
            String[] limits = ranges[i].split(StringDecoder.decode(new byte[]{}, 115));
            int min = Integer.valueOf(limits[0]);
            int max = Integer.valueOf(limits[1]);

            if (min <= clicks && clicks <= max) {
                return Float.valueOf(values[i]);
            }
        }
        // A zero factor makes the caller's scaled target zero, and because the random draw is
        // never negative, the caller then returns false.
        return 0f;
    }

    /**
     * 根据配置和当前广告位的点击次数，判断概率是否满足触发条件
     * @param placement 广告位名称
     * @param adType 广告类型
     * @param randomTriggerProbability 当前触发的概率（0-100）
     * @return 是否满足触发条件
     */
    public static boolean shouldTriggerByPercent(String placement, String adType, double randomTriggerProbability) {
        try {
            // Out-of-range probabilities are rejected before any random draw.
            if (randomTriggerProbability < 0 || randomTriggerProbability > 100) {
                AppLog2.logDebugTraced(LOG_TAG, StringDecoder.decode(new byte[]{}, 73) + randomTriggerProbability);
                return false;
            }

            String key = placement + StringDecoder.decode(new byte[]{}, 90) + adType;

            if (config == null) {
                AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 165));
                double randomValue = new Random().nextDouble() * 100;
                return randomValue < randomTriggerProbability;
            }

            ConfigParser.ConfigItem item = config.findItem(placement, adType);
            double randomValue = new Random().nextDouble() * 100;
            AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 160) + randomValue
                    + StringDecoder.decode(new byte[]{}, 6) + randomTriggerProbability);
            if (item == null) {
                AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 138));
                return randomValue < randomTriggerProbability;
            }

            if (TextUtils.isEmpty(item.label) || TextUtils.isEmpty(item.target)) {
                AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 24));
                return randomValue < randomTriggerProbability;
            }

            // With no recorded click for this key, the factor is skipped and the raw probability
            // applies.
            if (!clickCounts.containsKey(key)) {
                return randomValue < randomTriggerProbability;
            }

            int clicks = clickCounts.get(key);
            AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 253) + clicks);
            float lookupValue =  lookupRangeValue(item, clicks);
            // Guards against factor text that parses to NaN or infinity.
            if (Float.isNaN(lookupValue) || Float.isInfinite(lookupValue)) {
                AppLog2.logDebugTraced(LOG_TAG, StringDecoder.decode(new byte[]{}, 32) + lookupValue);
                return randomValue < randomTriggerProbability;
            }

            // For probability 40 and factor 0.5 the target is 20, so a draw of 15 triggers and a
            // draw of 30 does not.
            double target = lookupValue * randomTriggerProbability;
            AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 26) + lookupValue
                    + StringDecoder.decode(new byte[]{}, 41) + target);
            return randomValue < target;
        }catch (Throwable throwable){
            throwable.printStackTrace();
            AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 194) + throwable);
            return false;
        }

    }

    /**
     * 根据配置和广告位的点击次数，判断是否允许广告显示
     * @param placement 广告位名称
     * @param adType 广告类型
     * @param randomTriggerProbability 当前触发的概率（0-100）
     * @return 是否允许加载广告
     */
    public static boolean shouldTriggerByCount(String placement, String adType, int randomTriggerProbability) {
        String key = StringBuilderHelper.concatDecoded(new byte[]{61}, 17,
                StringBuilderHelper.builderOf(placement), adType);
        // A null config is treated as an absent item here, and unlike shouldTriggerByPercent the
        // probability is not range-checked.
        ConfigParser.ConfigItem item = config == null ? null : config.findItem(placement, adType);

        int randomValue = new Random().nextInt(100); // 生成随机数（0-99）
        StringBuilder message = new StringBuilder();
        StringBuilderHelper.appendPrefixedInt(new byte[]{}, 190, message, randomValue);
        AppLog2.logDebugTraced(LOG_TAG,
                message.append(Base64Decryptor.decode(new byte[]{}, 154)).append(randomTriggerProbability).toString());
        if (item == null) {
            AppLog2.logDebugTraced(LOG_TAG, StringDecoder.decode(new byte[]{}, 154));
            return randomValue < randomTriggerProbability;
        }

        if (TextUtils.isEmpty(item.label) || TextUtils.isEmpty(item.target)) {
            AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 72));
            return randomValue < randomTriggerProbability;
        }

        if (!clickCounts.containsKey(key)) {
            return randomValue < randomTriggerProbability;
        }

        int clicks = clickCounts.get(key);
        AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 104) + clicks);
        // There is no try block here, so a parse failure inside lookupRangeValue propagates to the
        // caller.
        float lookupValue =  lookupRangeValue(item, clicks);
        // For probability 30 and factor 0.5 the target is 15, so draws 0 through 14 pass, which is
        // 15 of the 100 possible values.
        float target = lookupValue * randomTriggerProbability;
        AppLog2.logDebugTraced(LOG_TAG, Base64Decryptor.decode(new byte[]{}, 225) + lookupValue
                + StringDecoder.decode(new byte[]{}, 122) + target);

        return randomValue < target;
    }
}
