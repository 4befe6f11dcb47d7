// Stand-in for Google Play services' query Filter, which is not served: the title a query asks for.
package com.google.android.gms.drive.query;

public class Filter {

    final Object value;

    Filter(Object value) {
        this.value = value;
    }
}
