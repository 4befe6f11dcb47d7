/*
 * Robolectric tests for the Drive activities. Drive is backed by folders under the app's files
 * directory, with drive/root as the root, and each Drive folder is a subdirectory there. One test
 * checks that a backup started from the menu uploads a byte-for-byte copy of the user database.
 * One checks that the restore lookup leaves an existing backup untouched. One checks the demo
 * activity that writes a single text file.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.GDrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bratelor.garroria.miraatulmanajeehurdu.Databases.UserConfigsDb;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.main.config.data.database.DatabaseInfo;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void backupFromMenu() throws Exception {
        // Each test is a new app start; singletons of an earlier one point at its old files.
        ReflectionHelpers.setStaticField(UserConfigsDb.class, "instance", null);
        ReflectionHelpers.setStaticField(GdriveSqliteBackup.class, "mGoogleApiClient", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A bookmark is saved through the menu dialog first, so the copy checked below has a known
        // row in it.
        shadowOf(main).clickMenuItem(R.id.menuItemBookmark);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("پانی");
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(main).clickMenuItem(R.id.menuItemBackup);
        // The backup menu item starts GdriveSqliteBackup instead of uploading in place. The test
        // checks that intent and then runs the activity itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GdriveSqliteBackup.class.getName(), intent.getComponent().getClassName());
        // The assertions that follow come straight after setup, with no looper idle, so the upload
        // has to be finished when setup returns.
        Robolectric.buildActivity(GdriveSqliteBackup.class, intent).setup();

        // Exactly one entry is expected under the root: the folder the backup created.
        File[] files = new File(app.getFilesDir(), "drive/root").listFiles();
        assertEquals(1, files.length);
        byte[] database = Files.readAllBytes(app.getDatabasePath(DatabaseInfo.DATABASE_NAME).toPath());
        // A non-empty database makes the byte comparison below meaningful.
        assertTrue(database.length > 0);
        // The copy keeps the database file's own name inside the new folder.
        File copy = new File(files[0], DatabaseInfo.DATABASE_NAME);
        assertArrayEquals(database, Files.readAllBytes(copy.toPath()));
        // The copy holds the bookmark saved before the backup.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT * FROM bookmarks", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("پانی", rows.getString(rows.getColumnIndexOrThrow("bookmark")));
        }
    }

    // Started, the activity asks for sign-in; the answer RESULT_OK runs the restore lookup.
    private void startRestoreAndSignIn() {
        // setup runs the activity's create step, and that step starts the sign-in activity for a
        // result.
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        // The idle lets the lookup started by the result finish before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restoreLookup() throws Exception {
        // No backup on Drive: the lookup ends without opening or discarding anything.
        startRestoreAndSignIn();

        // Folder 1 under the root stands for the first created folder, the same place the demo
        // file test expects its file.
        File backup = new File(app.getFilesDir(), "drive/root/1/" + BackupActivity.BACKUP_FILE_TITLE);
        // The directories have to exist before Files.write, which does not create them.
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), new byte[] {1, 2, 3});
        // The second run finds this file, unlike the first run, which had nothing to find.
        startRestoreAndSignIn();
        // Found, opened read-only and discarded: the backup is left as it was.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(backup.toPath()));
    }

    @Test
    public void demoFile() throws Exception {
        // Starting the activity is enough to create the file, with no clicks.
        Activity activity = Robolectric.buildActivity(AppDataToGDrive.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The title given on Drive becomes the file name on disk.
        File file = new File(app.getFilesDir(), "drive/root/1/New file");
        assertEquals("Hello World!", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The toast names the Drive id "DriveId:root/1", which matches the directory drive/root/1
        // where the file was written.
        assertEquals(app.getString(R.string.file_created, "DriveId:root/1"), ShadowToast.getTextOfLatestToast());
        // The activity finishes itself once the file is created.
        assertTrue(activity.isFinishing());
    }
}
