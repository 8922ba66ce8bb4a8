package app.widget;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.AdError2;

/**
 * Span host over a TextView: the aligned spans read its gravity, padding and layout direction.
 */
public class ViewHost extends AdError2 {
    @NonNull
    public final TextView view;

    public ViewHost(@NonNull TextView view) {
        this.view = view;
    }
}
