// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.PuzzleActivity;

import java.util.ArrayList;

/** Entry points: pick photos from the gallery folder, or join photos into one picture. */
public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera,
            ImageEngine engine) {
        return new AlbumBuilder(activity, showCamera, engine);
    }

    /**
     * Joins the photos top to bottom at a common width into a PNG named namePrefix + timestamp in
     * dir. The result comes back to activity's onActivityResult under requestCode, with the file
     * path in the PuzzleActivity.EXTRA_RESULT_PATH extra. replaceCustom and engine are taken for
     * the caller's sake: the stand-in has no custom puzzle screen and decodes the files itself.
     */
    public static void startPuzzleWithPhotos(FragmentActivity activity, ArrayList<Photo> photos,
            String dir, String namePrefix, int requestCode, boolean replaceCustom,
            ImageEngine engine) {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }
        Intent intent = new Intent(activity, PuzzleActivity.class)
                .putStringArrayListExtra(PuzzleActivity.EXTRA_PATHS, paths)
                .putExtra(PuzzleActivity.EXTRA_DIR, dir)
                .putExtra(PuzzleActivity.EXTRA_PREFIX, namePrefix);
        activity.startActivityForResult(intent, requestCode);
    }
}
