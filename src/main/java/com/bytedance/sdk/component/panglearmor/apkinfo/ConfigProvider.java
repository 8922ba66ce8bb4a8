/*
 * Turns a list of strings into one delimited string. A TreeSet removes duplicates and sorts the
 * entries, and the result is copied into a mutable list. That list goes through removeExcluded,
 * which drops entries that start or end with an exclusion string. The first 100 entries that
 * remain are then joined. removeExcluded changes the list it is given in place and returns that
 * same list.
 */
package com.bytedance.sdk.component.panglearmor.apkinfo;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 作用: 用于处理字符串列表的处理和转换
 */
public class ConfigProvider {

    /**
     * 从字符串列表中移除以特定前缀开头或以特定后缀结尾的字符串
     * @param list 字符串列表
     * @return 处理后的字符串列表
     */
    private static List<String> removeExcluded(List<String> list) {
        if (list != null && !list.isEmpty()) {
            String[] exclusions = {};
            Iterator<String> iterator = list.iterator();
            while(iterator.hasNext()) {
                String value = iterator.next();
                for(int i = 0; i < 37; i++) {
                    String exclusion = exclusions[i];
                    if (!TextUtils.isEmpty(exclusion) && (value.startsWith(exclusion) || value.endsWith(exclusion))) {
                        // Removing through the iterator avoids a ConcurrentModificationException,
                        // and the break stops checking further exclusions once one has matched.
                        iterator.remove();
                        break;
                    }
                }
            }
        }

        return list;
    }

    /**
     * 将字符串列表中的字符串去重排序、过滤后取前100个并用特定分隔符连接
     * @param list 字符串列表
     * @return 去重后的字符串拼接结果
     */
    public static String joinUnique(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        // Natural ordering collapses duplicates and sorts lexicographically, so ["b","a","b"]
        // becomes [a, b].
        TreeSet<String> stringSet = new TreeSet<>(list);
        // The sorted set is copied into an ArrayList so that subList can be used on the filtered
        // result.
        List<String> uniqueList = removeExcluded(new ArrayList<>(stringSet));
        // Math.min caps the count: a list of 30 entries joins all 30, while 250 entries join only
        // the first 100 in sorted order.
        String joined = String.join(StringDecoder.decryptString(new byte[]{86}, 141), uniqueList.subList(0, Math.min(uniqueList.size(), 100)));
        return joined;
    }

}
