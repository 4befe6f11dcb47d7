// Stand-in for Google Play services' MetadataChangeSet, which is not served: the metadata a new
// file gets. This Drive keeps only a file's title, so the type and the star are not stored.
package com.google.android.gms.drive;

public class MetadataChangeSet {

    final String title;

    private MetadataChangeSet(String title) {
        this.title = title;
    }

    public static class Builder {

        private String title;

        public Builder d(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return d(title);
        }

        public Builder c(String mimeType) {
            return this;
        }

        public Builder setMimeType(String mimeType) {
            return c(mimeType);
        }

        public Builder b(boolean starred) {
            return this;
        }

        public Builder setStarred(boolean starred) {
            return b(starred);
        }

        public MetadataChangeSet a() {
            return new MetadataChangeSet(title);
        }

        public MetadataChangeSet build() {
            return a();
        }
    }
}
