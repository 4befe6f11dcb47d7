// Stand-in for Google Play services' Api, which is not served: names an API that a client is built
// with. The client here needs nothing from it.
package com.google.android.gms.common.api;

public final class Api {
}
