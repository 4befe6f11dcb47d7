// Stand-in for Google Play services' SearchableField, which is not served: the metadata field a
// filter compares. The title is the one field here.
package com.google.android.gms.drive.query;

public final class SearchableField<T> {

    public static final SearchableField<String> TITLE = new SearchableField<>();

    private SearchableField() {
    }
}
