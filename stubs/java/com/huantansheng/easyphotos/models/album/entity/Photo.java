// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

import java.io.File;

/** One picture on the device. */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    /** Last-modified time in milliseconds. */
    public long time;
    /** File size in bytes. */
    public long size;

    public Photo(String name, Uri uri, String path, long time, long size) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.size = size;
    }

    public Photo(File file) {
        this(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), file.lastModified(),
                file.length());
    }

    @Override
    public String toString() {
        return "Photo{" + path + "}";
    }
}
