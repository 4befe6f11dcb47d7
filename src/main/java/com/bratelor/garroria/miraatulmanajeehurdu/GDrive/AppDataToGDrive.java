/*
 * Activity that, once its Drive client is ready, creates a starred plain-text file in the Drive
 * root folder and then closes itself. It fetches the root folder and fresh file contents in
 * parallel, writes text into the contents and creates the file. It then reports either the encoded
 * Drive id or the error before finishing. onCreate also builds a title query for the backup file
 * against the root folder, and a static helper copies a local file into an output stream.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.GDrive;

import android.os.Bundle;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bratelor.garroria.miraatulmanajeehurdu.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class AppDataToGDrive extends BaseDemoActivity {
    private static final String TAG = "AppDataToGDrive";

    @Override
    protected void onDriveClientReady() {
        createFileInAppFolder();
    }



    private void createFileInAppFolder() {

        Task<DriveFolder> rootFolderTask = getDriveResourceClient().getRootFolder();
        Task<DriveContents> createContentsTask = getDriveResourceClient().createContents();
        // whenAll waits for both tasks; if either failed, getResult throws inside the continuation
        // and the chain ends in the failure listener.
        Tasks.whenAll(rootFolderTask, createContentsTask).continueWithTask(
                task -> {
                    DriveFolder parent = rootFolderTask.getResult();
                    DriveContents contents = createContentsTask.getResult();
                    OutputStream outputStream = contents.getOutputStream();
                    // Closing the writer flushes its buffered text into the contents stream before
                    // createFile uploads it.
                    try (Writer writer = new OutputStreamWriter(outputStream)) {
                        writer.write("Hello World!");
                    }

                    MetadataChangeSet changeSet =
                            new MetadataChangeSet.Builder()
                                    .setTitle("New file")
                                    .setMimeType("text/plain")
                                    .setStarred(true)
                                    .build();

                    return getDriveResourceClient().createFile(parent, changeSet, contents);
                })
                .addOnSuccessListener(this, (driveFile) -> {
                    showMessage(getString(R.string.file_created,
                            driveFile.getDriveId().encodeToString()));
                    finish();
                })
                .addOnFailureListener(this, (e) -> {
                    showMessage(e.toString() +getString(R.string.file_create_error));
                    finish();
                });
    }

    // Copies the file into the stream, then flushes and closes both streams.
    static boolean file2Os(OutputStream os, File file) {
        // The result stays false for a null file or stream and whenever reading or writing throws;
        // it becomes true only after the loop reaches the end of the file.
        boolean rtn = false;
        if (file != null && os != null) {
            FileInputStream fis = null;
            try {
                byte[] buf = new byte[4096];
                int readBytes;
                fis = new FileInputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at end of file; a 10000-byte
                // file is written as 4096, 4096 and 1808 bytes.
                while ((readBytes = fis.read(buf, 0, buf.length)) > 0) {
                    os.write(buf, 0, readBytes);
                }
                rtn = true;
            } catch (Exception e) {
                // Errors are printed, not rethrown, so a caller learns of a failure only through
                // the false result.
                e.printStackTrace();
            } finally {
                try {
                    os.flush();
                    os.close();
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return rtn;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queries the root folder for the latest backup file.
        String title = BackupActivity.BACKUP_FILE_TITLE;
        // Matches children whose title equals the backup title exactly.
        Query query = new Query.Builder()
                .addFilter(Filters.eq(SearchableField.TITLE, title))
                .build();
        Task<DriveFolder> rootFolderTask = getDriveResourceClient().getRootFolder();
        rootFolderTask.continueWithTask(task -> getDriveResourceClient().queryChildren(task.getResult(), query));
    }

}
