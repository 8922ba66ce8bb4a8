/*
 * Runnable base task with a unique id, a name and a priority, ordered so higher priorities come
 * first.
 */
package com.bytedance.sdk.component.ei.request;

import com.strings.codec.runtime.StringDecoder;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {

    private String id;
    private String name;
    private int priority = 0;

    public PriorityTask(String name) {
        // Constructed tasks start at priority 5, not the field's 0.
        this.priority = 5;
        // Id joins a random UUID, a decoded string and the nanosecond clock.
        this.id = UUID.randomUUID().toString() + StringDecoder.decryptString(new byte[]{-83}, 172) + System.nanoTime();
        this.name = name;
    }

    @Override
    public int compareTo(Object o) {
        // Any non-PriorityTask argument throws ClassCastException.
        return comparePriority((PriorityTask) o);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    // Higher priority sorts first; equal priorities compare as 0.
    public int comparePriority(PriorityTask other) {
        // Example: priority 3 against 7 returns 1, so this task sorts after the other.
        if (this.getPriority() < other.getPriority()) {
            return 1;
        } else if (this.getPriority() > other.getPriority()) {
            return -1;
        }
        return 0;
    }
}
