/*
 * Shows a line-art bitmap and lets the user paint its enclosed regions by tapping them. After
 * setmBitmap, a posted task copies the bitmap into a row-major pixel array, tags every pixel, and
 * splits the non-border pixels into connected regions with a scanline flood fill, keeping those
 * above 50 pixels in areaList. A touch release finds the region holding the touched pixel, records
 * its old colour for undo and repaints that region in the array, which is then written back to the
 * bitmap and shown. The pixels array, the per-pixel tags and areaList are shared state that fill,
 * undo, reset and auto-fill all edit together. Each of these first copies the bitmap into
 * mProBitmap so that proStep can restore it.
 */
package com.ixnora.huabandraw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.ChangeUndoEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class TianseColourImageView extends AppCompatImageView {

    /**
     * The bitmap that is shown and painted. Touch coordinates are used unchanged as pixel
     * coordinates, so they line up only when this bitmap has the view's size, and setPixels on it
     * needs a mutable bitmap.
     */
    private Bitmap mContentBitmap;
    /**
     * Immutable copy of the content bitmap taken just before the latest fill, reset or auto-fill.
     * It is recycled before each replacement, and proStep copies it back.
     */
    private Bitmap mProBitmap;
    //边界颜色 没有边界的都是一种颜色
    private int mBorderColor = Color.WHITE;
    //是否有边界 没有边界所有相同颜色都填充一种颜色
    private boolean hasBorderColor = false;
    //新填充的颜色
    private int mNewColor = Color.WHITE;
    /**
     * Seed points for the pixel-array flood fill in fillColor, drained empty by its loop.
     */
    private final Stack<Point> mStacks = new Stack<>();
    /**
     * Seed points for region discovery in findArea, drained empty by its loop.
     */
    private final Stack<Point> mStacks2 = new Stack<>();
    /**
     * One-shot request for the next onMeasure to replace the content bitmap with a scaled copy of
     * the drawable.
     */
    private boolean mIsGetBitmap;
    //是否可以填充颜色
    private boolean mIsCanColour = true;

    /**
     * Set to true whenever a snapshot is taken, and never set back to false in this class.
     */
    private boolean canPro;

    /**
     * Regions larger than 50 pixels, in discovery order. History entries store positions in this
     * list, so reordering or removing entries would make undo repaint the wrong region.
     */
    private final ArrayList<AreaInfo> areaList = new ArrayList<>();

    private ColorAreaLisener colorAreaListener;

    /**
     * Used as a stack: undo takes the last entry, which holds an areaList position and the colour
     * that region had before the fill.
     */
    private List<HistoryAresInfo> historyAresInfos = new ArrayList<>();

    /**
     * Row-major ARGB copy of the content bitmap, with offset = y * biWidth + x. Fills edit this
     * array first and then push it to the bitmap with setPixels.
     */
    private int[] pixels;

    private int biWidth;
    private int biHeight;
    /**
     * One tag object per pixel, in the same order as pixels.
     */
    private ArrayList<PointColorInfo> pointColorInfos;
    /**
     * Set once segmentation ends. After that prepareArea does nothing, so a later setmBitmap keeps
     * the old regions and the old pixel array.
     */
    private boolean isGetAreasFinished;


    /**
     * When true, startAutoFillColor also recolours regions that touch the image edge.
     */
    private boolean isAutoColorWithBeijing;

    public void setColorAreaListener(ColorAreaLisener colorAreaListener) {
        this.colorAreaListener = colorAreaListener;
    }

    public boolean isGetAreasFinished() {
        return isGetAreasFinished;
    }

    public void setAutoColorWithBeijing(boolean autoColorWithBeijing) {
        isAutoColorWithBeijing = autoColorWithBeijing;
    }

    /**
     * Counts pixel visits and row scans during one findArea call, and is reset at its start.
     */
    private int stepCount;

    public TianseColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the ColourImageView styleable is read as the border colour, with white as the
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColourImageView);
        mBorderColor = a.getColor(0, Color.WHITE);
        // A white or missing border attribute leaves hasBorderColor false, and filling then
        // matches exact colours instead of stopping at borders.
        hasBorderColor = mBorderColor != Color.WHITE;
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no drawable there is no aspect ratio to keep, so the measurement from super stands.
        if (getDrawable() == null) {
            return;
        }
        // 获得ImageView中Image的真实宽高，
        int dw = getMeasuredWidth();

        int width = getDrawable().getIntrinsicWidth();
        int height = getDrawable().getIntrinsicHeight();

        // Keeps the measured width and sets the height from the drawable's aspect ratio. For
        // example, width 1080 and a 500x400 drawable give 1080 * 400 / 500 = 864. The drawable
        // must report a positive intrinsic width.
        int height2 = dw * height / width;

        setMeasuredDimension(dw, height2);
        // Filtering is off, so scaling samples the nearest pixel and creates no blended colours,
        // and border pixels keep the exact colour that the equality checks need. The cast requires
        // the drawable to be a BitmapDrawable.
        if (mIsGetBitmap) {
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            mContentBitmap = Bitmap.createScaledBitmap(bitmap, getMeasuredWidth(), getMeasuredHeight(), false);
            mIsGetBitmap = false;
        }
    }

    /**
     * Takes effect at the next measure pass and is cleared once the scaled copy is made.
     */
    public void setmIsGetBitmap(boolean mIsGetBitmap) {
        this.mIsGetBitmap = mIsGetBitmap;
    }

    /**
     * Unlike the constructor, this turns border mode on even for white. Segmentation reads the
     * colour only when initColorInfo runs.
     */
    public void setmBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
        this.hasBorderColor = true;
    }


    /**
     * Sets every kept region to 0 (Color.TRANSPARENT) in its nowColor, its pixel tags and its
     * pixels. Border pixels and pixels of dropped small regions keep their colours. Requires the
     * pixel array to be built already.
     */
    public void restImage() {
        for (int i = 0; i < areaList.size(); i++) {
            AreaInfo areaInfo = areaList.get(i);
            // Only regions in areaList are cleared, and the undo history is kept.
            areaInfo.nowColor = Color.TRANSPARENT;
            for (int j = 0; j < areaInfo.list.size(); j++) {
                PointColorInfo pointColorInfo = areaInfo.list.get(j);
                pointColorInfo.index = Color.TRANSPARENT;
                pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = Color.TRANSPARENT;
            }
        }
        if (mProBitmap != null) {
            mProBitmap.recycle();
            mProBitmap = null;
        }
        // The snapshot is taken before the new pixels are written, so proStep can bring back the
        // painted state.
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        canPro = true;
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        setImageDrawable(new BitmapDrawable(getResources(), mContentBitmap));
    }


    public void setIsCanColour(boolean isCanColour) {
        this.mIsCanColour = isCanColour;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不可以着色
        if (!mIsCanColour){
            return true;
        }
        Log.e("aaaaaa", "aaaaaaaaaaaaaaaaaaaaaaa  "+ event.getAction());
        // Float view coordinates are truncated and then matched directly against bitmap pixel
        // coordinates.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Android delivers ACTION_UP only if ACTION_DOWN returned true, which the ImageView
        // handling in super does when the view is clickable.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fillColorToSameArea2(x, y);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Segmentation is deferred through prepareArea, so taps have no region to hit until the posted
     * task has run.
     */
    public void setmBitmap(Bitmap mBitmap) {
        this.mContentBitmap = mBitmap;
        setImageDrawable(new BitmapDrawable(getResources(), this.mContentBitmap));
        prepareArea();
    }

    /**
     * Restores only the bitmap and the pixel array. Region colours, pixel tags and the history
     * still describe the state before the restore, and mProBitmap is not retaken, so calling this
     * twice restores the same snapshot.
     */
    public void proStep() {
        if (canPro) {
            // Copies back the snapshot from before the last fill as a mutable bitmap, and takes
            // its pixels and shows it, so the next fill starts from it.
            mContentBitmap = mProBitmap.copy(mProBitmap.getConfig(), true);
            mContentBitmap.getPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
            setImageDrawable(new BitmapDrawable(getResources(), mContentBitmap));
            canPro = true;
        }
    }

    public boolean canProNow() {
        return canPro;
    }

    /**
     * Repaints the last-filled region with the colour it had before that fill. A region never
     * painted has nowColor 0, so undoing its first fill writes 0 into its pixels.
     */
    public void undo() {
        if (historyAresInfos.size() > 0) {
            HistoryAresInfo historyAresInfo = historyAresInfos.get(historyAresInfos.size() - 1);
            // The entry is removed before the refill posts ChangeUndoEvent, so listeners see the
            // shorter history.
            historyAresInfos.remove(historyAresInfos.size() - 1);
            fillArearByIndex(historyAresInfo.index, historyAresInfo.color);
            Log.e("aaaaaaaa", "undo");
        }
    }

    public boolean canUndo(){
        return historyAresInfos.size() > 0;
    }

    /**
     * Flood-fills the pixel array directly from the clicked pixel, without using the region lists.
     * The snapshot is taken even when the method returns early, and getPixel throws for
     * coordinates outside the bitmap.
     */
    private void fillColorToSameArea(int clickPixelX, int clickPixelY) {


        if (mProBitmap != null) {
            mProBitmap.recycle();
            mProBitmap = null;
        }
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        canPro = true;
        int clickPixelColor = mContentBitmap.getPixel(clickPixelX, clickPixelY);
        //如果当前像素是边界 则不处理
        if (hasBorderColor) {
            if (mBorderColor == clickPixelColor) {
                return;
            }
        }
        //如果已经是同样的颜色了 则不处理 如果是黑色的像素块 也不填充颜色
        if (clickPixelColor != mNewColor && clickPixelColor!=Color.BLACK) {
            int width = mContentBitmap.getWidth();
            int height = mContentBitmap.getHeight();
            fillColor(pixels, width, height, clickPixelColor, mNewColor, clickPixelX, clickPixelY);
            mContentBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            setImageDrawable(new BitmapDrawable(getResources(), mContentBitmap));
        }
    }

    /**
     * 填充颜色
     *
     * @param pixels        存储图像中每个像素颜色的数组
     * @param width         图像宽度
     * @param height        图像高度
     * @param originalColor 需要填充的原始颜色
     * @param fillColor     新的填充颜色
     * @param startPixelX   起始像素x坐标
     * @param startPixelY   起始像素y坐标
     */
    private void fillColor(int[] pixels, int width, int height, int originalColor, int fillColor, int startPixelX, int startPixelY) {
        // Scanline fill. Each popped seed is filled leftwards including itself, then rightwards
        // from x+1, and the rows above and below are scanned across that span for new seeds. For
        // example, seed x=10 with 4 pixels filled leftward covers 7..10, so leftFillLineX = 7. If
        // 3 more are filled to the right they cover 11..13, so rightFillLineX = 13.
        mStacks.push(new Point(startPixelX, startPixelY));
        while (!mStacks.isEmpty()) {
            Point seedPoint = mStacks.pop();
            int spanLeft = fillLineLeft(pixels, originalColor, width, height, fillColor, seedPoint.x, seedPoint.y);
            int leftFillLineX = seedPoint.x - spanLeft + 1;
            int spanRight = fillLineRight(pixels, originalColor, width, height, fillColor, seedPoint.x + 1, seedPoint.y);
            int rightFillLineX = seedPoint.x + spanRight;
            // check up line
            if (seedPoint.y - 1 >= 0) {
                findSeedInNewLine(pixels, originalColor, width, height, seedPoint.y - 1, leftFillLineX, rightFillLineX);
            }
            // check down line
            if (seedPoint.y + 1 < height) {
                findSeedInNewLine(pixels, originalColor, width, height, seedPoint.y + 1, leftFillLineX, rightFillLineX);
            }
        }
    }

    /**
     * 寻找新的种子点
     *
     * @param pixels         存储图像中每个像素颜色的数组
     * @param originalColor  需要填充的原始颜色
     * @param width          图片宽度
     * @param height         图片高度
     * @param y              新的种子点的y坐标
     * @param leftFillLineX  新的种子点左边界x坐标
     * @param rightFillLineX 新的种子点右边界x坐标
     */
    private void findSeedInNewLine(int[] pixels, int originalColor, int width, int height,
                                   int y, int leftFillLineX, int rightFillLineX) {
        // Scans the row from right to left and pushes one seed at the rightmost pixel of each run
        // of originalColor. The test is exact colour equality even in border mode.
        int index = y * width + rightFillLineX;
        int leftBound = y * width + leftFillLineX; // left bound
        // if next pixel in the line is unfilled to make new seed
        boolean inLine = false;
        while (index >= leftBound) {
            if (pixels[index] == originalColor) {
                if (!inLine) {
                    int x = index % width;
                    mStacks.push(new Point(x, y));
                    inLine = true;
                }
            } else {
                inLine = false;
            }
            --index;
        }
    }

    /**
     * 向右方向填充颜色，并且返回填充的数量
     *
     * @param pixels        存储图像中每个像素颜色的数组
     * @param originalColor 需要填充的原始颜色
     * @param width         图像宽度
     * @param height        图像高度
     * @param fillColor     新填充的颜色
     * @param x             开始的位置
     * @param y             开始的位置
     * @return 返回共填充多长
     */
    private int fillLineRight(int[] pixels, int originalColor, int width, int height, int fillColor, int x, int y) {
        // Starts at x itself and stops at the image width or at the first pixel that needs no
        // fill. Returns how many pixels were painted.
        int count = 0;
        int offset = y * width + x;
        int xPos = x;
        while (true) {
            if (xPos < width && needFillPixel(pixels, originalColor, offset)) {
                pixels[offset] = fillColor;
                count++;
                offset++;
                xPos++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * 向左方向填充颜色，并且返回填充的数量
     *
     * @param pixels        存储图像中每个像素颜色的数组
     * @param originalColor 需要填充的原始颜色
     * @param width         图像宽度
     * @param height        图像高度
     * @param fillColor     新填充的颜色
     * @param x             开始位置
     * @param y             开始位置
     * @return 返回共填充长度
     */
    private int fillLineLeft(int[] pixels, int originalColor, int width, int height, int fillColor, int x, int y) {
        // Includes x itself and walks down to column 0. A seed that needs no fill returns 0, so
        // the caller's left edge becomes x + 1.
        int count = 0;
        int offset = y * width + x;
        int xPos = x;
        while (true) {
            if (xPos >= 0 && needFillPixel(pixels, originalColor, offset)) {
                pixels[offset] = fillColor;
                count++;
                offset--;
                xPos--;
            } else {
                break;
            }
        }
        return count;
    }

    public void setNewColor(int newColor) {
        mNewColor = newColor;
    }

    /**
     * 该像素是否需要填色
     *
     * @param pixels        像素
     * @param originalColor 需要拿新颜色填充的原始颜色
     * @param offset        像素数组下标
     * @return
     */
    private boolean needFillPixel(int[] pixels, int originalColor, int offset) {
        // Border mode accepts any pixel that is not the border colour, including ones already
        // painted. Exact mode accepts only the original colour.
        if (hasBorderColor) {
            return pixels[offset] != mBorderColor;
        } else {
            return pixels[offset] == originalColor;
        }
    }

    public Bitmap getmContentBitmap() {
        return mContentBitmap;
    }


    /**
     * 随机一个颜色
     *
     * @return
     */
    private int randomColor() {
        // Opaque, so every auto-filled region shows its colour.
        Random random = new Random();
        //ARGB
        int alpha = 255;  //透明度
        int r = random.nextInt(256);  //红色
        int g = random.nextInt(256);  //g绿色
        int b = random.nextInt(256);  //蓝色
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 接口，当前整个图以及反馈的所有颜色值
     *
     * @return
     */
    public ArrayList<Integer> getNowColorList() {
        // Collects the distinct tags in row-major order of first appearance. These include the
        // border tag and the -1 or 0 tags of pixels outside kept regions, not only region colours.
        // Each contains call is linear, so the cost grows with pixels times distinct colours.
        ArrayList<Integer> colors = new ArrayList<>();
        //遍历更新颜色值
        for (int i = 0; i < pointColorInfos.size(); i++) {
            int color = pointColorInfos.get(i).index;
            if (!colors.contains(color)) {
                colors.add(color);
            }
        }
        return colors;
    }


    /**
     * 选取点生成的数据
     */
    class PointColorInfo {
        /**
         * Pixel x (i) and y (j) coordinates.
         */
        public int i;
        public int j;
        /**
         * Starts at -1 (0 with a white border), or mBorderColor for border pixels. It then holds
         * the region's current colour, and 0 after restImage.
         */
        public int index;//所属区域
        /**
         * Set when segmentation puts the pixel into a region, and never reset afterwards.
         */
        public boolean isFilled;//是否已经填充过了
    }

    /**
     * 所有的区域块信息
     */
    class AreaInfo {
        /**
         * Every pixel taken into this region by findArea.
         */
        public ArrayList<PointColorInfo> list;//这个区域的点们
        /**
         * Set by findArea when the region reaches an edge of the image.
         */
        public boolean isBeijing;//这个区域是否包含边界 也就是 这个区域是不是整图中背景区域
        public boolean isFilled;
        /**
         * 0 until the region is first filled.
         */
        public int nowColor;//当前颜色  最新颜色
    }

    /**
     * One undo step: index is the region's position in areaList, and color is its nowColor before
     * the fill.
     */
    class HistoryAresInfo {
        int index;
        int color;
    }


    /**
     * Runs on the UI thread through post, so segmentation blocks that thread while it runs. It
     * takes the first snapshot, fills pixels and the tag list, and notifies the listener only
     * after the regions are built.
     */
    private void initColorInfo() {
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        canPro = true;

        int width = mContentBitmap.getWidth();
        int height = mContentBitmap.getHeight();

        biWidth = width;
        biHeight = height;

        pixels = new int[width * height];
        mContentBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        pointColorInfos = new ArrayList<>();
        // There is one entry per pixel in row-major order. For example, width 100 and offset 250
        // give i=50, j=2. Pixels equal to mBorderColor are tagged with it and kept out of every
        // region, and all others start at -1, or at 0 when the border is white, itself -1.
        for (int i = 0; i < pixels.length; i++) {
            PointColorInfo pointColorInfo = new PointColorInfo();
            pointColorInfo.i = i % width;
            pointColorInfo.j = i / width;
            if (pixels[i] == mBorderColor) {
                pointColorInfo.index = mBorderColor;
            } else {
                pointColorInfo.index = mBorderColor != Color.WHITE ? -1 : 0;
            }
            pointColorInfo.isFilled = false;
            pointColorInfos.add(pointColorInfo);
        }
        initArea(pointColorInfos, width, height);
        if (colorAreaListener != null) {
            colorAreaListener.finishGetArear();
        }
    }

    /**
     * Seeds each region at the first remaining untaken, non-border pixel in row-major order and
     * passes that pixel's tag as the area tag. The seed always passes the same-area test, so each
     * pass takes at least one pixel and the loop ends. After every region the whole tag list is
     * rescanned, so the cost grows with pixels times regions.
     */
    private void initArea(ArrayList<PointColorInfo> list, int width, int height) {
        ArrayList<PointColorInfo> allNoFillPoints = new ArrayList<>();
        ArrayList<AreaInfo> areaInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isFilled && list.get(i).index != mBorderColor) {
                allNoFillPoints.add(list.get(i));
            }
        }
        while (allNoFillPoints.size() > 0) {
            AreaInfo areaInfo = findArea(list, allNoFillPoints.get(0).index, width, height, allNoFillPoints.get(0).i, allNoFillPoints.get(0).j);
            areaInfos.add(areaInfo);
            allNoFillPoints.clear();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isFilled && list.get(i).index != mBorderColor) {
                    allNoFillPoints.add(list.get(i));
                }
            }
        }
        for (int a = 0; a < areaInfos.size(); a++) {
            // Regions of 50 pixels or fewer are dropped, so touches on them do nothing. For
            // example, a 7x7 patch of 49 pixels is dropped and an 8x7 patch of 56 is kept.
            if (areaInfos.get(a).list.size() > 50) {
                areaList.add(areaInfos.get(a));
            }
        }
        isGetAreasFinished = true;
    }

    /**
     * Notifies startGetArea at once, but the segmentation itself runs later on the UI thread,
     * after the current call returns.
     */
    public void prepareArea() {
        if (!isGetAreasFinished) {
            if (colorAreaListener != null) {
                colorAreaListener.startGetArea();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    initColorInfo();
                }
            });
        }
    }


    /**
     * Searches every point of every kept region. The break leaves only the inner loop, but a pixel
     * is taken by at most one region, so there is at most one match. Touches on borders, on
     * dropped regions or outside the bitmap return without adding history.
     */
    public void fillColorToSameArea2(int x, int y) {
        int id = -1;
        for (int areaIndex = 0; areaIndex < areaList.size(); areaIndex++) {
            AreaInfo areaInfo = areaList.get(areaIndex);
            for (int pointIndex = 0; pointIndex < areaInfo.list.size(); pointIndex++) {
                PointColorInfo pointColorInfo = areaInfo.list.get(pointIndex);
                if (pointColorInfo.i == x && pointColorInfo.j == y) {
                    id = areaIndex;
                    break;
                }
            }
        }
        if (id < 0) {
            return;
        }
        //找到了
        AreaInfo areaInfo = areaList.get(id);

        // The history entry is added before the repaint, even when the new colour equals the
        // current one.
        HistoryAresInfo historyAresInfo = new HistoryAresInfo();
        historyAresInfo.color = areaInfo.nowColor;
        historyAresInfo.index = id;
        historyAresInfos.add(historyAresInfo);

        fillArearByIndex(id, mNewColor);
    }

    /**
     * Updates the region's colour, its tags and its pixels. The snapshot is taken before
     * setPixels, so it holds the state before this fill. ChangeUndoEvent is posted after the new
     * image is shown.
     */
    private void fillArearByIndex(int id, int newColor) {
        AreaInfo areaInfo = areaList.get(id);
        areaInfo.nowColor = newColor;
        for (int pointIndex = 0; pointIndex < areaInfo.list.size(); pointIndex++) {
            PointColorInfo pointColorInfo = areaInfo.list.get(pointIndex);
            pointColorInfo.index = newColor;
            pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = newColor;
        }
        if (mProBitmap != null) {
            mProBitmap.recycle();
            mProBitmap = null;
        }
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        canPro = true;
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        setImageDrawable(new BitmapDrawable(getResources(), mContentBitmap));
        EventBus.getDefault().post(new ChangeUndoEvent());
    }

    /**
     * Gives each chosen region its own random opaque colour, then snapshots and shows the result
     * once for the whole pass.
     */
    public void startAutoFillColor() {
        for (int index = 0; index < areaList.size(); index++) {

            AreaInfo areaInfo = areaList.get(index);
            // Regions touching an edge are treated as background and keep their colour unless
            // setAutoColorWithBeijing(true). This pass adds no history entries and posts no
            // ChangeUndoEvent.
            if (!areaInfo.isBeijing || isAutoColorWithBeijing) {
                int newColor = randomColor();
                areaInfo.nowColor = newColor;
                for (int pointIndex = 0; pointIndex < areaInfo.list.size(); pointIndex++) {
                    PointColorInfo pointColorInfo = areaInfo.list.get(pointIndex);
                    pointColorInfo.index = newColor;
                    pixels[pointColorInfo.j * biWidth + pointColorInfo.i] = newColor;
                }
            }
        }
        if (mProBitmap != null) {
            mProBitmap.recycle();
            mProBitmap = null;
        }
        mProBitmap = mContentBitmap.copy(mContentBitmap.getConfig(), false);
        canPro = true;
        mContentBitmap.setPixels(pixels, 0, biWidth, 0, 0, biWidth, biHeight);
        setImageDrawable(new BitmapDrawable(getResources(), mContentBitmap));
    }

    /**
     * 取得点所在的area集合
     *
     * @param list
     * @param index
     * @param width
     * @param height
     * @param startPixelX
     * @param startPixelY
     * @return
     */
    private AreaInfo findArea(ArrayList<PointColorInfo> list, int index, int width, int height, int startPixelX, int startPixelY) {
        // Uses the same scanline scheme as fillColor, but over the tag list instead of the pixels:
        // it marks isFilled and collects points rather than recolouring. It also sets isBeijing
        // when a row scan reports an image edge.
        AreaInfo areaInfo = new AreaInfo();
        ArrayList<PointColorInfo> hadFillPoints = new ArrayList<>();
        areaInfo.list = hadFillPoints;
        stepCount = 0;
        mStacks2.push(new Point(startPixelX, startPixelY));
        while (!mStacks2.isEmpty()) {
            Point seedPoint = mStacks2.pop();
            CountBianjieInfo countInfo = initLineLeft(list, index, width, height, seedPoint.x, seedPoint.y, hadFillPoints);
            // For example, seed x=5 with a left count of 3 takes columns 3..5, so the left edge is
            // 5 - 3 + 1 = 3.
            int leftFillLineX = seedPoint.x - countInfo.count + 1;
            if (countInfo.isHaveBianjie) {
                areaInfo.isBeijing = true;
            }
            // The right scan starts one pixel past the seed, because the left scan has already
            // taken the seed.
            CountBianjieInfo countInfo2 = initLineRight(list, index, width, height, seedPoint.x + 1, seedPoint.y, hadFillPoints, countInfo.isHaveBianjie);
            int rightFillLineX = seedPoint.x + countInfo2.count;
            if (countInfo2.isHaveBianjie) {
                areaInfo.isBeijing = true;
            }
            // check up line
            if (seedPoint.y - 1 >= 0) {
                initfindSeedInNewLine(list, index, width, height, seedPoint.y - 1, leftFillLineX, rightFillLineX);
            }
            // check down line
            if (seedPoint.y + 1 < height) {
                initfindSeedInNewLine(list, index, width, height, seedPoint.y + 1, leftFillLineX, rightFillLineX);
            }
        }
        return areaInfo;
    }

    /**
     * Walks left from x inclusive. It stops below column 0, at a pixel already taken, or at one
     * outside the area, and returns the count and whether an edge pixel was met.
     */
    private CountBianjieInfo initLineLeft(ArrayList<PointColorInfo> list, int index, int width, int height, int x, int y, ArrayList<PointColorInfo> hadFillPoints) {
        int count = 0;
        boolean isHaveBianjie = false;
        int xPos = x;
        while (xPos >= 0) {
            stepCount++;
            int offset = y * width + xPos;
            if (!isHaveBianjie) {
                isHaveBianjie = judgeIsBianjie(offset, width, height);
            }
            if (list.get(offset).isFilled || !isSameArea(list.get(offset).index, index)) {
                break;
            }
            list.get(offset).isFilled = true;
            hadFillPoints.add(list.get(offset));
            count++;
            xPos--;
        }
        return new CountBianjieInfo(count, isHaveBianjie);
    }

    // 像素是否位于图片的左边、右边、上边或下边
    private boolean judgeIsBianjie(int offset, int width, int height) {
        int x = offset % width;
        int y = offset / width;
        // Counts the left column, right column, top row or bottom row. offset >
        // width*(height-1) skips the first bottom pixel, which x == 0 already covers.
        if (x == 0 || x == width - 1 || offset < width || y == 0 || offset > width * (height - 1)) {
            return true;
        }
        return false;
    }

    /**
     * Result of one row scan: pixels taken and whether the scan met an image edge.
     */
    class CountBianjieInfo {
        public int count;
        public boolean isHaveBianjie;

        public CountBianjieInfo(int count, boolean isHaveBianjie) {
            this.count = count;
            this.isHaveBianjie = isHaveBianjie;
        }
    }

    /**
     * Walks right from x inclusive up to width - 1. When the left scan already met an edge, the
     * edge test is skipped and false is returned, because the caller has already marked the
     * region.
     */
    private CountBianjieInfo initLineRight(ArrayList<PointColorInfo> list, int index, int width, int height, int x, int y, ArrayList<PointColorInfo> hadFillPoints, boolean isHaveBianjie) {
        int count = 0;
        boolean isOneBianjie = false;
        int xPos = x;
        while (xPos < width) {
            stepCount++;
            int offset = y * width + xPos;
            if (!isHaveBianjie) {
                isOneBianjie = judgeIsBianjie(offset, width, height);
            }
            if (list.get(offset).isFilled || !isSameArea(list.get(offset).index, index)) {
                break;
            }
            list.get(offset).isFilled = true;
            hadFillPoints.add(list.get(offset));
            count++;
            xPos++;
        }
        return new CountBianjieInfo(count, isOneBianjie);
    }

    /**
     * Compares tags for exact equality with the area tag and ignores isFilled. A seed on a pixel
     * that is already taken gives a left count of 0 and a right count of 0, so leftFillLineX = x +
     * 1 and rightFillLineX = x, and the next row scans are empty.
     */
    private void initfindSeedInNewLine(ArrayList<PointColorInfo> list, int index, int width, int height, int y, int leftFillLineX, int rightFillLineX) {
        stepCount++;
        int offset = y * width + rightFillLineX;
        int leftBound = y * width + leftFillLineX; // left bound
        // if next pixel in the line is unfilled to make new seed
        boolean inLine = false;
        while (offset >= leftBound) {
            if (list.get(offset).index == index) {
                if (!inLine) {
                    int x = offset % width;
                    mStacks2.push(new Point(x, y));
                    inLine = true;
                }
            } else {
                inLine = false;
            }
            --offset;
        }

    }

    /**
     * Border mode treats every non-border tag as the same area. Otherwise the tag must equal the
     * area tag.
     */
    private boolean isSameArea(int offsetColor, int areaColor) {
        if (hasBorderColor) {
            return offsetColor != mBorderColor;
        } else {
            return offsetColor == areaColor;
        }
    }

    /**
     * startGetArea is called from prepareArea before the task is posted, and finishGetArear at the
     * end of initColorInfo on the UI thread. A listener set after setmBitmap misses startGetArea.
     */
    public interface ColorAreaLisener {
        void startGetArea();

        void finishGetArear();
    }

    public interface FillListeren {
        void startFill();

        void endFill();
    }


}
