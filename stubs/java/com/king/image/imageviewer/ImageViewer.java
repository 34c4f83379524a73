// Stand-in for the ImageViewer library (com.king.image.imageviewer), written for this build.
package com.king.image.imageviewer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.king.image.imageviewer.loader.GlideImageLoader;
import com.king.image.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens ImageViewerActivity on a list of picture paths or urls. The loader cannot travel in an
 * Intent, so the one in use is kept in a static field.
 */
public final class ImageViewer {
    private static ImageLoader currentLoader;

    private final ArrayList<String> images;
    private ImageLoader loader;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
    private int position;

    private ImageViewer(List<String> images) {
        this.images = new ArrayList<>(images);
    }

    public static ImageViewer load(List<String> images) {
        return new ImageViewer(images);
    }

    public ImageViewer imageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    /** Screen orientation for the viewer, an ActivityInfo.SCREEN_ORIENTATION_* value. */
    public ImageViewer orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Index of the picture shown first. */
    public ImageViewer selection(int position) {
        this.position = position;
        return this;
    }

    /** Starts the viewer, zooming in from sharedElement when one is given. */
    public void start(Fragment fragment, View sharedElement) {
        currentLoader = loader;
        Intent intent = new Intent(fragment.requireContext(), ImageViewerActivity.class)
                .putStringArrayListExtra(ImageViewerActivity.EXTRA_IMAGES, images)
                .putExtra(ImageViewerActivity.EXTRA_POSITION, position)
                .putExtra(ImageViewerActivity.EXTRA_ORIENTATION, orientation);
        Bundle options = null;
        if (sharedElement != null) {
            options = ActivityOptions.makeScaleUpAnimation(sharedElement, 0, 0,
                    sharedElement.getWidth(), sharedElement.getHeight()).toBundle();
        }
        fragment.startActivity(intent, options);
    }

    /** The loader given to the last start(), or a Glide one if none is known. */
    static ImageLoader loader() {
        return currentLoader != null ? currentLoader : new GlideImageLoader();
    }
}
