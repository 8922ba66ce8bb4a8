package app.group.state;

import androidx.annotation.NonNull;

/**
 * Result callback for a request.
 */
public interface ResultCallback {
    /**
     * Receive the result for a request.
     *
     * @param msg the request
     * @param what result code
     */
    void onResult(@NonNull LoadRequest msg, int what);
}
