// Stand-in for Google Play services' DriveContents, which is not served: bytes written for a file
// of this Drive, kept in memory until the file is made from them or they are committed to it.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DriveContents {

    // The file these contents were opened from; null for new contents.
    private final File file;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    DriveContents(File file) {
        this.file = file;
    }

    public OutputStream getOutputStream() {
        return bytes;
    }

    public PendingResult<Status> commit(GoogleApiClient client, MetadataChangeSet changeSet) {
        try {
            writeTo(file);
            return new PendingResult<>(Status.RESULT_SUCCESS);
        } catch (IOException e) {
            return new PendingResult<>(Status.RESULT_INTERNAL_ERROR);
        }
    }

    void discard() {
        bytes.reset();
    }

    void writeTo(File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
    }
}
