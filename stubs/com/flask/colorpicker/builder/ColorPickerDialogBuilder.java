// Stand-in for the colour picker library's dialog builder, which is not served: builds a dialog
// with the title, `density` colours from around the colour wheel (the initial colour first and
// selected, then evenly spaced hues) and two buttons.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Unlike the library's builder, which draws a colour wheel, build() here shows a row of density
 * swatches: the initial colour, then fully saturated hues stepped evenly round the wheel, so
 * density 4 from hue 30 adds 120, 210 and 300.
 */
public class ColorPickerDialogBuilder {

    private AlertDialog.Builder builder;
    private int initialColor;
    private int density;
    private OnColorSelectedListener listener;
    private Integer[] colors;
    private ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    // The stand-in has one wheel type only.
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener onClick) {
        builder.setPositiveButton(text, (dialog, which) -> onClick.onClick(dialog, pickerView.getSelectedColor(), colors));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener onClick) {
        builder.setNegativeButton(text, onClick);
        return this;
    }

    public AlertDialog build() {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        colors = new Integer[density];
        colors[0] = initialColor;
        for (int i = 1; i < density; i++)
            colors[i] = Color.HSVToColor(new float[]{(hsv[0] + 360f * i / density) % 360, 1, 1});
        pickerView = new ColorPickerView(builder.getContext(), colors, listener);
        builder.setView(pickerView);
        return builder.create();
    }
}
