/*
 * Carries the lower and upper count bounds that the task scheduler compares when ordering items.
 * The constructor rejects a maximum below the minimum with an IllegalStateException, and equal
 * bounds are accepted.
 */
package com.bytedance.sdk.component.ei.cache.policy;

import app.crypto.Base64Decryptor;

public class CachePolicy {
    private int minCount;
    private int maxCount;

    public CachePolicy(int minCount, int maxCount, long expireTime) {
        if (maxCount < minCount) {
            throw  new IllegalStateException(Base64Decryptor.decodeString(new byte[]{}, 209));
        }
        this.minCount = minCount;
        this.maxCount = maxCount;
    }


    public static CachePolicy defaultPolicy() {
        // Bounds 1 to 100. The third argument works out to 172,800,000 milliseconds, which is two
        // days.
        return new CachePolicy(1, 100, 60 * 60 * 24 * 2 * 1000);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Goes through the same constructor, so it throws when maxCount < minCount.
     */
    public static CachePolicy create(int minCount, int maxCount) {
        return new CachePolicy(minCount, maxCount, 60 * 60 * 24 * 2 * 1000);
    }
}
