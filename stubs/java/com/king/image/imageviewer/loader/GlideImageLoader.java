// Stand-in for the ImageViewer library (com.king.image.imageviewer), written for this build.
package com.king.image.imageviewer.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** ImageLoader backed by Glide. */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, Object model) {
        Glide.with(imageView).load(model).into(imageView);
    }
}
