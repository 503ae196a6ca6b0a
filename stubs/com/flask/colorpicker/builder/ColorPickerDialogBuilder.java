/* Small working replacement for the colour-picker library (not served by any registry):
   builds an AlertDialog holding a ColorPickerView and hands the picked colour to the
   positive button's listener. */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Keeps each setting in a field and only uses them in build(), which wraps a ColorPickerView
 * padded by 16 dp in an AlertDialog. A zero resource id leaves out the title or that button. The
 * positive button hands its listener the picker's current colour, and allColors holds just that
 * one colour.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private int titleRes;
    private int initialColor = 0xffffffff;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;
    private int positiveTextRes;
    private ColorPickerClickListener positiveListener;
    private int negativeTextRes;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    /** Accepted for compatibility; only one layout (a grid of colours) is drawn. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(int textRes,
            ColorPickerClickListener listener) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textRes,
            DialogInterface.OnClickListener listener) {
        this.negativeTextRes = textRes;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(context);
        picker.setDensity(density);
        picker.setInitialColor(initialColor);
        picker.setOnColorSelectedListener(colorSelectedListener);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        picker.setPadding(pad, pad, pad, pad);
        picker.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(picker);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (positiveTextRes != 0) {
            builder.setPositiveButton(positiveTextRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        int color = picker.getSelectedColor();
                        positiveListener.onClick(dialog, color, new Integer[] {color});
                    }
                }
            });
        }
        if (negativeTextRes != 0) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }
        return builder.create();
    }
}
