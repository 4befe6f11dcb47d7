// Stand-in for Google Play services' DriveClient, which is not served: the client for Drive's
// settings and sync, of which nothing is called.
package com.google.android.gms.drive;

public class DriveClient {

    DriveClient() {
    }
}
