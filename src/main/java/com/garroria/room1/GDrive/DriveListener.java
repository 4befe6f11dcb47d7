/*
 * Callbacks a Drive flow reports to: sign-in, cancellation, a downloaded non-null File, or a
 * non-null error.
 */
package com.garroria.room1.GDrive;

import androidx.annotation.NonNull;

import java.io.File;

public interface DriveListener
{
    public void loggedIn();
    public void cancelled();
    public void fileDownloaded(@NonNull File file);
    public void handleError(@NonNull Exception e);
}
