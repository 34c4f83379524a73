// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), written for this build.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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
import java.util.ArrayList;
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

    /** Stacks the pictures top to bottom, scaled to the narrowest one's width (MAX_WIDTH at most). */
    static File join(List<String> paths, File dir, String prefix) throws IOException {
        List<Bitmap> pictures = new ArrayList<>();
        int width = MAX_WIDTH;
        for (String path : paths) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            if (picture == null) {
                throw new IOException("cannot decode " + path);
            }
            pictures.add(picture);
            width = Math.min(width, picture.getWidth());
        }
        int height = 0;
        for (Bitmap picture : pictures) {
            height += scaledHeight(picture, width);
        }
        Bitmap joined = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap picture : pictures) {
            int bottom = top + scaledHeight(picture, width);
            canvas.drawBitmap(picture, null, new Rect(0, top, width, bottom), new Paint(Paint.FILTER_BITMAP_FLAG));
            top = bottom;
        }
        dir.mkdirs();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            joined.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int scaledHeight(Bitmap picture, int width) {
        return Math.max(1, Math.round(picture.getHeight() * width / (float) picture.getWidth()));
    }
}
