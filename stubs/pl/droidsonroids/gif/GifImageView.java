// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifImageView (the library decodes GIFs in a native library that
// is not in this build): a plain ImageView.
package pl.droidsonroids.gif;

public class GifImageView extends android.widget.ImageView {
    public GifImageView(android.content.Context context) {
        super(context);
    }

    public GifImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
