// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.AlbumActivity;

/**
 * Options for one album session. The session's builder is kept in a static field because the
 * engine and callback cannot travel in an Intent; AlbumActivity reads it back.
 */
public final class AlbumBuilder {
    private static AlbumBuilder current;

    private final FragmentActivity activity;
    private final boolean showCamera;
    private final ImageEngine engine;
    private int count = 1;
    private boolean puzzleMenu = true;
    private String fileProviderAuthority;
    private SelectCallback callback;

    AlbumBuilder(FragmentActivity activity, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.engine = engine;
    }

    /** Most photos the user may tick. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        this.puzzleMenu = puzzleMenu;
        return this;
    }

    /** Only needed for taking pictures; the stand-in album has no camera entry. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        current = this;
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }

    /** The running session, or null; cleared once the result or cancel is delivered. */
    public static AlbumBuilder current() {
        return current;
    }

    /** Hands the session's callback to the caller once, clearing the session. */
    public static SelectCallback takeCallback() {
        SelectCallback callback = current == null ? null : current.callback;
        current = null;
        return callback;
    }

    public int getCount() {
        return count;
    }

    public ImageEngine getEngine() {
        return engine;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isPuzzleMenu() {
        return puzzleMenu;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}
