/* Small working replacement for the colour-picker library (not served by any registry):
   listener for the picker dialog's positive button. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
