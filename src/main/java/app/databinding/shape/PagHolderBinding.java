/*
 * bind finds pag_view under the included root and throws NullPointerException if it is missing.
 * Otherwise it wraps the FrameLayout root and that view, and getRoot later returns the root.
 */
package app.databinding.shape;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

/**
 * Binding of layout pag_holder (included in pag_animation): the views of the included part.
 */
public final class PagHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PAGView pagView;

    private PagHolderBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagView) {
        this.rootView = rootView;
        this.pagView = pagView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagHolderBinding bind(@NonNull View rootView) {
        // findViewById searches the given root and its descendants, so the lookup stays within the
        // included part that is passed in.
        PAGView pagView = rootView.findViewById(R.id.pag_view);
        if (pagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pag_view));
        }
        // The cast throws ClassCastException for a root that is not a FrameLayout.
        return new PagHolderBinding((FrameLayout) rootView, pagView);
    }
}
