// Stand-in for the ImageViewer library (com.king.image.imageviewer), written for this build.
package com.king.image.imageviewer.loader;

import android.widget.ImageView;

/** Puts one picture (a path, url, Uri, File or resource id) into an ImageView. */
public interface ImageLoader {
    void loadImage(ImageView imageView, Object model);
}
