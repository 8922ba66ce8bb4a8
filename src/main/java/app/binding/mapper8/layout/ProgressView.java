/*
 * Holds the progress bar and status text of its layout for code that updates them. AdInfo2 fills
 * both from slots 1 and 2 of its mapped view array.
 */
package app.binding.mapper8.layout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the loading page (layout r5i): its progress bar and status text.
 */
public abstract class ProgressView extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;

    /**
     * Stores the views as given and does no lookup itself.
     */
    protected ProgressView(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
            TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
