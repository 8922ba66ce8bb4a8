package ad.image.loader;

import com.bumptech.glide.RequestManager;

/** The image requests of one view: a default image request, or one that loads a URL. */
public class ImageRequests {
    private final RequestManager manager;

    public ImageRequests(RequestManager manager) {
        this.manager = manager;
    }

    public ImageAdHolder asDefault() {
        return new ImageAdHolder(manager.asDrawable());
    }

    public ImageAdHolder load(String url) {
        return new ImageAdHolder(manager.load(url));
    }

    public ImageAdHolder load(int resourceId) {
        return new ImageAdHolder(manager.load(resourceId));
    }
}
