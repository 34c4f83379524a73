// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads pictures into the album grid; the app supplies an implementation. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
