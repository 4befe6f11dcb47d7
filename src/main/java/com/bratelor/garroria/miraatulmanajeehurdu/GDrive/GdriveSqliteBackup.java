/*
 * Copies the app's SQLite database file into a new, starred Google Drive file through a chain of
 * asynchronous callbacks. Each time the activity resumes it builds and connects a Drive client,
 * and a successful connection starts saveFileToDrive. That creates empty contents, then a file in
 * the root folder, opens it write-only, streams the local database into it, commits, and finishes
 * the activity. doGDriveBackup starts the same chain but creates the file in the app folder
 * instead. The static client, context and callbacks are shared across activity instances, so any
 * step only works while a resumed instance holds a connected client.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.GDrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.main.config.data.database.DatabaseInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.bratelor.garroria.miraatulmanajeehurdu.Views.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Backs up the app's SQLite database to Google Drive.
 */
public class GdriveSqliteBackup extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Passed to startResolutionForResult, but onActivityResult checks only resultCode, never this
     * code.
     */
    private static final int REQUEST_CODE_RESOLUTION = 3;
    private static final String TAG = "drive_Humanity";
    /**
     * Used only on the doGDriveBackup path; saveFileToDrive sets its own type.
     */
    private static final String MIME_TYPE = "application/vnd.google-apps.file";
    /**
     * Static fields outlive one activity instance. onPause releases the client, and onResume
     * refreshes mContext and builds a new client for the resumed instance.
     */
    private static Context mContext;
    /**
     * Set by backupFileCallback to the file most recently created, whichever path created it.
     */
    public static DriveFile mfile;
    /**
     * The static callbacks read this when they run, not when they were registered, so they use
     * whatever client exists at that moment.
     */
    private static GoogleApiClient mGoogleApiClient;
    private static String PACKAGE_NAME = "com.developer.appstudio.miraatulmanajeehurdu";
    private static final String DATABASE_PATH = "/data/data/" + PACKAGE_NAME + "/databases/" + DatabaseInfo.DATABASE_NAME;

    /**
     * Needs a client built and connected by a resumed instance. If creating contents fails, the
     * chain stops without a toast, since the static callback has no activity to show one.
     */
    public static void doGDriveBackup() {
        Drive.DriveApi.newDriveContents( mGoogleApiClient ).setResultCallback( backupContentsCallback );
    }
    public static String getMimeType(String url)
    {
        // Only the tail from the last dot is passed, e.g. "backup.db" gives ".db" and then the
        // extension "db". With no dot, max(-1, 0) = 0 passes the whole url. The result is null for
        // an unknown extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.substring(Math.max(url.lastIndexOf("."), 0)));
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }
    /**
     * Handles resolution callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result starts a save, whatever the request code, and an exception thrown
        // while starting it is dropped.
        if (resultCode == RESULT_OK) {
            try {
                saveFileToDrive();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this screen, so MainActivity is started to take
        // its place.
        Intent main = new Intent( this , MainActivity.class);
        startActivity( main );
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "API client connected.");
        // onResume connects on every resume, so each reconnect starts another upload and another
        // new Drive file.
        saveFileToDrive();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Called whenever the API client fails to connect.
        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        // Without a resolution, only an error dialog (request code 0) is shown and nothing is
        // saved.
        if (!result.hasResolution()) {
            // show the localized error dialog.
            GoogleApiAvailability.getInstance().getErrorDialog(this, result.getErrorCode(), 0).show();
            return;
        }
        try {
            // If the user resolves the problem, the result returns through onActivityResult, which
            // starts the save.
            result.startResolutionForResult(this, REQUEST_CODE_RESOLUTION);
        } catch (IntentSender.SendIntentException e) {
            // Resolution could not be started.
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "GoogleApiClient connection suspended");
    }

    @Override
    protected void onPause() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // backupContentsOpenedCallback reads the database path through mContext and finishes it as
        // an Activity, so it must be set before that step.
        mContext = this;
        // Built again on each resume, so this instance gets the connection callbacks.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder( this )
                    .addApi( Drive.API )
                    .addScope( Drive.SCOPE_FILE )
                    .addConnectionCallbacks( this )
                    .addOnConnectionFailedListener( this )
                    .build();
        }
        mGoogleApiClient.connect();
    }

    public void saveFileToDrive() {
        Log.i(TAG, "Creating new contents.");
        // The result arrives asynchronously; the screen finishes once the backup is committed.
        Drive.DriveApi.newDriveContents( mGoogleApiClient ).setResultCallback( new ResultCallback<DriveApi.DriveContentsResult>() {
            @Override
            public void onResult(@NonNull DriveApi.DriveContentsResult result) {

                // On failure the user sees a toast and no Drive file is created.
                if (!result.getStatus().isSuccess()) {
                    Toast.makeText( GdriveSqliteBackup.this, "Error while trying to create new file contents", Toast.LENGTH_LONG ).show();
                    return;
                }
                // Unlike backupContentsCallback, this path passes the literal "text/plain" rather
                // than MIME_TYPE.
                MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(DatabaseInfo.DATABASE_NAME)
                        .setMimeType( "text/plain" )
                        .setStarred( true ).build();

                // Created in the visible root folder; backupFileCallback then opens it for
                // writing.
                Drive.DriveApi.getRootFolder( mGoogleApiClient ).createFile( mGoogleApiClient, changeSet, result.getDriveContents() )
                        .setResultCallback( backupFileCallback );
            }
        } );
    }

    private static final ResultCallback<DriveApi.DriveContentsResult> backupContentsCallback = new
            ResultCallback<DriveApi.DriveContentsResult>() {
                @Override
                public void onResult(DriveApi.DriveContentsResult result) {
                    // Failure ends the chain silently.
                    if (!result.getStatus().isSuccess()) {
                        return;
                    }

                    //your app content type file
                    MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(DatabaseInfo.DATABASE_NAME)
                            .setMimeType( MIME_TYPE ).setStarred( true ).build();

                    // The app folder is not shown in the user's Drive file list.
                    Drive.DriveApi.getAppFolder( mGoogleApiClient ).createFile( mGoogleApiClient, changeSet, result.getDriveContents() )
                            .setResultCallback( backupFileCallback );
                }
            };

    private static final ResultCallback<DriveFolder.DriveFileResult> backupFileCallback = new
            ResultCallback<DriveFolder.DriveFileResult>() {
                @Override
                public void onResult(DriveFolder.DriveFileResult result) {
                    // On failure mfile keeps its earlier value.
                    if (!result.getStatus().isSuccess()) {
                        return;
                    }
                    //file has created

                    mfile = result.getDriveFile();
                    // Write-only mode returns fresh contents to fill, which
                    // backupContentsOpenedCallback then writes and commits.
                    mfile.open( mGoogleApiClient, DriveFile.MODE_WRITE_ONLY, new DriveFile.DownloadProgressListener() {
                        @Override
                        public void onProgress(long l, long l1) {

                        }
                    } ).setResultCallback( backupContentsOpenedCallback );


                }
            };

    private static final ResultCallback<DriveApi.DriveContentsResult> backupContentsOpenedCallback = new ResultCallback<DriveApi.DriveContentsResult>() {
        public void onResult(DriveApi.DriveContentsResult result) {
            if (!result.getStatus().isSuccess()) {
                return;
            }

            // DriveContents object contains pointers
            // to the actual byte stream
            DriveContents contents = result.getDriveContents();
            OutputStream outputStream = new BufferedOutputStream( contents.getOutputStream() );
            // The copy moves up to 1024 bytes per read: a 2500-byte file is read as 1024, 1024 and
            // 452 bytes, then read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];

            // Both streams are closed when the copy ends or fails; a failed copy is not committed.
            try (outputStream; BufferedInputStream databaseInputStream = new BufferedInputStream( new FileInputStream( mContext.getDatabasePath( DatabaseInfo.DATABASE_NAME ) ))) {
                int numBytesRead;
                while ((numBytesRead = databaseInputStream.read( buffer )) > 0) {
                    outputStream.write( buffer, 0, numBytesRead );
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                // Returning here also leaves the activity open, because only the commit callback
                // finishes it.
                return;
            } catch (IOException e2) {
                e2.printStackTrace();
                return;
            }

            // The activity is finished whether or not the commit status reports success.
            contents.commit( mGoogleApiClient, null ).setResultCallback( new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    ((Activity) mContext).finish();
                }
            } );
        }
    };
}
