package ad.image.loader;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * The ad views' image loader (in the form of Glide's generated API): {@code with(view)} gives the
 * image requests bound to the view's lifecycle.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static ImageRequests with(View view) {
        return new ImageRequests(Glide.with(view));
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(Glide.with(context));
    }
}
