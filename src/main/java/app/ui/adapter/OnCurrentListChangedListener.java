package app.ui.adapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Callback for changes of the current list.
 *
 * @param <T> Type of the list items.
 */
public interface OnCurrentListChangedListener<T> {
    /**
     * Called when the current list is updated.
     *
     * @param previousList list that was previously displayed.
     * @param currentList list that is now displayed.
     */
    void onCurrentListChanged(@NonNull List<T> previousList,
            @NonNull List<T> currentList);
}
