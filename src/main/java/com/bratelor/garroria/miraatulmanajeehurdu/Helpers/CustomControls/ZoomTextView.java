/*
 * An EditText that accepts no typing and resizes its text with a two-finger pinch. Each pinch step
 * multiplies the current size by the gesture's scale factor and caps it at zoomLimit, which is
 * converted from sp to pixels at that moment.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Helpers.CustomControls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.EditText;

/**
 * Shows the page text; it is not typed into. Pinching scales the text size, never above the zoom
 * limit (in sp).
 */
public class ZoomTextView extends EditText {

    private ScaleGestureDetector scaleDetector;
    private int zoomLimit;

    public ZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no key listener, keys cannot change the text, while the view still behaves as an
        // EditText for touch and selection.
        setKeyListener(null);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // zoomLimit starts at 0, so setZoomLimit has to be called first; until then every
                // pinch caps the size at 0 px.
                float limit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, zoomLimit, getResources().getDisplayMetrics());
                // For example, a 40 px size with a scale factor of 1.5 gives 60 px, unless the
                // converted limit is smaller.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(getTextSize() * detector.getScaleFactor(), limit));
                return true;
            }
        });
    }

    public void setZoomLimit(int zoomLimit) {
        this.zoomLimit = zoomLimit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the scale detector first and then to the normal EditText handling,
        // so pinching does not stop scrolling or selection.
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
