// Stand-in for Google Play services' Query, which is not served: finds the files whose title the
// filter names.
package com.google.android.gms.drive.query;

public class Query {

    private final Filter filter;

    private Query(Filter filter) {
        this.filter = filter;
    }

    public boolean matches(String title) {
        return filter.value.equals(title);
    }

    public static class Builder {

        private Filter filter;

        public Builder addFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Query build() {
            return new Query(filter);
        }
    }
}
