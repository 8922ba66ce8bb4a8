/*
 * Shows short toasts, either a plain system one or a centered one whose view comes from an app
 * layout.
 */
package app.event.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.cxt.swwfksl.R;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeCenteredToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The layout's root must be a TextView, or this cast throws ClassCastException. The toast
        // is returned after show() so the caller can cancel it early.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.t1l, null);
        


        textView.setText(message);
        toast.setView(textView);

        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
        return toast;
    }
}
