/*
 * Pairs a load request with a callback and supplies a comparator that orders FilterSpec entries by
 * priority.
 */
package app.group.state;

import java.util.Comparator;

import app.router.runtime.FilterSpec;

public class MemberBinding {

    public LoadRequest member;

    public OOo callback;

    // Higher priority first; on equal priority, pinned entries sort after unpinned ones.
    public static class PriorityComparator implements Comparator {

        @Override
        public int compare(Object left, Object right) {
            int result;
            FilterSpec a = (FilterSpec) left;
            FilterSpec b = (FilterSpec) right;
            // Example: a.priority 5 and b.priority 3 give -2, so a comes first. Arguments that are
            // not FilterSpec fail at the casts.
            result = b.priority - a.priority;
            if (result == 0 && !a.isPinned() && b.isPinned()) {
                result = -1;
            } else if (result == 0 && a.isPinned() && !b.isPinned()) {
                result = 1;
            }
            return result;
        }
    }
}
