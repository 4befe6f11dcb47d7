// Stand-in for Google Play services' GoogleSignInAccount, which is not served: the one local
// account, which nothing asks anything of.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
