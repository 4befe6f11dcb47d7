// Stand-in for Google Play services' DriveApi, which is not served: the client-based Drive API,
// whose results come through PendingResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;

public class DriveApi {

    DriveApi() {
    }

    // New contents, for a file not made yet.
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return new PendingResult<>(new DriveContentsResult(Status.RESULT_SUCCESS, new DriveContents(null)));
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return DriveFolder.root(client.getContext());
    }

    // The app folder, which only this app sees.
    public DriveFolder getAppFolder(GoogleApiClient client) {
        return new DriveFolder(new File(client.getContext().getFilesDir(), "drive/appfolder"));
    }

    public static class DriveContentsResult implements Result {

        private final Status status;
        private final DriveContents driveContents;

        DriveContentsResult(Status status, DriveContents driveContents) {
            this.status = status;
            this.driveContents = driveContents;
        }

        public Status getStatus() {
            return status;
        }

        public DriveContents getDriveContents() {
            return driveContents;
        }
    }
}
