/*
 * Loads imageUrl into this view with Glide when it is laid out, at most once per URL, through the
 * loaded flag. setImageUrl resets that flag and requests layout so the next pass starts a new
 * request. An imageType of 1 loads a bitmap without an error drawable, and any other value loads
 * the default type with an error drawable.
 */
package com.lannelin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cxt.swwfksl.R;

import java.util.concurrent.atomic.AtomicBoolean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.event.toast.DensityUtil;

public class UrlImageView extends AppCompatImageView {

    public String imageUrl = "";
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public int imageType;

    public UrlImageView(@NonNull Context context) {
        super(context);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // An empty URL never loads; compareAndSet lets only the first layout after a URL change
        // start a request, even when layout runs many times.
        if (!TextUtils.isEmpty(imageUrl) && loaded.compareAndSet(false, true)) {
            int size;
            // When both sides are zero, 360x640 dp is requested; otherwise the request is a square
            // of the larger side, for example 300x200 px becomes 300x300.
            if (width <= 0 && height <= 0) {
                // View 尚未 layout，用默认尺寸
                size = DensityUtil.dpToPx(getContext(), 360.0F);
                height = DensityUtil.dpToPx(getContext(), 640.0F);
            } else {
                size = Math.max(width, height);
                height = size;
            }
            RequestBuilder<?> builder;
            if (imageType == 1) {
                builder = Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .override(size, height);
            } else {
                builder = Glide.with(this)
                        .load(imageUrl)
                        .error(R.drawable.gdt_icon_image_empty)
                        .override(size, height);
            }
            builder.into(this);
        }
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        // Setting the same URL again changes nothing, and a changed imageType takes effect only on
        // the next URL change.
        if (!imageUrl.equals(this.imageUrl)) {
            this.imageUrl = imageUrl;
            loaded.set(false);
            requestLayout();
        }
    }
}
