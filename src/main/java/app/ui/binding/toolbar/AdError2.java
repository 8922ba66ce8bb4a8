/*
 * Wraps an inflated web page view without generated binding code: the constructor looks up the
 * WebView and retry button by id, and no expressions are ever evaluated. The view model is only
 * stored for callers to read back. Because executeBindings is empty and no pending bindings are
 * reported, setting it changes nothing on screen.
 */
package app.ui.binding.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.route.nav.WebViewModel;
import com.cxt.swwfksl.R;

/**
 * Binding of the web page layout (web_sense_page): the page's WebView and its retry button.
 */
public class AdError2 extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final View retryButton;
    @Nullable
    private WebViewModel viewModel;

    protected AdError2(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.webView = root.findViewById(R.id.web_view);
        this.retryButton = root.findViewById(R.id.retry_button);
    }

    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the plain LayoutInflater and a null binding component, so no
        // component-provided binding adapters take part.
        return new AdError2(null, inflater.inflate(R.layout.web_sense_page, root, attachToRoot));
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller the variable id is not handled; the view model reaches
        // this binding only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
