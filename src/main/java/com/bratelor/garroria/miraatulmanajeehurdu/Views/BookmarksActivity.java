/*
 * Lists the saved bookmarks from the Room database UserConfigsDb. Tapping one opens MainActivity
 * at its page and jild, and a long press deletes it after a confirmation dialog; the options menu
 * adds a clear-all action. Every change is followed by loadAllBookmarks, which replaces dataList
 * and the list adapter. The click handlers look items up in dataList by position, so the list and
 * the screen stay aligned only because both are rebuilt together.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.database.TextDbController;

import com.bratelor.garroria.miraatulmanajeehurdu.Databases.UserConfigsDb;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;
import com.bratelor.garroria.miraatulmanajeehurdu.R;

import java.util.List;

public class BookmarksActivity extends AppCompatActivity {
    UserConfigsDb configsDb;
    ListView listView;
    Context mContext;
    TextDbController dbController;
    List<Bookmark> dataList;
    /**
     * Fixed color for the action bar; it is not read from settings here.
     */
    int hadeesColor = -16760577;



   /**
    * Builds a fresh adapter on the current query result on each call rather than updating the old
    * one. ArrayAdapter shows each row through Bookmark.toString, which is the label.
    */
   final void loadAllBookmarks() {
       dataList = configsDb.bookmarkDao().getAllBookmarks();
       ArrayAdapter arrayAdapter = new ArrayAdapter(
               this,
               android.R.layout.simple_list_item_1, dataList);
       listView.setAdapter(arrayAdapter);
   }

    private void loadTopBottomBarColors() {
        // getSupportActionBar returns null when the theme has no action bar, so this relies on the
        // activity's theme providing one.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(hadeesColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        // full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadTopBottomBarColors();

        mContext = this;
        // Must be set before loadAllBookmarks below, which queries through it.
        configsDb = UserConfigsDb.getInstance(mContext);

       listView = findViewById(R.id.listView);
       dbController = new TextDbController(this);
       loadAllBookmarks();


        // open the bookmarked page
        listView.setOnItemClickListener(
                (listView, v, position, id) -> {

                    // Reads dataList at click time, so after a reload it indexes the new list.
                    Bookmark bookmark = dataList.get(position);

                    // Sends only page and jild, with no search words, unlike the search-result
                    // path.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("page", bookmark.getPageNumber());
                    intent.putExtra("jild", bookmark.getJildNumber());
                    startActivity(intent);
                }
        );


        // ask before deleting a bookmark
        listView.setOnItemLongClickListener(
                (listView, v, position, id) -> {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            BookmarksActivity.this);
                    alertDialogBuilder.setTitle("وارننگ");
                    alertDialogBuilder.setMessage("کیا آپ یہ بک مارک ختم کرنا چاہتے ہیں");

                    // "yes" deletes the bookmark
                    alertDialogBuilder.setPositiveButton("جی ہاں", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // The bookmark is looked up by position when Yes is pressed. The list
                            // is then reloaded so positions match the database again.
                            Bookmark bookmark = dataList.get(position);
                            configsDb.bookmarkDao().deleteById(bookmark.getId());
                            loadAllBookmarks();

                        }
                    });

                    // "no" just closes the dialog
                    alertDialogBuilder.setNegativeButton("نہیں", null);

                    alertDialogBuilder.create();
                    alertDialogBuilder.show();


                    // Returning true consumes the long press, so the normal item click does not
                    // also fire.
                    return true;
                }
        );

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflator = getMenuInflater();
        // Returning true below makes the menu appear.
        menuInflator.inflate(R.menu.bm_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()){
           case R.id.menuItemClearAll :
                   Toast.makeText(this, "clear all", Toast.LENGTH_SHORT).show();
               // Removes every bookmark, then reloads to show the empty list.
               configsDb.bookmarkDao().deleteAll();
               loadAllBookmarks();

               return true;
           default:
               return super.onOptionsItemSelected(item);
       }
    }
}
