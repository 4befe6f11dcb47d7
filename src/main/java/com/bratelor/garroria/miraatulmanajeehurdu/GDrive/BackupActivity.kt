/*
 * Signs the user in to Google with Drive file access, then uses the Drive Android API to find a
 * file titled BACKUP_FILE_TITLE in the Drive root and open it read-only, and can also write a
 * string as a new file there. onCreate starts the sign-in flow. onActivityResult then builds both
 * Drive clients from the last signed-in account and runs restoreFromGoogleDrive. The backup and
 * restore methods do nothing until driveResourceClient has been set by a successful sign-in
 * result.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.GDrive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveClient
import com.google.android.gms.drive.DriveContents
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveFolder
import com.google.android.gms.drive.DriveResourceClient
import com.google.android.gms.drive.MetadataBuffer
import com.google.android.gms.drive.MetadataChangeSet
import com.google.android.gms.drive.query.Filters
import com.google.android.gms.drive.query.Query
import com.google.android.gms.drive.query.SearchableField
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayInputStream

class BackupActivity : AppCompatActivity() {

    /**
     * Assigned by initBackup or initRestore; calling signOut before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    val TAG="tag"

    /**
     * Stays null until onActivityResult receives RESULT_OK with a signed-in account; while it is
     * null, backup and restore return without doing anything.
     */
    private var driveResourceClient:DriveResourceClient? = null
    private var driveClient:DriveClient? = null

    companion object{
        /**
         * These request codes let onActivityResult tell which sign-in flow has returned.
         */
        private const val GOOGLE_SIGNIN_BACKUP_REQUEST_CODE = 1
        private const val GOOGLE_SIGNIN_RESTORE_REQUEST_CODE = 2

        /**
         * Names the file that backup writes and is matched exactly by the title filter in
         * restoreFromGoogleDrive.
         */
        const val BACKUP_FILE_TITLE = "backup-latest.db"
    }

    /**
     * Requests the root folder and empty contents in parallel, waits for both, writes the string's
     * UTF-8 bytes into the contents and creates a starred file. Each call adds a new file, and
     * Drive allows duplicate titles.
     */
    private fun backupToGoogleDrive(backupData: String){
        driveResourceClient?.let { driveResourseClient ->

            val appFolderTask: Task<DriveFolder> = driveResourseClient.rootFolder
            val createContentsTask: Task<DriveContents> = driveResourseClient.createContents()
            Tasks.whenAll(appFolderTask, createContentsTask)
                .continueWithTask { task: Task<Void?> ->
                    val parent: DriveFolder = appFolderTask.getResult()
                    // getResult throws if either task failed, which fails the chain and reaches
                    // the failure listener instead of createFile.
                    val contents: DriveContents = createContentsTask.getResult()
                    val inputStream = ByteArrayInputStream(backupData.toByteArray())
                    // The use blocks close both streams after copying, before the contents are
                    // passed to createFile.
                    inputStream.use { input ->
                        contents.outputStream.use { output ->
                            input.copyTo(output)
                        }
                    }

                    val changeSet = MetadataChangeSet.Builder()
                        .setTitle(BACKUP_FILE_TITLE)
                        .setMimeType("application/octet-stream")
                        .setStarred(true)
                        .build()

                    driveResourseClient.createFile(parent, changeSet, contents)

                }
                .addOnSuccessListener(EmptySuccessListener.INSTANCE)
                .addOnFailureListener { e -> TAG }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No content view is set; the activity goes straight to the Google sign-in screen.
        initRestore()
    }

    private fun buildGoogleSignInClient(): GoogleSignInClient {
        // Adds Drive.SCOPE_FILE to the default sign-in, limiting access to files this app creates
        // or opens.
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Drive.SCOPE_FILE)
            .build()
        return GoogleSignIn.getClient(this, signInOptions)
    }

    private fun initBackup(){
        googleSignInClient = buildGoogleSignInClient()
        // The sign-in result comes back through onActivityResult with this request code.
        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGNIN_BACKUP_REQUEST_CODE)
    }

    private fun initRestore(){
        googleSignInClient = buildGoogleSignInClient()
        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGNIN_RESTORE_REQUEST_CODE)
    }

    private fun restoreFromGoogleDrive(){
        driveResourceClient?.let { driveResourseClient ->

            val appFolderTask = driveResourseClient.rootFolder
            // task.result throws if the root-folder lookup failed, so the failure passes down the
            // chain.
            appFolderTask.continueWithTask { task ->
                val parent = task.result
                val query = Query.Builder()
                    .addFilter(
                        Filters.eq(
                            SearchableField.TITLE,
                            BACKUP_FILE_TITLE
                        )
                    )
                    .build()

                // The query returns a MetadataBuffer of direct children of the root whose title
                // matches exactly.
                driveResourseClient.queryChildren(parent, query)
            }.addOnSuccessListener(FirstMetadataListener.INSTANCE)
                .continueWithTask { task ->
                    val meta = task.result
                    // Returning null fails the next task, so the listener below is not reached.
                    if(meta.count == 0) {
                        meta.release()
                        return@continueWithTask null
                    }

                    // Takes the first match in query order and reads its DriveId before release,
                    // because buffer entries are backed by the buffer.
                    val md = meta[0]
                    var file = md.driveId.asDriveFile()
                    meta.release()
                    driveResourseClient.openFile(file, DriveFile.MODE_READ_ONLY )
                }.addOnSuccessListener(object : OnSuccessListener<DriveContents?> {
                    // The contents are discarded right after opening, which closes them without
                    // saving changes.
                    override fun onSuccess(contents: DriveContents?) {
                        TAG
                        driveResourseClient.discardContents(contents)
                    }
                })
        }
    }

    private fun signOut() {
        googleSignInClient.signOut()
    }

    /**
     * If getLastSignedInAccount returns null, both clients are set to null and the restore call
     * does nothing. Results other than RESULT_OK leave the clients unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            GOOGLE_SIGNIN_BACKUP_REQUEST_CODE ->{
                if(resultCode == Activity.RESULT_OK) {
                    val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
                    driveClient = account?.let { Drive.getDriveClient(this, it) }
                    driveResourceClient = account?.let { Drive.getDriveResourceClient(this, it) }
                    restoreFromGoogleDrive()
                }
            }
            GOOGLE_SIGNIN_RESTORE_REQUEST_CODE ->{
                if(resultCode == Activity.RESULT_OK){
                    val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
                    driveClient = account?.let { Drive.getDriveClient(this, it) }
                    driveResourceClient = account?.let { Drive.getDriveResourceClient(this, it) }
                    restoreFromGoogleDrive()
                }
            }
        }
    }

    /**
     * Stateless, so one shared INSTANCE serves every call; it reads the first entry but leaves
     * releasing the buffer to the continuation.
     */
    private class FirstMetadataListener private constructor() : OnSuccessListener<MetadataBuffer?> {

        override fun onSuccess(metadata: MetadataBuffer?) {
            if(metadata != null) {
               if(metadata.count > 0) {
                   metadata.get(0)
               }
            }
        }

        companion object {
            val INSTANCE = FirstMetadataListener()
        }
    }

    /**
     * A shared stateless listener that ignores the file returned by a successful createFile.
     */
    private class EmptySuccessListener private constructor() : OnSuccessListener<DriveFile?> {
        override fun onSuccess(file: DriveFile?) {}


        companion object {
            val INSTANCE = EmptySuccessListener()
        }
    }






}
