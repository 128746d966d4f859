package com.veldazo.driver.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * The type Glide utils.
 */
public class GlideUtils {

    /**
     * Loads a user's picture into the view, cropped to a circle. A missing or failing picture
     * leaves the view empty.
     *
     * @param context   the context
     * @param url       the picture url
     * @param imageView the image view
     */
    public static void loadCircleUserImage(Context context, String url, ImageView imageView) {
        loadCircleUserImage(context, url, imageView, 0);
    }

    /**
     * Loads a user's picture into the view, cropped to a circle. The placeholder shows while it
     * loads and stays when the url is missing or fails.
     *
     * @param context     the context
     * @param url         the picture url
     * @param imageView   the image view
     * @param placeholder the placeholder drawable, or 0 for none
     */
    public static void loadCircleUserImage(final Context context, String url, ImageView imageView,
                                           @DrawableRes int placeholder) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
    }
}
