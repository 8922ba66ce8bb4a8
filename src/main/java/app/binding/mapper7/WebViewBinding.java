/*
 * Exposes the web view of layout uco and creates bindings for that layout through data binding's
 * default component. ListBindingImpl supplies the view from slot 1 of its mapped array.
 */
package app.binding.mapper7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the registered mappers build
        // for it; with attachToRoot true, the new view is added to root.
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.uco, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view is left detached.
        return inflate(inflater, null, false);
    }

    public static WebViewBinding bind(@NonNull View view) {
        return (WebViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uco);
    }
}
