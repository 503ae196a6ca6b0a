/*
 * Shows a line-art picture split into areas and colours whole areas by touch, with undo and redo.
 * setAreaList supplies the areas and the bitmap size, and builds the blank bitmap and the pixel
 * array that every fill writes into; it must come before any touch, fill or reset. A lifted touch
 * finds the area holding that point and records its old colour, and fillArearByIndex repaints it.
 * Undo and redo move snapshots between two stacks and repaint through the same method. restImage
 * clears all areas at once, and startAutoFillColor paints random colours into them.
 */
package com.ixnora.huabandraw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.AreaInfo;
import com.ixnora.huabandraw.bean.ChangeUndoEvent;
import com.ixnora.huabandraw.bean.PointColorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class TianseImageView extends AppCompatImageView {

    /**
     * Read in the constructor from the first attribute of the ColourImageView styleable; white
     * when that attribute is absent.
     */
    private int mBorderColor = Color.WHITE;
    /**
     * Colour a touch fill uses; set with setNewColor, and white until then.
     */
    private int mNewColor = Color.WHITE;
    /**
     * When true, the next measure pass replaces the content bitmap with the drawable's bitmap
     * scaled to the view, then turns itself off.
     */
    private boolean mIsGetBitmap;
    private boolean mIsCanColour = true;
    private List<AreaInfo> areaList = new ArrayList<>();
    private int biWidth, biHeight;
    private Bitmap mProBitmap;
    /**
     * When false, startAutoFillColor leaves areas marked isBeijing untouched.
     */
    private boolean isAutoColorWithBeijing;

    public void setAutoColorWithBeijing(boolean autoColorWithBeijing) {
        isAutoColorWithBeijing = autoColorWithBeijing;
    }

    /**
     * Snapshot of one area for both stacks: its position in areaList and a colour it held.
     */
    class HistoryAresInfo {
        int index;
        int color;
    }

    public interface FillListeren {
        void startFill();

        void endFill();
    }

    /**
     * Undo stack; the last entry is the most recent fill, holding the colour its area had before
     * that fill.
     */
    private List<HistoryAresInfo> historyAresInfos = new ArrayList<>();
    /**
     * Fills taken back by undo, each with the colour it had given its area. A new fill empties it.
     */
    private List<HistoryAresInfo> redoAresInfos = new ArrayList<>();


    public TianseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColourImageView);
        mBorderColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() == null) {
            return;
        }
        int parentWidth = getMeasuredWidth();
        // Height keeps the drawable's aspect ratio at the measured width: a 1080 px width with a
        // 500 by 750 drawable gives 1080 * 750 / 500 = 1620 px. The multiply runs first, so
        // integer division loses only the final fraction.
        int imgHeight = parentWidth * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
        setMeasuredDimension(parentWidth, imgHeight);
        if (mIsGetBitmap) {
            // Needs a BitmapDrawable; the cast throws for any other drawable.
            mContentBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getDrawable()).getBitmap(), getMeasuredWidth(), getMeasuredHeight(), false);
            mIsGetBitmap = false;
        }
    }


    public void setmIsGetBitmap(boolean mIsGetBitmap) {
        this.mIsGetBitmap = mIsGetBitmap;
    }

    /**
     * Sets every area and each of its pixels to transparent, the value a blank ARGB_8888 bitmap
     * starts with.
     */
    public void restImage() {
        for (int i = 0; i < areaList.size(); i++) {
            AreaInfo areaInfo = areaList.get(i);
            areaInfo.nowColor = Color.TRANSPARENT;
            for (int j = 0; j < areaInfo.list.size(); j++) {
                PointColorInfo pointColorInfo = areaInfo.list.get(j);
                pointColorInfo.index = Color.TRANSPARENT;
                // Pixels are row-major: point (i, j) is column i, row j, so with biWidth 400 the
                // point (10, 3) is entry 3 * 400 + 10 = 1210.
                pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = Color.TRANSPARENT;
            }
        }

        // Writes the cleared pixels back into the content bitmap, which save reads. The undo
        // history is left as it is.
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), mContentBitmap);
        setImageDrawable(drawable);
    }

    public void setIsCanColour(boolean isCanColour) {
        mIsCanColour = isCanColour;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While colouring is off, every touch is consumed and nothing is filled.
        if (!mIsCanColour) {
            return true;
        }
        Log.e("aaaaaa", "onTouchEvent  ");
        // View coordinates are used as pixel coordinates unchanged, so a touch finds an area only
        // when the area points are stored at the same scale.
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only lifting the finger fills; down and move events do nothing here.
                fillColorToSameArea2(x, y);
                break;
        }
        return super.onTouchEvent(event);

    }

    private int[] pixels;
    private boolean isGetAreasFinished;

    public void setAreaList(List<AreaInfo> areaInfo, int biWidth, int biHeight) {
        areaList = areaInfo;
        this.biWidth = biWidth;
        this.biHeight = biHeight;
        // Starts from a blank bitmap of the area size, replacing any content bitmap that measuring
        // made. pixels mirrors it and is the array every later fill edits.
        mContentBitmap = Bitmap.createBitmap(biWidth, biHeight, Bitmap.Config.ARGB_8888);
        pixels = new int[biWidth * biHeight];
        mContentBitmap.getPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);

        Log.e("aaaaaaaaaaa", "set arearrrr" + areaInfo.size());

        BitmapDrawable drawable = new BitmapDrawable(getResources(), mContentBitmap);
        setImageDrawable(drawable);
    }

    public void undo() {
        if (historyAresInfos.size() > 0) {
            HistoryAresInfo info = historyAresInfos.get(historyAresInfos.size() - 1);
            // Pops the entry, keeps the area's present colour for redo, then repaints the area
            // with the colour it had before the last fill. The entry is gone before the refill
            // posts ChangeUndoEvent, so subscribers see the shorter history.
            historyAresInfos.remove(historyAresInfos.size() - 1);
            redoAresInfos.add(nowColorOf(info.index));
            fillArearByIndex(info.index, info.color);
            Log.e("aaaaaaaa", "undo");

        }


    }

    /**
     * Repaints the area of the last undone fill with that fill's colour, and makes it undoable
     * again.
     */
    public void redo() {
        if (redoAresInfos.size() > 0) {
            HistoryAresInfo info = redoAresInfos.remove(redoAresInfos.size() - 1);
            // The current colour goes back on the undo stack before the repaint, so an undo after
            // this redo returns to it.
            historyAresInfos.add(nowColorOf(info.index));
            fillArearByIndex(info.index, info.color);
        }
    }

    /**
     * Reads the area's colour as it is now, so the entry can restore it after a repaint changes
     * nowColor.
     */
    private HistoryAresInfo nowColorOf(int index) {
        HistoryAresInfo historyAresInfo = new HistoryAresInfo();
        historyAresInfo.color = areaList.get(index).nowColor;
        historyAresInfo.index = index;
        return historyAresInfo;
    }

    public boolean canUndo() {
        return historyAresInfos.size() > 0;

    }

    public void setNewColor(int newColor) {
        mNewColor = newColor;
    }

    public Bitmap getmContentBitmap() {
        return mContentBitmap;
    }

    private int randomColor() {
        Random r = new Random();
        // Opaque, so every auto-filled area shows its colour.
        return Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    private Bitmap mContentBitmap;

    public void fillColorToSameArea2(int i, int j) {
        //获取坐标点所在的范围

        int index = -1;

        // Scans every point of every area. The break leaves only the inner loop, so when several
        // areas hold the point, the last one scanned wins; a point in no area leaves index at -1
        // and nothing changes.
        for (int k = 0; k < areaList.size(); k++) {
            AreaInfo areaInfo = areaList.get(k);
            for (int m = 0; m < areaInfo.list.size(); m++) {
                PointColorInfo pointColorInfo = areaInfo.list.get(m);
                if (pointColorInfo.i == i && pointColorInfo.j == j) {
                    index = k;
                    break;
                }
            }
        }
        if (index < 0) {
            return;
        }

        // The snapshot is taken before the repaint overwrites nowColor.
        historyAresInfos.add(nowColorOf(index));
        redoAresInfos.clear();

        fillArearByIndex(index, mNewColor);


    }

    private void fillArearByIndex(int index, int color) {
        AreaInfo areaInfo = areaList.get(index);
        areaInfo.nowColor = color;
        Log.e("aaaaaaaa", index + "   " + areaInfo.list.size() + "  color:" + color);

        for (int m = 0; m < areaInfo.list.size(); m++) {
            PointColorInfo pointColorInfo = areaInfo.list.get(m);
            pointColorInfo.index = color;
            pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = color;
        }

        // The whole array is copied back on each fill, not only the area, and the drawable is
        // rebuilt so the view shows the change. The event is posted after each fill, undo and
        // redo.
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), mContentBitmap);
        setImageDrawable(drawable);
        EventBus.getDefault().post(new ChangeUndoEvent());
    }

    public void startAutoFillColor() {
        // Background areas (isBeijing) are skipped unless setAutoColorWithBeijing(true). These
        // fills are neither added to the undo history nor announced with an event.
        for (int k = 0; k < areaList.size(); k++) {
            AreaInfo areaInfo = areaList.get(k);
            if (areaInfo.isBeijing && !isAutoColorWithBeijing) {

                continue;
            }
            int color = randomColor();
            areaInfo.nowColor = color;
            for (int m = 0; m < areaInfo.list.size(); m++) {
                PointColorInfo pointColorInfo = areaInfo.list.get(m);

                pointColorInfo.index = color;
                pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = color;
            }
        }

        // Keeps a copy of the bitmap as it was before these colours are written, recycling any
        // earlier copy first.
        if (mProBitmap != null) {
            mProBitmap.recycle();
            mProBitmap = null;
        }

        // The copy is taken before setPixels, so it still holds the previous pixels.
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        BitmapDrawable drawable2 = new BitmapDrawable(getResources(), mContentBitmap);
        setImageDrawable(drawable2);
    }


}
