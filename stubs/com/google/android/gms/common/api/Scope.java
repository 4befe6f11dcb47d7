// Stand-in for Google Play services' Scope, which is not served: names access that a client or a
// sign-in asks for. The one local account here has every access, so nothing reads it.
package com.google.android.gms.common.api;

public final class Scope {
}
