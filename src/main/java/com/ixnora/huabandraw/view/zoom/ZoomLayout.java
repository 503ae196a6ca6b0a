package com.ixnora.huabandraw.view.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixnora.huabandraw.view.TianseImageView;

/**
 * Container that pinch-zooms and pans its children while zooming is enabled. The transform is set
 * as view properties on every child, so a plain tap still reaches the child in its own
 * untransformed coordinates. Only a second finger or a drag past the touch slop is intercepted.
 */
public class ZoomLayout extends FrameLayout {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private TianseImageView mColorImage;
    private boolean mCanZoom;
    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private float mDownX, mDownY;
    private float mLastFocusX, mLastFocusY;
    private boolean mIsDragging;
    private final int mTouchSlop;
    private final ScaleGestureDetector mScaleDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = clamp(mScale * detector.getScaleFactor(), MIN_SCALE, MAX_SCALE);
                float factor = newScale / mScale;
                // Keeps the content point under the focus in place: x' = f - (f - t) * factor.
                mTranslateX = detector.getFocusX() - (detector.getFocusX() - mTranslateX) * factor;
                mTranslateY = detector.getFocusY() - (detector.getFocusY() - mTranslateY) * factor;
                mScale = newScale;
                clampTranslation();
                applyTransform();
                return true;
            }
        });
        // A double tap must stay a tap for the image, not start a one-finger quick scale.
        mScaleDetector.setQuickScaleEnabled(false);
    }

    public void setmColorImage(TianseImageView colorImage) {
        mColorImage = colorImage;
    }

    public void setmCanZoom(boolean canZoom) {
        mCanZoom = canZoom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event once, whether the child or this layout handles it.
        if (mCanZoom) {
            mScaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanZoom) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startGesture(ev);
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_DOWN) && isBeyondTap(ev)) {
            // From here on this layout gets the events and the child gets a cancel, not a tap.
            mIsDragging = true;
            updateLastFocus(ev);
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanZoom) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down, e.g. a touch beside the image.
                startGesture(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The focus jumps when the finger count changes, so only the reference is reset.
                updateLastFocus(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && isBeyondTap(ev)) {
                    mIsDragging = true;
                    updateLastFocus(ev);
                } else if (mIsDragging) {
                    float lastX = mLastFocusX;
                    float lastY = mLastFocusY;
                    updateLastFocus(ev);
                    mTranslateX += mLastFocusX - lastX;
                    mTranslateY += mLastFocusY - lastY;
                    clampTranslation();
                    applyTransform();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child positions or the image size may have changed, which moves pivots and bounds.
        clampTranslation();
        applyTransform();
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mIsDragging = false;
        updateLastFocus(ev);
    }

    // A second finger, or one finger moved past the touch slop, ends any chance of a tap.
    private boolean isBeyondTap(MotionEvent ev) {
        return ev.getPointerCount() > 1 || Math.abs(ev.getX() - mDownX) > mTouchSlop
                || Math.abs(ev.getY() - mDownY) > mTouchSlop;
    }

    /**
     * Average of the pointers still down; a pointer that is going up is left out.
     */
    private void updateLastFocus(MotionEvent ev) {
        int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                sumX += ev.getX(i);
                sumY += ev.getY(i);
                count++;
            }
        }
        if (count > 0) {
            mLastFocusX = sumX / count;
            mLastFocusY = sumY / count;
        }
    }

    /**
     * The scaled image may not leave the layout: when it is larger than the layout it must cover
     * it, when smaller it must stay inside. Bounds come from the image, or this layout if unset.
     */
    private void clampTranslation() {
        boolean hasImage = mColorImage != null && mColorImage.getWidth() > 0 && mColorImage.getHeight() > 0;
        float left = hasImage ? mColorImage.getLeft() : 0;
        float top = hasImage ? mColorImage.getTop() : 0;
        float width = (hasImage ? mColorImage.getWidth() : getWidth()) * mScale;
        float height = (hasImage ? mColorImage.getHeight() : getHeight()) * mScale;
        // The image's left edge in this layout is translate + scale * left.
        float edgeX = clamp(mTranslateX + mScale * left, Math.min(0, getWidth() - width), Math.max(0, getWidth() - width));
        float edgeY = clamp(mTranslateY + mScale * top, Math.min(0, getHeight() - height), Math.max(0, getHeight() - height));
        mTranslateX = edgeX - mScale * left;
        mTranslateY = edgeY - mScale * top;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Every child gets the same transform about this layout's origin: x' = translate + scale * x.
     */
    private void applyTransform() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(-child.getLeft());
            child.setPivotY(-child.getTop());
            child.setScaleX(mScale);
            child.setScaleY(mScale);
            child.setTranslationX(mTranslateX);
            child.setTranslationY(mTranslateY);
        }
    }
}
