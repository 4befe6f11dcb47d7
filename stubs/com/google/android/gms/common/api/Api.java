// Stand-in for Google Play services' Api: play-services-base is served, but its API client works
// only with the Google Play services app, which these machines lack. It names an API that a client
// is built with. The client here needs nothing from it.
package com.google.android.gms.common.api;

public final class Api {
}
