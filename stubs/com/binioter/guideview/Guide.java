/* Small working replacement for the guide-view library (not served by any registry):
   a full-screen dim overlay with a clear rounded hole over the target view; component views sit
   beside the hole, and a tap on the overlay (outside the components) dismisses it. */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    private final View targetView;
    private final int alpha;
    private final int corner;
    private final int padding;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private final List<Component> components;
    private MaskView mask;

    Guide(View targetView, int alpha, int corner, int padding,
            GuideBuilder.OnVisibilityChangedListener listener, List<Component> components) {
        this.targetView = targetView;
        this.alpha = alpha;
        this.corner = corner;
        this.padding = padding;
        this.listener = listener;
        this.components = components;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            if (view != null) {
                mask.addView(view);
                mask.childComponents.add(component);
            }
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        decor.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** The overlay added to the decor view while the guide is showing. */
    public static class MaskView extends ViewGroup {

        private final Guide guide;
        private final List<Component> childComponents = new ArrayList<>();
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();

        MaskView(Context context, Guide guide) {
            super(context);
            this.guide = guide;
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(guide.alpha << 24);
            dimPaint.setStyle(Paint.Style.FILL);
        }

        /** Target bounds relative to this overlay, grown by the padding. */
        private void updateHole() {
            View target = guide.targetView;
            if (target == null) {
                hole.set(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, getHeight() / 2f);
                return;
            }
            int[] own = new int[2];
            int[] loc = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(loc);
            float left = loc[0] - own[0];
            float top = loc[1] - own[1];
            hole.set(left - guide.padding, top - guide.padding,
                    left + target.getWidth() + guide.padding,
                    top + target.getHeight() + guide.padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                measureChild(getChildAt(i), childWidth, childHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = childComponents.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = hole.left - w;
                        y = fit(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = hole.right;
                        y = fit(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), hole.left, hole.right, w);
                        y = hole.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), hole.left, hole.right, w);
                        y = hole.bottom;
                        break;
                    default:
                        x = hole.centerX() - w / 2f;
                        y = hole.centerY() - h / 2f;
                        break;
                }
                int left = clamp(Math.round(x) + component.getXOffset(), getWidth() - w);
                int top = clamp(Math.round(y) + component.getYOffset(), getHeight() - h);
                child.layout(left, top, left + w, top + h);
            }
        }

        private static float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_START) {
                return start;
            } else if (fitPosition == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        /** Keeps a child on screen when it fits. */
        private static int clamp(int value, int max) {
            if (max < 0) {
                return value;
            }
            return Math.max(0, Math.min(max, value));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateHole();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (guide.targetView != null) {
                path.addRoundRect(hole, guide.corner, guide.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, dimPaint);
        }
    }
}
