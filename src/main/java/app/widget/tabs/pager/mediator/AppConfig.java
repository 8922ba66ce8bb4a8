package app.widget.tabs.pager.mediator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a {@link TabLayout}'s tabs in step with a {@link ViewPager2}, as Material's TabLayoutMediator does, with
 * its parts open to the tab pager view that attaches and detaches it: the pager's adapter and the callbacks it
 * registers on the pager, the tab layout and the adapter.
 */
public class AppConfig {

    /** Configures the tab made for a page (its text, its view). */
    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy tabConfigurationStrategy;

    public RecyclerView.Adapter<?> mediatorAdapter;
    public boolean isAttached;
    public PageCallback pageCallback;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    public RecyclerView.AdapterDataObserver mediatorAdapterObserver;

    public AppConfig(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
            boolean smoothScroll, @NonNull TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /** Makes one tab per page of the pager's adapter, configured by the strategy, and selects the current page's tab. */
    public void attach() {
        tabLayout.removeAllTabs();
        if (mediatorAdapter == null) {
            return;
        }
        int count = mediatorAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabConfigurationStrategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int lastItem = tabLayout.getTabCount() - 1;
            int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
            if (currItem != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(currItem));
            }
        }
    }

    /** Moves the tab indicator along with the pager's scrolling and selects the tab of the page selected. */
    public static class PageCallback extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabLayout> tabLayoutRef;
        private int previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        private int scrollState = ViewPager2.SCROLL_STATE_IDLE;

        public PageCallback(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout == null) {
                return;
            }
            // Moves the text only while the user drags, or while settling after a drag
            boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Shows the page of the tab selected. */
    public static class TabSelectedCallback implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public TabSelectedCallback(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** Makes the tabs again whenever the pager's adapter changes. */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            attach();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            attach();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            attach();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            attach();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            attach();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            attach();
        }
    }
}
