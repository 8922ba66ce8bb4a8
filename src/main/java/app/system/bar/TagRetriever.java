package app.system.bar;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds, or adds, the headless fragment that keeps a page's status-bar settings under a tag in a fragment manager.
 */
public final class TagRetriever {

    public static final class Holder {
        public static final TagRetriever INSTANCE = new TagRetriever();
    }

    private final String prefix = TagRetriever.class.getName() + ".";
    /** Holders added but not yet found by the fragment manager (a commit runs later). */
    private final Map<String, TagHolderFragment> pending = new HashMap<>();

    private TagRetriever() {
    }

    public String getPrefix() {
        return prefix;
    }

    public TagHolderFragment getHolder(FragmentManager manager, String tag) {
        TagHolderFragment holder = (TagHolderFragment) manager.findFragmentByTag(tag);
        if (holder == null) {
            holder = pending.get(tag);
        }
        if (holder == null) {
            holder = new TagHolderFragment();
            pending.put(tag, holder);
            manager.beginTransaction().add(holder, tag).runOnCommit(() -> pending.remove(tag)).commitAllowingStateLoss();
        } else if (holder.isAdded()) {
            pending.remove(tag);
        }
        return holder;
    }
}
