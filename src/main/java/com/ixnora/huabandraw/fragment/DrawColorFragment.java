/*
 * Runs a freehand drawing screen: a DrawView canvas plus controls for colour, pen width, eraser,
 * clearing, saving and leaving. A category index from the arguments chooses between the normal pen
 * and a light-pen mode. Light-pen mode turns the canvas black with a yellow stroke and is checked
 * again when erasing and when saving. mDrawColor and mDrawPaintSize hold the current pen settings,
 * which the colour picker, size popup and eraser toggle push into the DrawView. Saving shrinks the
 * canvas bitmap, puts it on a plain background, writes it under SAVE_PATH and records it in
 * CacheUtil for DrawColorWorkFragment to list.
 */
package com.ixnora.huabandraw.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.adapter.PenSizeAdapter;
import com.ixnora.huabandraw.utile.BitmapUtil;
import com.ixnora.huabandraw.utile.CacheUtil;
import com.ixnora.huabandraw.utile.DateManager;
import com.ixnora.huabandraw.utile.DevicesUtil;
import com.ixnora.huabandraw.utile.FileUtils;
import com.ixnora.huabandraw.view.drawview.views.DrawView;

import java.io.File;

public class DrawColorFragment extends Fragment implements View.OnClickListener {


    private static final int REQUEAT_CODE = 10;
    /**
     * Argument key under which newInstance stores the category index that onCreate reads back.
     */
    private static final String DRAW_COLOR_INDEX = "draw_color_index";

    /**
     * Any value other than CHOOSE_LIGHT_PEN, including 0 when arguments are missing, gives normal
     * pen behaviour.
     */
    private int mCategoyIndex;
    /**
     * Banner built by requestGDTAd; destroyed and cleared in onDestroy.
     */
    private UnifiedBannerView bv;


    /**
     * 画笔的颜色
     */
    private int mDrawColor = Color.parseColor("#00ee00");
    /**
     * Current stroke width; replaced by the size picked in the popup, which also pushes it to the
     * DrawView.
     */
    private int mDrawPaintSize = 20;

    /**
     * 绘制画笔的容器
     */
    private DrawView mDrawView;
    /**
     * Swatch tinted with the current pen colour.
     */
    private ImageView mColorView;
    private ImageView mIcBack;
    /**
     * Eraser toggle: when checked, strokes use the canvas background colour at full opacity.
     */
    private CheckBox mXpCb;
    private View mClearView;
    /**
     * Anchor for the pen-size popup as well as the button that opens it.
     */
    private View mSizeViewView;
    private View mColorContainer;
    private FrameLayout mAdContainer;

    public static DrawColorFragment newInstance(int categoryindex) {

        DrawColorFragment fragment = new DrawColorFragment();
        Bundle args = new Bundle();
        args.putInt(DRAW_COLOR_INDEX, categoryindex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoyIndex = getArguments().getInt(DRAW_COLOR_INDEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_color, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView so it is ready before any save can run; saves go into a QSDraw
        // folder under the directory FileUtils returns.
        SAVE_PATH = FileUtils.getDiskFileDir(getContext()) + "/QSDraw";

        initView(view);
        // Must follow initView because initData writes to mDrawView.
        initData();
    }

    private void requestAdmobAd() {
    }

    /**
     * Needs mAdContainer, so it can only run after initView; a failed load only logs the error
     * message.
     */
    private void requestGDTAd() {
        bv = new UnifiedBannerView(getActivity(), "YOUR_GDT_PLACEMENT_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("AD_DEMO", "adError" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        mAdContainer.addView(bv);
//      调用 UnifiedBannerView#loadAD 方法加载广告数据
        bv.loadAD();
    }


    private void initData() {
        // Light-pen mode sets mDrawColor to yellow so that turning the eraser off later restores
        // yellow, and paints both the DrawView's drawing background and its view background black.
        if (mCategoyIndex == CHOOSE_LIGHT_PEN) {
            mDrawColor = Color.YELLOW;
            mDrawView.setIsLightPen(true);
            mDrawView.setDrawViewBackgroundColor(Color.BLACK);
            mDrawView.setBackgroundColor(Color.BLACK);
            mDrawView.setDrawColor(Color.YELLOW);
        }
    }


    private void initView(View view) {
        mAdContainer = view.findViewById(R.id.adContainer);
        mDrawView = view.findViewById(R.id.drawView);
        mColorView = view.findViewById(R.id.colorView);
        mXpCb = view.findViewById(R.id.xiangpicaView);
        mClearView = view.findViewById(R.id.clearView);
        mIcBack = view.findViewById(R.id.ic_back);
        mSizeViewView = view.findViewById(R.id.drawSizeName);
        mColorContainer = view.findViewById(R.id.colorContainer);
        mSizeViewView.setOnClickListener(this);
        mXpCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changePaintColor(isChecked);
            }
        });

        mColorContainer.setOnClickListener(this);
        mClearView.setOnClickListener(this);
        ImageView saveView = view.findViewById(R.id.saveView);
        mIcBack.setOnClickListener(this);
        saveView.setOnClickListener(this);

        // initView runs before initData, so mDrawColor still holds the green default here; that is
        // why light-pen mode sets yellow explicitly.
        if (mCategoyIndex == CHOOSE_LIGHT_PEN) {
            mColorView.setColorFilter(Color.YELLOW);
        } else {
            mColorView.setColorFilter(mDrawColor);
        }
        if (mCategoyIndex == CHOOSE_LIGHT_PEN) {
            saveView.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Category values for newInstance; this class only tests for CHOOSE_LIGHT_PEN.
     */
    public static final int CHOOSE_PEN = 0x0F;
    public static final int CHOOSE_LIGHT_PEN = 0x10;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a banner that was never created; clearing the field keeps it from
        // being destroyed twice.
        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Dispatches by view id to the matching action; ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.colorContainer) {
            chooseColor();
        } else if (id == R.id.clearView) {
            showClearDialog();
        } else if (id == R.id.saveView) {
            showSaveDialog();
        } else if (id == R.id.ic_back) {
            getActivity().finish();
        } else if (id == R.id.drawSizeName) {
            showPenSizeDialog();
        }
    }

    /**
     * Confirming saves synchronously on the UI thread before dismissing; cancel or back just
     * closes the dialog.
     */
    private void showSaveDialog() {
        new AlertDialog.Builder(getContext()).setTitle(R.string.save_dialog_title).setCancelable(true)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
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
        }).show();

    }

    /**
     * Confirming wipes the canvas via restartDrawing; this dialog does not touch pen colour or
     * width.
     */
    private void showClearDialog() {
        new AlertDialog.Builder(getContext()).setTitle(R.string.clear_dialog_title).setCancelable(true)
                .setPositiveButton(R.string.clear, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDrawView.restartDrawing();
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The popup is a fifth of screen width by half its height, e.g. 216 by 960 px on a 1080 by
     * 1920 screen, and is focusable so outside touches dismiss it; picking a size stores it,
     * applies it to the DrawView and closes the popup.
     */
    private void showPenSizeDialog() {
        final View popContainer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_pen_size, null);
        final PopupWindow popupWindow = new PopupWindow(popContainer, DevicesUtil.getScreenWidth(getContext()) / 5, DevicesUtil.getScreenHeight(getContext()) / 2, true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = popContainer.findViewById(R.id.size_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PenSizeAdapter adapter = new PenSizeAdapter(DateManager.getPenSizeData());
        recyclerView.setAdapter(adapter);
        adapter.setmListener(new PenSizeAdapter.PenSizeClickListner() {
            @Override
            public void clickPen(int penSize) {
                mDrawPaintSize = penSize;
                mDrawView.setDrawWidth(mDrawPaintSize);
                popupWindow.dismiss();
            }
        });
        // Shown below the size button, shifted 30 px left and 20 px up.
        popupWindow.showAsDropDown(mSizeViewView, -30, -20);

    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null until onViewCreated sets it.
     */
    public String SAVE_PATH;

    private void readyToSaveBitmap() {
        saveMyWork();
    }

    /**
     * Cache key whose value lists saved file names, newest first, separated by commas;
     * DrawColorWorkFragment reads it.
     */
    public static final String SAVE_KEY = "SAVE";

    /**
     * Stops with a failure toast at the first failing stage: no canvas bitmap, a null or recycled
     * result after shrinking and adding a background, or no file on disk. On success the file name
     * maps to its path in CacheUtil and is prepended to the SAVE_KEY list.
     */
    private void saveMyWork() {
        if (mDrawView != null) {
            if (mDrawView.getContentBitmap() == null) {
                Toast.makeText(getContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            Bitmap bitmap = mDrawView.getContentBitmap();
            // Width 600, height scaled by the screen aspect ratio in integer maths: on a 1080 by
            // 1920 screen, 600 * 1920 / 1080 gives 1066. Multiplying first avoids losing
            // precision, since 1920 / 1080 alone would be 1.
            Bitmap targetBitmap = BitmapUtil.getSmallBitmap(bitmap, 600, 600 * DevicesUtil.getScreenHeight(getContext()) / DevicesUtil.getScreenWidth(getContext()));
            // Light-pen work gets a black background matching the black canvas set in initData;
            // other work gets white.
            if (mCategoyIndex == CHOOSE_LIGHT_PEN) {
                targetBitmap = BitmapUtil.addBlackColorBgForBitmap(targetBitmap);
            } else {
                targetBitmap = BitmapUtil.addWhiteColorBgForBitmap(targetBitmap);
            }
            if (targetBitmap == null || targetBitmap.isRecycled()) {
                Toast.makeText(getContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            // Current time in milliseconds serves as both file name and cache key.
            String fileName = System.currentTimeMillis() + "";
            File saveFile = BitmapUtil.saveEditBitmap(targetBitmap, SAVE_PATH, fileName);
            if (saveFile == null || !saveFile.exists()) {
                Toast.makeText(getContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            CacheUtil.get(getContext()).put(fileName, saveFile.getPath());

            // Prepending keeps newest first: existing "100,50" plus new "200" becomes
            // "200,100,50".
            String savedNames = CacheUtil.get(getContext()).getAsString(SAVE_KEY);
            if (TextUtils.isEmpty(savedNames)) {
                CacheUtil.get(getContext()).put(SAVE_KEY, fileName);
            } else {
                CacheUtil.get(getContext()).put(SAVE_KEY, fileName + "," + savedNames);
            }
            // Any exception from showing the toast is swallowed.
            try {
                Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        } else {
            // Reached when the view was never bound.
            Toast.makeText(getContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
        }


    }


    /**
     * 选择颜色画笔
     */
    private void chooseColor() {
        // Colour changes inside the picker are ignored; only OK commits, storing the colour,
        // tinting the swatch, applying it and turning the eraser off. changePaintColor(false) is
        // called directly because setChecked(false) fires the listener only when the box was
        // checked.
        ColorPickerDialogBuilder
                .with(getContext())
                .setTitle(R.string.choose_color)
                .initialColor(mDrawColor)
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
                        mDrawColor = selectedColor;
                        mColorView.setColorFilter(mDrawColor);
                        changePaintColor(false);
                        mXpCb.setChecked(false);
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
     * Checked means eraser: strokes take the canvas colour, black in light-pen mode and white
     * otherwise, at alpha 255; unchecked restores mDrawColor with its own alpha. Light-pen mode
     * also clears the DrawView's light-pen flag while erasing and sets it again afterwards.
     */
    private void changePaintColor(boolean isChecked) {
        if (mCategoyIndex == CHOOSE_LIGHT_PEN) {
            mDrawView.setDrawColor(isChecked ? Color.BLACK : mDrawColor);
            mDrawView.setDrawAlpha(isChecked ? 255 : Color.alpha(mDrawColor));
            mDrawView.setIsLightPen(!isChecked);
        } else {
            mDrawView.setDrawColor(isChecked ? Color.WHITE : mDrawColor);
            mDrawView.setDrawAlpha(isChecked ? 255 : Color.alpha(mDrawColor));

        }
    }


}
