package ad.video.bidding;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 支持通过URL加载图片的ImageView
 * 在布局时按图片类型加载已设置的URL
 */
public class UrlImageView extends AppCompatImageView {

    public String imageUrl;
    public int imageType;
    public int defaultType = 1;

    public UrlImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            if (imageType == defaultType) {
                ad.image.loader.AdLoader.with(this).asDefault().loadUrl(imageUrl).into(this);
            } else {
                ((ad.image.loader.ImageAdHolder) ((ad.image.loader.ImageAdHolder) ad.image.loader.AdLoader.with(this).load(imageUrl).transform()).applyDefaults()).into(this);
            }
            // 用完之后把引用置空
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int v) {
        super.onWindowVisibilityChanged(v);

    }

    public void setImageType(int type) {
        imageType = type;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

}
