/*
 * Acts as a colour picker over an image: while pick mode is on, lifting a finger over the picture
 * reads the bitmap pixel under it and passes its ARGB colour to the listener. setGetYanseNow turns
 * pick mode on and off, and setmGetYanseListener sets who receives the colour. With pick mode off,
 * every touch goes to the normal ImageView handling.
 */
package com.ixnora.huabandraw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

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

    /**
     * Off by default, so touches go to the image view until it is turned on.
     */
    private boolean isGetYanseNow;

    public void setmGetYanseListener(GetYanseListener getYanseListener) {
        mGetYanseListener = getYanseListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In pick mode, events other than ACTION_UP fall through to return true, which keeps the
        // gesture's later events, including the ACTION_UP, coming to this view.
        if (isGetYanseNow) {
            Log.e("aaaaaaaaaaa", "getDrawable()" + getDrawable() + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.e("aaaaaaaaaaa", "ACTION_UP()" + getDrawable());
                Drawable drawable = getDrawable();
                // Only a BitmapDrawable has pixels to read here; other drawables get the default
                // handling.
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    Log.e("aaaaaaaaaaa", "bimap" + getWidth() + "   " + bitmap.getWidth());
                    // The touch is taken back through the padding and the image matrix into the
                    // drawable's bounds, then scaled to bitmap pixels. For example, a 540 px
                    // bitmap shown 1080 px wide, 100 px below the top, gives pixel (150,50) for
                    // a touch at (300,200).
                    float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    inverse.mapPoints(point);
                    int x = (int) Math.floor(point[0] * bitmap.getWidth() / drawable.getBounds().width());
                    int y = (int) Math.floor(point[1] * bitmap.getHeight() / drawable.getBounds().height());
                    // A touch that ends outside the picture picks nothing; getPixel would throw.
                    if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
                        return false;
                    }
                    int pixel = bitmap.getPixel(x, y);

                    // Without a listener, the pixel is read but not reported.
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
        return true;
    }
}
