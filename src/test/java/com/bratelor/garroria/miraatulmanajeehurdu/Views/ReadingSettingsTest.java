/*
 * Robolectric tests for the reading settings in MainActivity's menu: font size, hadees and sharah
 * colours, and the font of quoted passages. Each setting test changes a value through the real
 * controls and checks the result on screen and in SettingsHelper. The two tests marked below also
 * start a second MainActivity to check that the saved value is applied on start. The helpers start
 * the activity, convert sp to pixels, and pick a colour in the open picker dialog.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.CustomTypefaceSpan;
import com.bratelor.garroria.miraatulmanajeehurdu.Helpers.SettingsHelper;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReadingSettingsTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private float sp(MainActivity activity, int size) {
        // The conversion uses the same display metrics as the text view, so a size set in sp
        // matches the getTextSize reading to within 0.01 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    // Picks the fourth colour of the open picker and presses "ok"; returns that colour.
    private int pickColour() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The colour picker is the dialog's custom view, and its child at index 3 is a swatch.
        View swatch = ((ColorPickerView) shadowOf(dialog).getView()).getChildAt(3);
        swatch.performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The returned colour is read from the swatch's background, so the test does not depend on
        // any fixed colour value.
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    @Test
    public void fontSizeFollowsBarAndIsSaved() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menuItemFontPicker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFontSize).getVisibility());
        SeekBar bar = activity.findViewById(R.id.seekBarFont);
        // The bar's progress value is the size in sp.
        bar.setProgress(30);
        bar.setProgress(5);
        // Setting progress to 5 after 30 leaves the text at 30 sp, so the test expects that low
        // value to change nothing.
        assertEquals(sp(activity, 30), activity.textView.getTextSize(), 0.01);
        bar.setProgress(30);
        // Without this save click, only the view changes and nothing is stored.
        activity.findViewById(R.id.ivSaveFontSize).performClick();

        // The size is stored as a decimal string under "fontSize".
        assertEquals("30", SettingsHelper.getSetting(activity, "fontSize", ""));
        MainActivity next = start();
        // The second MainActivity starts at 30 sp, so the saved size is read when the activity
        // starts.
        assertEquals(sp(next, 30), next.textView.getTextSize(), 0.01);
    }

    @Test
    public void hadeesColourColoursTextAndBars() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menuItemColorPickerHadees);
        int colour = pickColour();

        assertNotEquals(-16760577, colour);
        assertEquals(colour, activity.textView.getCurrentTextColor());
        // One colour goes to the text, the bottom bar and the action bar. The action bar is read
        // through its container's private mBackground field.
        assertEquals(colour, ((ColorDrawable) activity.findViewById(R.id.layoutBottom).getBackground()).getColor());
        ColorDrawable bar = ReflectionHelpers.getField(activity.findViewById(androidx.appcompat.R.id.action_bar_container), "mBackground");
        assertEquals(colour, bar.getColor());
        // The colour int is stored as its decimal string under "hadees"; for example, opaque red,
        // 0xFFFF0000, becomes "-65536".
        assertEquals("" + colour, SettingsHelper.getSetting(activity, "hadees", ""));
        MainActivity next = start();
        // The second start has to read "hadees" and apply it to both the text and the bottom bar.
        assertEquals(colour, next.textView.getCurrentTextColor());
        assertEquals(colour, ((ColorDrawable) next.findViewById(R.id.layoutBottom).getBackground()).getColor());
    }

    @Test
    public void sharahColourColoursSharahSection() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menuItemColorPickerSharah);
        int colour = pickColour();

        Editable text = activity.textView.getText();
        // The character just before the last space is taken as a point inside the sharah section.
        // If the last space is at index 40, spans covering 39 to 40 are fetched.
        int inSharah = text.toString().lastIndexOf(" ") - 1;
        ForegroundColorSpan[] spans = text.getSpans(inSharah, inSharah + 1, ForegroundColorSpan.class);
        // The last span returned for that spot is the one expected to carry the picked colour.
        assertEquals(colour, spans[spans.length - 1].getForegroundColor());
        assertEquals("" + colour, SettingsHelper.getSetting(activity, "sharah", ""));
    }

    @Test
    public void quotedPassageIsDrawnInAlMushaf() {
        MainActivity activity = start();
        Editable text = activity.textView.getText();
        String quote = "\u0639\u0644\u0645 \u0631\u0648\u0634\u0646\u06cc \u06c1\u06d2";
        // The span has to start exactly at the quote and end exactly where it ends, as the next
        // checks require.
        int start = text.toString().indexOf(quote);
        CustomTypefaceSpan[] spans = text.getSpans(start, start + quote.length(), CustomTypefaceSpan.class);
        // Exactly one typeface span covers the quote, not several overlapping ones.
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + quote.length(), text.getSpanEnd(spans[0]));
        TextPaint paint = new TextPaint();
        // updateDrawState puts the span's typeface on the paint. A size is set only when one
        // greater than 0 was given.
        spans[0].updateDrawState(paint);
        // The typeface's family name is read through Robolectric's shadow of Typeface.
        assertEquals("Al_Mushaf.ttf", ((ShadowTypeface) Shadow.extract(paint.getTypeface())).getFontDescription().getFamilyName());
    }
}
