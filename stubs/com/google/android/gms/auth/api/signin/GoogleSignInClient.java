// Stand-in for Google Play services' GoogleSignInClient: play-services-auth is served, but it signs
// in through Google's sign-in service, which these machines lack. The local account needs no
// sign-in screen, so the sign-in intent is a plain one and signing out has nothing to do.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent();
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
