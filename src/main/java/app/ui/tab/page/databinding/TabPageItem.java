package app.ui.tab.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callebex.rew.TabPagerView;
import com.cxt.swwfksl.R;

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

    @NonNull
    public static TabPageItem inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPageItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TabPageItem bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPageItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TabPageItem) ViewDataBinding.inflateInternal(inflater, R.layout.tab_page, root, attachToRoot, component);
    }

    @Deprecated
    public static TabPageItem bind(@NonNull View view, @Nullable Object component) {
        return (TabPageItem) bind(component, view, R.layout.tab_page);
    }
}
