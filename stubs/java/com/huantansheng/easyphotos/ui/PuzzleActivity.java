// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins the given pictures top to bottom, all scaled to one width, into a PNG and returns its
 * path to the caller (RESULT_OK, extra EXTRA_RESULT_PATH), or RESULT_CANCELED if it fails.
 */
public class PuzzleActivity extends Activity {
    public static final String EXTRA_PATHS = "easyphotos.paths";
    public static final String EXTRA_DIR = "easyphotos.dir";
    public static final String EXTRA_PREFIX = "easyphotos.prefix";
    public static final String EXTRA_RESULT_PATH = "easyphotos.result_path";

    private static final String TAG = "PuzzleActivity";
    /** The common width never exceeds the narrowest picture, nor this. */
    private static final int MAX_WIDTH = 1080;
    /** Upper bound on the joined picture's pixel count, to keep memory in check. */
    private static final double MAX_PIXELS = 12_000_000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText("正在拼图…");
        root.addView(text);
        setContentView(root);

        Intent intent = getIntent();
        List<String> paths = intent.getStringArrayListExtra(EXTRA_PATHS);
        String dir = intent.getStringExtra(EXTRA_DIR);
        String prefix = intent.getStringExtra(EXTRA_PREFIX);
        new Thread(() -> {
            File result = null;
            try {
                result = join(paths, new File(dir), prefix == null ? "" : prefix);
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[] {result.getAbsolutePath()}, null, null);
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                Log.e(TAG, "puzzle failed", e);
            }
            File done = result;
            runOnUiThread(() -> finishWith(done));
        }, "puzzle").start();
    }

    private void finishWith(File result) {
        if (result == null) {
            Toast.makeText(this, "拼图失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_PATH, result.getAbsolutePath()));
        }
        finish();
    }

    static File join(List<String> paths, File dir, String prefix) throws IOException {
        if (paths == null || paths.isEmpty()) {
            throw new IOException("no pictures to join");
        }
        int count = paths.size();
        int[] widths = new int[count];
        int[] heights = new int[count];
        int[] rotations = new int[count];
        int width = MAX_WIDTH;
        double aspectSum = 0;
        for (int i = 0; i < count; i++) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(i), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("cannot read " + paths.get(i));
            }
            rotations[i] = rotationOf(paths.get(i));
            boolean turned = rotations[i] % 180 != 0;
            widths[i] = turned ? bounds.outHeight : bounds.outWidth;
            heights[i] = turned ? bounds.outWidth : bounds.outHeight;
            width = Math.min(width, widths[i]);
            aspectSum += heights[i] / (double) widths[i];
        }
        width = Math.max(1, (int) Math.min(width, Math.sqrt(MAX_PIXELS / aspectSum)));

        int[] scaledHeights = new int[count];
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            scaledHeights[i] = Math.max(1, Math.round(heights[i] * width / (float) widths[i]));
            totalHeight += scaledHeights[i];
        }

        Bitmap joined = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (int i = 0; i < count; i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (widths[i] / (options.inSampleSize * 2) >= width) {
                options.inSampleSize *= 2;
            }
            Bitmap picture = BitmapFactory.decodeFile(paths.get(i), options);
            if (picture == null) {
                throw new IOException("cannot decode " + paths.get(i));
            }
            if (rotations[i] != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotations[i]);
                Bitmap turned = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(),
                        picture.getHeight(), matrix, true);
                picture.recycle();
                picture = turned;
            }
            canvas.drawBitmap(picture, null, new Rect(0, top, width, top + scaledHeights[i]), paint);
            picture.recycle();
            top += scaledHeights[i];
        }

        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!joined.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            joined.recycle();
        }
        return file;
    }

    /** Clockwise rotation, in degrees, that the EXIF orientation tag asks for. */
    private static int rotationOf(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
