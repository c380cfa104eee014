/*
 * Stand-in for the maker's image library (com.veltevio.basic_lib): an ImageView that shows a
 * picture by URL; until (or unless) the picture comes, it keeps what it shows.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.util.glide.BitmapLoadListener;
import com.veltevio.basic_lib.util.glide.ImageLoader;

public class CommonImageView extends ImageView {
    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by the dimension resource's size. */
    public void setCornerRadius(int dimenRes) {
        float radius = getResources().getDimension(dimenRes);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setImage(String url) {
        ImageLoader.getInstance().loadBitmap(url, bitmap -> {
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
        });
    }

    public void setImage(String url, ImageOptions options) {
        setImage(url);
    }

    /** The listener gets the loaded bitmap (or null) and shows it as it likes. */
    public void setImage(String url, ImageOptions options, BitmapLoadListener listener) {
        ImageLoader.getInstance().loadBitmap(url, listener);
    }

    public void setImage(String url, Drawable placeholder) {
        setImageDrawable(placeholder);
        setImage(url);
    }
}
