/*
 * Splits a bitmap into connected regions of non-border pixels. prepareArea copies the pixels into
 * one PointColorInfo per pixel, marking each as border or non-border. initArea then repeatedly
 * seeds a scanline flood fill (findArea) at the first unvisited non-border pixel, collecting each
 * region into an AreaInfo and flagging regions that reach the image edge. Regions of 50 pixels or
 * fewer are dropped, and the listener is notified before and after the work. Fill state lives in
 * the isFilled flags of pointColorInfos and in the mStacks2 seed stack, and a finished flag stops
 * later calls from repeating the work.
 */
package com.ixnora.huabandraw.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;

import com.ixnora.huabandraw.bean.AreaInfo;
import com.ixnora.huabandraw.bean.PointColorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class FindTianseArearUtils {
    /**
     * One entry per bitmap pixel in row-major order, so entry k is pixel (k % width, k / width);
     * it is null until prepareArea runs.
     */
    private ArrayList<PointColorInfo> pointColorInfos;
    public interface FillListeren{
        void startFill();
        void endFill();
    }

    private int mBorderColor = Color.WHITE;
    /**
     * Set only by setmBorderColor; when true, region membership means anything not the border
     * color rather than equal markers.
     */
    private boolean hasBorderColor = false;
    /**
     * Becomes true at the end of initArea and is never cleared here, so prepareArea does its work
     * once per instance.
     */
    private boolean isGetAreasFinished;

    private int mNewColor = Color.WHITE;

    private final Stack<Point> mStacks = new Stack<>();
    /**
     * Pending seed points for findArea; each findArea call drains it before returning.
     */
    private final Stack<Point> mStacks2 = new Stack<>();
    private boolean mIsCanColour = true;
    private boolean mIsGetBitmap;
    // Counts visited pixels during area scanning
    private int m;

    /**
     * Regions found by initArea, filtered in place to those above 50 pixels, and handed directly
     * to finishGetArear.
     */
    private final ArrayList<AreaInfo> areaList = new ArrayList<>();
    private ColorAreaLisener colorAreaListener;
    public void setColorAreaListener(ColorAreaLisener colorAreaListener) {
        this.colorAreaListener= colorAreaListener;
    }

    public boolean isGetAreasFinished() {
        return isGetAreasFinished;
    }

    /**
     * Call this before prepareArea, because the border color decides each pixel's marker at the
     * moment the pixels are read.
     */
    public void setmBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
        this.hasBorderColor = true;
    }

    public void setIsCanColour(boolean isCanColour){
        this.mIsCanColour = isCanColour;
    }

    /**
     * Reads the whole bitmap once through getPixels, so a 100x80 bitmap gives 8000 ints and 8000
     * PointColorInfo objects, then builds the areas synchronously on the calling thread.
     */
    public void prepareArea(Bitmap bitmap){
        if(!isGetAreasFinished){
            if(colorAreaListener!=null){
                colorAreaListener.startGetArea();
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int length = width*height;
            int[] pixels = new int[length];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            this.pointColorInfos = new ArrayList<>();
            for(int i=0;i<length;i++){
                PointColorInfo info = new PointColorInfo();
                // Row-major index to coordinates: with width 100, i=250 gives column 50, row 2.
                info.i = i%width;
                info.j = i/width;
                // index holds mBorderColor for border pixels and -1 for all others, or 0 when the
                // border is white, which is -1 too.
                if(pixels[i]!=mBorderColor){
                    info.index = mBorderColor != Color.WHITE ? -1 : 0;
                }else {
                    info.index = mBorderColor;
                }
                // Every pixel starts unvisited; findArea sets isFilled as it claims pixels.
                info.isFilled = false;
                pointColorInfos.add(info);
            }

                Log.e("bbbbbbbb", "pixelsSize:"+pointColorInfos.size());
                initArea(pointColorInfos, width, height);
                if(colorAreaListener!=null){
                    colorAreaListener.finishGetArear(areaList);
                }
        }

    }


    // Scanline flood fill starting at (x, y)
    private void fillColor(int[] pixels, int width, int height, int sourceColor, int newColor, int x ,int y) {
        mStacks.push(new Point(x, y));
        while (!mStacks.isEmpty()) {
            Point point = mStacks.pop();
            int countLeft = fillLineLeft(pixels, sourceColor, width, height, newColor, point.x, point.y);
            // countLeft includes point.x itself, so left is the leftmost filled column: a seed at
            // x=10 filling 10, 9 and 8 gives count 3 and left 8, while a seed that cannot be
            // filled gives count 0 and left x+1, an empty span.
            int left = point.x - countLeft + 1;
            // Starts one column right of the seed, which the left pass already handled; filling 11
            // and 12 gives count 2 and right 12.
            int countRight = fillLineRight(pixels, sourceColor, width, height, newColor, point.x + 1, point.y);
            int right = point.x + countRight;
            if (point.y - 1 >= 0) {
                findSeedInNewLine(pixels, sourceColor, width, height, point.y - 1, left, right);
            }

            if (point.y + 1 < height) {
                findSeedInNewLine(pixels, sourceColor, width, height, point.y + 1, left, right);
            }
        }
    }

    /**
     * Scans the row right to left between left and right and pushes one seed per run of
     * sourceColor pixels, at the run's rightmost pixel: matches at 12, 11, 9 and 8 with 10 not
     * matching push seeds at 12 and 9.
     */
    private void findSeedInNewLine(int[] pixels, int sourceColor, int width, int height, int newY, int left, int right) {
        int lastIndex = newY * width + left;
        int rIndex = newY * width + right;
        int validCount = 0;
        for (int i = rIndex; i >= lastIndex; i--) {
            if (pixels[i] == sourceColor) {
                if (validCount == 0) {
                    int x = i % width;
                    int y = i / width;
                    mStacks.push(new Point(x, y));
                    validCount = 1;
                }
            } else {
                validCount = 0;
            }
        }
    }

    private int fillLineRight(int[] pixels, int sourceColor, int width, int height, int newColor, int x, int y) {
        int count = 0;
        for (int i = x; i < width; i++) {
            int index = width * y + i;
            if (needFillPixel(pixels, sourceColor, index)) {
                pixels[index] = newColor;
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    public void setNewColor(int newColor) {
        this.mNewColor = newColor;
    }

    private int fillLineLeft(int[] pixels, int sourceColor, int width, int height, int newColor, int x, int y) {
        int count = 0;
        for (int i = x; i >= 0; i--) {
            int index = width * y + i;
            if (needFillPixel(pixels, sourceColor, index)) {
                pixels[index] = newColor;
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * With a border color set, any pixel that is not the border is fillable, whatever sourceColor
     * is.
     */
    private boolean needFillPixel(int[] pixels, int sourceColor, int index) {
        if (hasBorderColor) {
            return pixels[index] != mBorderColor;
        } else {
            return pixels[index] == sourceColor;
        }
    }

    private int randomColor(){
        Random random = new Random();
        return Color.argb(255,random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }




    /**
     * Collects the distinct index markers in first-seen order; with the markers prepareArea
     * assigns, there are at most two, border and non-border. prepareArea must run first, since
     * pointColorInfos is null before that.
     */
    public ArrayList<Integer> getNowColorList(){
        ArrayList<Integer> integers = new ArrayList<>();
        for(int i=0;i<pointColorInfos.size();i++){
            int colorInteger = pointColorInfos.get(i).index;
            if(!integers.contains(colorInteger)){
                integers.add(colorInteger);
            }
        }
        return integers;
    }


    // Splits all non-border pixels into connected areas, keeping those larger than 50 pixels
    private void initArea(ArrayList<PointColorInfo> pointList, int width, int height){
        ArrayList<PointColorInfo> typeList = new ArrayList<>();


        for(int i=0;i<pointList.size();i++){
            // A pixel is a candidate seed while it is unvisited and not border; the marker rule in
            // prepareArea keeps non-border markers from ever equalling mBorderColor.
            if(!pointList.get(i).isFilled&&pointList.get(i).index!=mBorderColor){
                typeList.add(pointList.get(i));
            }
        }
        // Each pass seeds at the first remaining candidate in row-major order, so regions are
        // found by their topmost, then leftmost pixel. The seed always matches its own marker, so
        // each pass claims at least one pixel and the loop ends once every non-border pixel is
        // filled.
        while(typeList.size()>0){
             AreaInfo areaInfo = findArea(
                     pointList,
                     typeList.get(0).index,
                     width,
                     height,
                     typeList.get(0).i,
                     typeList.get(0).j);

             areaList.add(areaInfo);
            typeList.clear();

            // Rebuilt from all pixels after each region, so the next seed reflects the isFilled
            // flags findArea just set.
            for(int i=0;i<pointList.size();i++){
                if(!pointList.get(i).isFilled&&pointList.get(i).index!=mBorderColor){
                    typeList.add(pointList.get(i));
                }
            }
        }
        Log.e("bbbbbbb", "areaList11111:"+areaList.size());

        ArrayList<AreaInfo> areas = new ArrayList<>();
        for(int i=0;i<areaList.size();i++){
                // Keeps regions of more than 50 pixels: a region of 51 stays and one of 50 is
                // dropped, and the dropped pixels stay marked as filled.
                if(areaList.get(i).list.size()>50){
                    areas.add(areaList.get(i));
                }
        }
        // Refilled in place because the field is final and is the same list later passed to the
        // listener.
        areaList.clear();
        for(int i=0;i<areas.size();i++){
            areaList.add(areas.get(i));
        }

        isGetAreasFinished = true;

    }


    /**
     * Scanline flood fill over pointList from (x, y): each popped seed claims its run leftward and
     * then rightward, adds every claimed pixel to the region's list, and pushes seeds from the
     * rows above and below across the claimed span. isBeijing becomes true when either run reports
     * an image-edge pixel.
     */
    private AreaInfo findArea(ArrayList<PointColorInfo> pointList,
                                  int targetColor,
                                  int width,
                                  int height,
                                  int x ,
                                  int y){
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.list = new ArrayList<>();
        // Reset so that m counts only this region's visits.
        m= 0;
        mStacks2.push(new Point(x, y));
        while (!mStacks2.isEmpty()) {
            Point point = mStacks2.pop();
            CountBianjieInfo bianjieInfoLeft = initLineLeft(pointList,
                    targetColor,
                    width,
                    height,
                    point.x, point.y,
                    areaInfo.list);
            int countLeft = bianjieInfoLeft.count;
            int left = point.x - countLeft + 1;
            if(bianjieInfoLeft.isHaveBianjie){
                areaInfo.isBeijing = true;
            }
            CountBianjieInfo countInfo = initLineRight(
                    pointList,
                    targetColor,
                    width,
                    height,
                    point.x + 1,
                    point.y,
                    areaInfo.list,
                    bianjieInfoLeft.isHaveBianjie);
            int countRight = countInfo.count;
            int right = point.x + countRight;
            if(countInfo.isHaveBianjie){
                areaInfo.isBeijing = true;
            }

            if (point.y - 1 >= 0) {
                initfindSeedInNewLine(pointList, targetColor, width, height, point.y - 1, left, right);
            }

            if (point.y + 1 < height) {
                initfindSeedInNewLine(pointList, targetColor, width, height, point.y + 1, left, right);
            }
        }
        return areaInfo;
    }

    /**
     * Result of one run scan: how many pixels were claimed and whether an image-edge pixel was
     * seen.
     */
    class CountBianjieInfo{
        public CountBianjieInfo(int count, boolean isHaveBianjie) {
            this.count = count;
            this.isHaveBianjie = isHaveBianjie;
        }

        public int count;
        public boolean isHaveBianjie;
    }

    private CountBianjieInfo initLineLeft(ArrayList<PointColorInfo> pointList,
                                 int targetColor,
                                 int width,
                                 int height,
                                 int x,
                                 int y,
                                 ArrayList<PointColorInfo> areaList){
        int count = 0;
        boolean isHaveBianjie = false;
        for (int i = x; i >= 0; i--) {
            m++;
            int index = width * y + i;
            // Once an edge pixel is seen the test stops; because it runs before the fill check,
            // the pixel that ends the run is examined too.
            if(!isHaveBianjie){
                isHaveBianjie = judgeIsBianjie(index, width, height);
            }

            if (!pointList.get(index).isFilled&&isSameArea(pointList.get(index).index, targetColor)) {
                pointList.get(index).isFilled = true;
                areaList.add(pointList.get(index));
                count++;
            } else {
                break;
            }
        }
        return new CountBianjieInfo(count, isHaveBianjie);
    }

    // Whether the pixel lies on the image edge
    private boolean judgeIsBianjie(int index, int width, int height){
        // With width 100 and height 80, index 7950 is column 50 of row 79, the bottom row, so it
        // counts as an edge pixel.
        int i = index%width;
        int j = index/width;
        return i == 0||i == width-1||index<width||j == 0||index>=(width*(height-1));
    }

    private CountBianjieInfo initLineRight(ArrayList<PointColorInfo> pointList,
                           int targetColor,
                            int width,
                           int height,
                            int x,
                            int y,
                           ArrayList<PointColorInfo> areaList,
                           boolean isHaveBianjie){
        boolean isHaveBianjie2 = false;
        int count = 0;
        // When x+1 equals width the loop does not run and the count is 0.
        for (int i = x; i < width; i++) {
            m++;
            int index = width * y + i;
            // When the left run already found an edge pixel the test is skipped, and findArea
            // keeps the flag it set from the left result.
            if(!isHaveBianjie){
                isHaveBianjie2 = judgeIsBianjie(index, width, height);
            }
            if (!pointList.get(index).isFilled&& isSameArea(pointList.get(index).index, targetColor)) {
                pointList.get(index).isFilled = true;
                areaList.add(pointList.get(index));
                count++;
            } else {
                break;
            }
        }
        return new CountBianjieInfo(count, isHaveBianjie2);
    }

    /**
     * Uses the same right-to-left seed scan as findSeedInNewLine, but it compares the raw marker
     * with targetColor and ignores isFilled. A seed on an already claimed pixel claims nothing
     * leftward, and the span it scans next covers only what its rightward run claims.
     */
    private void initfindSeedInNewLine(ArrayList<PointColorInfo> pointList,
                                   int targetColor,
                                   int width,
                                   int height,
                                   int newY,
                                   int left,
                                   int right){
        m++;
        int lastIndex = newY * width + left;
        int rIndex = newY * width + right;
        int validCount = 0;
        for (int i = rIndex; i >= lastIndex; i--) {
            if (pointList.get(i).index==targetColor) {
                if (validCount == 0) {
                    int x = i % width;
                    int y = i / width;
                    mStacks2.push(new Point(x, y));
                    validCount = 1;
                }
            } else {
                validCount = 0;
            }
        }
    }


    /**
     * With a border color set, any non-border marker joins the region regardless of index2;
     * otherwise the markers must be equal.
     */
    private boolean isSameArea(int index1, int index2){
        if (hasBorderColor) {
            return index1 != mBorderColor;
        } else {
            return index1 == index2;
        }
    }



    private void initColorInfo(){

    }


    /**
     * startGetArea fires before the pixels are read and finishGetArear after the size filter, both
     * from prepareArea on its calling thread.
     */
    public interface ColorAreaLisener{
        void startGetArea();
        void  finishGetArear(List<AreaInfo> areaList);
    }
}
