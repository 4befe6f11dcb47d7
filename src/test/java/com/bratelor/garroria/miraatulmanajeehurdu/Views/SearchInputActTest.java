/*
 * Robolectric tests of the search screen. Each test reaches it from MainActivity's search menu
 * item, types words, picks the all-words or any-word button and presses search, then reads the
 * result list. The second test goes further: it taps a hit, checks the dialog's text and red
 * words, and presses the dialog's negative button. It then follows the intent that was started
 * back into MainActivity and checks the page it shows.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.garroria.miraatulmanajeehurdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchInputActTest {

    private SearchInputAct openSearch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.gotoSearch);
        // Building the activity from the intent that the menu click started means any extras it
        // carries reach SearchInputAct as they would on a device.
        return Robolectric.buildActivity(SearchInputAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView search(SearchInputAct activity, String words, int choice) {
        ((EditText) activity.findViewById(R.id.etSearchWords)).setText(words);
        activity.findViewById(choice).performClick();
        activity.findViewById(R.id.btnSearch).performClick();
        // Runs the work that the search click queued on the main thread, so the list holds its
        // rows before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rvSearchResults);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // "jild , page" of each row
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Uses the same "jild , page" form as MainActivity's page-number label, so the two can
            // be compared.
            rows.add(text(row, R.id.tvJildNumber) + " , " + text(row, R.id.tvHadeesNum));
        }
        return rows;
    }

    /**
     * Only a red span that covers the whole first occurrence of the word counts; a red span over
     * part of it gives false.
     */
    private static boolean isRed(CharSequence text, String word) {
        Spanned spanned = (Spanned) text;
        int start = text.toString().indexOf(word);
        for (ForegroundColorSpan span : spanned.getSpans(start, start + word.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == Color.RED && spanned.getSpanStart(span) <= start
                    && spanned.getSpanEnd(span) >= start + word.length()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchListsHitsForAllWordsOrAnyWord() {
        SearchInputAct activity = openSearch();
        RecyclerView list = search(activity, "علم کہا", R.id.rbAllWords);
        // With all words required, only rows holding both words are listed, here jild 1 page 1 and
        // jild 2 page 2.
        assertEquals(Arrays.asList("1 , 1", "2 , 2"), rows(list));
        assertEquals("استاد نے کہا \"علم روشنی ہے\" اور سب نے سنا۔", text(list.getChildAt(0), R.id.tvHadeesText));

        // The padded input is accepted, and jild 1 page 3 is expected twice: one row per hit, not
        // one per page.
        assertEquals(Arrays.asList("1 , 1", "1 , 3", "1 , 3", "2 , 2"), rows(search(activity, " علم  وقت ", R.id.rbAnyWord)));

        // A search with no hits leaves the list empty and shows this toast.
        assertEquals(0, search(activity, "سمندر", R.id.rbAnyWord).getChildCount());
        assertEquals("cursor null or 0 size ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHitShowsItsTextThenOpensItsPageWithTheWordsRed() {
        SearchInputAct activity = openSearch();
        // Row 1 is the second hit, jild 2 page 2, which the page label is checked against below.
        search(activity, "کہا علم", R.id.rbAllWords).getChildAt(1).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence text = ((TextView) dialog.findViewById(R.id.tv)).getText();
        assertEquals("بزرگ نے کہا \"علم کا سفر لمبا ہے\" اور خاموش ہو گئے۔", text.toString());
        // The dialog marks کہا red but not علم, while the page opened from it marks both.
        assertTrue(isRed(text, "کہا"));
        assertFalse(isRed(text, "علم"));

        // Idling lets the click's queued work start the next activity before the intent is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idled again so the page has loaded its text and label before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 , 2", ((TextView) main.findViewById(R.id.tvPageNum)).getText().toString());
        CharSequence page = ((TextView) main.findViewById(R.id.tv)).getText();
        assertTrue(isRed(page, "کہا"));
        assertTrue(isRed(page, "علم"));
        Toolbar bar = main.findViewById(androidx.appcompat.R.id.action_bar);
        // The page opened from a hit hides the search menu item.
        assertFalse(bar.getMenu().findItem(R.id.gotoSearch).isVisible());
    }
}
