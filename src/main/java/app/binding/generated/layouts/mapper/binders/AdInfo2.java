package app.binding.generated.layouts.mapper.binders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper.impl.DetailBindingImpl;

/**
 * Binding of a layout whose views the app's code neither looks up nor binds: it holds the root only, as
 * {@link DetailBindingImpl} does.
 */
public class AdInfo2 extends DetailBindingImpl {

    public AdInfo2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
