// Stand-in for the colour picker library's colour-selected listener, which is not served: told the
// colour each time one is tapped in the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
