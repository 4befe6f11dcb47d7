// Stand-in for Google Play services' GoogleSignIn: play-services-auth is served, but it signs in
// through Google's sign-in service, which these machines lack. There is no Google account service
// here, so the one local account is always the signed-in one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {

    private static final GoogleSignInAccount account = new GoogleSignInAccount();

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
