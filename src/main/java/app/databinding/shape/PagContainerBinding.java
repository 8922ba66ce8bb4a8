/*
 * bind looks up the single PAGView pag_container_view under the given root and builds the binding,
 * throwing at once if that view is absent. The root is stored privately and returned by getRoot.
 * Because bind casts it, the root must be a FrameLayout.
 */
package app.databinding.shape;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

/**
 * Binding of layout pag_container (included in pag_animation): the views of the included part.
 */
public final class PagContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PAGView pagContainerView;

    private PagContainerBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagContainerView) {
        this.rootView = rootView;
        this.pagContainerView = pagContainerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagContainerBinding bind(@NonNull View rootView) {
        PAGView pagContainerView = rootView.findViewById(R.id.pag_container_view);
        if (pagContainerView == null) {
            // The message names the missing id by its resource name rather than its number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pag_container_view));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new PagContainerBinding((FrameLayout) rootView, pagContainerView);
    }
}
