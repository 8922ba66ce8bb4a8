/*
 * Declares the binding type for the qqh layout, exposing its Material TabLayout and ViewPager2.
 * The static methods pass inflation, or an existing root view, to the data binding runtime with
 * the default component, and the runtime builds the concrete binding.
 */
package app.ui.tabs.mapper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root is used only for layout parameters, and the caller
        // adds the view itself.
        return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.qqh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPagerBinding bind(@NonNull View view) {
        // The view must be the root of a qqh layout for this cast to hold.
        return (TabPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.qqh);
    }
}
