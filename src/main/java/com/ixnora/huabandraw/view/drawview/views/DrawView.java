/*
 * Keeps a list of strokes. Each one pairs a path with the paints frozen from the settings when it
 * was created. Touch events build and extend the newest stroke. onDraw and getContentBitmap both
 * repaint everything through drawContent: the canvas colour first, then each stroke in order, halo
 * under core. The setters change only strokes started later, except the canvas colour, which
 * redraws at once.
 */
package com.ixnora.huabandraw.view.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing surface. Each finger gesture adds one stroke that keeps the colour, width,
 * alpha and light-pen setting current when it started. A light-pen stroke is drawn as a blurred
 * halo in its colour under a thinner core blended toward white.
 */
public class DrawView extends View {

    /**
     * haloPaint is null for normal strokes. When present, it is drawn before paint.
     */
    private static class Stroke {
        final Path path = new Path();
        Paint haloPaint;
        Paint paint;
    }

    /**
     * Strokes in drawing order. Later strokes paint over earlier ones.
     */
    private final List<Stroke> mStrokes = new ArrayList<>();
    /**
     * The stroke the current gesture is extending, or null between gestures.
     */
    private Stroke mCurrentStroke;
    private int mDrawColor = Color.parseColor("#00ee00");
    private int mDrawWidth = 20;
    private int mDrawAlpha = 255;
    private int mCanvasColor = Color.WHITE;
    private boolean mIsLightPen;
    private float mLastX, mLastY;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is not supported by hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setIsLightPen(boolean isLightPen) {
        mIsLightPen = isLightPen;
    }

    public void setDrawViewBackgroundColor(int color) {
        mCanvasColor = color;
        invalidate();
    }

    public void setDrawColor(int color) {
        mDrawColor = color;
    }

    public void setDrawWidth(int width) {
        // Widths below 1 become 1, so a stroke never disappears.
        mDrawWidth = Math.max(1, width);
    }

    public void setDrawAlpha(int alpha) {
        // Kept within 0 to 255. For example, 300 becomes 255 and -5 becomes 0.
        mDrawAlpha = Math.max(0, Math.min(255, alpha));
    }

    /**
     * Removes every stroke. The canvas colour stays as it is.
     */
    public void restartDrawing() {
        mStrokes.clear();
        mCurrentStroke = null;
        invalidate();
    }

    /**
     * A new bitmap of the view's size with the canvas colour and every stroke, or null while the
     * view has no size yet.
     */
    public Bitmap getContentBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        // Filling the whole canvas first replaces anything drawn earlier, so drawing everything
        // again each time gives the same image.
        canvas.drawColor(mCanvasColor);
        for (Stroke stroke : mStrokes) {
            if (stroke.haloPaint != null) {
                canvas.drawPath(stroke.path, stroke.haloPaint);
            }
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling or zooming parent from taking over the gesture partway through
                // a stroke.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mCurrentStroke = createStroke();
                mCurrentStroke.path.moveTo(x, y);
                // A tiny segment so that a tap without movement still leaves a round dot.
                mCurrentStroke.path.lineTo(x + 0.1f, y);
                mStrokes.add(mCurrentStroke);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentStroke != null) {
                    // The previous touch point is the control point and the midpoint is the end.
                    // For example, last (0,0) and now (10,4) curve toward (5,2), which smooths the
                    // corners between samples.
                    mCurrentStroke.path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentStroke != null) {
                    // Runs the path out to the final point, which the last midpoint curve did not
                    // reach.
                    mCurrentStroke.path.lineTo(x, y);
                    mCurrentStroke = null;
                    invalidate();
                }
                return true;
            // Extra fingers and other actions are taken in but ignored. Only the first pointer
            // draws.
            default:
                return true;
        }
    }

    private Stroke createStroke() {
        Stroke stroke = new Stroke();
        // Colour, width, alpha and pen type are read now, so later setter calls leave this stroke
        // unchanged.
        stroke.paint = createPaint(mDrawWidth);
        if (mIsLightPen) {
            stroke.haloPaint = createPaint(mDrawWidth);
            stroke.haloPaint.setColor(mDrawColor);
            // The halo is three quarters of the stroke's alpha, with integer division. For
            // example, 255 gives 191.
            stroke.haloPaint.setAlpha(mDrawAlpha * 3 / 4);
            // The blur radius equals the pen width, so thicker pens spread a wider glow.
            stroke.haloPaint.setMaskFilter(new BlurMaskFilter(mDrawWidth, BlurMaskFilter.Blur.NORMAL));
            // The core is half the pen width, but never under 1. For example, width 1 gives 0.5,
            // which is raised to 1.
            stroke.paint.setStrokeWidth(Math.max(1f, mDrawWidth / 2f));
            stroke.paint.setColor(blendToWhite(mDrawColor, 0.6f));
        } else {
            stroke.paint.setColor(mDrawColor);
        }
        // setColor also sets the alpha, so the alpha is applied after it.
        stroke.paint.setAlpha(mDrawAlpha);
        return stroke;
    }

    private static Paint createPaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    private static int blendToWhite(int color, float ratio) {
        // Each channel moves the given ratio of the way to 255. For example, (100, 0, 255) at 0.6
        // becomes (193, 153, 255).
        int r = (int) (Color.red(color) + (255 - Color.red(color)) * ratio);
        int g = (int) (Color.green(color) + (255 - Color.green(color)) * ratio);
        int b = (int) (Color.blue(color) + (255 - Color.blue(color)) * ratio);
        return Color.rgb(r, g, b);
    }
}
