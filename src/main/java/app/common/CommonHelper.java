package app.common;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Helpers shared by the SDK bridge senders and the SDK's code-built layouts.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * Marks a bridge call: puts the event id under {@code eventKey} and the expected result class under
     * {@code resultKey}.
     */
    public static void dispatchEvent(int eventId, SparseArray<Object> array, int eventKey, int resultKey, Class<?> resultType) {
        array.put(eventKey, eventId);
        array.put(resultKey, resultType);
    }

    /** A linear container with the given view id. */
    public static LinearLayout createLinearLayout(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        return layout;
    }

    public static RelativeLayout createRelativeLayout(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    public static TextView createTextView(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    public static ImageView createImageView(Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    /** Layout params of the given size with one rule (a RelativeLayout verb such as CENTER_VERTICAL). */
    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /** Gives the view the id and returns linear layout params of the given size. */
    public static LinearLayout.LayoutParams applyLinearParams(android.view.View view, int id, int width, int height) {
        view.setId(id);
        return new LinearLayout.LayoutParams(width, height);
    }
}
