/*
 * Implements ProgressView for a layout holding views with ids progress_bar and status_text. The
 * public constructor maps them into three slots, and the private one casts slots 1 and 2 and
 * passes them up. It then tags the root and calls invalidateAll. Its public dirty flag is set to 1
 * by invalidateAll and cleared by executeBindings, which binds no value.
 */
package app.binding.views.mappers.layout.items;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper8.layout.ProgressView;
import com.cxt.swwfksl.R;

/**
 * Implementation of {@link ProgressView} for layout r5i.
 */
public class AdInfo2 extends ProgressView {
    @Nullable
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.progress_bar, 1);
        idIndexMap.put(R.id.status_text, 2);
    }

    public AdInfo2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null includes argument means no included layouts; slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }

    // Receives the views mapped once by mapBindings
    private AdInfo2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (ProgressBar) bindings[1],
              (TextView) bindings[2]);
        // The invalidateAll call at the end of this constructor overwrites this value with 1, so a
        // new binding reports pending work until executeBindings runs.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }
}
