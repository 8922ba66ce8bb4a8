package app.binding.mapper.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of a layout whose views the app's code neither looks up nor binds: it holds the root only, as
 * {@link DetailBindingImpl} does.
 */
public class ContentPageBindingImpl extends DetailBindingImpl {

    public ContentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
