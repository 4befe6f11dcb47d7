/*
 * Robolectric tests for reading pages in MainActivity, opened with "page" and "jild" extras. They
 * check the page text and its coloured spans, the next and previous buttons, and the go-to-page
 * dialog opened by tapping the page label. The label reads "jild , page", so every step can be
 * checked by its text.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratelor.garroria.miraatulmanajeehurdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private MainActivity open(int page, int jild) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("page", page).putExtra("jild", jild);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The idle lets the page load before the text and the label are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String pageNum(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvPageNum)).getText().toString();
    }

    private boolean hasColor(Spanned text, int start, int color) {
        // A colour counts only if a span starts exactly at the given index; a span that merely
        // covers that index does not.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (text.getSpanStart(span) == start && span.getForegroundColor() == color)
                return true;
        }
        return false;
    }

    @Test
    public void readPage() {
        MainActivity activity = open(1, 1);
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tv)).getText();
        String s = text.toString();

        // The page text begins with the decorative line and then the quoted passage.
        assertTrue(s.startsWith("❀❀❀\nاستاد نے کہا \"علم روشنی ہے\""));
        assertFalse(s.contains("حدیث"));
        // The blue span starts right after the three-character marker, at indexOf + 3.
        assertTrue(hasColor(text, s.indexOf("شرح") + 3, 0xFF0000FF));
        assertTrue(hasColor(text, s.indexOf("علم روشنی ہے"), Color.RED));
        assertEquals("1 , 1", pageNum(activity));
    }

    @Test
    public void nextAndPreviousPage() {
        MainActivity activity = open(1, 2);
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next goes from page 1 to page 2 in the same jild 2.
        assertEquals("2 , 2", pageNum(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tv)).getText().toString().contains("علم کا سفر"));

        activity.findViewById(R.id.btnPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 , 1", pageNum(activity));

        activity = open(-22, 2);
        activity.findViewById(R.id.btnPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Prev on page -22 leaves that number as it was.
        assertEquals("2 , -22", pageNum(activity));
    }

    private void goToPage(MainActivity activity, String number) {
        activity.findViewById(R.id.tvPageNum).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is the only child of the AlertDialog's custom frame.
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the page load before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goToTypedPage() {
        MainActivity activity = open(1, 1);

        goToPage(activity, "3");
        assertEquals("1 , 3", pageNum(activity));

        // jild 1 ends at page 3
        goToPage(activity, "4");
        // A page past the end of the jild shows the not-found toast and keeps the current page.
        assertEquals("حدیث نمبر موجود نہیں", ShadowToast.getTextOfLatestToast());
        assertEquals("1 , 3", pageNum(activity));
        // Prev from here lands on page 2, so the refused jump left the current page at 3.
        activity.findViewById(R.id.btnPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 , 2", pageNum(activity));

        goToPage(activity, "");
        // An empty entry goes to page 1.
        assertEquals("1 , 1", pageNum(activity));
    }
}
