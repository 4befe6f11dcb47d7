/*
 * Base for the app's Drive activities. A subclass implements onDriveClientReady and reaches Drive
 * through getDriveResourceClient, and showMessage shows a long toast.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.GDrive;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveResourceClient;

/**
 * Signs in when created, builds the Drive client from the signed-in account, then hands over to
 * onDriveClientReady.
 */
public abstract class BaseDemoActivity extends Activity {
    private DriveResourceClient mDriveResourceClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        mDriveResourceClient = Drive.getDriveResourceClient(this, account);
        // This runs inside super.onCreate, so a subclass that overrides onCreate gets this
        // callback before any of its own code that follows the super call.
        onDriveClientReady();
    }

    protected abstract void onDriveClientReady();

    protected DriveResourceClient getDriveResourceClient() {
        return mDriveResourceClient;
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
