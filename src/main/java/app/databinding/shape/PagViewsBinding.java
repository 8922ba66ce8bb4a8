/*
 * bind looks up two PAGViews, primary and secondary, under the LinearLayout root of the included
 * pag_views part. It checks primary first, so when both are absent the exception names primary.
 * The finished binding holds both views and the root, and getRoot returns the root.
 */
package app.databinding.shape;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

/**
 * Binding of layout pag_views (included in pag_animation): the views of the included part.
 */
public final class PagViewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PAGView primary;
    @NonNull
    public final PAGView secondary;

    private PagViewsBinding(@NonNull LinearLayout rootView, @NonNull PAGView primary, @NonNull PAGView secondary) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagViewsBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next one runs, and the first missing view stops bind
        // with a NullPointerException that names it.
        PAGView primary = rootView.findViewById(R.id.primary);
        if (primary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary));
        }
        PAGView secondary = rootView.findViewById(R.id.secondary);
        if (secondary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondary));
        }
        // The root must be a LinearLayout, or the cast throws.
        return new PagViewsBinding((LinearLayout) rootView, primary, secondary);
    }
}
