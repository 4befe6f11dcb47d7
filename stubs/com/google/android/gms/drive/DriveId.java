// Stand-in for Google Play services' DriveId, which is not served: names a file of this Drive by
// its folder and number.
package com.google.android.gms.drive;

import java.io.File;

public class DriveId {

    private final File file;

    DriveId(File file) {
        this.file = file;
    }

    public DriveFile asDriveFile() {
        return new DriveFile(file);
    }

    public String encodeToString() {
        File idDir = file.getParentFile();
        return "DriveId:" + idDir.getParentFile().getName() + "/" + idDir.getName();
    }
}
