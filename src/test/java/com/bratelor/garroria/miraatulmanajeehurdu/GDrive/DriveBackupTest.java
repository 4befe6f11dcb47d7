package com.bratelor.garroria.miraatulmanajeehurdu.GDrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bratelor.garroria.miraatulmanajeehurdu.Databases.UserConfigsDb;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;
import com.bratelor.garroria.miraatulmanajeehurdu.R;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.main.config.data.database.DatabaseInfo;
import b.d.a.a.c.a_2;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void backupFromMenu() throws Exception {
        // Each test is a new app start; singletons of an earlier one point at its old files.
        ReflectionHelpers.setStaticField(UserConfigsDb.class, "instance", null);
        ReflectionHelpers.setStaticField(GdriveSqliteBackup.class, "mGoogleApiClient", null);
        UserConfigsDb.getInstance(app).bookmarkDao().insert(new Bookmark("پانی", 1, 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuItemBackup);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GdriveSqliteBackup.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(GdriveSqliteBackup.class, intent).setup();

        File[] files = new File(app.getFilesDir(), "drive/root").listFiles();
        assertEquals(1, files.length);
        byte[] database = Files.readAllBytes(app.getDatabasePath(DatabaseInfo.DATABASE_NAME).toPath());
        assertTrue(database.length > 0);
        assertArrayEquals(database, Files.readAllBytes(new File(files[0], DatabaseInfo.DATABASE_NAME).toPath()));
    }

    @Test
    public void restoreFindsBackup() throws Exception {
        File backup = new File(app.getFilesDir(), "drive/root/1/" + a_2.c);
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), new byte[] {1, 2, 3});

        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        // Found, opened read-only and discarded (with no file found, null contents would be
        // discarded, which throws): the backup is left as it was.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(backup.toPath()));
    }

    @Test
    public void demoFile() throws Exception {
        Activity activity = Robolectric.buildActivity(AppDataToGDrive.class).setup().get();

        File file = new File(app.getFilesDir(), "drive/root/1/New file");
        assertEquals("Hello World!", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(app.getString(R.string.file_created, "DriveId:root/1"), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
