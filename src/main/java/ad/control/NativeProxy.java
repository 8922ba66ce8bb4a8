package ad.control;

import android.util.SparseArray;

/**
 * Keeps the native ads handed from the ad layer to the views that show them, by request id: the splash ad
 * activity takes its ad from here, and a native view releases its slot once the ad has been clicked.
 */
public class NativeProxy {
    private static final NativeProxy INSTANCE = new NativeProxy();

    private final SparseArray<Object> values = new SparseArray<>();

    public static NativeProxy getInstance() {
        return INSTANCE;
    }

    /** The native ad kept under {@code id}, else the one that AdManager's request of that id loaded. */
    public Object getValue(int id) {
        Object value = values.get(id);
        if (value == null) {
            AdRequest request = AdManager.getInstance().getRequestById(id);
            value = request != null ? request.nativeAd : null;
        }
        return value;
    }

    public void releaseSlot(int id) {
        values.remove(id);
    }
}
