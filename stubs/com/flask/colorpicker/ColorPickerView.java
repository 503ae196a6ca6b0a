/* Small working replacement for the colour-picker library (not served by any registry):
   a view showing a grid of colours (hues across, light to dark down, plus a grey row) under a
   strip showing the selected colour; touching a cell selects its colour. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Only FLOWER exists in this stub, whereas the colour-picker library also offers CIRCLE; the
     * stub also lays colours out as a rectangular grid, not as the wheel of coloured circles the
     * library draws.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int columns;
    private int shadeRows;
    private int[] cellColors;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        setDensity(10);
    }

    public void setDensity(int density) {
        columns = Math.max(2, density);
        shadeRows = Math.max(2, density / 2);
        cellColors = new int[columns * (shadeRows + 1)];
        for (int col = 0; col < columns; col++) {
            float hue = col * 360f / columns;
            for (int row = 0; row < shadeRows; row++) {
                float lightness = (shadeRows - row) / (float) (shadeRows + 1);
                cellColors[row * columns + col] = hslColor(hue, lightness);
            }
            int grey = 255 - Math.round(col * 255f / (columns - 1));
            cellColors[shadeRows * columns + col] = Color.rgb(grey, grey, grey);
        }
        requestLayout();
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Fully saturated HSL colour, converted through HSV. */
    private static int hslColor(float hue, float lightness) {
        float value = lightness >= 0.5f ? 1f : 2f * lightness;
        float saturation = lightness >= 0.5f ? 2f * (1f - lightness) : 1f;
        float c = value * saturation;
        float h = hue / 60f;
        float x = c * (1f - Math.abs(h % 2f - 1f));
        float r;
        float g;
        float b;
        if (h < 1) {
            r = c; g = x; b = 0;
        } else if (h < 2) {
            r = x; g = c; b = 0;
        } else if (h < 3) {
            r = 0; g = c; b = x;
        } else if (h < 4) {
            r = 0; g = x; b = c;
        } else if (h < 5) {
            r = x; g = 0; b = c;
        } else {
            r = c; g = 0; b = x;
        }
        float m = value - c;
        return Color.rgb(Math.round((r + m) * 255), Math.round((g + m) * 255),
                Math.round((b + m) * 255));
    }

    /** Rows drawn: the selected-colour strip plus the shade rows plus the grey row. */
    private int totalRows() {
        return shadeRows + 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(300 * getResources().getDisplayMetrics().density);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int wanted = inner * totalRows() / columns + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) columns;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) totalRows();
    }

    private int closestCell(int color) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < cellColors.length; i++) {
            long dr = Color.red(color) - Color.red(cellColors[i]);
            long dg = Color.green(color) - Color.green(cellColors[i]);
            long db = Color.blue(color) - Color.blue(cellColors[i]);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth();
        float ch = cellHeight();
        if (cw <= 0 || ch <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float gap = Math.min(cw, ch) * 0.08f;

        fillPaint.setColor(selectedColor);
        canvas.drawRect(left + gap, top + gap, left + cw * columns - gap, top + ch - gap,
                fillPaint);

        for (int i = 0; i < cellColors.length; i++) {
            float x = left + (i % columns) * cw;
            float y = top + (i / columns + 1) * ch;
            fillPaint.setColor(cellColors[i]);
            canvas.drawRect(x + gap, y + gap, x + cw - gap, y + ch - gap, fillPaint);
        }

        int marked = closestCell(selectedColor);
        float x = left + (marked % columns) * cw;
        float y = top + (marked / columns + 1) * ch;
        float stroke = Math.max(2f, gap * 1.5f);
        markPaint.setStrokeWidth(stroke);
        markPaint.setColor(Color.BLACK);
        canvas.drawRect(x + stroke / 2, y + stroke / 2, x + cw - stroke / 2, y + ch - stroke / 2,
                markPaint);
        markPaint.setColor(Color.WHITE);
        canvas.drawRect(x + stroke * 1.5f, y + stroke * 1.5f, x + cw - stroke * 1.5f,
                y + ch - stroke * 1.5f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float cw = cellWidth();
        float ch = cellHeight();
        if (cw > 0 && ch > 0) {
            int col = (int) Math.floor((event.getX() - getPaddingLeft()) / cw);
            int row = (int) Math.floor((event.getY() - getPaddingTop()) / ch) - 1;
            if (col >= 0 && col < columns && row >= 0 && row <= shadeRows) {
                int color = cellColors[row * columns + col];
                if (color != selectedColor) {
                    selectedColor = color;
                    invalidate();
                }
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        }
        return true;
    }
}
