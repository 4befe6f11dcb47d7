/*
 * Runs BookmarkDbController against the Robolectric application's storage. It adds, lists and
 * deletes bookmarks in one sequence, so each step depends on the one before it.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDbControllerTest {

    @Test
    public void addListDeleteBookmarks() {
        BookmarkDbController controller = new BookmarkDbController(RuntimeEnvironment.getApplication());
        // A Bookmark is built as title, jild, page, as the getters checked below show.
        controller.addBookmark(new Bookmark("پہلا", 1, 2));
        controller.addBookmark(new Bookmark("دوسرا", 2, 3));

        List<Bookmark> rows = controller.getAllBookmarks();
        // Rows come back in the order they were inserted: the first row read is the first one
        // added.
        assertEquals(2, rows.size());
        assertEquals("پہلا", rows.get(0).getBookmark());
        assertEquals(1, rows.get(0).getJildNumber());
        assertEquals(2, rows.get(0).getPageNumber());

        // Deleting by the row's own id removes only that row and keeps the other one.
        controller.deleteBookmark(rows.get(0).getId());
        rows = controller.getAllBookmarks();
        assertEquals(1, rows.size());
        assertEquals("دوسرا", rows.get(0).getBookmark());

        controller.deleteAllBookmarks();
        assertTrue(controller.getAllBookmarks().isEmpty());
    }
}
