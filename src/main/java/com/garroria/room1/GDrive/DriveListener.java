package com.garroria.room1.GDrive;

import e.b.a.d_2;

import java.io.File;

/**
 * Receives the outcome of drive operations: sign-in, cancellation, a downloaded file, or an error.
 */
public interface DriveListener
{
    public void loggedIn();
    public void cancelled();
    public void fileDownloaded(@d_2 File file);
    public void handleError(@d_2 Exception e);
}
