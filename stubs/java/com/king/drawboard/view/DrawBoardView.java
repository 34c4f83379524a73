// Stand-in for the DrawBoard library (com.king.drawboard.view), written for this build.
package com.king.drawboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bitmap scaled to fit the view and lets the finger draw strokes on it. Strokes are kept
 * in bitmap coordinates, so getImageBitmap returns the picture at its own size with the strokes
 * painted in. undo removes the newest stroke; redo puts back the last one undone.
 */
public class DrawBoardView extends View {
    /** Free-hand path following the finger. */
    public static final int DRAW_PATH = 1;
    /** Straight line from the touch-down point. */
    public static final int DRAW_LINE = 3;
    /** Rectangle outline spanned from the touch-down point. */
    public static final int DRAW_RECT = 4;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Bitmap source;
    /** source with every stroke in strokes painted on it. */
    private Bitmap board;
    private Stroke current;
    private float startX;
    private float startY;
    private boolean moved;
    /** Line width in view pixels, as the user sees it. */
    private float lineStrokeWidth;
    private int paintColor = Color.RED;
    private int drawMode = DRAW_PATH;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineStrokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    /** Sets the picture to draw on; clears all strokes and the undo history. */
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        board = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        strokes.clear();
        undone.clear();
        current = null;
        updateTransform();
        invalidate();
    }

    /** A new bitmap: the picture with the strokes drawn so far, or null if none was set. */
    public Bitmap getImageBitmap() {
        return board == null ? null : board.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setLineStrokeWidth(float width) {
        lineStrokeWidth = width;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /** One of DRAW_PATH, DRAW_LINE, DRAW_RECT; other values draw free-hand paths. */
    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        Canvas canvas = new Canvas(board);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(source, 0, 0, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        Stroke stroke = undone.remove(undone.size() - 1);
        strokes.add(stroke);
        new Canvas(board).drawPath(stroke.path, stroke.paint);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    /** Fit-centre placement of the board in the view. */
    private void updateTransform() {
        if (board == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scale = Math.min(getWidth() / (float) board.getWidth(), getHeight() / (float) board.getHeight());
        offsetX = (getWidth() - board.getWidth() * scale) / 2;
        offsetY = (getHeight() - board.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (board == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(board, 0, 0, bitmapPaint);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (board == null || !isEnabled() || scale <= 0) {
            return super.onTouchEvent(event);
        }
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                current = new Stroke(paintColor, lineStrokeWidth / scale);
                current.path.moveTo(x, y);
                startX = x;
                startY = y;
                moved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    extend(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    if (moved) {
                        extend(x, y);
                    } else {
                        // A tap leaves a dot: a tiny segment drawn with round caps.
                        current.path.lineTo(startX + 0.1f, startY);
                    }
                    strokes.add(current);
                    undone.clear();
                    new Canvas(board).drawPath(current.path, current.paint);
                    current = null;
                    invalidate();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void extend(float x, float y) {
        moved = moved || x != startX || y != startY;
        Path path = current.path;
        if (drawMode == DRAW_LINE) {
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(x, y);
        } else if (drawMode == DRAW_RECT) {
            path.reset();
            path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x),
                    Math.max(startY, y), Path.Direction.CW);
        } else {
            path.lineTo(x, y);
        }
    }

    /** One finished or in-progress stroke, in bitmap coordinates. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }
}
