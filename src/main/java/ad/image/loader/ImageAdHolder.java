package ad.image.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/** One image request of an ad view, put into an image view at the end. */
public class ImageAdHolder {
    private final RequestBuilder<Drawable> builder;

    public ImageAdHolder(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public ImageAdHolder loadUrl(String url) {
        return new ImageAdHolder(builder.load(url));
    }

    public ImageAdHolder transform() {
        return this;
    }

    public ImageAdHolder applyDefaults() {
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
