// Stand-in for the colour picker library's view, which is not served: a row of colour swatches,
// the first one selected at the start. A tap selects a swatch and tells the listener its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private int selectedColor;

    public ColorPickerView(Context context, Integer[] colors, OnColorSelectedListener listener) {
        super(context);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (Integer color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                select(v, color);
                listener.onColorSelected(color);
            });
            addView(swatch, new LayoutParams(0, height, 1));
        }
        select(getChildAt(0), colors[0]);
    }

    // The selected swatch is drawn opaque, the others faded.
    private void select(View swatch, int color) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setAlpha(0.3f);
        swatch.setAlpha(1f);
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
