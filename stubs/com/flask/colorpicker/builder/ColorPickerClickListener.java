// Stand-in for the colour picker library's button listener, which is not served: handed the
// selected colour and all the colours shown when the dialog's first button is pressed.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
