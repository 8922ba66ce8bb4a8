package app.ui.tab.page.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callebex.rew.TabPagerView;

/**
 * Binding type of layout tab_page, the main tabs' page: the tab pager.
 */
public abstract class TabPageItem extends ViewDataBinding {

    @NonNull
    public final TabPagerView tabPager;

    public TabPageItem(Object _bindingComponent, View _root, int _localFieldCount
            , TabPagerView tabPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPager = tabPager;
    }
}
