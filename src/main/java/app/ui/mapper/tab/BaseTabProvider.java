/*
 * Base of a main tab definition: subclasses supply the type, title, icons and fragment factory,
 * and the base derives the id, page name and defaults from them. The created fragment is kept in a
 * mutable field so callers can reuse it instead of calling createFragment again.
 */
package app.ui.mapper.tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One main tab: its type, title, icons and the fragment it shows, created once when the tabs load.
 */
public abstract class BaseTabProvider {

    private final int priority;

    @Nullable
    private Fragment fragment;

    public BaseTabProvider(int priority) {
        this.priority = priority;
    }

    public abstract int getType();

    @NonNull
    public abstract String getTitle();

    public abstract int getIconRes();

    public abstract int getSelectedIconRes();

    @NonNull
    public abstract Fragment createFragment();

    public int getPriority() {
        return priority;
    }

    public int getTabId() {
        return getType();
    }

    /**
     * Resolves through getTabId to getType, so overriding getTabId changes only the id, while
     * overriding getType changes both.
     */
    public int getId() {
        return getTabId();
    }

    public int getBadgeCount() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    @NonNull
    public String getPageName() {
        return getTitle();
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }
}
