package com.bratelor.garroria.miraatulmanajeehurdu.Helpers;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws the text it covers in the given typeface, and at the given size in pixels when one is
 * given.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private float size;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public CustomTypefaceSpan(String family, Typeface typeface, float size) {
        this(family, typeface);
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        if (size > 0)
            paint.setTextSize(size);
    }
}
