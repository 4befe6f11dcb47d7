/*
 * Robolectric tests for bookmarks across MainActivity and BookmarksActivity. setUp resets the
 * database singleton and keeps the BookmarkDao, so the tests can put rows in directly and read
 * back what the screens wrote. Most tests reach the list the way a user does: through
 * MainActivity's menu, which starts BookmarksActivity with an intent that the test then builds.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratelor.garroria.miraatulmanajeehurdu.Databases.BookmarkDao;
import com.bratelor.garroria.miraatulmanajeehurdu.Databases.UserConfigsDb;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;
import com.bratelor.garroria.miraatulmanajeehurdu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Set in setUp for each test and shared by the helper and the checks.
     */
    private BookmarkDao dao;

    @Before
    public void setUp() {
        // Each test is a new app start; the singleton of an earlier one points at its old files.
        ReflectionHelpers.setStaticField(UserConfigsDb.class, "instance", null);
        // The singleton was cleared on the line above, so this builds a new one for this test's
        // files.
        dao = UserConfigsDb.getInstance(RuntimeEnvironment.getApplication()).bookmarkDao();
    }

    /**
     * Adds two bookmarks, opens the list through the menu and returns the started list activity.
     */
    private BookmarksActivity openList() {
        // The rows are put in before MainActivity starts, so the list reads both of them when it
        // opens.
        dao.insert(new Bookmark("پہلا", 1, 2));
        dao.insert(new Bookmark("دوسرا", 2, 3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuItemShowBookmark);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent's target is checked before it is built, so a menu item that opens the wrong
        // screen fails here.
        assertEquals(BookmarksActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
    }

    @Test
    public void addBookmark() {
        // The page and jild extras set where the reader opens, and those are the values the saved
        // bookmark has to carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("page", 3).putExtra("jild", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuItemBookmark);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("پانی");
        // Pressing Save writes the bookmark, and the rows are read back straight after without an
        // idle.
        dialog.findViewById(R.id.btnSave).performClick();

        List<Bookmark> rows = dao.getAllBookmarks();
        assertEquals(1, rows.size());
        assertEquals("پانی", rows.get(0).getBookmark());
        // The jild comes from the "jild" extra (2) and the page from the "page" extra (3).
        assertEquals(2, rows.get(0).getJildNumber());
        assertEquals(3, rows.get(0).getPageNumber());
    }

    @Test
    public void listAndOpenBookmark() {
        BookmarksActivity activity = openList();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Each list item's text is the bookmark title, in insertion order.
        assertEquals("پہلا", list.getAdapter().getItem(0).toString());
        assertEquals("دوسرا", list.getAdapter().getItem(1).toString());

        // Position 1 is the second bookmark, with jild 2 and page 3.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page label reads "jild , page", so "2 , 3" shows the reader opened at the clicked
        // bookmark.
        assertEquals("2 , 3", ((TextView) main.findViewById(R.id.tvPageNum)).getText().toString());
    }

    @Test
    public void deleteBookmark() {
        ListView list = openList().findViewById(R.id.listView);
        // A long click on position 0 asks for confirmation before anything is deleted.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The database and the adapter on screen are both checked, so the list must refresh after
        // the delete.
        assertEquals(1, dao.getAllBookmarks().size());
        assertEquals("دوسرا", dao.getAllBookmarks().get(0).getBookmark());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("دوسرا", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void clearBookmarks() {
        BookmarksActivity activity = openList();
        ListView list = activity.findViewById(R.id.listView);
        // Clear all empties the list with no confirmation step: there is no dialog click before
        // the checks.
        shadowOf(activity).clickMenuItem(R.id.menuItemClearAll);

        assertTrue(dao.getAllBookmarks().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }
}
