/*
 * Robolectric tests for the index tree screen. Jilds are the top level, a jild's arrow reveals its
 * entries, an entry's arrow reveals its sub-entries, and tapping an entry opens MainActivity at
 * the page mapped to it. The helpers walk the live view hierarchy depth first to read the visible
 * rows in screen order, find a row by its text, and climb from a row to its arrow or its click
 * target.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views.IndexTreeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.DbModel;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexTreeViewTest {

    private MyActivity start() {
        // The idle lets the tree finish building before the rows are read.
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The tree rows on screen, top to bottom.
    private static void collectRows(View view, List<TextView> rows) {
        // Only visible node_value views count, so the children of a collapsed node are left out.
        if (view.getId() == R.id.node_value && view.isShown()) {
            rows.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static List<String> rowTexts(MyActivity activity) {
        List<TextView> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        List<String> texts = new ArrayList<>();
        for (TextView row : rows) {
            texts.add(row.getText().toString());
        }
        return texts;
    }

    private static TextView row(MyActivity activity, String text) {
        List<TextView> rows = new ArrayList<>();
        collectRows(activity.getWindow().getDecorView(), rows);
        for (TextView row : rows) {
            // The first row with exactly this text is taken, and an AssertionError is thrown if
            // there is none.
            if (row.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void tapArrow(MyActivity activity, String text) {
        View view = row(activity, text);
        // findViewById also checks the view itself and everything under it, so the climb stops at
        // the first ancestor that holds an arrow: that row's own node view.
        while (view.findViewById(R.id.arrow_icon) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.arrow_icon).performClick();
    }

    @Test
    public void indexShowsJildsThenEntriesThenSubEntries() {
        MyActivity activity = start();
        // At the start only the eight jild rows are visible, with no entries.
        assertEquals(Arrays.asList("جلد 1", "جلد 2", "جلد 3", "جلد 4", "جلد 5", "جلد 6", "جلد 7", "جلد 8"),
                rowTexts(activity));
        // A title reads as written: its own turn and those of the views around it add up to none.
        float turn = 0;
        // The walk stops when getParent returns a parent that is not a View, which is the window's
        // root.
        for (Object view = row(activity, "جلد 1"); view instanceof View; view = ((View) view).getParent()) {
            turn += ((View) view).getRotationY();
        }
        assertEquals(0, turn % 360, 0);

        tapArrow(activity, "جلد 1");
        // Expanding jild 1 puts its two entries between it and jild 2.
        assertEquals(Arrays.asList("جلد 1", "علم کا بیان", "وقت کا بیان", "جلد 2"),
                rowTexts(activity).subList(0, 4));

        tapArrow(activity, "علم کا بیان");
        // The sub-entries of the first entry appear before the next entry.
        assertEquals(Arrays.asList("جلد 1", "علم کا بیان", "استاد کی بات", "صحت کی بات", "وقت کا بیان", "جلد 2"),
                rowTexts(activity).subList(0, 6));
    }

    @Test
    public void anEntryWhoseNumberExtendsAnotherIsItsSibling() {
        // The row goes into IndexContainer before the activity starts, so the tree is built with
        // it.
        new DbModel(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO IndexContainer (Indexno, Indextext, jildNumber) VALUES ('1.10', 'دسواں بیان', 1)");
        MyActivity activity = start();
        tapArrow(activity, "جلد 1");
        tapArrow(activity, "علم کا بیان");
        // 1.10 begins with the characters of a shorter number, yet it is expected after the
        // expanded entry's two sub-entries and before the next entry, not among the sub-entries.
        assertEquals(Arrays.asList("جلد 1", "علم کا بیان", "استاد کی بات", "صحت کی بات", "دسواں بیان", "وقت کا بیان", "جلد 2"),
                rowTexts(activity).subList(0, 7));
    }

    @Test
    public void tappingAnEntryOpensItsMappedPageInItsJild() {
        MyActivity activity = start();
        tapArrow(activity, "جلد 2");
        // map: entry 2.2 of jild 2 is on page 3
        View view = row(activity, "پانی کا بیان");
        // The climb goes up to the first view that has a click listener, because the tap is
        // handled by the row's container and not by the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails these checks and is not taken for a
        // real page.
        assertEquals(3, intent.getIntExtra("page", 0));
        assertEquals(2, intent.getIntExtra("jild", 0));

        // The intent is built as given, which shows the extras alone are enough to open the right
        // page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 , 3", ((TextView) main.findViewById(R.id.tvPageNum)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv)).getText().toString().contains("پانی کو ضائع نہ کرو"));
    }
}
