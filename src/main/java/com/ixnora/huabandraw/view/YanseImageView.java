package com.ixnora.huabandraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Reports the colour of the tapped pixel while picking mode is on. Otherwise it behaves as a plain
 * image view.
 */
public class YanseImageView extends androidx.appcompat.widget.AppCompatImageView {
    public YanseImageView(Context context) {
        super(context);
    }

    public YanseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YanseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface GetYanseListener {
        void getYanse(int yanse);
    }

    private GetYanseListener mGetYanseListener;

    public void setGetYanseNow(boolean getYanseNow) {
        isGetYanseNow = getYanseNow;
    }

    private boolean isGetYanseNow;

    public void setmGetYanseListener(GetYanseListener getYanseListener) {
        mGetYanseListener = getYanseListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isGetYanseNow) {
            Log.e("aaaaaaaaaaa", "getDrawable()" + getDrawable() + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.e("aaaaaaaaaaa", "ACTION_UP()" + getDrawable());
                Drawable drawable = getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    Log.e("aaaaaaaaaaa", "bimap" + getWidth() + "   " + bitmap.getWidth());
                    // Bitmap-to-view scale from the widths. y reuses it, which assumes the aspect
                    // ratio is kept. For example, view 1080 and bitmap 540 give 2, so a touch at
                    // (300,100) reads pixel (150,50).
                    float xScale = 1.0f * getWidth() / bitmap.getWidth();
                    float yScale = xScale;
                    int x = (int) (event.getX() / xScale);
                    int y = (int) (event.getY() / yScale);
                    // getPixel throws IllegalArgumentException if x or y falls outside the bitmap.
                    int pixel = bitmap.getPixel(x, y);

                    if (mGetYanseListener != null) {
                        mGetYanseListener.getYanse(pixel);
                    }
                } else {
                    return super.onTouchEvent(event);
                }
                return false;
            }
        } else {
            return super.onTouchEvent(event);
        }
        // Consuming ACTION_DOWN and moves is what makes ACTION_UP arrive here.
        return true;
    }
}
