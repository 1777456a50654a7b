/*
 * Removes the padding from an ImageView as soon as Glide delivers its image, so the padded look
 * lasts only while the placeholder shows. A failed load keeps the padding.
 */
package com.solvebex.lcc.maintenance;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

class PaddingRemovingListener implements RequestListener<Drawable> {

    final PartsInfoDetailActivity activity;

    final ImageView view;

    PaddingRemovingListener(PartsInfoDetailActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.setPadding(0, 0, 0, 0);
        // Returning false in both callbacks lets Glide go on to put the resource or the error
        // drawable into the target itself.
        return false;
    }

}
