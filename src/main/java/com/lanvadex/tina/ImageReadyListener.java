/*
 * Glide listener for the detail screen's thumbnail. Once the bitmap is ready, it builds a Palette
 * from it in the background and passes the result to a ColorAnimator created with this listener.
 */
package com.lanvadex.tina;

import android.graphics.Bitmap;

import app.data.ColorAnimator;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageReadyListener implements RequestListener {

    public final ActivityDetailGif activity;

    public ImageReadyListener(ActivityDetailGif activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        // The cast holds because the thumbnail request is built with asBitmap. generate does its
        // work off the main thread and returns at once.
        Palette.Builder builder = Palette.from((Bitmap) resource);

        builder.generate(
                new ColorAnimator(this));

        // Returning false lets Glide still set the bitmap into the placeholder view; failures are
        // likewise left to Glide.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
