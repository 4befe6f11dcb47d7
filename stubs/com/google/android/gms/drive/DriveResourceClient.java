// Stand-in for Google Play services' DriveResourceClient, which is not served: the task-based Drive
// API over the files of this Drive (see DriveFolder).
package com.google.android.gms.drive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DriveResourceClient {

    private final Context context;

    DriveResourceClient(Context context) {
        this.context = context;
    }

    // As on a device, the folder comes later: the task completes from the main thread's queue.
    public Task<DriveFolder> getRootFolder() {
        TaskCompletionSource<DriveFolder> folder = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> folder.setResult(DriveFolder.root(context)));
        return folder.getTask();
    }

    public Task<DriveContents> createContents() {
        return Tasks.forResult(new DriveContents(null));
    }

    public Task<DriveFile> createFile(DriveFolder parent, MetadataChangeSet changeSet, DriveContents contents) {
        try {
            return Tasks.forResult(parent.create(changeSet, contents));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<MetadataBuffer> queryChildren(DriveFolder folder, Query query) {
        List<Metadata> found = new ArrayList<>();
        for (File idDir : folder.dir.listFiles()) {
            File file = idDir.listFiles()[0];
            if (query.matches(file.getName())) {
                found.add(new Metadata(new DriveId(file)));
            }
        }
        return Tasks.forResult(new MetadataBuffer(found));
    }

    // The contents start empty; committing them replaces the file's.
    public Task<DriveContents> openFile(DriveFile file, int mode) {
        return Tasks.forResult(new DriveContents(file.file));
    }

    // Contents that are not committed leave the file as it was.
    public Task<Void> discardContents(DriveContents contents) {
        contents.discard();
        return Tasks.forResult(null);
    }
}
