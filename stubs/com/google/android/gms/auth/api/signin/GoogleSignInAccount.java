// Stand-in for Google Play services' GoogleSignInAccount: play-services-auth is served, but it
// signs in through Google's sign-in service, which these machines lack. It is the one local
// account, which nothing asks anything of.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
