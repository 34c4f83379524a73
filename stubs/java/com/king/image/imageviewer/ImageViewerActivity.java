// Stand-in for the ImageViewer library (com.king.image.imageviewer), written for this build.
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen picture on black. A tap closes it; with several pictures a sideways fling moves to
 * the next or previous one.
 */
public class ImageViewerActivity extends Activity {
    static final String EXTRA_IMAGES = "imageviewer.images";
    static final String EXTRA_POSITION = "imageviewer.position";
    static final String EXTRA_ORIENTATION = "imageviewer.orientation";

    private ArrayList<String> images;
    private int position;
    private ImageView imageView;
    private TextView indicator;
    private GestureDetector gestures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION,
                ActivityInfo.SCREEN_ORIENTATION_BEHIND));
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        position = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_POSITION)
                : getIntent().getIntExtra(EXTRA_POSITION, 0);
        position = Math.max(0, Math.min(position, images.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = Math.round(24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                show(position + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        show(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POSITION, position);
    }

    private void show(int index) {
        if (index < 0 || index >= images.size()) {
            return;
        }
        position = index;
        ImageViewer.loader().loadImage(imageView, images.get(index));
        indicator.setText(images.size() > 1
                ? String.format(Locale.ROOT, "%d/%d", index + 1, images.size()) : "");
    }
}
