/*
 * Returns the text unchanged when logging is off or the text is empty. Otherwise it checks the
 * text against items from an ItemList built from the SDK's config JSON. For each item found, it
 * appends the list's name, using one of two separators chosen by what the text already contains.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.ItemList;

public class KeywordAppender {

    public static String appendKeywords(String original) {
        if (!Logger.isEnabled()) return original;
        if (TextUtils.isEmpty(original)) return original;

        ItemList list = new ItemList(AdSdkManager.getInstance().getConfigJson());
        StringBuilder sb = new StringBuilder(original);

        // For each configured item found in the text, append the configured name;
        // the separator depends on what the text already contains
        for (String item : list.getItems()) {
            if (sb.toString().contains(item)) {
                if (sb.toString().contains(StringDecoder.decryptString(new byte[]{-3}, 161))) {
                    sb.append(StringDecoder.decryptString(new byte[]{54}, 226));
                    sb.append(list.getName());
                } else {
                    sb.append(StringDecoder.decryptString(new byte[]{-113}, 70));
                    sb.append(list.getName());
                }
            }
        }

        return sb.toString();
    }
}
