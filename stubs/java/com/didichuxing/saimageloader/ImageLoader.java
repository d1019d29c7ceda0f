/* Stand-in for the safety SDKs' image loader (ImageLoader): Loads an image url into an ImageView (over Glide), with an optional placeholder. */
package com.didichuxing.saimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ImageLoader {
    private final Context context;
    private String url;
    private int placeholder;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }
}
