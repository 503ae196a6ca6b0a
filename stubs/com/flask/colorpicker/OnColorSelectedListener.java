/* Small working replacement for the colour-picker library (not served by any registry):
   callback fired while the user picks a colour in ColorPickerView. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
