/*
 * Runs a fill-by-region coloring screen for the picture described by a MainCategoryInfo passed in
 * the intent. startColor decodes the picture, converts it and scales it to screen width, then
 * hands it to FindTianseArearUtils on a worker thread; the regions it finds are given back to the
 * TianseImageView on the UI thread. The fill color comes from a two-row palette, a flower color
 * wheel or a tap on a reference image, and each choice reaches the image view through setNewColor.
 * Undo and redo go to the image view, and the undo button follows canUndo after each press and on
 * each ChangeUndoEvent, for which EventBus is registered in onCreate and unregistered in
 * onDestroy. Saving merges the drawn layer with the background, writes a 600px-wide file and
 * records its name in the cache.
 */
package com.ixnora.huabandraw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.adapter.ColorChooseAdapter;
import com.ixnora.huabandraw.bean.AreaInfo;
import com.ixnora.huabandraw.bean.ChangeUndoEvent;
import com.ixnora.huabandraw.bean.MainCategoryInfo;
import com.ixnora.huabandraw.fragment.BitmapUtils;
import com.ixnora.huabandraw.utile.BitmapUtil;
import com.ixnora.huabandraw.utile.CacheUtil;
import com.ixnora.huabandraw.utile.DateManager;
import com.ixnora.huabandraw.utile.DevicesUtil;
import com.ixnora.huabandraw.utile.FileUtils;
import com.ixnora.huabandraw.utile.SpUtils;
import com.ixnora.huabandraw.view.ColorComponent;
import com.ixnora.huabandraw.view.FindTianseArearUtils;
import com.ixnora.huabandraw.view.TianseImageView;
import com.ixnora.huabandraw.view.YanseImageView;
import com.ixnora.huabandraw.view.zoom.ZoomLayout;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TianseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int CHOOSE_PEN = 15;
    public static final int CHOOSE_LIGHT_PEN =16;

    /**
     * Cache key whose value is a comma-separated list of saved file names, newest first;
     * saveMyWork prepends each new name to it.
     */
    public static final String SAVE_KEY = "SAVE";
    private static final int REQUEAT_CODE = 10;
    /**
     * Intent extra key: jumpToDrawActivity stores the MainCategoryInfo under it and onCreate reads
     * it back.
     */
    private static final String DRAW_COLOR_INDEX = "draw_color_index";


    /**
     * mDrawColor and mTuseColor are always set together to the same value in clickColor and
     * setColor; mTuseColor also tints the palette button and seeds the color wheel.
     */
    private int mDrawColor = Color.parseColor("#00ee00");
    private View mUndoView;
    private View mRedoView;
    private View mToolsContainer;
    private ImageView mColorChangeView;
    private View mColorChooseContainer;
    private View mCloseColorView;
    private View mTiaosePanView;
    private ZoomLayout mZoomLayout;
    private TextView mFangDaView;
    private TianseImageView mColorImage;
    private ImageView mBgImageView;
    private View mCoverContainer;
    /**
     * True while ZoomLayout is allowed to zoom; only changeSuofang writes it, and the fagdaView
     * click flips it.
     */
    private boolean mIsFangdaMoshi;
    private View mClearView;
    private MainCategoryInfo mTianseInfo;
    /**
     * Drawable resource id of the line-art picture, copied from mTianseInfo; startColor decodes
     * it.
     */
    private int mImageIndex;
    private ImageView mColorShowImage;
    private int mTuseColor = Color.parseColor("#aa3399");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianse);

        // The info must be read first, because onCreate later reads its colorImage and startColor
        // reads its imageIndex and bgImageIndex.
        if (getIntent() != null) {
            mTianseInfo = (MainCategoryInfo) getIntent().getSerializableExtra(DRAW_COLOR_INDEX);
            mImageIndex = mTianseInfo.imageIndex;
        }

        // Registering only when not yet registered avoids EventBus rejecting the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Static counter on MyApp, raised once each time this screen is created.
        MyApp.sInDrawTimes++;

        // saveMyWork writes the finished images into this QSDraw folder under the directory
        // FileUtils returns.
        SAVE_PATH = FileUtils.getDiskFileDir(this) + "/QSDraw";
        mAdContainer = findViewById(R.id.adContainer);

        mAutoColorView = findViewById(R.id.autoColorView);
        mClearView = findViewById(R.id.clearView);
        mIcBack = findViewById(R.id.ic_back);
        mColorImage = findViewById(R.id.colorImage2);

        mUndoView = findViewById(R.id.undoView);
        mRedoView = findViewById(R.id.redoView);
        mToolsContainer = findViewById(R.id.toolsContainer);

        mColorChangeView = findViewById(R.id.colorChangeView);
        mColorChooseContainer = findViewById(R.id.colorChooseContainer);
        mCloseColorView = findViewById(R.id.closeColorContainer);
        mTiaosePanView = findViewById(R.id.tiaoseView);
        mZoomLayout = findViewById(R.id.zoomLayout);
        mFangDaView = findViewById(R.id.fagdaView);
        mBgImageView = findViewById(R.id.bgImageView);
        mCoverContainer = findViewById(R.id.coverProgress);

        mUndoView.setOnClickListener(this);
        mRedoView.setOnClickListener(this);
        mColorChangeView.setOnClickListener(this);
        mColorImage.setOnClickListener(this);
        mFangDaView.setOnClickListener(this);
        // At this point nothing has been filled, so the undo button shows only if the image view
        // already reports something to undo.
        checkUndoAndRedo();
        mAutoColorView.setOnClickListener(this);
        mClearView.setOnClickListener(this);


        ImageView mSaveView = findViewById(R.id.saveView);
        mIcBack.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        // The cover stays up until finishGetArear hides it, so the picture cannot be colored
        // before its regions exist.
        mCoverContainer.setVisibility(View.VISIBLE);
        mZoomLayout.setmColorImage(mColorImage);
        mColorShowImage = findViewById(R.id.color_show_iv);
        // A colorImage above 0 is treated as a reference picture resource; otherwise the thumbnail
        // is hidden and cannot be tapped.
        if(mTianseInfo.colorImage>0){
            mColorShowImage.setImageResource(mTianseInfo.colorImage);
        }else{
            mColorShowImage.setVisibility(View.GONE);
        }
        mColorShowImage.setOnClickListener(this);

        initColorAdapter();


        // Returns at once; region finding finishes later on a worker thread.
        startColor();

        // Zoom mode is switched on and its toggle hidden, so with this setup the toggle cannot be
        // pressed and zooming stays enabled.
        changeSuofang(true);
        mFangDaView.setVisibility(View.GONE);
    }

    /**
     * true lets ZoomLayout zoom and shows the zoom-mode label; false turns zoom off and re-enables
     * coloring taps, focus and clicks on the image view, which only this branch touches.
     */
    private void changeSuofang(boolean isChange) {
        if (isChange) {
            mZoomLayout.setmCanZoom(true);
            mIsFangdaMoshi = true;
            mFangDaView.setText(R.string.suofang_btn_show_des);
        } else {
            mIsFangdaMoshi = false;
            mZoomLayout.setmCanZoom(false);
            mFangDaView.setText(R.string.suofang);
            mColorImage.setIsCanColour(true);
            mColorImage.setFocusable(true);
            mColorImage.setClickable(true);
        }
    }

    private UnifiedBannerView bv;
    private ViewGroup mAdContainer;
    private View mAutoColorView;
    private ImageView mIcBack;
    private ImageView mTestImage;

    /**
     * Builds a banner, adds it to mAdContainer and loads it; a failure is only logged. Called only
     * after regions are ready and only once the color guide has been seen on an earlier run;
     * onDestroy destroys bv.
     */
    private void requestGDTAd() {
        bv = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("AD_DEMO", "adError" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

        });
        mAdContainer.addView(bv);
        bv.loadAD();
    }

    /**
     * Two rows scrolling sideways. Picking a swatch stores the color in both fields, sends it to
     * the image view, tints the palette button and hides the palette.
     */
    private void initColorAdapter() {
        RecyclerView recyclerView = findViewById(R.id.colorRecycle);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        ColorChooseAdapter colorChooseAdapter = new ColorChooseAdapter(DateManager.getAllShownColor());
        recyclerView.setAdapter(colorChooseAdapter);
        colorChooseAdapter.setmListener(new ColorChooseAdapter.ColorClickListner() {
            @Override
            public void clickColor(int color) {
                mDrawColor = color;
                mTuseColor = color;
                mColorImage.setNewColor(mTuseColor);
                mColorChooseContainer.setVisibility(View.GONE);
                mColorChangeView.setColorFilter(mTuseColor);
                changePaintColor(false);
            }
        });

        // The close and color-wheel buttons sit inside the palette container, so their listeners
        // are set together with it.
        mCloseColorView.setOnClickListener(this);
        mTiaosePanView.setOnClickListener(this);
    }

    public String SAVE_PATH;

    /**
     * Confirming saves on the UI thread through readyToSaveBitmap before the dialog closes.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.save_dialog_title)
                .setCancelable(true).setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        readyToSaveBitmap();
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Asks before calling restImage on the image view, which resets the coloring.
     */
    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.clear_dialog_title).
                setCancelable(true).setPositiveButton(R.string.clear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mColorImage.restImage();
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Confirming runs startColor again, which decodes the picture and searches its regions anew.
     */
    private void showWantToColorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.to_color_dialog_title).setCancelable(true).setMessage(R.string.to_color_dialog_content).setPositiveButton(R.string.start_coloring, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startColor();
            }
        }).setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Back closes the topmost overlay first, the palette and then the guide, and leaves the screen
     * only when neither is visible.
     */
    @Override
    public void onBackPressed() {
        if (mColorChooseContainer.getVisibility() == View.VISIBLE) {
            mColorChooseContainer.setVisibility(View.GONE);
        } else if (guideContainer != null && guideContainer.getVisibility() == View.VISIBLE) {
            guideContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bv stays null when no ad was requested, for example on the first run when the guide is
        // shown, or when the screen closes before regions are found.
        if (bv != null) {
            bv.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The UI-thread part sizes the background and sets the current color; decoding output is
     * reused by the worker thread, which does the conversion, scaling and region search.
     */
    private void startColor() {
        // mImageIndex is a drawable resource id. oldScale is the height the image gets when
        // scaled to screen width: an 800x1000 image on a 1080px screen gives 1000*1080/800 = 1350.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImageIndex);
        mBgImageView.setImageResource(mTianseInfo.bgImageIndex);
        final int screenWidth = DevicesUtil.getScreenWidth(this);
        final float oldScale = bitmap.getHeight() * screenWidth * 1.0f / bitmap.getWidth();

        // The background is sized to screenWidth x oldScale, the size of the scaled bitmap that
        // the regions are found in. setAreaList below gets the same width and height so the
        // regions line up with it.
        ViewGroup.LayoutParams paramsBg = mBgImageView.getLayoutParams();
        paramsBg.width = screenWidth;
        paramsBg.height = (int) oldScale;
        mBgImageView.setLayoutParams(paramsBg);
        mBgImageView.setLayoutParams(mBgImageView.getLayoutParams());
        mBgImageView.setClickable(false);
        mBgImageView.setEnabled(false);
        mColorImage.setNewColor(mTuseColor);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The border color given to the finder is black, the color the conversion step
                // produces for the picture's line pixels.
                Bitmap colorBitmap = BitmapUtil.convertNonTransparentPixelsToBlack(bitmap);
                FindTianseArearUtils findTianseArearUtils = new FindTianseArearUtils();
                findTianseArearUtils.setmBorderColor(Color.BLACK);
                // Scaling to screenWidth x oldScale before the search keeps region coordinates in
                // the same space as the background sized above.
                Bitmap scaleBitmap = BitmapUtils.createScaleBitmap(colorBitmap, screenWidth, oldScale);
                FindTianseArearUtils.ColorAreaLisener listener = new FindTianseArearUtils.ColorAreaLisener() {

                    @Override
                    public void finishGetArear(final List<AreaInfo> areaList) {
                        // If the user left while the search ran, the result is dropped and no view
                        // is touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Views may only be changed on the UI thread, and this callback can be
                        // reached from the worker thread that called prepareArea.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCoverContainer.setVisibility(View.GONE);
                                // The scaled bitmap's height equals the background height set from
                                // oldScale, up to the int cast, so regions line up with the
                                // picture.
                                mColorImage.setAreaList(areaList, screenWidth, scaleBitmap.getHeight());
                                // On the first run the guide is shown after 100 ms and the flag is
                                // stored so it never shows again; the banner ad is requested only
                                // on later runs.
                                boolean showGuide = SpUtils.getBoolean("is_user_show_color_guide", false);
                                if (!showGuide) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showColorGuide();
                                            SpUtils.setBoolean("is_user_show_color_guide", true);

                                        }
                                    }, 100);
                                } else {
                                    requestGDTAd();
                                }
                            }
                        });
                    }

                    @Override
                    public void startGetArea() {
                    }
                };
                findTianseArearUtils.setColorAreaListener(listener);
                findTianseArearUtils.prepareArea(scaleBitmap);
            }
        }).start();
    }

    /**
     * Second guide step: highlights the tools container; when it is dismissed, a simulated click
     * on colorChangeView opens the palette.
     */
    public void showColorGuide2() {
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(mToolsContainer).setAlpha(200)
                .setHighTargetCorner(20).setHighTargetPadding(10);
        guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                mColorChangeView.performClick();
            }
        });
        ColorComponent component = new ColorComponent();
        guideBuilder.addComponent(component);
        guideBuilder.createGuide().show(this);
    }

    /**
     * Null until showColorGuide runs; onBackPressed checks it before use.
     */
    View guideContainer;

    /**
     * First guide step: shows the overlay with a looping hand animation. Tapping the overlay or
     * the know button does the same thing: stop the animation, hide the overlay and move to
     * showColorGuide2.
     */
    private void showColorGuide() {
        guideContainer = findViewById(R.id.guideContainer);
        View mKnowBtn = findViewById(R.id.knowBtn);
        guideContainer.setVisibility(View.VISIBLE);
        final ImageView shoushiguidIv = findViewById(R.id.shoushiguidIv);
        // The cast expects the layout to give this ImageView an AnimationDrawable;
        // setOneShot(false) makes it loop until stopped.
        final AnimationDrawable animationDrawable = (AnimationDrawable) shoushiguidIv.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        guideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationDrawable.stop();
                shoushiguidIv.setVisibility(View.GONE);
                guideContainer.setVisibility(View.GONE);
                showColorGuide2();
            }
        });

        mKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationDrawable.stop();
                shoushiguidIv.setVisibility(View.GONE);
                guideContainer.setVisibility(View.GONE);
                showColorGuide2();
            }
        });
    }

    private void readyToSaveBitmap() {
        saveMyWork();
    }

    /**
     * Merges the drawn content with the decoded background, shrinks the result to 600px wide, adds
     * a white background and writes it under a millisecond-timestamp name. A failure at merge, at
     * the white-background step or at writing shows the same failure toast.
     */
    private void saveMyWork() {

        Bitmap saveBtmp = BitmapUtil.mergeBitmap(mColorImage.getmContentBitmap(), BitmapFactory.decodeResource(getResources(), mTianseInfo.bgImageIndex));
        if (saveBtmp != null) {
            // Height keeps the aspect ratio with integer math: a 1080x1350 merge gives 600 x
            // 1350*600/1080 = 750.
            saveBtmp = BitmapUtil.getSmallBitmap(saveBtmp, 600, saveBtmp.getHeight() * 600 / saveBtmp.getWidth());
            saveBtmp = BitmapUtil.addWhiteColorBgForBitmap(saveBtmp);
            if (saveBtmp != null && !saveBtmp.isRecycled()) {
                String fileName = System.currentTimeMillis() + "";
                File mFile = BitmapUtil.saveEditBitmap(saveBtmp, SAVE_PATH, fileName);
                if (mFile != null && mFile.exists()) {
                    // Each file name maps to its path, and SAVE_KEY holds the list of names.
                    CacheUtil.get(this).put(fileName, mFile.getPath());
                    String savedNames = CacheUtil.get(this).getAsString(SAVE_KEY);
                    if (TextUtils.isEmpty(savedNames)) {
                        CacheUtil.get(this).put(SAVE_KEY, fileName);
                    } else {
                        // The new name goes in front: saving "a" and then "b" leaves "b,a".
                        CacheUtil.get(this).put(SAVE_KEY, fileName + "," + savedNames);
                    }
                    try {
                        Toast.makeText(this, R.string.save_success, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Routes every click by view id; a null view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.colorContainer) {
            showColorDialog();
        } else if (viewId == R.id.clearView) {
            showClearDialog();
        } else if (viewId == R.id.saveView) {
            showSaveDialog();
        } else if (viewId == R.id.ic_back) {
            onBackPressed();
        } else if (viewId == R.id.startColorView) {
            showWantToColorDialog();
        } else if (viewId == R.id.colorChangeView) {
            showColorDialog();
        } else if (viewId == R.id.tiaoseView) {
            // The palette is hidden before the color wheel dialog opens.
            mColorChooseContainer.setVisibility(View.GONE);
            chooseColor();
        } else if (viewId == R.id.closeColorContainer) {
            mColorChooseContainer.setVisibility(View.GONE);
        } else if (viewId == R.id.fagdaView) {
            changeSuofang(!mIsFangdaMoshi);
        } else if (viewId == R.id.autoColorView) {

            mColorImage.startAutoFillColor();
        } else if (viewId == R.id.undoView) {
            // Undo and redo change the image view's history, so the undo button is refreshed right
            // after.
            mColorImage.undo();
            checkUndoAndRedo();
        } else if (viewId == R.id.redoView) {
            mColorImage.redo();
            checkUndoAndRedo();
        } else if (viewId == R.id.color_show_iv) {
            showFigureImageDialog();
        }
    }

    /**
     * Shows the reference picture in a dialog. Tapping the text label turns on pick mode and
     * replaces the label with an instruction; the next picked color goes through setColor and
     * closes the dialog.
     */
    private void showFigureImageDialog() {
        View container = LayoutInflater.from(this).inflate(R.layout.show_image_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(container).show();
        final YanseImageView mFigureIv = container.findViewById(R.id.figure_iv);
        mFigureIv.setImageResource(mTianseInfo.colorImage);
        mFigureIv.setmGetYanseListener(new YanseImageView.GetYanseListener() {
            @Override
            public void getYanse(int yanse) {
                setColor(yanse);
                dialog.dismiss();
            }
        });
        final TextView shiquyanse = container.findViewById(R.id.getcolor);
        shiquyanse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFigureIv.setGetYanseNow(true);
                shiquyanse.setText("点击图片中相应位置获取对应颜色");
            }
        });
        View closeView = container.findViewById(R.id.closeView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only the undo button is shown or hidden, following canUndo.
     */
    private void checkUndoAndRedo() {
        if (mColorImage.canUndo()) {
            mUndoView.setVisibility(View.VISIBLE);
        } else {
            mUndoView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the palette between visible and gone.
     */
    private void showColorDialog() {
        if (mColorChooseContainer.getVisibility() == View.VISIBLE) {
            mColorChooseContainer.setVisibility(View.GONE);
        } else {
            mColorChooseContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flower-style wheel with density 12, starting at the current color. Live selection does
     * nothing; only OK applies the color through setColor, and cancel leaves it unchanged.
     */
    private void chooseColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle(R.string.choose_color)
                .initialColor(mTuseColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton(R.string.ok, new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        setColor(selectedColor);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Shared entry for the wheel and the reference picture: stores the color, sends it to the
     * image view and tints the palette button, but unlike a palette click does not hide the
     * palette.
     */
    public void setColor(int color) {
        mDrawColor = color;
        mTuseColor = color;
        mColorImage.setNewColor(mDrawColor);

        mColorChangeView.setColorFilter(mTuseColor);
        changePaintColor(false);
    }

    /**
     * EventBus calls this for each posted ChangeUndoEvent, so the undo button follows changes not
     * made through the undo and redo buttons.
     */
    @Subscribe
    public void changeUndoEvent(ChangeUndoEvent event) {
        checkUndoAndRedo();
    }

    /**
     * 跳转到画图界面
     *
     * @param context
     * @param mainCategoryInfo
     * @param name
     */
    public static void jumpToDrawActivity(Context context, MainCategoryInfo mainCategoryInfo, String name) {
        // onCreate reads the MainCategoryInfo from DRAW_COLOR_INDEX and dereferences it, so this
        // extra must be set.
        Intent intent = new Intent(context, TianseActivity.class);
        intent.putExtra(DRAW_COLOR_INDEX, mainCategoryInfo);
        context.startActivity(intent);
    }

    private void changePaintColor(boolean isNew) {

    }


    private void initNowColor() {

    }

}
