// Stand-in for Google Play services' DriveFolder, which is not served: a folder of this Drive, kept
// as a folder of the app's files ("drive/root" is the root folder). Each Drive file in it is a
// numbered subfolder, its id, holding one file named by the title, with the contents.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;

public class DriveFolder {

    final File dir;

    DriveFolder(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    static DriveFolder root(Context context) {
        return new DriveFolder(new File(context.getFilesDir(), "drive/root"));
    }

    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents) {
        try {
            return new PendingResult<>(new DriveFileResult(Status.RESULT_SUCCESS, create(changeSet, contents)));
        } catch (IOException e) {
            return new PendingResult<>(new DriveFileResult(Status.RESULT_INTERNAL_ERROR, null));
        }
    }

    // A file with the same title as another is a new file beside it.
    DriveFile create(MetadataChangeSet changeSet, DriveContents contents) throws IOException {
        File idDir = new File(dir, String.valueOf(dir.list().length + 1));
        idDir.mkdir();
        File file = new File(idDir, changeSet.title);
        contents.writeTo(file);
        return new DriveFile(file);
    }

    public static class DriveFileResult implements Result {

        private final Status status;
        private final DriveFile driveFile;

        DriveFileResult(Status status, DriveFile driveFile) {
            this.status = status;
            this.driveFile = driveFile;
        }

        public Status getStatus() {
            return status;
        }

        public DriveFile getDriveFile() {
            return driveFile;
        }
    }
}
