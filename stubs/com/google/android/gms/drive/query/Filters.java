// Stand-in for Google Play services' Filters, which is not served: makes query filters. The title
// is the one field a query of this Drive searches.
package com.google.android.gms.drive.query;

public final class Filters {

    private Filters() {
    }

    public static <T> Filter eq(SearchableField<T> field, T value) {
        return new Filter(value);
    }
}
